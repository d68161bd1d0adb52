package app.editor;


import list.actions.PageListAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class TextProcessor
implements Function1 {
    public final int kind;
    public final Object state;

    public TextProcessor(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        if (n == 0) {
            // Moves the leading whitespace into the shared prefix and capitalizes the rest.
            String string = (String)object;
            int leading = string.length() - StringsKt.trimStart(string).toString().length();
            Ref.ObjectRef prefixRef = (Ref.ObjectRef)this.state;
            Object prefix = prefixRef.element;
            String spaces = StringsKt.repeat(" ", leading);
            prefixRef.element = prefix + spaces;
            String trimmed = StringsKt.trimStart(string).toString();
            // Empty text after trimming skips capitalization, which avoids charAt(0) on an empty
            // string.
            if (trimmed.length() > 0) {
                char first = trimmed.charAt(0);
                Locale locale = Locale.getDefault();
                String head = String.valueOf(CharsKt.titlecase(first, locale));
                String rest = trimmed.substring(1);
                trimmed = head + rest;
            }
            return trimmed;
        }
        if (n == 1) {
            // Prepends the prefix built so far to the trimmed and capitalized text.
            String string = (String)object;
            Object prefix = ((Ref.ObjectRef)this.state).element;
            String trimmed = StringsKt.trimStart(string).toString();
            if (trimmed.length() > 0) {
                char first = trimmed.charAt(0);
                Locale locale = Locale.getDefault();
                String head = String.valueOf(CharsKt.titlecase(first, locale));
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
            ((PageListAdapter)this.state).differ.submitList(list);
        }
        return Unit.INSTANCE;
    }
}
