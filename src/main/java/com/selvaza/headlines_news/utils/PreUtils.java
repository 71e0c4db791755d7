/*
 * Static wrappers over one private SharedPreferences file named config, fetched through the
 * application context on each call. Writes use apply, so later reads in this process see them at
 * once while the disk write happens asynchronously.
 */
package com.selvaza.headlines_news.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvaza.headlines_news.app.MyApp;

/**
 * 描述：偏好设置的工具类, over the app's one preferences file
 */
public class PreUtils {
    private static final String CONFIG = "config";

    private static SharedPreferences getSp() {
        return MyApp.getContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
