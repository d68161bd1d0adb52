package results;

/** Stand-in for the ads SDK's result callback. */
public interface ResultCallback {
    void deliver(Object result);
}
