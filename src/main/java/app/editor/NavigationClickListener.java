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
import androidx.navigation.ui.AppBarConfiguration;

import java.util.ArrayList;

import l2.s_2;

import list.actions.PageEntry;
import tk.bellalix.easytext.lista.Lista;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The target's type depends on action: EditText for 0, Lista for 1, k_2 for 2, NavController for 3, l2.c for
 * 4, l2.i_2 for 5 and s_2 otherwise. A mismatch throws ClassCastException on click.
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
                NavHostFragment.findNavController((Lista) target).navigate(new PageEntry(0L, ""));
                return;
            case 2:
                ((com.google.android.material.datepicker.k_2) target).T();
                throw null;
            case 3:
                // Navigate up, as the toolbar's up button does
                ((NavController) target).navigateUp();
                return;
            case 4:
                {
                    l2.c delegate = (l2.c) target;
                    EditText editText = delegate.i;
                    // With no edit text, neither clearing nor q() happens.
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        delegate.q();
                    }
                    return;
                }
            case 5:
                ((l2.i_2) target).u();
                return;
            default:
                {
                    // Toggle password visibility, keeping the cursor position
                    s_2 delegate = (s_2) target;
                    TextView field = delegate.f;
                    if (field != null) {
                        // The cursor end is captured before the swap and put back after it. A
                        // value of -1 means there is no selection, so nothing is restored.
                        int selectionEnd = field.getSelectionEnd();
                        TextView current = delegate.f;
                        // Any transformation other than the password one, including none, switches
                        // the field to password.
                        if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            delegate.f.setTransformationMethod(null);
                        } else {
                            delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            delegate.f.setSelection(selectionEnd);
                        }
                        delegate.q();
                    }
                    return;
                }
        }
    }

    /**
     * This constructor always uses action 3 and ignores its second argument.
     */
    public NavigationClickListener(NavController target, AppBarConfiguration unused) {
        action = 3;
        this.target = target;
    }
}
