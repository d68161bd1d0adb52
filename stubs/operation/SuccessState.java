package operation;

/** Stand-in for WorkManager's Operation.State.SUCCESS. */
public final class SuccessState extends B1.h_2 {
    @Override
    public String toString() {
        return "SUCCESS";
    }
}
