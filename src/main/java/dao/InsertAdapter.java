package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notes.data.EntryRecord;

/**
 * One insertion adapter for several tables, picked by kind: 0 a page of easy_text_table, 1 a
 * WorkTag row and 6 a Preference row of WorkManager's database (both given as a KeyedEntry).
 */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public InsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // On a conflict, kind 0 aborts on the uid, kind 1 ignores a duplicate tag pair, and other
        // kinds replace the row with the same key.
        switch (kind) {
            case 0:
                // A uid of 0 becomes NULL, so SQLite assigns the next one.
                return "INSERT OR ABORT INTO `easy_text_table` (`uid`,`title`,`text`) VALUES (nullif(?, 0),?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 0) {
            EntryRecord entry = (EntryRecord) entity;
            // uid 0 is bound as 0 and nullif turns it into NULL. Any other uid is inserted as
            // given and aborts if it is taken.
            statement.bindLong(1, entry.uid);
            bindText(statement, 2, entry.title);
            bindText(statement, 3, entry.text);
            return;
        }
        // Every kind but 0 takes a KeyedEntry. The value must be a String for kind 1 and a Long
        // otherwise, or the cast throws.
        KeyedEntry entry = (KeyedEntry) entity;
        bindText(statement, 1, entry.key);
        if (entry.value == null) {
            statement.bindNull(2);
        } else if (kind == 1) {
            statement.bindString(2, (String) entry.value);
        } else {
            statement.bindLong(2, (Long) entry.value);
        }
    }

    // Binds the text, or NULL when there is none.
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
