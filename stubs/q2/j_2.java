package q2;

/** Bridge: kotlin.Unit; c is Unit.INSTANCE. */
public final class j_2 {
    public static final kotlin.Unit c = kotlin.Unit.INSTANCE;
}
