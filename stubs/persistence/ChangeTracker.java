package persistence;

import androidx.room.InvalidationTracker;

import java.util.concurrent.Callable;

/** Bridge: androidx.room.InvalidationTracker's createLiveData. */
public final class ChangeTracker {
    public final InvalidationTracker tracker;

    public ChangeTracker(InvalidationTracker tracker) {
        this.tracker = tracker;
    }

    public LiveQuery createLiveData(String[] tableNames, Callable computeFunction) {
        return new LiveQuery(tracker.createLiveData(tableNames, false, computeFunction));
    }
}
