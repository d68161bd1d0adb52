package com.google.android.material.bottomsheet;

/**
 * Stand-in for Material's BottomSheetBehavior (Material is not a dependency here): the inset
 * settings and results that the insets listener reads and writes. o, p, q: pad bottom, left and
 * right by the system insets; s, t, u: set the left, right and top margins; w and v the top and
 * bottom insets, m the bottom gesture inset. I() recomputes the collapsed height from them.
 */
public final class BottomSheetBehavior {
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int w;
    public int v;
    public int m;
    public int peekHeight;
    public int collapsedHeight;

    // The peek height above the bottom inset, and never inside the gesture area.
    public void I() {
        collapsedHeight = Math.max(peekHeight + v, m);
    }
}
