package operation;

/** Stand-in for WorkManager's Operation.State.FAILURE, with its error. */
public final class FailureState extends OperationState {
    public final Throwable error;

    public FailureState(Throwable error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "FAILURE (" + error.getMessage() + ")";
    }
}
