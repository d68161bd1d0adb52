package r2;

import kotlin.collections.CollectionsKt;

/** Bridge: collectionSizeOrDefault of kotlin.collections.CollectionsKt. */
public final class k_2 {
    public static int E(Iterable items, int orDefault) {
        return CollectionsKt.collectionSizeOrDefault(items, orDefault);
    }
}
