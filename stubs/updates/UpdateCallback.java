package updates;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/** Bridge: AdapterListUpdateCallback, telling the adapter of each change. */
public final class UpdateCallback implements ListUpdateCallback {
    public final AdapterListUpdateCallback callback;

    public UpdateCallback(RecyclerView.Adapter adapter) {
        this.callback = new AdapterListUpdateCallback(adapter);
    }

    @Override
    public void onInserted(int position, int count) {
        callback.onInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        callback.onRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        callback.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        callback.onChanged(position, count, payload);
    }
}
