// Stand-in for KLog (com.socks.library), a logging library no registry serves: the members the app calls.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private static boolean sEnabled = true;

    private KLog() {
    }

    public static void init(boolean enabled) {
        sEnabled = enabled;
    }

    public static void e(Object msg) {
        if (sEnabled) {
            Log.e("KLog", String.valueOf(msg));
        }
    }
}
