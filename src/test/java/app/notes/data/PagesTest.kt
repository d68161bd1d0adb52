/*
 * Exercises saving, listing, deleting and loading pages against a fresh Room database made for
 * each test. Editor models come from EditorViewModelFactory with a page id, and the list model
 * from ViewModelFactory, both on the same DAO. Writes made through one therefore show up in the
 * other's LiveData. The list's LiveData is only filled while observed and is answered from Room's
 * own threads, so the list test observes forever and drives the main looper with waitUntil.
 */
package app.notes.data

import app.editor.EditorViewModel
import app.editor.EditorViewModelFactory
import app.editor.loadEditor
import app.editor.updateEntry
import factory.ViewModelFactory
import kotlinx.coroutines.runBlocking
import list.actions.ListaViewModel
import list.actions.deleteEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.freshDatabase
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    private lateinit var dao: EditorDataSource

    @Before
    fun open() {
        // A new database for each test, so assigned row ids start again at 1.
        dao = freshDatabase().itemDao()
    }

    private fun editor(uid: Long) = EditorViewModelFactory(uid, "", dao).create(EditorViewModel::class.java) as EditorViewModel

    private fun list() = ViewModelFactory(dao).create(ListaViewModel::class.java) as ListaViewModel

    @Test
    fun savingInsertsANewPageAndUpdatesAnExistingOne() = runBlocking {
        val newPage = editor(0)
        // Saving with id 0 inserts a row, and Room gives the first row id 1.
        newPage.updateEntry(EntryRecord(0, "a", "first"))
        assertEquals(EntryRecord(1, "a", "first"), dao.loadEntry(1))
        assertEquals(true, newPage.saved.value)

        // Saving with the existing id 1 replaces that row, so no second row appears.
        editor(1).updateEntry(EntryRecord(1, "b", "second"))
        assertEquals(EntryRecord(1, "b", "second"), dao.loadEntry(1))
        assertNull(dao.loadEntry(2))
    }

    @Test
    fun listShowsPagesNewestFirstAndCountsThemAfterEachWrite() {
        val list = list()
        // Without an observer these LiveData values are never computed.
        list.allItems.observeForever {}
        list.itemCount.observeForever {}
        waitUntil { list.itemCount.value == 0 }

        runBlocking {
            editor(0).updateEntry(EntryRecord(0, "a", "first"))
            editor(0).updateEntry(EntryRecord(0, "b", "second"))
        }
        waitUntil { list.itemCount.value == 2 }
        waitUntil { (list.allItems.value as List<*>).size == 2 }
        // Newest first: the page saved second, id 2, comes before id 1.
        assertEquals(listOf(EntryRecord(2, "b", "second"), EntryRecord(1, "a", "first")), list.allItems.value)

        runBlocking { list.deleteEntry(2) }
        waitUntil { list.itemCount.value == 1 }
        waitUntil { (list.allItems.value as List<*>).size == 1 }
        assertEquals(listOf(EntryRecord(1, "a", "first")), list.allItems.value)
    }

    @Test
    fun deleteRemovesOnlyThatPage() = runBlocking {
        // Three inserts on a fresh database get ids 1, 2 and 3.
        repeat(3) { editor(0).updateEntry(EntryRecord(0, "t$it", "page $it")) }
        list().deleteEntry(2)
        assertNull(dao.loadEntry(2))
        assertEquals(EntryRecord(1, "t0", "page 0"), dao.loadEntry(1))
        assertEquals(EntryRecord(3, "t2", "page 2"), dao.loadEntry(3))
    }

    @Test
    fun loadingAPagePutsItsTitleAndTextInTheEditorModel() = runBlocking {
        editor(0).updateEntry(EntryRecord(0, "title", "the text"))
        val page = editor(1)
        page.loadEditor()
        assertEquals("title", page.openedTitle.value)
        assertEquals("the text", page.openedText.value)

        // No page 7 exists, so loading leaves both values null rather than failing.
        val missing = editor(7)
        missing.loadEditor()
        assertNull(missing.openedTitle.value)
        assertNull(missing.openedText.value)
    }
}
