package D1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** Bridge: ViewModelProvider; n(class) is get(class). */
public final class f extends ViewModelProvider {
    public f(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    public <V extends ViewModel> V n(Class<V> modelClass) {
        return get(modelClass);
    }
}
