package androidx.lifecycle;

/** Bridge: MutableLiveData, made with or without a first value. */
public class B_2 extends A_2 {
    public B_2() {
    }

    public B_2(Object value) {
        super(value);
    }
}
