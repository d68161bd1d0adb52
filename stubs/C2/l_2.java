package C2;

/** Bridge: kotlin.jvm.internal.Ref.IntRef; j is the element. */
public final class l_2 {
    public int j;
}
