package listener;

/**
 * A row listener: callback is given the uid of the row that was clicked.
 */
public class ListenerHolder {
    public final Object callback;

    public ListenerHolder(Object callback) {
        this.callback = callback;
    }
}
