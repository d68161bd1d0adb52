package com.google.android.material.bottomsheet;

/**
 * Stand-in for Material's BottomSheetBehavior (Material is not a dependency here): the inset
 * settings and results that the insets listener reads and writes. updatePeekHeight recomputes the
 * collapsed height from them.
 */
public final class BottomSheetBehavior {
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;
    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    public int peekHeight;
    public int collapsedHeight;

    // The peek height above the bottom inset, and never inside the gesture area.
    public void updatePeekHeight() {
        collapsedHeight = Math.max(peekHeight + insetBottom, gestureInsetBottom);
    }
}
