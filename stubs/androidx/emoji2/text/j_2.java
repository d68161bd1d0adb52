package androidx.emoji2.text;

/** Bridge: EmojiCompat; a() is get(), b() getLoadState(), e() process(), f(cb) registerInitCallback(cb). */
public final class j_2 {
    public final EmojiCompat emojiCompat;

    private j_2(EmojiCompat emojiCompat) {
        this.emojiCompat = emojiCompat;
    }

    public static j_2 a() {
        return new j_2(EmojiCompat.get());
    }

    public int b() {
        return emojiCompat.getLoadState();
    }

    public CharSequence e(CharSequence text, int start, int end) {
        return emojiCompat.process(text, start, end);
    }

    public void f(EmojiCompat.InitCallback callback) {
        emojiCompat.registerInitCallback(callback);
    }
}
