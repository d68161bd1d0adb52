package app.editor

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any failure is only logged, so openedTitle and openedText keep their earlier values; a
 * cancellation goes on to the caller.
 */
internal suspend fun EditorViewModel.loadEditor() {
    try {
        val title = dataSource.loadEntry(documentId)
        this.openedTitle.value = title?.title
        this.openedText.value = title?.text
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // e.message may be null; toString turns it into the text "null" instead of throwing.
        Log.e("Error EditorViewModel", e.message.toString())
    }
}
