/*
 * Checks a dialog touch listener whose Rect left and top, 10 and 20, push the content's edge 10
 * pixels right and 20 down from the content view's corner. A touch past both offsets returns false
 * and is left unhandled. A touch short of either offset is consumed and reaches the dialog: the up
 * touch arrives as ACTION_OUTSIDE and the down touch as ACTION_DOWN, as the recorded actions show.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OutsideTouchListenerTest {
    @Test
    fun touchesOutsideTheShiftedContentReachTheDialogAsOutsideTouches() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val actions = mutableListOf<Int>()
        val dialog = object : Dialog(activity) {
            override fun onTouchEvent(event: MotionEvent): Boolean {
                actions += event.action
                return true
            }
        }
        dialog.setContentView(View(activity))
        dialog.show()
        val decor = dialog.window!!.decorView
        // Measuring and laying out the decor at 200 by 200 gives the content view real left and
        // top values to place the touches from.
        decor.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 200, 200)
        val content = decor.findViewById<View>(android.R.id.content)!!
        val listener = OutsideTouchListener(dialog, Rect(10, 20, 0, 0))
        fun touch(action: Int, x: Float, y: Float) =
            listener.onTouch(decor, MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))

        assertFalse(touch(MotionEvent.ACTION_UP, content.left + 15f, content.top + 25f))
        assertTrue(touch(MotionEvent.ACTION_UP, content.left + 5f, content.top + 25f))
        assertTrue(touch(MotionEvent.ACTION_DOWN, content.left + 15f, content.top + 5f))
        assertEquals(listOf(MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_DOWN), actions)
    }
}
