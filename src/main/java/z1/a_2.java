package z1;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * The editor's line sorter (c0), and titlecase of kotlin.text.CharsKt under its short name (s0).
 */
public final class a_2 {
    public static String s0(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }

    // Sorts the lines of text alphabetically, ignoring case; from Z to A when descending is true.
    public static String c0(String text, boolean descending) {
        List<String> lines = new ArrayList<>(StringsKt.lines(text));
        lines.sort(descending ? String.CASE_INSENSITIVE_ORDER.reversed() : String.CASE_INSENSITIVE_ORDER);
        return String.join("\n", lines);
    }
}
