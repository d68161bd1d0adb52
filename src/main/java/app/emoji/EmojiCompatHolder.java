package app.emoji;

import android.content.Context;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontProviderConfig;

public final class EmojiCompatHolder {
    public static final EmojiCompatHolder INSTANCE;
    public FontProviderConfig emojiCompat;

    static {
        EmojiCompatHolder holder = new EmojiCompatHolder();
        holder.emojiCompat = null;
        INSTANCE = holder;
    }

    public static FontProviderConfig getEmojiCompat(Context context) {
        // Locking on the shared instance makes concurrent first calls create only one config; later
        // calls reuse it and ignore their context argument.
        synchronized (INSTANCE) {
            if (INSTANCE.emojiCompat == null) {
                // The application context is preferred so the cached object does not hold an
                // activity; the given context is the fallback when it is null.
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                INSTANCE.emojiCompat = new FontProviderConfig(appContext, EmojiCompat.LOAD_STRATEGY_MANUAL);
            }
            return INSTANCE.emojiCompat;
        }
    }
}
