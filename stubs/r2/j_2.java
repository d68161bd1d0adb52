package r2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Bridge: lastIndex of kotlin.collections.CollectionsKt. */
public final class j_2 {
    public static int B(List list) {
        return CollectionsKt.getLastIndex(list);
    }
}
