package list.actions

import app.data.EntryLookup
import app.database.RoomTransactions

internal suspend fun ListViewModel.deleteEntry(id: Long) {
    // The lookup for this id runs inside one database transaction.
    RoomTransactions.runInTransaction(dataSource.database, EntryLookup(dataSource, id))
}
