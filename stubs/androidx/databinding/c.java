package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for the data-binding runtime's DataBindingUtil: field a is the app's mapper,
 * a(layoutId, inflater, parent) inflates a layout and binds it.
 */
public final class c {
    public static DataBinderMapper a = new DataBinderMapperImpl();

    public static ViewDataBinding a(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return a.b(inflater.inflate(layoutId, parent, false), layoutId);
    }
}
