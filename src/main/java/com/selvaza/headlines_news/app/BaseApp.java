/*
 * Captures, once per process in onCreate, the application context, a Handler bound to the main
 * looper and the id of the thread that ran onCreate, and serves them through static getters.
 * Before onCreate runs, the getters return null, null and 0.
 */
package com.selvaza.headlines_news.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * The application base: keeps the context, a main-thread handler and the main thread's id for
 * UIUtils.
 */
public class BaseApp extends Application {
    private static Context mContext;
    private static Handler mHandler;
    private static int mMainThreadId;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mHandler = new Handler(Looper.getMainLooper());
        // onCreate runs on the main thread, so this tid is the main thread's id.
        mMainThreadId = Process.myTid();
    }

    public static Context getContext() {
        return mContext;
    }

    public static Handler getMainHandler() {
        return mHandler;
    }

    public static int getMainThreadId() {
        return mMainThreadId;
    }
}
