package app.editor

import androidx.room.CoroutinesRoom
import app.notes.data.EntryRecord
import app.notes.data.EntryWrite

// an existing document (positive id) and a new one use different query modes
internal suspend fun EditorViewModel.updateEntry(entity: EntryRecord) {
    // A positive id runs the query in mode 1 and zero or less in mode 0, always inside one
    // transaction.
    if (this.documentId > 0) {
        CoroutinesRoom.execute(dataSource.database, true, EntryWrite(dataSource, entity, 1))
    } else {
        CoroutinesRoom.execute(dataSource.database, true, EntryWrite(dataSource, entity, 0))
    }
    // saved is set only after the transaction call returns, so a throw leaves it unset.
    this.saved.value = true
}
