package recycler;

/**
 * Stand-in for RecyclerView's ViewBoundsCheck.BoundFlags: boundFlags against the parent's
 * bounds and the child's bounds. Each 3-bit group of boundFlags (greater, equal, less) holds the
 * outcomes allowed for one comparison: child start to parent start (bits 0-2), to parent end
 * (4-6), child end to parent start (8-10), to parent end (12-14); an empty group is not tested.
 */
public final class BoundFlags {
    public int boundFlags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    private static int compare(int x, int y) {
        return x > y ? 1 : x == y ? 2 : 4;
    }

    private boolean allows(int shift, int x, int y) {
        return (boundFlags & (7 << shift)) == 0 || (boundFlags & (compare(x, y) << shift)) != 0;
    }

    public boolean boundsMatch() {
        return allows(0, childStart, parentStart) && allows(4, childStart, parentEnd) && allows(8, childEnd, parentStart)
                && allows(12, childEnd, parentEnd);
    }
}
