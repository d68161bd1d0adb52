package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Bridge: RecyclerView.Adapter of one view type; onCreateViewHolder(parent) makes its rows. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {
    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }
}
