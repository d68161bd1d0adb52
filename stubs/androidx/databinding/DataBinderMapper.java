package androidx.databinding;

import android.view.View;

/** Stand-in for the data-binding runtime's DataBinderMapper: getDataBinder(view, layoutId) makes the binding of a layout. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);
}
