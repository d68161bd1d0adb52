package B2;

import kotlin.jvm.functions.Function1;

/**
 * Bridge: kotlin.jvm.functions.Function1 under its short name; e(x) is invoke(x). An implementation
 * writes one of the two, and the other hands on to it.
 */
public interface l_2 extends Function1<Object, Object>, q2.a_2 {
    default Object e(Object value) {
        return invoke(value);
    }

    @Override
    default Object invoke(Object value) {
        return e(value);
    }
}
