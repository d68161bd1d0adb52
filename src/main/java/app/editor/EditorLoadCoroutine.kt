package app.editor

import android.util.Log

/**
 * Any failure is only logged, so loading and errorMessage keep their earlier values.
 */
internal suspend fun EditorViewModel.loadEditor() {
    try {
        val title = dataSource.loadEntry(documentId)
        this.loading.k(title?.title)
        this.errorMessage.k(title?.text)
    } catch (e: Exception) {
        // e.message may be null; toString turns it into the text "null" instead of throwing.
        Log.e("Error EditorViewModel", e.message.toString())
    }
}
