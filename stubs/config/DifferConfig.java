package config;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;

/** Bridge: AsyncDifferConfig with the given background executor and item callback. */
public final class DifferConfig {
    public final AsyncDifferConfig<Object> config;

    public DifferConfig(Executor backgroundExecutor, int mask, DiffUtil.ItemCallback<Object> itemCallback) {
        this.config = new AsyncDifferConfig.Builder<>(itemCallback).setBackgroundThreadExecutor(backgroundExecutor).build();
    }
}
