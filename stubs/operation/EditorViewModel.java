package operation;

/** Stand-in for WorkManager's Operation.State.FAILURE, with its error. */
public final class EditorViewModel extends B1.h_2 {
    public final Throwable error;

    public EditorViewModel(Throwable error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "FAILURE (" + error.getMessage() + ")";
    }
}
