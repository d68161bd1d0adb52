package persistence;

/** Bridge: androidx.room.RoomSQLiteQuery, as room.RoomSQLiteQuery. */
public final class RoomQuery extends room.RoomSQLiteQuery {
    private RoomQuery(androidx.room.RoomSQLiteQuery query) {
        super(query);
    }

    public static RoomQuery acquire(String sql, int argumentCount) {
        return new RoomQuery(androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount));
    }
}
