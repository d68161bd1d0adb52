package room;

/** Bridge: androidx.room.SharedSQLiteStatement, handing its statement out as sqlite.SupportSQLiteStatement. */
public abstract class SharedSQLiteStatement {
    public final androidx.room.SharedSQLiteStatement shared;

    public SharedSQLiteStatement(androidx.room.RoomDatabase database) {
        this.shared = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return SharedSQLiteStatement.this.createQuery();
            }
        };
    }

    protected abstract String createQuery();

    public sqlite.SupportSQLiteStatement acquire() {
        return new sqlite.SupportSQLiteStatement(shared.acquire());
    }

    public void release(sqlite.SupportSQLiteStatement statement) {
        shared.release(statement.statement);
    }
}
