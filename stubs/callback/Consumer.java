package callback;

/** Bridge: java.util.function.Consumer, also a kotlin.Function as the observer wrapper hands it on. */
public interface Consumer extends java.util.function.Consumer<Object>, q2.a_2 {
}
