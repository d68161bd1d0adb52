package operation;

/** Stand-in for WorkManager's Operation: the states an operation passes through. */
public interface Operation {
    OperationState IN_PROGRESS = new OperationState() {
        @Override
        public String toString() {
            return "IN_PROGRESS";
        }
    };
}
