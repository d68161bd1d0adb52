package room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Bridge: androidx.room.RoomSQLiteQuery (a final class, so held); i(value, index) is bindString. */
public class RoomSQLiteQuery implements SupportSQLiteQuery {
    public final androidx.room.RoomSQLiteQuery query;

    protected RoomSQLiteQuery(androidx.room.RoomSQLiteQuery query) {
        this.query = query;
    }

    public static RoomSQLiteQuery acquire(String sql, int argumentCount) {
        return new RoomSQLiteQuery(androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void i(String value, int index) {
        query.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    public void bindNull(int index) {
        query.bindNull(index);
    }

    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }
}
