package app.editor;

import android.view.View;
import android.widget.EditText;

import java.util.Locale;

import tk.bellalix.easytext.editor.Editor;

/**
 * Each click applies the current mode and then advances it. The modes are 0 upper, 1 lower, 2
 * first letter, 3 words and lines, 4 sentences, then back to 0.
 */
public final class CaseChangeListener implements View.OnClickListener {
    public final EditText input;
    public final Editor editor;
    // Current case mode, cycles through 0..4 on each click
    public final C2.l_2 caseState;

    public CaseChangeListener(EditText input, Editor editor, C2.l_2 caseState) {
        this.input = input;
        this.editor = editor;
        this.caseState = caseState;
    }

    @Override
    public final void onClick(View view) {
        EditText input = this.input;
        String s = input.getText().toString();
        // Locale case mapping can change the text length, for example "ß" to "SS", so a restored
        // selection may shift.
        q2.d_2 selection = Editor.getSelection(input);
        C2.l_2 state = caseState;
        int mode = state.j;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        // Sentence case: lower everything, capitalize each line and sentence, keep leading indent
                        String trimmed = J2.k_2.K0(s).toString();
                        Locale locale = Locale.getDefault();
                        String lower = trimmed.toLowerCase(locale);
                        // This is the number of characters K0 removed, used to rebuild the prefix.
                        // For example, a length of 9 against a trimmed length of 7 gives 2.
                        int emptyIndent = s.length() - lower.length();
                        C2.m_2 indent = new C2.m_2();
                        indent.j = "";
                        indent.j = J2.k_2.D0(emptyIndent);
                        // Lines are capitalized first, then each ". " sentence, both with the same
                        // indent.
                        input.setText(r2.i_2.L(J2.k_2.G0(r2.i_2.L(J2.k_2.G0(lower, new String[]{"\n"}), "\n", null, null,
                                new TextProcessor(0, indent), 30), new String[]{". "}), ". ", null, null, new TextProcessor(1, indent), 30));
                    } else {
                        // Capitalize every word and every line
                        Locale locale = Locale.getDefault();
                        String lower = s.toLowerCase(locale);
                        // Only single spaces separate words here, so tabs do not start a new word.
                        input.setText(r2.i_2.L(J2.k_2.G0(r2.i_2.L(J2.k_2.G0(lower, new String[]{" "}), " ", null, null,
                                new K2.n_2(1), 30), new String[]{"\n"}), "\n", null, null, new K2.n_2(2), 30));
                    }
                } else {
                    // Capitalize the first character, keeping leading indent
                    String trimmed = J2.k_2.K0(s).toString();
                    // The guard keeps charAt(0) from throwing on empty or fully trimmed text.
                    if (trimmed.length() > 0) {
                        char first = trimmed.charAt(0);
                        Locale locale = Locale.getDefault();
                        String capitalized = String.valueOf(z1.a_2.s0(first, locale));
                        String rest = trimmed.substring(1);
                        trimmed = capitalized + rest;
                    }
                    // The D0 prefix is as long as the text K0 removed.
                    input.setText(J2.k_2.D0(s.length() - trimmed.length()) + trimmed);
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
        Editor.setSelection(input, ((Number) selection.j).intValue(), ((Number) selection.k).intValue());
        // The mode advances after the change is applied, and 4 wraps to 0, so state persists
        // across clicks.
        if (++state.j > 4) {
            state.j = 0;
        }
    }
}
