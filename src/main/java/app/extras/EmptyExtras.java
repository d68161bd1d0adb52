package app.extras;

/**
 * The creation extras that hold nothing.
 */
public final class EmptyExtras extends ExtrasBase {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private EmptyExtras() {
    }
}
