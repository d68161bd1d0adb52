package C2;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/** Bridge: kotlin.jvm.internal.FunctionAdapter; a() is getFunctionDelegate(). */
public interface e_2 extends FunctionAdapter {
    q2.a_2 a();

    @Override
    default Function<?> getFunctionDelegate() {
        return a();
    }
}
