package androidx.emoji2.text;

import android.content.Context;

/**
 * Bridge: an EmojiCompat config with the given load strategy (0 loads at init, 1 on load()),
 * loading the metadata of the system's emoji font provider (DefaultEmojiCompatConfig); where the
 * device has none, loading fails.
 */
public final class FontProviderConfig extends EmojiCompat.Config {
    public FontProviderConfig(Context context, int loadStrategy) {
        super(loaderOf(context));
        setMetadataLoadStrategy(loadStrategy);
    }

    private static EmojiCompat.MetadataRepoLoader loaderOf(Context context) {
        EmojiCompat.Config config = DefaultEmojiCompatConfig.create(context);
        if (config != null) {
            return config.getMetadataRepoLoader();
        }
        return callback -> callback.onFailed(new IllegalStateException("No emoji font provider"));
    }
}
