package roomutil;

import android.database.Cursor;

/** Bridge: androidx.room.util.CursorUtil. */
public final class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
