package C2;

/** Bridge: kotlin.jvm.internal.Ref.ObjectRef; j is the element. */
public final class m_2 {
    public Object j;
}
