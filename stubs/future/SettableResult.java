package future;

import androidx.work.impl.utils.futures.SettableFuture;

/** Bridge: WorkManager's SettableFuture; future completes with set or setException. */
public final class SettableResult {
    public final SettableFuture<Object> future = SettableFuture.create();

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable error) {
        return future.setException(error);
    }
}
