// Stand-in for LitePal (org.litepal), a database library no registry serves. The app only hands it
// the application context at start-up and keeps no tables in it.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
