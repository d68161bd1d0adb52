/*
 * Observer callbacks that keep the editor's search highlight and content in step with its view
 * model. The kind fixed at construction picks one of three reactions. Kind 0 receives a new search
 * text and highlights it at the view model's current match index. Kind 1 receives a new match
 * index and highlights the current search text there. Any other kind receives replacement text and
 * writes it into the EditText. Kinds 0 and 1 read the other half of the search state from the
 * editor's viewModel, which must already be initialized.
 */
package app.editor;

import android.widget.EditText;

import tk.bellalix.easytext.editor.Editor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditorCallback implements Function1 {
    public final int kind;
    public final Editor editor;
    public final EditText editText;

    public EditorCallback(Editor editor, EditText editText, int kind) {
        this.kind = kind;
        this.editor = editor;
        this.editText = editText;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                String text = (String) object;
                EditText editText = this.editText;
                // Keeps the current selection across the text replacement.
                Pair selection = Editor.getSelection(editText);
                // setText resets the cursor, so the saved start and end are reapplied right after
                // it.
                editText.setText(text);
                Editor.setSelection(editText, ((Number) selection.getFirst()).intValue(), ((Number) selection.getSecond()).intValue());
                return Unit.INSTANCE;
            }
            Integer index = (Integer) object;
            Editor editor = this.editor;
            EditorViewModel viewModel = editor.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String text = (String) viewModel.searchText.getValue();
            // No highlight is drawn until a search text has been set.
            if (text != null) {
                Intrinsics.checkNotNull(index);
                int intValue = index;
                editor.highlight(this.editText, text, intValue);
            }
            return Unit.INSTANCE;
        }
        String text = (String) object;
        Editor editor = this.editor;
        EditorViewModel viewModel = editor.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Number number = (Integer) viewModel.matchIndex.getValue();
        if (number != null) {
            int intValue = number.intValue();
            Intrinsics.checkNotNull(text);
            editor.highlight(this.editText, text, intValue);
        }
        return Unit.INSTANCE;
    }
}
