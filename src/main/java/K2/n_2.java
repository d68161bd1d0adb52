package K2;

import java.util.Locale;
import kotlin.jvm.functions.Function1;

/**
 * The case tool's step that capitalizes the first character of a word (kind 1) or of a line
 * (kind 2).
 */
public final class n_2 implements Function1 {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        String string = (String) object;
        if (string.isEmpty()) {
            return string;
        }
        return z1.a_2.s0(string.charAt(0), Locale.getDefault()) + string.substring(1);
    }
}
