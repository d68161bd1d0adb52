package B2;

import kotlin.jvm.functions.Function1;

/** Bridge: kotlin.jvm.functions.Function1 under its short name; e(x) is invoke(x). */
public interface l_2 extends Function1<Object, Object>, q2.a_2 {
    Object e(Object value);

    @Override
    default Object invoke(Object value) {
        return e(value);
    }
}
