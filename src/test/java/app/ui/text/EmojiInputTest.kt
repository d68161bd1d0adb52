/*
 * Tests the emoji input pieces against an EmojiCompat built from a tiny in-memory font whose
 * metadata knows only U+1F600. Each test resets the global EmojiCompat to that config, loaded at
 * once or only on load(). It then checks that the editable factory, input filter, input connection
 * and key listener add EmojiSpans and delete an emoji as one unit. The @After reset clears the
 * global instance so no test sees another's state. The holder test uses the app's own config
 * instead.
 */
package app.ui.text

import android.app.Activity
import android.graphics.Typeface
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import androidx.emoji2.text.MetadataRepo
import androidx.emoji2.text.flatbuffer.FlatBufferBuilder
import androidx.emoji2.text.flatbuffer.MetadataItem
import androidx.emoji2.text.flatbuffer.MetadataList
import app.emoji.EmojiCompatHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class EmojiInputTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * One code point above U+FFFF, so the string is a surrogate pair of two chars. Deleting it
     * whole means removing both.
     */
    private val emoji = String(Character.toChars(0x1F600))

    /** A font file with only an emoji metadata table (version 7) that knows one emoji. */
    private fun metadata(): MetadataRepo {
        val builder = FlatBufferBuilder()
        val item = MetadataItem.createMetadataItem(builder, 1, true, 0, 0, 10, 10, MetadataItem.createCodepointsVector(builder, intArrayOf(0x1F600)))
        // List version 7 is the value the input connection later reports as the meta version.
        MetadataList.finishMetadataListBuffer(builder, MetadataList.createMetadataList(builder, 7, MetadataList.createListVector(builder, intArrayOf(item)), 0))
        val list = builder.sizedByteArray()
        // The 12-byte font header and one 16-byte table record put the meta table at offset 28.
        // That table's own seven ints take another 28 bytes, so the list starts at 56, which sets
        // the buffer size.
        val font = ByteBuffer.allocate(56 + list.size)
        font.putInt(0x00010000).putShort(1).putShort(0).putShort(0).putShort(0)
        font.putInt(0x6D657461).putInt(0).putInt(28).putInt(28 + list.size) // the 'meta' table record
        font.putInt(1).putInt(0).putInt(0).putInt(1).putInt(0x456D6A69).putInt(28).putInt(list.size) // one 'Emji' map
        // flip sets the limit to the written length and rewinds, so MetadataRepo reads from byte
        // 0.
        font.put(list).flip()
        return MetadataRepo.create(Typeface.DEFAULT, font)
    }

    /** EmojiCompat with that metadata: loaded at once, or (manual) only on load(). */
    private fun emojiCompat(manual: Boolean = false) {
        // The loader hands over the metadata by calling onLoaded at once, with no background work.
        val config = object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { it.onLoaded(metadata()) }) {}
        // replaceAll makes EmojiCompat add a span for the emoji even where the system font could
        // draw it.
        config.setReplaceAll(true).setMetadataLoadStrategy(if (manual) EmojiCompat.LOAD_STRATEGY_MANUAL else EmojiCompat.LOAD_STRATEGY_DEFAULT)
        EmojiCompat.reset(config)
    }

    private fun emojiSpans(text: CharSequence) = (text as Spanned).getSpans(0, text.length, EmojiSpan::class.java).size

    private fun processed(text: String): Editable =
        SpannableStringBuilder(EmojiCompat.get().process(text)).also { Selection.setSelection(it, it.length) }

    @After
    fun unset() {
        // EmojiCompat is a process-wide singleton, so each test's config is cleared here.
        EmojiCompat.reset(null as EmojiCompat?)
    }

    @Test
    fun holderKeepsOneConfigWhoseMetadataLoadsOnRequest() {
        val config = EmojiCompatHolder.getEmojiCompat(Robolectric.buildActivity(Activity::class.java).get())
        // Asked once with an activity and once with the application, the holder returns the same
        // config object.
        assertSame(config, EmojiCompatHolder.getEmojiCompat(context))
        EmojiCompat.reset(config)
        assertEquals(EmojiCompat.LOAD_STATE_DEFAULT, EmojiCompat.get().loadState)
        EmojiCompat.get().load()
        // Before load() the state was still default, so loading waits for the request. The test
        // expects that request to end as failed here.
        assertEquals(EmojiCompat.LOAD_STATE_FAILED, EmojiCompat.get().loadState)
    }

    @Test
    fun editTextGetsEmojiSpansAsItIsTypedAndSharesOneEditableFactory() {
        emojiCompat()
        val field = EditText(context)
        ViewHelper(field)
        // Wrapping a second field must still leave one shared factory and watcher class set.
        ViewHelper(EditText(context))
        assertTrue(EmojiEditableFactory.instance != null && EmojiEditableFactory.watcherClass != null)
        field.text.insert(0, "a$emoji")
        assertEquals(1, emojiSpans(field.text))
        // The editable is EmojiCompat's own SpannableBuilder, made by the shared factory, not the
        // platform's builder.
        assertEquals("androidx.emoji2.text.SpannableBuilder", field.text.javaClass.name)
    }

    @Test
    fun inputFilterProcessesAtOnceWhenLoaded() {
        emojiCompat()
        // Source range 1 to 3 selects only the emoji's two chars out of x, emoji, y. The filter
        // returns just those chars, already spanned.
        val filtered = EmojiInputFilter(TextView(context)).filter("x${emoji}y", 1, 3, SpannedString(""), 0, 0)
        assertEquals(emoji, filtered.toString())
        assertEquals(1, emojiSpans(filtered))
    }

    @Test
    fun inputFilterProcessesTheViewAgainOnceLoadingEnds() {
        emojiCompat(manual = true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TextView(activity)
        activity.setContentView(view)
        val filter = EmojiInputFilter(view)
        view.filters = arrayOf(filter)
        view.text = "a$emoji"
        // Before load() nothing can be processed, so the text has no span yet.
        assertEquals(0, emojiSpans(SpannedString(view.text)))
        EmojiCompat.get().load()
        // The reprocessing after load is posted to the main looper, so the looper must run before
        // the span appears.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, emojiSpans(view.text))
    }

    @Test
    fun inputConnectionSendsExtrasOnlyWhenLoadedAndDeletesWholeEmoji() {
        val field = EditText(context)
        val unset = EditorInfo()
        EmojiInputConnection(field, BaseInputConnection(field, true), unset)
        // With no EmojiCompat configured, the connection leaves the EditorInfo extras untouched.
        assertNull(unset.extras)

        emojiCompat()
        val info = EditorInfo()
        EmojiInputConnection(field, BaseInputConnection(field, true), info)
        assertEquals(7, info.extras.getInt(EmojiCompat.EDITOR_INFO_METAVERSION_KEY))
        // Reading with a default of true means the false value was actually written.
        assertFalse(info.extras.getBoolean(EmojiCompat.EDITOR_INFO_REPLACE_ALL_KEY, true))

        field.text = processed("a$emoji")
        field.setSelection(field.length())
        val connection = EmojiInputConnection(field, field.onCreateInputConnection(EditorInfo()), info)
        // The cursor sits after the two-char emoji. Deleting one char before it removes the whole
        // emoji, leaving "a".
        assertTrue(connection.deleteSurroundingText(1, 0))
        assertEquals("a", field.text.toString())
        field.setText("abc")
        field.setSelection(3)
        // Plain text still loses just one char.
        assertTrue(connection.deleteSurroundingText(1, 0))
        assertEquals("ab", field.text.toString())
    }

    @Test
    fun keyListenerDeletesWholeEmojiAndHandsOtherKeysOn() {
        emojiCompat()
        val keys = mutableListOf<Int>()
        val wrapped = object : KeyListener {
            override fun getInputType() = 1
            override fun onKeyDown(view: View?, text: Editable?, keyCode: Int, event: KeyEvent?) = keys.add(keyCode)
            override fun onKeyUp(view: View?, text: Editable?, keyCode: Int, event: KeyEvent?) = keys.add(-keyCode)
            override fun onKeyOther(view: View?, text: Editable?, event: KeyEvent?) = false
            override fun clearMetaKeyState(view: View?, content: Editable?, states: Int) {}
        }
        val listener = KeyListenerWrapper(wrapped)
        val text = processed("a$emoji")
        // Backspace after the emoji is handled here. The emoji goes whole, true is returned, and
        // the wrapped listener never sees the key.
        assertTrue(listener.onKeyDown(null, text, KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)))
        assertEquals("a", text.toString())
        assertEquals(emptyList<Int>(), keys)

        // With only "a" before the cursor there is no emoji to remove, so this delete and the A
        // key go on to the wrapped listener. That listener records key-downs as codes and key-ups
        // as negated codes.
        listener.onKeyDown(null, text, KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        listener.onKeyDown(null, text, KeyEvent.KEYCODE_A, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))
        listener.onKeyUp(null, text, KeyEvent.KEYCODE_A, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A))
        assertEquals(listOf(KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_A, -KeyEvent.KEYCODE_A), keys)
        // inputType is taken from the wrapped listener.
        assertEquals(1, listener.inputType)
    }
}
