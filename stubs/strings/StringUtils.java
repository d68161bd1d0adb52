package strings;

import java.util.List;

import kotlin.text.StringsKt;

/** Bridge: trim and lines of kotlin.text.StringsKt. */
public final class StringUtils {
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static List<String> lines(CharSequence text) {
        return StringsKt.lines(text);
    }
}
