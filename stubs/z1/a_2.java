package z1;

import java.util.Locale;

import kotlin.text.CharsKt;

/** Bridge: titlecase of kotlin.text.CharsKt. */
public final class a_2 {
    public static String s0(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }
}
