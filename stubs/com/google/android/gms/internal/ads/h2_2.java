package com.google.android.gms.internal.ads;

/**
 * Stand-in for RecyclerView's ViewBoundsCheck.BoundFlags: flags a against the parent's bounds b
 * and c and the child's bounds d and e. Each 3-bit group of a (greater, equal, less) holds the
 * outcomes allowed for one comparison: child start to parent start (bits 0-2), to parent end
 * (4-6), child end to parent start (8-10), to parent end (12-14); an empty group is not tested.
 */
public final class h2_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    private static int compare(int x, int y) {
        return x > y ? 1 : x == y ? 2 : 4;
    }

    private boolean allows(int shift, int x, int y) {
        return (a & (7 << shift)) == 0 || (a & (compare(x, y) << shift)) != 0;
    }

    public boolean a() {
        return allows(0, d, b) && allows(4, d, c) && allows(8, e, b) && allows(12, e, c);
    }
}
