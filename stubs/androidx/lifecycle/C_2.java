package androidx.lifecycle;

/** Bridge: Observer; b(v) is onChanged(v). */
public interface C_2 extends Observer<Object> {
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}
