package di;

/** Stand-in for the SDKs' provider interface: get() gives the current value. */
public interface Provider {
    Object get();
}
