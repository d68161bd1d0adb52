/*
 * Maps a layout resource id to the binding object for an inflated view. Only the list layout looks
 * up child views: mapBindings fills a three-slot array through ListBinding.ID_TO_INDEX, and the
 * button and recycler view are taken from slots 1 and 2. The item row and editor bindings are
 * built from the root view alone. Any other id throws.
 */
package androidx.databinding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemRowBinding;
import app.ui.ListBinding;
import app.ui.PageCounterBinding;

import tk.bellalix.easytext.R;

/**
 * The app's layouts and their bindings, as the data-binding compiler would write this mapper.
 */
public final class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment_lista: {
                Object[] views = new Object[3];
                ViewDataBinding.mapBindings(view, views, ListBinding.ID_TO_INDEX, true);
                return new ListBinding(view, (Button) views[1], (RecyclerView) views[2]);
            }
            case R.layout.item_row:
                return new ItemRowBinding(view);
            case R.layout.fragment_editor:
                return new PageCounterBinding(view);
            default:
                throw new IllegalArgumentException("No binding for layout " + layoutId);
        }
    }
}
