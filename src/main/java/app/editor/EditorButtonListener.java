/*
 * Handles two Editor buttons by action: 0 asks the editor to take focus using its args, and any
 * other value empties the search field and sets searchEnabled to false.
 */
package app.editor;

import android.view.View;

import tk.bellalix.easytext.editor.Editor;

public final class EditorButtonListener implements View.OnClickListener {
    // Selects which button handler this instance runs
    public final int action;
    public final Editor editor;

    public EditorButtonListener(Editor editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    Editor editor = this.editor;
                    editor.requestFocus(editor.args);
                    return;
                }
            default:
                {
                    Editor editor = this.editor;
                    // The query text is cleared in place through the field's Editable before the
                    // flag is set to false.
                    editor.binding.searchField.getText().clear();
                    Boolean searchEnabled = Boolean.FALSE;
                    editor.viewModel.searchEnabled.setValue(searchEnabled);
                    return;
                }
        }
    }
}
