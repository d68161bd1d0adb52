package androidx.lifecycle;

/** Bridge: ViewModel; b() is onCleared(). */
public abstract class T extends ViewModel {
    public void b() {
    }

    @Override
    protected void onCleared() {
        b();
    }
}
