package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding is not served
 * here): maps a layout's tagged and id-listed views, observes the LiveData that a binding
 * registers, and runs executeBindings again on the main thread after each change.
 */
public abstract class ViewDataBinding {
    public final View root;
    private final LiveData[] registered;
    private final Observer[] observers;
    private LifecycleOwner lifecycleOwner;
    private boolean rebindRequested;

    protected ViewDataBinding(View root, int localFieldCount) {
        this.root = root;
        this.registered = new LiveData[localFieldCount];
        this.observers = new Observer[localFieldCount];
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    // No property callbacks are ever registered here, so a changed property has no one to tell.
    public void notifyPropertyChanged(int fieldId) {
    }

    // Runs the pending bindings on the main thread, once for any number of requests before it.
    public void requestRebind() {
        synchronized (this) {
            if (rebindRequested) {
                return;
            }
            rebindRequested = true;
        }
        // This posts through a Handler whatever state the lifecycle owner is in. The library skips
        // the rebind while the owner is below STARTED, and on newer API levels it waits for the
        // next frame through Choreographer.
        new Handler(Looper.getMainLooper()).post(this::executePendingBindings);
    }

    public void executePendingBindings() {
        synchronized (this) {
            rebindRequested = false;
        }
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        for (int i = 0; i < registered.length; i++) {
            if (registered[i] != null) {
                registered[i].removeObserver(observers[i]);
                registered[i].observe(owner, observers[i]);
            }
        }
    }

    // Watches data as local field localFieldId; a change that onFieldChange accepts requests a rebind.
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        if (registered[localFieldId] == data) {
            return false;
        }
        if (registered[localFieldId] != null) {
            registered[localFieldId].removeObserver(observers[localFieldId]);
        }
        registered[localFieldId] = data;
        if (data == null) {
            return true;
        }
        if (observers[localFieldId] == null) {
            observers[localFieldId] = value -> {
                if (onFieldChange(localFieldId, 0, registered[localFieldId])) {
                    requestRebind();
                }
            };
        }
        if (lifecycleOwner != null) {
            data.observe(lifecycleOwner, observers[localFieldId]);
        }
        return true;
    }

    /**
     * Fills views from the tree under root: a "layout/..._N" or "binding_N" tag puts a view at N,
     * else its id at the index that ids gives it.
     */
    public static void mapBindings(View root, Object[] views, SparseIntArray ids, boolean isRoot) {
        Object tag = root.getTag();
        int index = -1;
        if (tag instanceof String && (((String) tag).startsWith("layout/") || ((String) tag).startsWith("binding_"))) {
            String name = (String) tag;
            index = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
        } else if (ids != null && root.getId() != View.NO_ID) {
            index = ids.get(root.getId(), -1);
        }
        if (index >= 0 && index < views.length && views[index] == null) {
            views[index] = root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), views, ids, false);
            }
        }
    }
}
