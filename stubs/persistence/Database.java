package persistence;

/** Bridge: a RoomDatabase whose tracker is its InvalidationTracker. */
public abstract class Database extends room.RoomDatabase {
    // RoomDatabase makes its tracker in its own constructor, before this field is set.
    public final ChangeTracker tracker = new ChangeTracker(getInvalidationTracker());
}
