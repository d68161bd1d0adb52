package app.editor;

import android.widget.EditText;

import tk.bellalix.easytext.editor.Editor;

/**
 * Kind 0 takes the search text and highlights at the stored match index. Kind 1 takes a match
 * index and highlights using the stored search text. Any other kind replaces the field text.
 */
public final class EditorCallback implements B2.l_2 {
    public final int kind;
    public final Editor editor;
    public final EditText editText;

    public EditorCallback(Editor editor, EditText editText, int kind) {
        this.kind = kind;
        this.editor = editor;
        this.editText = editText;
    }

    @Override
    public final Object e(Object object) {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                String text = (String) object;
                EditText editText = this.editText;
                // Keeps the current selection across the text replacement.
                q2.d_2 selection = Editor.getSelection(editText);
                editText.setText(text);
                // The selection is read before setText and reapplied after it, so the caret keeps
                // its offsets.
                Editor.setSelection(editText, ((Number) selection.j).intValue(), ((Number) selection.k).intValue());
                return q2.j_2.c;
            }
            Integer index = (Integer) object;
            Editor editor = this.editor;
            EditorViewModel viewModel = editor.viewModel;
            if (viewModel == null) {
                C2.h_2.g("viewModel");
                throw null;
            }
            // searchText has no initial value, so it can be null until a query is set;
            // highlighting is skipped then.
            String text = (String) viewModel.searchText.d();
            if (text != null) {
                C2.h_2.b(index);
                int intValue = index;
                editor.highlight(this.editText, text, intValue);
            }
            return q2.j_2.c;
        }
        String text = (String) object;
        Editor editor = this.editor;
        EditorViewModel viewModel = editor.viewModel;
        if (viewModel == null) {
            C2.h_2.g("viewModel");
            throw null;
        }
        // matchIndex starts at 0, so a highlight normally runs once a text arrives.
        Number number = (Integer) viewModel.matchIndex.d();
        if (number != null) {
            int intValue = number.intValue();
            C2.h_2.b(text);
            editor.highlight(this.editText, text, intValue);
        }
        return q2.j_2.c;
    }
}
