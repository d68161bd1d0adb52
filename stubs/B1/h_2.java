package B1;

/** Stand-in for WorkManager's Operation.State (its constructor is not open to other packages). */
public abstract class h_2 {
}
