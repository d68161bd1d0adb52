package runtime;

/** Bridge: kotlin.jvm.internal.Intrinsics, the same short names as C2.h_2. */
public final class Intrinsics extends C2.h_2 {
}
