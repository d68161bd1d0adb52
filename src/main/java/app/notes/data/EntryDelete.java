/*
 * Borrows the data source's pooled delete statement for one call, runs it once for the given uid,
 * and returns Unit.INSTANCE. Because the statement is shared, every call must hand it back, and
 * the outer finally does that even when the delete fails.
 */
package app.notes.data;

import dao.StatementAdapter;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * This runs the shared delete statement inside a transaction, with this uid bound to its first
 * parameter.
 */
public final class EntryDelete implements Callable {
   public final long uid;
   public final EditorDataSource database;

   public EntryDelete(EditorDataSource database, long uid) {
      this.uid = uid;
      this.database = database;
   }

   @Override
   public final Object call() {
      EditorDataSource source = this.database;
      SharedSQLiteStatement shared = source.deleteStatement;
      RoomDatabase db = source.db;
      SupportSQLiteStatement statement = shared.acquire();
      statement.bindLong(1, this.uid);

      try {
         db.beginTransaction();

         try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            // If the delete throws before setTransactionSuccessful, endTransaction rolls the
            // delete back and the exception leaves call.
            db.endTransaction();
         }
      } finally {
         // Release sits in the outer finally, so the statement returns to the shared pool even
         // when beginTransaction itself throws.
         shared.release(statement);
      }

      return Unit.INSTANCE;
   }
}
