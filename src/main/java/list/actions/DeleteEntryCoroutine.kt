package list.actions

import androidx.room.CoroutinesRoom
import app.notes.data.EntryDelete
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun ListaViewModel.deleteEntry(id: Long) {
    // The delete for this id runs inside one database transaction.
    CoroutinesRoom.execute(dataSource.database, true, EntryDelete(dataSource, id))
}

/**
 * The delete as a coroutine block, for Java callers that launch it: removes the page [uid].
 */
class DeleteEntryCoroutine(
    private val viewModel: ListaViewModel,
    private val uid: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteEntry(uid)
}
