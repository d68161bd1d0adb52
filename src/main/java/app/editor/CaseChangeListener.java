/*
 * Rewrites the whole text of an EditText in one of five case styles, picked by a counter held in a
 * shared Ref.IntRef, then restores the earlier selection. Each click applies the style for the
 * current counter value and then advances it. Repeated clicks therefore cycle through upper case,
 * lower case, a capitalized first letter, the Capitalizer passes and the TextProcessor passes.
 */
package app.editor;

import android.view.View;
import android.widget.EditText;

import java.util.Locale;

import tk.bellalix.easytext.editor.Editor;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class CaseChangeListener implements View.OnClickListener {
    public final EditText input;
    public final Editor editor;
    // Current case mode, cycles through 0..4 on each click
    public final Ref.IntRef caseState;

    public CaseChangeListener(EditText input, Editor editor, Ref.IntRef caseState) {
        this.input = input;
        this.editor = editor;
        this.caseState = caseState;
    }

    @Override
    public final void onClick(View view) {
        EditText input = this.input;
        String s = input.getText().toString();
        // Read before setText so the original selection can be put back at the end.
        Pair selection = Editor.getSelection(input);
        Ref.IntRef state = caseState;
        int mode = state.element;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        // Sentence case: lower everything, capitalize each line and sentence, keep leading indent
                        String trimmed = StringsKt.trimStart(s).toString();
                        Locale locale = Locale.getDefault();
                        String lower = trimmed.toLowerCase(locale);
                        // This is the number of characters trimStart removed, used to rebuild the prefix.
                        // For example, a length of 9 against a trimmed length of 7 gives 2.
                        int emptyIndent = s.length() - lower.length();
                        Ref.ObjectRef indent = new Ref.ObjectRef();
                        indent.element = "";
                        // Trimmed whitespace of any kind, tabs and newlines included, returns as
                        // that many plain spaces.
                        indent.element = StringsKt.repeat(" ", emptyIndent);
                        // Two passes run in order. Newline-separated lines each go through
                        // TextProcessor(0) and are rejoined, then that result, split on ". ", goes
                        // through TextProcessor(1). Both processors share the indent holder, and
                        // limit -1 disables truncation.
                        input.setText(CollectionsKt.joinToString(StringsKt.split(CollectionsKt.joinToString(StringsKt.split(lower, new String[]{"\n"}, false, 0), "\n", "", "", -1, "...",
                                new TextProcessor(0, indent)), new String[]{". "}, false, 0), ". ", "", "", -1, "...", new TextProcessor(1, indent)));
                    } else {
                        // Capitalize every word and every line
                        Locale locale = Locale.getDefault();
                        String lower = s.toLowerCase(locale);
                        // Splitting on single spaces keeps a token such as "a\nb" whole, so the
                        // second pass over newline-separated lines reaches text after a line
                        // break.
                        input.setText(CollectionsKt.joinToString(StringsKt.split(CollectionsKt.joinToString(StringsKt.split(lower, new String[]{" "}, false, 0), " ", "", "", -1, "...",
                                new Capitalizer(1)), new String[]{"\n"}, false, 0), "\n", "", "", -1, "...", new Capitalizer(2)));
                    }
                } else {
                    // Capitalize the first character, keeping leading indent
                    String trimmed = StringsKt.trimStart(s).toString();
                    // Empty or all-whitespace text skips this, and the prefix then spans the whole
                    // length: "\n\t" becomes two spaces.
                    if (trimmed.length() > 0) {
                        char first = trimmed.charAt(0);
                        Locale locale = Locale.getDefault();
                        String capitalized = String.valueOf(CharsKt.titlecase(first, locale));
                        String rest = trimmed.substring(1);
                        trimmed = capitalized + rest;
                    }
                    // The space prefix is as long as the text trimStart removed.
                    input.setText(StringsKt.repeat(" ", s.length() - trimmed.length()) + trimmed);
                }
            } else {
                Locale locale = Locale.getDefault();
                String lower = s.toLowerCase(locale);
                input.setText(lower);
            }
        } else {
            Locale locale = Locale.getDefault();
            String upper = s.toUpperCase(locale);
            input.setText(upper);
        }
        // setText resets the cursor, so the saved start and end are applied again.
        Editor.setSelection(input, ((Number) selection.getFirst()).intValue(), ((Number) selection.getSecond()).intValue());
        // The mode just applied is the value before this increment; 4 becomes 5 here and is reset
        // to 0.
        if (++state.element > 4) {
            state.element = 0;
        }
    }
}
