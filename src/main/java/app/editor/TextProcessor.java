package app.editor;

import com.google.android.gms.internal.ads.lC;

import list.actions.DiffHolder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class TextProcessor
implements B2.l_2 {
    public final int kind;
    public final Object state;

    public TextProcessor(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object e(Object object) {
        int n = this.kind;
        if (n == 0) {
            // Moves the leading whitespace into the shared prefix and capitalizes the rest.
            String string = (String)object;
            int leading = string.length() - J2.k_2.K0(string).toString().length();
            C2.m_2 prefixRef = (C2.m_2)this.state;
            Object prefix = prefixRef.j;
            String spaces = J2.k_2.D0(leading);
            prefixRef.j = prefix + spaces;
            String trimmed = J2.k_2.K0(string).toString();
            // Empty text after trimming skips capitalization, which avoids charAt(0) on an empty
            // string.
            if (trimmed.length() > 0) {
                char first = trimmed.charAt(0);
                Locale locale = Locale.getDefault();
                String head = String.valueOf(z1.a_2.s0(first, locale));
                String rest = trimmed.substring(1);
                trimmed = head + rest;
            }
            return lC.i("", trimmed);
        }
        if (n == 1) {
            // Prepends the prefix built so far to the trimmed and capitalized text.
            String string = (String)object;
            Object prefix = ((C2.m_2)this.state).j;
            String trimmed = J2.k_2.K0(string).toString();
            if (trimmed.length() > 0) {
                char first = trimmed.charAt(0);
                Locale locale = Locale.getDefault();
                String head = String.valueOf(z1.a_2.s0(first, locale));
                String rest = trimmed.substring(1);
                trimmed = head + rest;
            }
            return prefix + trimmed;
        }
        // Submits the new list to the adapter's differ.
        List list = (List)object;
        if (list != null) {
            // Submitting the same list instance again does nothing. The first list is applied at
            // once as an insert of the whole range. Later lists are compared with the current one
            // on the executor.
            ((DiffHolder)this.state).differ.submitList(list);
        }
        return q2.j_2.c;
    }
}
