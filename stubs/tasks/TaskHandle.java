package tasks;

/** Stand-in for a Play services task under way. */
public final class TaskHandle {
}
