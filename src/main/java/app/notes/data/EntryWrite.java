/*
 * Writes one EntryRecord inside a database transaction. Kind 0 hands it to the data source's
 * insert adapter and every other kind to its change adapter, and both return Unit.INSTANCE.
 */
package app.notes.data;

import dao.InsertAdapter;
import dao.StatementAdapter;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

public final class EntryWrite implements Callable {
   public final EntryRecord entry;
   public final EditorDataSource database;
   /**
    * Only 0 selects the insert path; any other value takes the change-adapter path.
    */
   public final int kind;

   public EntryWrite(EditorDataSource database, EntryRecord entry, int kind) {
      this.kind = kind;
      this.entry = entry;
      this.database = database;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            RoomDatabase db = this.database.db;
            db.beginTransaction();

            try {
               InsertAdapter adapter = this.database.insertAdapter;
               EntryRecord entry = this.entry;
               adapter.insert(entry);
               db.setTransactionSuccessful();
            } finally {
               // If the adapter throws, the transaction ends without being marked successful, so
               // the write is rolled back and the exception propagates out of call.
               db.endTransaction();
            }

            return Unit.INSTANCE;
         }
         default: {
            RoomDatabase db = this.database.db;
            db.beginTransaction();

            try {
               StatementAdapter adapter = this.database.changeAdapter;
               EntryRecord entry = this.entry;
               adapter.handle(entry);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
