/*
 * Runs one of several click handlers on a stored target, chosen by the action value. The handlers
 * clear an EditText, navigate from a Lista fragment, dismiss a date picker, navigate up, or drive
 * a Material text-field end icon by clearing its text, toggling its dropdown or switching password
 * visibility. The extra constructor fixes the action at 3 for a NavController.
 */
package app.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;

import java.util.ArrayList;

import list.actions.PageEntry;
import tk.bellalix.easytext.lista.Lista;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

/**
 * The target's type depends on action: EditText for 0, Lista for 1, MaterialDatePicker for 2,
 * NavController for 3, ClearTextEndIconDelegate for 4, DropdownMenuEndIconDelegate for 5 and
 * PasswordToggleEndIconDelegate otherwise. A mismatch throws ClassCastException on click.
 */
public final class NavigationClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs
    public final int action;
    public final Object target;

    public NavigationClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (action) {
            case 0:
                ((EditText) target).getText().clear();
                return;
            case 1:
                // The NavController is looked up from the Lista fragment, so this works only while
                // that fragment is attached to a navigation host.
                NavHostFragment.findNavController((Lista) target).navigate(new PageEntry(0L, ""));
                return;
            case 2:
                ((MaterialDatePicker) target).dismiss();
                throw null;
            case 3:
                // Navigate up, as the toolbar's up button does
                ((NavController) target).navigateUp();
                return;
            case 4:
                {
                    ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                    EditText editText = delegate.editText;
                    // With no edit text, neither clearing nor refreshIconState() happens.
                    if (editText != null) {
                        Editable text = editText.getText();
                        // A null Editable is skipped, yet refreshIconState still runs when an edit
                        // text is present.
                        if (text != null) {
                            text.clear();
                        }
                        delegate.refreshIconState();
                    }
                    return;
                }
            case 5:
                ((DropdownMenuEndIconDelegate) target).showHideDropdown();
                return;
            default:
                {
                    // Toggle password visibility, keeping the cursor position
                    PasswordToggleEndIconDelegate delegate = (PasswordToggleEndIconDelegate) target;
                    TextView field = delegate.editText;
                    // With no edit text attached, the whole toggle is skipped.
                    if (field != null) {
                        // The cursor end is read before the transformation changes and put back
                        // afterwards; -1, meaning no selection, skips the restore.
                        int selectionEnd = field.getSelectionEnd();
                        TextView current = delegate.editText;
                        // A password transformation means the text is hidden, so removing it shows
                        // the text; any other state, null included, switches to hidden.
                        if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            delegate.editText.setTransformationMethod(null);
                        } else {
                            delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            delegate.editText.setSelection(selectionEnd);
                        }
                        // The icon is refreshed only after the new transformation is set, so it
                        // reflects the updated visibility.
                        delegate.refreshIconState();
                    }
                    return;
                }
        }
    }

    /**
     * The AppBarConfiguration argument is ignored; only the NavController is kept.
     */
    public NavigationClickListener(NavController target, AppBarConfiguration unused) {
        action = 3;
        this.target = target;
    }
}
