package list.actions;

/**
 * A row listener: callback is given the uid of the row that was clicked.
 */
public class ItemActionListener {
    /**
     * Typed Object, so each caller must know the callback's real type.
     */
    public final Object callback;

    public ItemActionListener(Object callback) {
        this.callback = callback;
    }
}
