package function;

/** Bridge: kotlin.jvm.functions.Function1 (invoke). */
public interface Callback extends B2.l_2 {
}
