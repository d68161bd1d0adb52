package recycler;

import listeners.ItemActionListener;

/**
 * The row listener, under the name the list screen uses.
 */
public final class ItemClickCallback extends ItemActionListener {
    public ItemClickCallback(Object callback) {
        super(callback);
    }
}
