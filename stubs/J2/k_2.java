package J2;

import java.util.List;

import kotlin.text.StringsKt;

/** Bridge: kotlin.text.StringsKt under short names. */
public final class k_2 {
    public static CharSequence K0(CharSequence text) {
        return StringsKt.trimStart(text);
    }

    public static CharSequence J0(CharSequence text) {
        return StringsKt.trim(text);
    }

    // A string of count spaces.
    public static String D0(int count) {
        return StringsKt.repeat(" ", count);
    }

    public static List<String> G0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static void F0(int limit) {
        StringsKt.requireNonNegativeLimit(limit);
    }

    public static boolean t0(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
