package app.editor;

import android.view.View;

import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

import tk.bellalix.easytext.editor.Editor;

/**
 * One listener class serves several focus handlers, picked by action. The target's type must match
 * the action: Editor for 0, ClearTextEndIconDelegate for 1, DropdownMenuEndIconDelegate for
 * anything else. A mismatch throws ClassCastException on the first focus change.
 */
public final class EditorFocusListener implements View.OnFocusChangeListener {
    // Selects which focus handler this instance runs
    public final int action;
    public final Object target;

    public EditorFocusListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (action) {
            case 0:
                {
                    Editor editor = (Editor) this.target;
                    View bottomBar = editor.binding.scrollView;
                    bottomBar.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                    Boolean canPaste = editor.canPaste();
                    // Paste availability is re-read on every focus change, whether focus is gained
                    // or lost.
                    editor.viewModel.pasteEnabled.setValue(canPaste);
                    return;
                }
            case 1:
                {
                    ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) this.target;
                    delegate.animateIcon(delegate.shouldBeVisible());
                    return;
                }
            default:
                {
                    DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.target;
                    // The flag is stored before refreshIconState() runs, so it already sees the new focus state.
                    delegate.editTextHasFocus = hasFocus;
                    delegate.refreshIconState();
                    // Only losing focus resets the checked state and the dirty flag. Gaining focus leaves them as
                    // they were.
                    if (!hasFocus) {
                        delegate.setEndIconChecked(false);
                        delegate.dropdownPopupDirty = false;
                    }
                    return;
                }
        }
    }
}
