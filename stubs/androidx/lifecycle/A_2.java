package androidx.lifecycle;

/** Bridge: MutableLiveData; d() getValue, e(owner, observer) observe, i(v) postValue, k(v) setValue. */
public class A_2 extends MutableLiveData<Object> {
    public A_2() {
    }

    public A_2(Object value) {
        super(value);
    }

    public Object d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    public void i(Object value) {
        postValue(value);
    }

    public void k(Object value) {
        setValue(value);
    }
}
