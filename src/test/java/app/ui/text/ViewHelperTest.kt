/*
 * Covers the many roles ViewHelper takes, each built through a different constructor. The roles
 * are WorkManager preferences and tags on an in-memory WorkDatabase, and an operation reporting
 * states through LiveData and a future. They also include a child bounds search, span-index
 * caches, card padding, bottom sheet window insets and an insets pair's text form. The last are a
 * consent service provider, a failed ad load callback and a task-completion listener. Each test
 * builds its own helper and checks only what that helper exposes, so the cases share no state.
 */
package app.ui.text

import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.futures.SettableFuture
import com.google.android.gms.internal.ads.J3
import com.google.android.material.bottomsheet.BottomSheetBehavior
import consent.ApplicationHolder
import consent.ClientProvider
import consent.ConsentClient
import dao.KeyedEntry
import operation.Operation
import operation.SuccessState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import padding.RelativePadding
import recycler.BoundsCallback
import sheet.SheetInsetsState
import support.ServiceHolder
import tasks.TaskHandle
import tasks.TaskResult
import testing.waitUntil
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class ViewHelperTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun workManagerPreferencesAndTagsOnItsDatabase() {
        // Main-thread queries are allowed so the helper's DAO calls can run straight from the
        // test.
        val db = Room.inMemoryDatabaseBuilder(context, WorkDatabase::class.java).allowMainThreadQueries().build() as WorkDatabase_Impl
        val preferences = ViewHelper(db, 7)
        preferences.insert(KeyedEntry("last_cancel_all_time_ms", 42L))
        assertEquals(42L, preferences.getLongPreference("last_cancel_all_time_ms"))
        assertNull(preferences.getLongPreference("missing"))

        // The tags below name this work spec id, so it is inserted first.
        db.workSpecDao().insertWorkSpec(WorkSpec("spec", "Worker"))
        val tags = ViewHelper(db, 0)
        tags.insert(KeyedEntry("b", "spec"))
        tags.insert(KeyedEntry("a", "spec"))
        // The same tag inserted twice still yields two tags, not three, so the duplicate
        // collapses.
        tags.insert(KeyedEntry("a", "spec"))
        assertEquals(setOf("a", "b"), tags.getTags("spec").toSet())
        assertEquals(2, tags.getTags("spec").size)
        // A null work spec id yields an empty list, not an error.
        assertEquals(emptyList<String>(), tags.getTags(null))
        db.close()
    }

    @Test
    fun operationPostsEveryStateAndCompletesOnlyOnSuccessOrFailure() {
        val succeeding = ViewHelper(0)
        val states = succeeding.target as MutableLiveData<*>
        val result = succeeding.delegate as SettableFuture<*>
        // IN_PROGRESS is posted as soon as the helper is made, but its future stays unfinished
        // until a final state arrives.
        waitUntil { states.value === Operation.IN_PROGRESS }
        assertFalse(result.isDone)
        val success = SuccessState()
        succeeding.dispatchEvent(success)
        waitUntil { states.value === success }
        // The future completes with the very success state that was posted.
        assertSame(success, result.get())

        val failing = ViewHelper(0)
        val error = IllegalStateException("failed")
        failing.dispatchEvent(operation.FailureState(error))
        val thrown = runCatching { (failing.delegate as SettableFuture<*>).get() }.exceptionOrNull()
        // A failure completes the future exceptionally, and get wraps that same error in an
        // ExecutionException.
        assertSame(error, (thrown as ExecutionException).cause)
    }

    @Test
    fun boundsCheckPrefersTheFirstFullyShownChildElseTheLastPartlyShown() {
        // The parent spans 0 to 100. Child 0 at -50 to -10 is outside, and children 1 and 2 at 80
        // to 150 and 90 to 120 are partly shown. Child 3 at 10 to 50 is fully shown.
        val children = listOf(-50 to -10, 80 to 150, 90 to 120, 10 to 50).map { View(context).apply { left = it.first; right = it.second } }
        val helper = ViewHelper(object : BoundsCallback {
            override fun parentStart() = 0
            override fun parentEnd() = 100
            override fun childAt(index: Int) = children[index]
            override fun childStart(child: View) = child.left
            override fun childEnd(child: View) = child.right
        })
        // Passed unchanged to every search below as the fully shown and partly shown masks.
        val full = 0x6003
        val partly = 0x0140
        // Walking 0 up to 4 with the end excluded, child 3 is fully shown and wins over the partly
        // shown children 1 and 2.
        assertSame(children[3], helper.findChild(0, 4, full, partly))
        // Over 0 to 2 nothing is fully shown, so the last partly shown child met, 2, is returned.
        assertSame(children[2], helper.findChild(0, 3, full, partly))
        // A start above the end walks backwards, 2 then 1, and the last partly shown child met is
        // 1.
        assertSame(children[1], helper.findChild(2, 0, full, partly))
        // A range holding only child 0, which is fully outside, gives null. An equal start and end
        // walks nothing and gives null too.
        assertNull(helper.findChild(0, 1, full, partly))
        assertNull(helper.findChild(2, 2, full, partly))
        // checkView accepts the fully shown child and rejects the partly shown one.
        assertTrue(helper.checkView(children[3]))
        assertFalse(helper.checkView(children[1]))
    }

    @Test
    fun spanCachesClearAndGroupIndexCountsFullGroups() {
        // Kinds 14 and 20 each keep a SparseIntArray that clearIndices empties.
        for (kind in listOf(14, 20)) {
            val helper = ViewHelper(kind)
            (helper.target as SparseIntArray).put(3, 1)
            helper.clearIndices()
            assertEquals(0, (helper.target as SparseIntArray).size())
        }
        // The group index is position divided by span count, rounded down. With 2 spans position 5
        // gives 2, and with 3 spans position 3 gives 1.
        assertEquals(listOf(0, 0, 1, 1, 2, 2), (0..5).map { ViewHelper.spanGroupIndex(it, 2) })
        assertEquals(listOf(0, 0, 0, 1), (0..3).map { ViewHelper.spanGroupIndex(it, 3) })
    }

    @Test
    fun cardContentPadding() {
        val card = CardView(context)
        // Arguments go left, top, right, bottom.
        ViewHelper(card).setContentPadding(8, 4, 6, 2)
        assertEquals(listOf(8, 4, 6, 2), with(card) { listOf(contentPaddingLeft, contentPaddingTop, contentPaddingRight, contentPaddingBottom) })
    }

    private fun applyInsets(rtl: Boolean): Pair<View, BottomSheetBehavior> {
        // No top padding flag is set, so top padding stays at its base value 2.
        val behavior = BottomSheetBehavior().apply { paddingBottomSystemWindowInsets = true; paddingLeftSystemWindowInsets = true; paddingRightSystemWindowInsets = true
            marginLeftSystemWindowInsets = true; marginRightSystemWindowInsets = true; marginTopSystemWindowInsets = true; peekHeight = 50 }
        val sheet = View(context).apply {
            layoutDirection = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            layoutParams = ViewGroup.MarginLayoutParams(100, 100)
            // This padding does not survive. The results come from the RelativePadding base plus
            // insets; only the top, 2, happens to match.
            setPadding(1, 2, 3, 5)
        }
        FrameLayout(context).apply { addView(sheet) }.measure(0, 0)
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(4, 10, 6, 20))
            .setInsets(WindowInsetsCompat.Type.mandatorySystemGestures(), Insets.of(0, 0, 0, 30))
            .build()
        // The base padding is start 16, top 2, end 24, bottom 5.
        val helper = ViewHelper(SheetInsetsState(behavior, true), 0, RelativePadding(16, 2, 24, 5))
        helper.onApplyWindowInsets(sheet, insets)
        return sheet to behavior
    }

    @Test
    fun bottomSheetTakesTheWindowInsetsOnItsReadingSide() {
        val (sheet, behavior) = applyInsets(rtl = false)
        // Left to right, start maps to left: 16 plus the bar's 4. Top stays 2, end 24 plus 6 goes
        // on the right, and bottom is 5 plus 20.
        assertEquals(listOf(16 + 4, 2, 24 + 6, 20 + 5), listOf(sheet.paddingLeft, sheet.paddingTop, sheet.paddingRight, sheet.paddingBottom))
        val margins = sheet.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(4, 10, 6), listOf(margins.leftMargin, margins.topMargin, margins.rightMargin))
        // Collapsed height is the peek height 50 plus the bottom inset 20. The gesture inset 30 is
        // kept apart from the bar's 20.
        assertEquals(listOf(10, 20, 30, 70), listOf(behavior.insetTop, behavior.insetBottom, behavior.gestureInsetBottom, behavior.collapsedHeight))

        val (rtlSheet, _) = applyInsets(rtl = true)
        // Right to left swaps the sides. End 24 goes left with the left inset 4, and start 16 goes
        // right with 6.
        assertEquals(24 + 4, rtlSheet.paddingLeft)
        assertEquals(16 + 6, rtlSheet.paddingRight)
    }

    @Test
    fun boundsPrintBothInsets() {
        val bounds = ViewHelper(Insets.of(1, 2, 3, 4), 5, Insets.of(5, 6, 7, 8))
        // The text names the first insets lower and the last upper.
        assertEquals(
            "Bounds{lower=Insets{left=1, top=2, right=3, bottom=4} upper=Insets{left=5, top=6, right=7, bottom=8}}",
            bounds.toString()
        )
    }

    @Test
    fun consentServiceHolderIsBuiltAroundTheCurrentClient() {
        var client = ConsentClient()
        val provider = ViewHelper(ApplicationHolder(context), 1, object : ClientProvider {
            override fun get() = client
        })
        // Each get asks the ClientProvider again, so a client swapped in between shows up in the
        // next holder.
        val first = provider.get()
        client = ConsentClient()
        val second = provider.get()
        assertSame(context, first.application)
        // The holder built here has kind 4.
        assertEquals(4, first.kind)
        assertTrue(first.client !== second.client && second.client === client)
    }

    @Test
    fun failedAdLoadIsLoggedAndDeliversNull() {
        // The list starts with a non-null value, so the null check proves something was delivered.
        val delivered = mutableListOf<Any?>("nothing yet")
        ViewHelper("https://ads.example/x", 2, results.ResultCallback { delivered[0] = it }).j(J3(3, "no fill"))
        assertNull(delivered[0])
        // The warning carries the URL, then the error code and message on a second line.
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.type == Log.WARN && it.msg == "Failed to load URL: https://ads.example/x\nError 3: no fill" })
    }

    @Test
    fun finishedTaskLeavesThePendingMap() {
        val holder = ServiceHolder(context, 4, ConsentClient())
        val done = TaskHandle()
        val other = TaskHandle()
        holder.pending[done] = "listener"
        holder.pending[other] = "listener"
        // Completing one task removes only its own entry from the holder's pending map.
        ViewHelper(done, 6, holder).onComplete(TaskResult("ok"))
        assertEquals(setOf<Any>(other), holder.pending.keys)
    }
}
