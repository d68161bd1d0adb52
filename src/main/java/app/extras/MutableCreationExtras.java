/*
 * Builds an extras object whose value map starts as a copy of another extras' entries, or of
 * EmptyExtras.INSTANCE.
 */
package app.extras;

import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends ExtrasBase {
    public MutableCreationExtras(final int i) {
        this(EmptyExtras.INSTANCE);
    }

    public MutableCreationExtras(final ExtrasBase initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.values.putAll(initialExtras.values);
    }
}
