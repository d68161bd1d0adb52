package consent;

/** Stand-in for the consent SDK's holder of the application. */
public final class ApplicationHolder {
    public final Object application;

    public ApplicationHolder(Object application) {
        this.application = application;
    }
}
