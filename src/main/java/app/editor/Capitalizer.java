package app.editor;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

/**
 * The case tool's step that capitalizes the first character of a word (kind 1) or of a line
 * (kind 2).
 */
public final class Capitalizer implements Function1 {
    public final int kind;

    public Capitalizer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        String string = (String) object;
        // An empty string has no first character, so it is returned unchanged.
        if (string.isEmpty()) {
            return string;
        }
        // Titlecase, not uppercase, in the default locale. The rest of the string is left as it
        // is.
        return CharsKt.titlecase(string.charAt(0), Locale.getDefault()) + string.substring(1);
    }
}
