package app.util;

/** Bridge: kotlin.jvm.functions.Function1 (invoke), the same type as function.Callback. */
public interface Callback extends function.Callback {
}
