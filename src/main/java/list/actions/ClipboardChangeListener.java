package list.actions;

import android.content.ClipboardManager;

import tk.bellalix.easytext.lista.Lista;

/**
 * Rebuilds the list screen's options menu on each primary clip change, but only while
 * lista.isResumed() returns true.
 */
public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final Lista lista;

    public ClipboardChangeListener(final Lista lista) {
        this.lista = lista;
    }

    @Override
    public final void onPrimaryClipChanged() {
        if (this.lista.isResumed()) {
            this.lista.requireActivity().invalidateOptionsMenu();
        }
    }
}
