/*
 * Holds a list row's data binding and passes its root view to RecyclerView as the item view.
 */
package list.actions;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemBindingBase;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ItemBindingBase binding;

    public ItemViewHolder(final ItemBindingBase itemBindingBase) {
        super(itemBindingBase.root);
        this.binding = itemBindingBase;
    }
}
