package r0;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Bridge: listOf(element) of kotlin.collections.CollectionsKt. */
public final class a_2 {
    public static List i(Object element) {
        return CollectionsKt.listOf(element);
    }
}
