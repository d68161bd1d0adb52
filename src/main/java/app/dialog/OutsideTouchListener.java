/*
 * Decides whether a touch on a dialog's view falls inside the content view, shifted by the rect's
 * left and top, and forwards any touch outside it to the dialog as a copied event. The constructor
 * captures the offsets and the touch slop once, and each call to onTouch recomputes the bounds.
 * Below SDK 28 the copy is rewritten to action 0 and moved above and left of the origin by more
 * than the slop.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(final Dialog dialog, final Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        // Read once from the dialog's context and used only below SDK 28, where a slop of 16 puts
        // the copy at (-17, -17).
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final View viewById = view.findViewById(android.R.id.content);
        // For example, content at (0, 0) sized 300x200 with rect offsets 24 and 48 gives the
        // bounds (24, 48, 324, 248).
        final int left = viewById.getLeft() + this.left;
        final int right = viewById.getWidth() + left;
        final int top = viewById.getTop() + this.top;
        final int bottom = viewById.getHeight() + top;
        // Returning false leaves a touch inside the content to the view's normal handling.
        if (new RectF(left, top, right, bottom).contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // Touches outside the content are passed on to the dialog as outside touches
        final MotionEvent obtain = MotionEvent.obtain(motionEvent);
        // Only action 1 is relabelled as 4; other actions keep their value unless the next branch
        // overwrites them.
        if (motionEvent.getAction() == 1) {
            obtain.setAction(4);
        }
        // This runs after the relabelling, so on older SDKs action 0 replaces any value set above.
        if (Build.VERSION.SDK_INT < 28) {
            obtain.setAction(0);
            final int touchSlop = this.touchSlop;
            obtain.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
