/*
 * Handles the delete dialog's button: it launches a coroutine in the list view model's scope to
 * delete the item by uid, then shows a short toast from the builder's context. If the screen's
 * viewModel is still null, it throws an uninitialized-property exception instead.
 */
package list.actions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import tk.bellalix.easytext.lista.Lista;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final AlertDialog.Builder builder;
    public final long itemUid;
    public final Lista lista;

    public DeleteClickListener(final Lista lista, final long itemUid, final AlertDialog.Builder builder) {
        this.lista = lista;
        this.itemUid = itemUid;
        this.builder = builder;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final ListaViewModel viewModel = this.lista.viewModel;
        if (viewModel != null) {
            // launch returns at once, so the toast appears before the deletion has finished.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteEntryCoroutine(viewModel, this.itemUid, null));
            Toast.makeText(this.builder.getContext(), 2131951686, Toast.LENGTH_SHORT).show();
            return;
        }
        // This call always throws, so the throw after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
