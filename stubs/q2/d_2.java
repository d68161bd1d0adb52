package q2;

/** Bridge: kotlin.Pair under its short name; j is first, k is second. */
public final class d_2 {
    public final Object j;
    public final Object k;

    public d_2(Object first, Object second) {
        this.j = first;
        this.k = second;
    }
}
