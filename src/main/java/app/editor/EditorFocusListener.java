package app.editor;

import android.view.View;

import tk.bellalix.easytext.editor.Editor;

/**
 * One listener class serves several focus handlers, picked by action. The target's type must match
 * the action: Editor for 0, l2.c for 1, l2.i_2 for anything else. A mismatch throws
 * ClassCastException on the first focus change.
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
                    editor.viewModel.optionEnabled.setValue(canPaste);
                    return;
                }
            case 1:
                {
                    l2.c delegate = (l2.c) this.target;
                    delegate.t(delegate.u());
                    return;
                }
            default:
                {
                    l2.i_2 delegate = (l2.i_2) this.target;
                    // The flag is stored before q() runs, so q() already sees the new focus state.
                    delegate.l = hasFocus;
                    delegate.q();
                    // Only losing focus resets t and m. Gaining focus leaves them as they were.
                    if (!hasFocus) {
                        delegate.t(false);
                        delegate.m = false;
                    }
                    return;
                }
        }
    }
}
