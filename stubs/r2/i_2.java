package r2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Bridge: kotlin.collections.CollectionsKt under short names. */
public final class i_2 {
    // joinToString; a null argument takes the stdlib default (the mask only records which).
    public static String L(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator != null ? separator : ", ", prefix != null ? prefix : "",
                postfix != null ? postfix : "", -1, "...", transform);
    }

    public static Object M(List list) {
        return CollectionsKt.last(list);
    }

    // Copies the words into a new list.
    public static List T(Iterable words) {
        return CollectionsKt.toList(words);
    }

    // Drops every empty word, so joining leaves single separators only.
    public static List V(Iterable words) {
        return CollectionsKt.minus(words, (Iterable) CollectionsKt.listOf(""));
    }
}
