package sqlite;

/** Bridge: androidx.sqlite.db.SupportSQLiteStatement; a() is executeUpdateDelete. */
public final class SupportSQLiteStatement {
    public final androidx.sqlite.db.SupportSQLiteStatement statement;

    public SupportSQLiteStatement(androidx.sqlite.db.SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public int a() {
        return statement.executeUpdateDelete();
    }
}
