package operation;

/** Stand-in for WorkManager's Operation: the states an operation passes through. */
public interface Operation {
    B1.h_2 IN_PROGRESS = new B1.h_2() {
        @Override
        public String toString() {
            return "IN_PROGRESS";
        }
    };
}
