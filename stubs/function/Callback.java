package function;

import kotlin.jvm.functions.Function1;

/** Bridge: kotlin.jvm.functions.Function1 (invoke). */
public interface Callback extends Function1<Object, Object> {
}
