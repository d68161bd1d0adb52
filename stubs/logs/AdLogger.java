package logs;

import android.util.Log;

/** Stand-in for the ads SDK's logger: writes to the Android log under "Ads". */
public final class AdLogger {
    public static void log(String message) {
        Log.w("Ads", message);
    }
}
