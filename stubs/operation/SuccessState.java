package operation;

/** Stand-in for WorkManager's Operation.State.SUCCESS. */
public final class SuccessState extends OperationState {
    @Override
    public String toString() {
        return "SUCCESS";
    }
}
