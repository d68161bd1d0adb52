package B1;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for WorkManager's Operation.State (its constructor is not open to other packages); q
 * hands on to ContextCompat.getColor.
 */
public abstract class h_2 {
    public static int q(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
