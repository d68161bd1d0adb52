package app.emoji;

import android.content.Context;

import androidx.emoji2.text.m_2;

public final class EmojiCompatHolder {
    public static final EmojiCompatHolder INSTANCE;
    public m_2 emojiCompat;

    static {
        EmojiCompatHolder holder = new EmojiCompatHolder();
        holder.emojiCompat = null;
        INSTANCE = holder;
    }

    public static m_2 getEmojiCompat(Context context) {
        // Locking on the shared instance makes concurrent first calls create only one m_2; later
        // calls reuse it and ignore their context argument.
        synchronized (INSTANCE) {
            if (INSTANCE.emojiCompat == null) {
                // The application context is preferred so the cached object does not hold an
                // activity; the given context is the fallback when it is null.
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                INSTANCE.emojiCompat = new m_2(appContext, 1);
            }
            return INSTANCE.emojiCompat;
        }
    }
}
