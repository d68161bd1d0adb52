/*
 * Text watcher with two roles chosen by the constructor: the (Editor, EditText) form watches the
 * document field and the (EditText, Editor) form watches the search field. Only onTextChanged does
 * work. For the document it publishes line, character and word counts and the selection flag,
 * enables the action buttons by whether the text is empty, and appends changed text to the
 * history. For the search field it checks whether the query is long enough and found, then sets
 * searchText, the field color and the previous and next buttons. Both roles need the editor's
 * viewModel and binding initialized, or the access throws.
 */
package app.editor;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.ContentBindingBase;

import java.util.ArrayList;
import java.util.StringTokenizer;

import tk.bellalix.easytext.editor.Editor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EditorTextWatcher implements TextWatcher {
    /**
     * 0 for the document watcher and 1 for the search watcher; onTextChanged treats any nonzero
     * value as the search role.
     */
    public final int kind;
    public final EditText editText;
    public final Editor editor;

    public EditorTextWatcher(Editor editor, EditText editText) {
        this.kind = 0;
        this.editor = editor;
        this.editText = editText;
    }

    /**
     * The swapped parameter order is what separates this constructor from the one above and
     * selects kind 1.
     */
    public EditorTextWatcher(EditText editText, Editor editor) {
        this.kind = 1;
        this.editText = editText;
        this.editor = editor;
    }

    /**
     * The before and after callbacks only read kind, so every update happens in onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        int n = this.kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int n = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        int n = this.kind;
        if (n == 0) {
            // Updates the text statistics, the button states and the edit history.
            if (sequence != null) {
                Editor editor = this.editor;
                EditorViewModel viewModel = editor.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                TextView textView = this.editText;
                // The line count comes from the EditText itself rather than from counting newline
                // characters in the sequence.
                viewModel.lineCount.setValue(textView.getLineCount());
                EditorViewModel editorViewModel = editor.viewModel;
                if (editorViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                editorViewModel.charCount.setValue(sequence.length());
                editorViewModel = editor.viewModel;
                if (editorViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String words = sequence.toString();
                // StringTokenizer splits on space, tab, newline, carriage return and form feed and
                // skips runs of them, so "a  b\nc" counts 3 words and an all-blank text counts 0.
                StringTokenizer stringTokenizer = new StringTokenizer(words);
                editorViewModel.wordCount.setValue(stringTokenizer.countTokens());
                editorViewModel = editor.viewModel;
                if (editorViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                editorViewModel.hasSelection.setValue(textView.hasSelection());
                ContentBindingBase binding = editor.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // All action buttons share one flag: enabled for any nonempty text, disabled when
                // the field is cleared to length 0.
                boolean enabled = sequence.length() > 0;
                binding.clearButton.setEnabled(enabled);
                binding.joinButton.setEnabled(enabled);
                binding.caseButton.setEnabled(enabled);
                binding.copyButton.setEnabled(enabled);
                binding.sortDescendingButton.setEnabled(enabled);
                binding.linesButton.setEnabled(enabled);
                binding.sortButton.setEnabled(enabled);
                binding.searchButton.setEnabled(enabled);
                editorViewModel = editor.viewModel;
                if (editorViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String text = sequence.toString();
                ArrayList history = editorViewModel.history;
                // An empty history always takes the first text; after that, a text equal to the
                // newest entry is skipped, so repeated callbacks with unchanged text add no
                // duplicates. E.g. history [a, ab] with text ab stays at two entries.
                if (history.isEmpty()) {
                    history.add(text);
                    // postValue hands the same list instance to the main thread asynchronously, so
                    // observers see the list as it is when they run.
                    editorViewModel.historyData.postValue(history);
                } else if (!text.equals(history.get(CollectionsKt.getLastIndex(history)))) {
                    history.add(text);
                    editorViewModel.historyData.postValue(history);
                }
            }
            // Returning here keeps the document watcher out of the search logic below, including
            // when the sequence is null and nothing was updated.
            return;
        }
        // Checks the search query against the edited text.
        EditText editText = this.editText;
        // A null sequence becomes a null length, and checkNotNull then throws instead of treating
        // it as empty.
        Integer length = sequence != null ? sequence.length() : null;
        Intrinsics.checkNotNull(length);
        int intValue = length;
        Editor editor = this.editor;
        // Queries of one or two characters never search; e.g. "ab" has length 2 and takes the else
        // branch that clears the highlight.
        if (intValue > 2) {
            // ignoreCase is false, so a query "Abc" does not match "abc" in the text.
            if (StringsKt.contains(editText.getText(), sequence.toString(), false)) {
                EditorViewModel viewModel = editor.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The query is stored only when it occurs in the text, so searchText keeps the
                // last found query while a missing one is typed.
                viewModel.searchText.setValue(sequence.toString());
                int color = ContextCompat.getColor(editor.requireContext(), tk.bellalix.easytext.R.color.buttonsColor);
                ContentBindingBase binding = editor.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.searchField.setTextColor(color);
                binding = editor.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.previousButton.setEnabled(true);
                binding = editor.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.nextButton.setEnabled(true);
            } else {
                ContentBindingBase binding = editor.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Red marks a query of three or more characters that does not occur, and
                // navigation is disabled because there is nothing to step through.
                binding.searchField.setTextColor(Color.RED);
                Editor.clearHighlight(editText);
                binding = editor.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.previousButton.setEnabled(false);
                binding = editor.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.nextButton.setEnabled(false);
            }
        } else {
            Editor.clearHighlight(editText);
            ContentBindingBase binding = editor.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Light gray marks a query too short to search; the old highlight is removed first.
            binding.searchField.setTextColor(Color.LTGRAY);
            binding = editor.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.previousButton.setEnabled(false);
            binding = editor.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.nextButton.setEnabled(false);
        }
    }

    private final void notifyAfterChange(Editable editable) {
    }

    private final void notifyBeforeChange(Editable editable) {
    }

    private final void notifyTextChanged(int first, int second, int third, CharSequence sequence) {
    }

    private final void notifyTextReplaced(int first, int second, int third, CharSequence sequence) {
    }
}
