package callback;

/** Stand-in for the data-binding click callback's listener: onAction(id) for the view that was clicked. */
public interface ActionListener {
    void onAction(int sourceId);
}
