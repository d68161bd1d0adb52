/*
 * Runs a prepared Room query and shapes its result by kind. Kind 0 maps the first row to an
 * EntryRecord, kind 1 maps every row to a list of them, and any other kind reads one nullable int
 * from the first column. Each shape opens a cursor on the data source's database and closes it in
 * a finally. Only kind 0 releases its query inside call, while kinds 1 and 2 release theirs from
 * finalize.
 */
package app.notes.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class EntryRead implements Callable {
   public final EditorDataSource database;
   public final RoomSQLiteQuery statement;
   /**
    * Chooses both the result shape in call and whether finalize releases the query; kinds other
    * than 0, 1 and 2 read like kind 2 in call but skip the release in finalize.
    */
   public final int kind;

   public EntryRead(EditorDataSource database, RoomSQLiteQuery statement, int kind) {
      this.kind = kind;
      this.statement = statement;
      this.database = database;
   }

   // Kinds 1 and 2 keep their statement until this callable is collected.
   @Override
   public void finalize() throws Throwable {
      switch (this.kind) {
         case 1:
            this.statement.release();
            return;
         case 2:
            this.statement.release();
            return;
         default:
            super.finalize();
      }
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            // A single entry, or null when the query finds none.
            RoomDatabase db = this.database.db;
            RoomSQLiteQuery query = this.statement;
            Cursor cursor = db.query(query, null);

            EntryRecord record;
            try {
               // Column lookups run before the cursor moves and throw when the result lacks uid,
               // title or text, so the query must select all three under those names.
               int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
               // Only the first row is read and any later rows are ignored; an empty result falls
               // through to null.
               if (cursor.moveToFirst()) {
                  long uid = cursor.getLong(uidIndex);
                  String title;
                  if (cursor.isNull(titleIndex)) {
                     title = null;
                  } else {
                     title = cursor.getString(titleIndex);
                  }

                  String text;
                  if (!cursor.isNull(textIndex)) {
                     text = cursor.getString(textIndex);
                  } else {
                     text = null;
                  }

                  EntryRecord tabela = new EntryRecord(uid, title, text);
                  // Returning here still runs the finally, so the cursor is closed and the query
                  // released on this path too.
                  return tabela;
               }

               record = null;
            } finally {
               cursor.close();
               query.release();
            }

            return record;
         }
         case 1: {
            // All entries of the query.
            Cursor cursor = this.database.db.query(this.statement, null);

            ArrayList entries;
            try {
               int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
               // Capacity is the row count, so an empty result yields an empty list, never null.
               entries = new ArrayList(cursor.getCount());

               // The cursor starts before the first row, so moveToNext visits each row once, in
               // cursor order.
               while (cursor.moveToNext()) {
                  long uid = cursor.getLong(uidIndex);
                  String title;
                  if (cursor.isNull(titleIndex)) {
                     title = null;
                  } else {
                     title = cursor.getString(titleIndex);
                  }

                  String text;
                  if (cursor.isNull(textIndex)) {
                     text = null;
                  } else {
                     text = cursor.getString(textIndex);
                  }

                  entries.add(new EntryRecord(uid, title, text));
               }
            } finally {
               cursor.close();
            }

            return entries;
         }
         default: {
            // An int from the first column, or null.
            RoomDatabase db = this.database.db;
            RoomSQLiteQuery query = this.statement;
            Cursor cursor = db.query(query, null);

            try {
               Integer value;
               // An empty result and a SQL NULL in the first column both give null; otherwise the
               // int is boxed.
               if (cursor.moveToFirst() && !cursor.isNull(0)) {
                  value = cursor.getInt(0);
               } else {
                  value = null;
               }

               return value;
            } finally {
               cursor.close();
            }
         }
      }
   }
}
