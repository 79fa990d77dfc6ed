// Stand-in for the Paytm All-in-One SDK's Log helper: writes to android.util.Log.
package com.paytm.pgsdk;

public class Log {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
