/*
 * Robolectric tests of the page editor, run against the activity that AppTest provides. Each test
 * opens an editor from the toolbar menu or from a saved list row, types text, presses buttons, and
 * checks the text, selection, counters, undo history, clipboard and search highlights. editorShown
 * must follow every move to the editor: it waits for the editor's view, stores the editor and lays
 * out the activity. text and the other accessors read from that stored editor. type and press idle
 * the main looper, so work queued on the main thread has run before the assertions.
 */
package tk.bellalix.easytext.editor

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppTest
import testing.layOut
import testing.savePage
import testing.screen
import testing.tap
import testing.waitUntil
import testing.word
import tk.bellalix.easytext.R
import tk.bellalix.easytext.lista.Lista

@RunWith(RobolectricTestRunner::class)
class EditorTest : AppTest() {
    private lateinit var editor: Editor
    /**
     * A getter, so it always reads from the editor that editorShown found last.
     */
    private val text get() = editor.binding.pageText
    private val clipboard get() = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    private fun editorShown(): Editor {
        // The screen can already be the editor before its view exists, so the wait checks both.
        waitUntil { (activity.screen as? Editor)?.view != null }
        editor = activity.screen as Editor
        activity.layOut()
        return editor
    }

    private fun openNew() {
        shadowOf(activity).clickMenuItem(R.id.action_new)
        editorShown()
    }

    private fun openSaved(page: String) {
        // The saved page is the only one, so the first row opens it. The text can arrive after the
        // editor is shown, hence the wait for it.
        savePage("title", page)
        rows(1)[0].rootLayout.performClick()
        editorShown()
        waitUntil { text.text.toString() == page }
    }

    private fun type(value: String) {
        text.setText(value)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun press(button: View) {
        button.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun counters() = with(editor.binding) {
        listOf(charCountView, lineCountView, wordCountView).joinToString(", ") { it.text }
    }

    @Test
    fun opensNewPastedAndSavedPagesAndCountsTheirText() {
        openNew()
        assertEquals("", text.text.toString())
        type("one two\nthree")
        // "one two\nthree" has 3+1+3+1+5 = 13 characters, counting the space and the newline, on 2
        // lines, with 3 words.
        waitUntil { counters() == "Characters: 13, Lines: 2, Words: 3" }

        activity.onBackPressedDispatcher.onBackPressed()
        clipboard.setPrimaryClip(ClipData.newPlainText("", "pasted words"))
        shadowOf(activity).clickMenuItem(R.id.action_paste)
        editorShown()
        waitUntil { text.text.toString() == "pasted words" }

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.screen is Lista }
        openSaved("a saved page")
        // "a saved page" has 1+1+5+1+4 = 12 characters on 1 line, with 3 words.
        waitUntil { counters() == "Characters: 12, Lines: 1, Words: 3" }
    }

    @Test
    fun saveInsertsANewPageAndUpdatesAnOpenedOneThenShowsTheList() {
        openNew()
        editor.binding.titleText.setText("new title")
        type("new text")
        shadowOf(activity).clickMenuItem(R.id.action_check)
        waitUntil { activity.screen is Lista }
        // In a list row, titleView shows the page text and subtitleView shows its title.
        assertEquals("new text", rows(1)[0].titleView.text.toString())
        assertEquals("new title", rows(1)[0].subtitleView.text.toString())

        rows(1)[0].rootLayout.performClick()
        editorShown()
        waitUntil { text.text.toString() == "new text" }
        assertEquals("new title", editor.binding.titleText.text.toString())
        type("changed text")
        shadowOf(activity).clickMenuItem(R.id.action_check)
        waitUntil { activity.screen is Lista }
        // Only one row is expected, so saving the opened page updated it rather than adding a
        // second one.
        assertEquals("changed text", rows(1)[0].titleView.text.toString())
    }

    @Test
    fun restorePutsBackTheTextAsOpened() {
        openSaved("as opened")
        type("edited")
        shadowOf(activity).clickMenuItem(R.id.action_restore)
        // Restore goes back to the text the editor was opened with, dropping the typed change.
        assertEquals("as opened", text.text.toString())
    }

    @Test
    fun undoStepsBackThroughTheHistoryWithoutDuplicates() {
        openNew()
        val undo = editor.binding.undoButton
        type("a")
        assertFalse(undo.isEnabled)
        type("ab")
        // Setting the same text twice adds only one entry, as the history check below shows.
        type("ab")
        type("abc")
        assertEquals(listOf("a", "ab", "abc"), editor.viewModel.history)
        assertTrue(undo.isEnabled)
        press(undo)
        assertEquals("ab", text.text.toString())
        press(undo)
        assertEquals("a", text.text.toString())
        assertFalse(undo.isEnabled)
    }

    @Test
    fun copyCutAndPaste() {
        clipboard.clearPrimaryClip()
        openNew()
        val paste = editor.binding.pasteButton
        // Because the clipboard was cleared first, paste starts disabled.
        assertFalse(paste.isEnabled)

        type("hello world")
        text.setSelection(0, 5)
        press(editor.binding.copyButton)
        assertEquals("hello", editor.getClipboard())
        assertTrue(paste.isEnabled)
        // With only a caret at 3 and nothing selected, copy takes the whole text.
        text.setSelection(3)
        press(editor.binding.copyButton)
        assertEquals("hello world", editor.getClipboard())

        text.setSelection(5, 11)
        press(editor.binding.cutButton)
        // Cutting 5..11 of "hello world" moves " world" to the clipboard and leaves the caret
        // where the cut began, at 5.
        assertEquals(" world", editor.getClipboard())
        assertEquals("hello", text.text.toString())
        assertEquals(5, text.selectionStart)

        type("abcdef")
        editor.setClipboard("XY")
        text.setSelection(2, 4)
        press(paste)
        // Paste replaces "cd", at 2..4 of "abcdef", and leaves the caret after the pasted text, at
        // 2 + 2 = 4.
        assertEquals("abXYef", text.text.toString())
        assertEquals(4, text.selectionStart)
    }

    /**
     * Selects 3..6 and presses the case button the given number of times, recording the whole text
     * after each press. The expected lists show that the change applies to the whole text, while
     * the selection is kept.
     */
    private fun caseCycle(start: String, presses: Int): List<String> {
        type(start)
        text.setSelection(3, 6)
        return (1..presses).map {
            press(editor.binding.caseButton)
            assertEquals(3 to 6, text.selectionStart to text.selectionEnd)
            text.text.toString()
        }
    }

    @Test
    fun caseChangeCyclesUpperLowerFirstLetterWordsAndSentences() {
        openNew()
        // The cycle runs upper case, lower case, first letter of the text, each word, each
        // sentence ("Hello world. Bye now"), then back to upper case.
        assertEquals(
            listOf("HELLO WORLD. BYE NOW", "hello world. bye now", "Hello world. bye now", "Hello World. Bye Now", "Hello world. Bye now", "HELLO WORLD. BYE NOW"),
            caseCycle("hello world. bye now", 6)
        )
    }

    @Test
    fun caseModesKeepLeadingSpaces() {
        openNew()
        // Leading spaces stay, and capitals go on the first letter after them. Here sentence case
        // matches first-letter case, since there is one sentence.
        assertEquals(
            listOf("  HELLO WORLD", "  hello world", "  Hello world", "  Hello World", "  Hello world"),
            caseCycle("  hello world", 5)
        )
    }

    @Test
    fun sortJoinWordPerLineAndClear() {
        openNew()
        type("banana\napple\nCherry")
        press(editor.binding.sortButton)
        // The sort ignores letter case. A plain character-code order would put Cherry first,
        // because 'C' sorts before 'a'.
        assertEquals("apple\nbanana\nCherry", text.text.toString())
        press(editor.binding.sortDescendingButton)
        assertEquals("Cherry\nbanana\napple", text.text.toString())

        type("  one   two\t\nthree  ")
        // The typed text is 2+3+3+3+1+1+5+2 = 20 characters, so the caret is at its end. After the
        // join it sits at the end of the 13-character result.
        text.setSelection(20)
        press(editor.binding.joinButton)
        // The join turns each run of spaces, tabs and newlines into one space and trims both ends.
        assertEquals("one two three", text.text.toString())
        assertEquals(13, text.selectionStart)
        press(editor.binding.linesButton)
        assertEquals("one\ntwo\nthree", text.text.toString())
        press(editor.binding.clearButton)
        assertEquals("", text.text.toString())
        // Once the text is empty, the buttons that act on text are disabled.
        editor.binding.run { listOf(copyButton, caseButton, joinButton, linesButton).forEach { assertFalse(it.isEnabled) } }
    }

    @Test
    fun searchNeedsThreeMatchingCharactersAndStepsBetweenMatches() {
        openNew()
        type("foo bar foo")
        val search = editor.binding.searchField
        val next = editor.binding.nextButton
        val previous = editor.binding.previousButton
        press(editor.binding.searchButton)
        assertTrue(search.isShown)
        assertEquals(View.INVISIBLE, editor.binding.scrollView.visibility)

        search.setText("fo")
        // With fewer than three characters, the field turns grey and the step buttons stay off.
        // With three or more that do not match, it turns red.
        assertEquals(0xFFCCCCCC.toInt(), search.currentTextColor)
        assertFalse(next.isEnabled || previous.isEnabled)
        search.setText("xyz")
        assertEquals(0xFFFF0000.toInt(), search.currentTextColor)
        assertFalse(next.isEnabled || previous.isEnabled)

        search.setText("foo")
        assertTrue(next.isEnabled && previous.isEnabled)
        fun highlighted() = text.text.getSpans(0, text.length(), BackgroundColorSpan::class.java).map { text.text.getSpanStart(it) }
        // Each highlight is a BackgroundColorSpan, listed by its start. The two matches of foo
        // start at 0 and 8, and next and previous move the single highlight between them.
        assertEquals(listOf(0), highlighted())
        press(next)
        assertEquals(listOf(8), highlighted())
        press(previous)
        assertEquals(listOf(0), highlighted())

        val buttons = listOf(previous, next, editor.binding.closeSearchButton)
        activity.layOut()
        for (button in buttons) {
            // Each search-bar button carries a word label that repeats its content description and
            // is exactly as wide as the button.
            assertEquals(button.contentDescription, button.word.text)
            assertTrue(button.word.width == button.width && button.width > 0)
        }
        // The tap goes to the word label. Closing the search collapses the labels to zero width,
        // empties the field, shows the scroll view again and removes the highlights.
        activity.tap(editor.binding.closeSearchButton.word)
        activity.layOut()
        assertTrue(buttons.all { it.word.width == 0 })
        assertFalse(search.isShown)
        assertEquals("", search.text.toString())
        assertEquals(View.VISIBLE, editor.binding.scrollView.visibility)
        assertEquals(listOf<Int>(), highlighted())
    }
}
