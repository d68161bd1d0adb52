package app.notes.data

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import dao.InsertAdapter
import dao.StatementAdapter
import tk.bellalix.easytext.database.BancoDeDados

/**
 * The pages DAO: insert, update by uid, delete by uid and the lookup of one page.
 */
class EditorDataSource(@JvmField val db: BancoDeDados) {
    @JvmField
    val database: BancoDeDados = db

    @JvmField
    val insertAdapter = InsertAdapter(db, 0)

    @JvmField
    val changeAdapter = StatementAdapter(db, 0)

    @JvmField
    val deleteStatement = StatementAdapter(db, 1)

    // The page with this uid, or null when there is none.
    suspend fun loadEntry(id: Long): EntryRecord? {
        // The argument count given to acquire must match the number of placeholders, here one.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM easy_text_table WHERE uid = ?", 1)
        query.bindLong(1, id)
        // Runs with no transaction (false). EntryRead kind 0 releases the query after reading.
        return CoroutinesRoom.execute(db, false, CancellationSignal(), EntryRead(this, query, 0)) as EntryRecord?
    }
}
