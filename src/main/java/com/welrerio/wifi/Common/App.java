package com.welrerio.wifi.Common;

import android.app.Application;
import android.content.res.Resources;

public class App extends Application {
    private static App instance;
    public String packageName;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        packageName = getPackageName();
    }

    public static String getResString(int id) {
        return instance.getString(id);
    }

    /**
     * Uses the system display density, so it also works before the application is created.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
