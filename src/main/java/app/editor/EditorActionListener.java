/*
 * Performs one editing command on an EditText per click, chosen by the action value: 0 undo, 1
 * copy, 2 paste, 3 cut, 4 and 5 line sorting through LineSorter with a false or true flag, 6
 * collapsing whitespace runs into single spaces, and any other value one word per line. Clipboard
 * and view-model state live on the Editor. Copy and cut write the clipboard and then refresh
 * pasteEnabled from canPaste, while undo reads and trims viewModel.history. Most commands save the
 * selection first and restore it after replacing the text.
 */
package app.editor;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tk.bellalix.easytext.editor.Editor;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class EditorActionListener implements View.OnClickListener {
    // Selects which text action this instance performs
    public final int action;
    public final EditText input;
    public final Editor editor;

    public EditorActionListener(EditText input, Editor editor, int action) {
        this.action = action;
        this.input = input;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    // Undo: drop the latest history entry and restore the previous one
                    Editor editor = this.editor;
                    EditText input = this.input;
                    // The selection is read before the history changes so it can be restored
                    // afterwards.
                    Pair selection = Editor.getSelection(input);
                    EditorViewModel viewModel = editor.viewModel;
                    ArrayList history = viewModel.history;
                    // At least one entry always stays. With [a, b, c] the last is removed, leaving
                    // [a, b], and b becomes the replacement text. With a single entry nothing
                    // changes except re-applying the selection.
                    if (history.size() > 1) {
                        if (!history.isEmpty()) {
                            history.remove(CollectionsKt.getLastIndex(history));
                        }
                        MutableLiveData historyData = viewModel.historyData;
                        historyData.postValue(history);
                        List list = (List) historyData.getValue();
                        // The last element of the stored list is the state to restore; if
                        // historyData holds no list, null is written.
                        String last = list != null ? (String) CollectionsKt.last(list) : null;
                        viewModel.replacementText.setValue(last);
                    }
                    // The selection saved before the undo is re-applied whether or not anything
                    // was undone.
                    Editor.setSelection(input, ((Number) selection.getFirst()).intValue(), ((Number) selection.getSecond()).intValue());
                    return;
                }
            case 1:
                {
                    // Copy the selection, or the whole text when nothing is selected
                    EditText input = this.input;
                    CharSequence text = input.getText();
                    // Empty text leaves the clipboard and pasteEnabled untouched.
                    if (text != null && text.length() != 0) {
                        String copied;
                        // Only a forward selection counts; a plain caret, where start equals end,
                        // copies the whole text.
                        if (input.getSelectionStart() < input.getSelectionEnd()) {
                            CharSequence currentText = input.getText();
                            copied = currentText.subSequence(input.getSelectionStart(), input.getSelectionEnd()).toString();
                        } else {
                            copied = input.getText().toString();
                        }
                        Editor editor = this.editor;
                        editor.setClipboard(copied);
                        // pasteEnabled is refreshed from canPaste right after the clipboard
                        // changes, so paste availability follows the new content.
                        Boolean canPaste = editor.canPaste();
                        editor.viewModel.pasteEnabled.setValue(canPaste);
                    }
                    return;
                }
            case 2:
                {
                    // Paste, replacing the selection if there is one
                    Editor editor = this.editor;
                    // The indices come from input but are applied to binding.pageText's text, so
                    // both must hold the same text or substring throws.
                    String s = editor.binding.pageText.getText().toString();
                    EditText input = this.input;
                    int selectionStart = input.getSelectionStart();
                    int selectionEnd = input.getSelectionEnd();
                    // Example: text "hello world", selection 6 to 11 and clipboard "there" give
                    // "hello there", with the cursor at 6 + 5 = 11, just after the pasted text.
                    if (selectionStart < selectionEnd) {
                        String beforeSelected = s.substring(0, selectionStart);
                        String afterSelected = s.substring(selectionEnd, s.length());
                        input.setText(beforeSelected + editor.getClipboard() + afterSelected);
                        int length = beforeSelected.length();
                        input.setSelection(editor.getClipboard().length() + length);
                    } else {
                        // Without a forward selection, the clipboard text is inserted into the
                        // existing Editable at the selection start instead of rebuilding the text.
                        input.getText().insert(input.getSelectionStart(), editor.getClipboard());
                    }
                    return;
                }
            case 3:
                {
                    // Cut the selection
                    EditText input = this.input;
                    CharSequence text = input.getText();
                    if (text != null && text.length() != 0) {
                        String s = input.getText().toString();
                        int selectionStart = input.getSelectionStart();
                        int selectionEnd = input.getSelectionEnd();
                        // A caret with no selection makes cut do nothing. Example: "abcdef" with 2
                        // to 4 puts "cd" on the clipboard, leaves "abef" and sets the cursor to 2.
                        if (selectionStart < selectionEnd) {
                            String beforeSelected = s.substring(0, selectionStart);
                            String afterSelected = s.substring(selectionEnd, s.length());
                            String selectedText = s.substring(selectionStart, selectionEnd);
                            Editor editor = this.editor;
                            editor.setClipboard(selectedText);
                            Boolean canPaste = editor.canPaste();
                            editor.viewModel.pasteEnabled.setValue(canPaste);
                            input.setText(beforeSelected.concat(afterSelected));
                            // The cursor lands where the removed text began.
                            input.setSelection(beforeSelected.length());
                        }
                    }
                    return;
                }
            case 4:
                {
                    EditText input = this.input;
                    String s = input.getText().toString();
                    Pair selection = Editor.getSelection(input);
                    // Cases 4 and 5 differ only in the flag given to LineSorter.sortLines; the
                    // saved selection is re-applied to the sorted text.
                    input.setText(LineSorter.sortLines(s, false));
                    Editor.setSelection(input, ((Number) selection.getFirst()).intValue(), ((Number) selection.getSecond()).intValue());
                    return;
                }
            case 5:
                {
                    EditText input = this.input;
                    String s = input.getText().toString();
                    Pair selection = Editor.getSelection(input);
                    input.setText(LineSorter.sortLines(s, true));
                    Editor.setSelection(input, ((Number) selection.getFirst()).intValue(), ((Number) selection.getSecond()).intValue());
                    return;
                }
            case 6:
                {
                    // Split on whitespace runs, trim each word and rejoin with single spaces
                    EditText input = this.input;
                    String s = input.getText().toString();
                    Pair selection = Editor.getSelection(input);
                    // Trimming first keeps the split from producing an empty first or last token.
                    CharSequence sequence = StringsKt.trim(s).toString();
                    Pattern pattern = Pattern.compile("\\s+");
                    int start = 0;
                    StringsKt.requireNonNegativeLimit(0);
                    Matcher matcher = pattern.matcher(sequence);
                    Iterable words;
                    // This split is done by hand: the text between each pair of \s+ matches is
                    // collected. With no match the whole text is a single entry, which is "" for
                    // empty input.
                    if (!matcher.find()) {
                        words = CollectionsKt.listOf(sequence.toString());
                    } else {
                        ArrayList parts = new ArrayList<>(10);
                        do {
                            parts.add(sequence.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        // The text after the last whitespace run is added after the loop, since
                        // the loop only adds the text before each match.
                        parts.add(sequence.subSequence(start, sequence.length()).toString());
                        words = parts;
                    }
                    // Each token is trimmed again; any entry left empty is removed below.
                    ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(words, 10));
                    for (String word : (Iterable<String>) words) {
                        trimmed.add(StringsKt.trim(word).toString());
                    }
                    // minus drops every "" entry, so empty input ends as "". Example: "  a \n  b "
                    // becomes "a b".
                    input.setText(CollectionsKt.joinToString(CollectionsKt.toList(CollectionsKt.minus(trimmed, (Iterable) CollectionsKt.listOf(""))), " ", "", "", -1, "...", null));
                    Editor.setSelection(input, ((Number) selection.getFirst()).intValue(), ((Number) selection.getSecond()).intValue());
                    return;
                }
            default:
                {
                    // Split on whitespace runs, trim each word and put each on its own line
                    EditText input = this.input;
                    String s = input.getText().toString();
                    Pair selection = Editor.getSelection(input);
                    CharSequence sequence = StringsKt.trim(s).toString();
                    Pattern pattern = Pattern.compile("\\s+");
                    int start = 0;
                    StringsKt.requireNonNegativeLimit(0);
                    Matcher matcher = pattern.matcher(sequence);
                    Iterable words;
                    if (!matcher.find()) {
                        words = CollectionsKt.listOf(sequence.toString());
                    } else {
                        ArrayList parts = new ArrayList<>(10);
                        do {
                            parts.add(sequence.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        parts.add(sequence.subSequence(start, sequence.length()).toString());
                        words = parts;
                    }
                    ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(words, 10));
                    for (String word : (Iterable<String>) words) {
                        trimmed.add(StringsKt.trim(word).toString());
                    }
                    // Unlike case 6, empty entries are kept, so each token, empty or not, gets its
                    // own line; "a  b" becomes "a\nb".
                    input.setText(CollectionsKt.joinToString(trimmed, "\n", "", "", -1, "...", null));
                    Editor.setSelection(input, ((Number) selection.getFirst()).intValue(), ((Number) selection.getSecond()).intValue());
                    return;
                }
        }
    }

    /**
     * Sets the same fields as the first constructor, with the Editor and EditText arguments in the
     * opposite order.
     */
    public EditorActionListener(Editor editor, EditText input, int action) {
        this.action = action;
        this.editor = editor;
        this.input = input;
    }
}
