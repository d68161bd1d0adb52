package operation;

/** Stand-in for WorkManager's Operation.State (its constructor is not open to other packages). */
public abstract class OperationState {
}
