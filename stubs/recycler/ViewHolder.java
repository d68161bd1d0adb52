package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Bridge: RecyclerView.ViewHolder. */
public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
