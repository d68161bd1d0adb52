package androidx.emoji2.text;

/** Bridge: EmojiCompat.InitCallback; a() is onInitialized(). */
public abstract class h_2 extends EmojiCompat.InitCallback {
    public abstract void a();

    @Override
    public void onInitialized() {
        a();
    }
}
