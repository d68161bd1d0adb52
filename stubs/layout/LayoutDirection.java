package layout;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Bridge: whether a view is laid out right to left. */
public final class LayoutDirection {
    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
