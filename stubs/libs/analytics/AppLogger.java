// Stand-in for the PhonePe Intent SDK's logger (used by sync.SdkConfigSync): writes to
// android.util.Log.
package analytics;

import android.util.Log;

public class AppLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
