package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for the data-binding runtime's DataBindingUtil: mapper is the app's mapper, inflate
 * inflates a layout and binds it.
 */
public final class DataBindingUtil {
    public static DataBinderMapper mapper = new DataBinderMapperImpl();

    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // Attached to a parent, this binds the parent itself; the library binds the newly added
        // children instead.
        return mapper.getDataBinder(inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }
}
