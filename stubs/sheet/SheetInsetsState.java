package sheet;

/** Stand-in for the state of Material's bottom-sheet insets listener: its behavior, and whether it takes the gesture insets. */
public final class SheetInsetsState {
    public final Object behavior;
    public final boolean handleGestureInsets;

    public SheetInsetsState(Object behavior, boolean handleGestureInsets) {
        this.behavior = behavior;
        this.handleGestureInsets = handleGestureInsets;
    }
}
