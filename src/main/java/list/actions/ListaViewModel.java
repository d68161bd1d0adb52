/*
 * Exposes two Room-backed LiveData streams over easy_text_table, all rows with the highest uid
 * first and the row count, plus empty share and copy text holders. Both streams come from the
 * database's InvalidationTracker, so while observed they re-run their query whenever the table
 * changes.
 */
package list.actions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.notes.data.EditorDataSource;
import app.notes.data.EntryRead;

import kotlin.jvm.internal.Intrinsics;

public final class ListaViewModel extends ViewModel {
    public final LiveData allItems;
    public final EditorDataSource dataSource;
    public final LiveData itemCount;
    public final MutableLiveData copyText;
    public final MutableLiveData shareText;

    public ListaViewModel(final EditorDataSource dataSource) {
        super();
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
        // The query has no bind arguments, hence the count of 0.
        final RoomSQLiteQuery allQuery = RoomSQLiteQuery.acquire("SELECT * FROM easy_text_table ORDER BY uid DESC", 0);
        final RoomDatabase database = dataSource.database;
        final String[] tables = { "easy_text_table" };
        final EntryRead entryQuery = new EntryRead(dataSource, allQuery, 1);
        final InvalidationTracker tracker = database.getInvalidationTracker();
        // false means the query runs outside a transaction, and tables lists what the tracker
        // watches for changes.
        this.allItems = tracker.createLiveData(tables, false, entryQuery);
        final RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT count(*) FROM easy_text_table", 0);
        // Uses the same tracker and table as allItems, so both streams refresh on the same writes.
        this.itemCount = tracker.createLiveData(new String[] { "easy_text_table" }, false, new EntryRead(dataSource, countQuery, 2));
        this.shareText = new MutableLiveData();
        this.copyText = new MutableLiveData();
    }
}
