package listeners;

import listener.ListenerHolder;

/**
 * The row listener, under the name the adapter uses.
 */
public class ItemActionListener extends ListenerHolder {
    public ItemActionListener(Object callback) {
        super(callback);
    }
}
