package persistence;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/** Bridge: the LiveData of a Room query; e(owner, observer) is observe. */
public final class LiveQuery extends MediatorLiveData<Object> {
    public LiveQuery(LiveData<Object> source) {
        addSource(source, this::setValue);
    }

    public void e(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }
}
