package app.editor;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * The editor's line sorter.
 */
public final class LineSorter {
    // Sorts the lines of text alphabetically, ignoring case; from Z to A when descending is true.
    public static String sortLines(String text, boolean descending) {
        // Copied into an ArrayList so it can be sorted in place. Any line separator becomes "\n"
        // after the join.
        List<String> lines = new ArrayList<>(StringsKt.lines(text));
        lines.sort(descending ? String.CASE_INSENSITIVE_ORDER.reversed() : String.CASE_INSENSITIVE_ORDER);
        return String.join("\n", lines);
    }
}
