package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notes.data.EntryRecord;

/**
 * Shared statements of easy_text_table, picked by kind: 0 updates a page by its uid (handle), 1
 * deletes the page whose uid is bound to its first parameter.
 */
public final class StatementAdapter extends SharedSQLiteStatement {
    public final int kind;

    public StatementAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Kind 0 is the update; every other kind gets the delete.
        if (kind == 0) {
            return "UPDATE OR ABORT `easy_text_table` SET `title` = ?,`text` = ? WHERE `uid` = ?";
        }
        return "DELETE FROM easy_text_table WHERE uid = ?";
    }

    // Writes the entry's title and text to the row with its uid; returns the rows changed.
    public int handle(EntryRecord entry) {
        // The release in finally returns the shared statement even when the update throws.
        SupportSQLiteStatement statement = acquire();
        try {
            InsertAdapter.bindText(statement, 1, entry.title);
            InsertAdapter.bindText(statement, 2, entry.text);
            // The uid goes to the third placeholder, after title and text, matching the WHERE
            // clause.
            statement.bindLong(3, entry.uid);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }
}
