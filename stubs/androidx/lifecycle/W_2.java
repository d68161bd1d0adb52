package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Bridge: ViewModelProvider.Factory; e(class) is create, p(class, extras) create with CreationExtras. */
public interface W_2 extends ViewModelProvider.Factory {
    ViewModel e(Class modelClass);

    ViewModel p(Class modelClass, Z.c extras);

    @Override
    default <V extends ViewModel> V create(Class<V> modelClass) {
        return (V) e(modelClass);
    }

    @Override
    default <V extends ViewModel> V create(Class<V> modelClass, CreationExtras extras) {
        return (V) p(modelClass, extras instanceof Z.c ? (Z.c) extras : new Z.c() {
            @Override
            public <E> E get(Key<E> key) {
                return extras.get(key);
            }
        });
    }
}
