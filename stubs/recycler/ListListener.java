package recycler;

import androidx.recyclerview.widget.AsyncListDiffer;

import java.util.List;

/**
 * Bridge: the differ's list listener that an adapter registers, as ListAdapter does for its
 * onCurrentListChanged hook; the adapter here has no such hook, so a change needs nothing more.
 */
public final class ListListener implements AsyncListDiffer.ListListener<Object> {
    public final Object adapter;

    public ListListener(Object adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCurrentListChanged(List<Object> previousList, List<Object> currentList) {
    }
}
