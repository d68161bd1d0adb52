/*
 * Robolectric tests of the page list, run against the activity that AppTest provides. They save
 * pages with savePage, read rows through rows(n), and act on rows, toolbar items and dialogs. Then
 * they check previews, toasts, the clipboard, a started chooser, or the editor destination the
 * list navigated to. openedEditor waits for that navigation and reads the uid and text arguments
 * that the editor was opened with.
 */
package tk.bellalix.easytext.lista

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import testing.AppTest
import testing.navController
import testing.savePage
import testing.screen
import testing.tap
import testing.waitUntil
import testing.word
import tk.bellalix.easytext.R

@RunWith(RobolectricTestRunner::class)
class ListaTest : AppTest() {
    private val lista get() = activity.screen as Lista

    private fun clipboard() = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    private fun openedEditor(): Pair<Long, String?> {
        waitUntil { activity.navController.currentDestination?.id == R.id.editor }
        val arguments = activity.navController.currentBackStackEntry!!.arguments!!
        return arguments.getLong("uid") to arguments.getString("text")
    }

    @Test
    fun rowsShowPreviewsNewestFirst() {
        // Pages show newest first, so "lines" is row 0. Its seven lines preview as the first five
        // plus "...", and the 250 x's preview as the first 200 plus "...".
        savePage("long", "x".repeat(250))
        savePage("lines", (1..7).joinToString("\n") { "line $it" })
        val rows = rows(2)
        assertEquals("lines", rows[0].subtitleView.text.toString())
        assertEquals("line 1\nline 2\nline 3\nline 4\nline 5\n...", rows[0].titleView.text.toString())
        assertEquals("long", rows[1].subtitleView.text.toString())
        assertEquals("x".repeat(200) + "...", rows[1].titleView.text.toString())
    }

    @Test
    fun theAddButtonShowsOnlyWhileTheListIsEmpty() {
        waitUntil { lista.binding.actionButton.visibility == View.VISIBLE }
        savePage("a", "text")
        waitUntil { lista.binding.actionButton.visibility == View.GONE }
    }

    @Test
    fun addButtonOpensANewEmptyPage() {
        waitUntil { lista.binding.actionButton.isShown }
        lista.binding.actionButton.performClick()
        // A new page opens with uid 0 and empty text.
        assertEquals(0L to "", openedEditor())
    }

    @Test
    fun newItemOpensANewEmptyPage() {
        shadowOf(activity).clickMenuItem(R.id.action_new)
        assertEquals(0L to "", openedEditor())
    }

    @Test
    fun pasteShowsWithClipboardTextAndOpensItAsANewPage() {
        val paste = { activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_paste) }
        // The paste item stays hidden until the clipboard holds text.
        waitUntil { !paste().isVisible }
        clipboard().setPrimaryClip(ClipData.newPlainText("", "pasted text"))
        waitUntil { paste().isVisible }
        shadowOf(activity).clickMenuItem(R.id.action_paste)
        assertEquals(0L to "pasted text", openedEditor())
    }

    @Test
    fun pasteWithAnEmptyClipboardOnlyTellsSo() {
        shadowOf(activity).clickMenuItem(R.id.action_paste)
        assertEquals("The clipboard holds no text", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.lista, activity.navController.currentDestination!!.id)
    }

    @Test
    fun aRowOpensItsPage() {
        savePage("a", "first")
        savePage("b", "second")
        rows(2)[1].rootLayout.performClick()
        // Row 1 is the older page, saved first. It opens with uid 1 and no text argument.
        assertEquals(1L to "", openedEditor())
    }

    @Test
    fun eachRowButtonShowsItsWordOnIt() {
        savePage("a", "text")
        for (button in rows(1)[0].run { listOf(copyButton, deleteButton, shareButton) }) {
            assertEquals(button.contentDescription, button.word.text)
            assertEquals(button.width, button.word.width)
            assertTrue(button.word.width > 0 && button.word.isShown)
        }
    }

    @Test
    fun aTapOnTheShareWordStartsATextChooser() {
        savePage("a", "shared text")
        // The tap goes to the share button's word label, not to the button itself.
        activity.tap(rows(1)[0].shareButton.word)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        assertEquals("shared text", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun copyPutsTheTextOnTheClipboard() {
        savePage("a", "copied text")
        rows(1)[0].copyButton.performClick()
        waitUntil { clipboard().primaryClip?.getItemAt(0)?.text == "copied text" }
        assertEquals("Text copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteAsksAndOnlyTheConfirmRemovesThePage() {
        savePage("a", "first")
        savePage("b", "second")
        rows(2)[0].deleteButton.performClick()
        var dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Delete this page?", shadowOf(dialog).message.toString())
        // Cancelling closes the dialog and keeps both pages.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { !dialog.isShowing }
        assertEquals(2, rows(2).size)

        rows(2)[0].deleteButton.performClick()
        dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming removes row 0, the newer page "b", leaving "a". With one page left, the add
        // button stays hidden.
        val remaining = rows(1)
        assertEquals("a", remaining[0].subtitleView.text.toString())
        assertEquals("Page deleted", ShadowToast.getTextOfLatestToast())
        assertTrue(lista.binding.actionButton.visibility == View.GONE)
    }
}
