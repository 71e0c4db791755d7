package com.selvaza.headlines_news.utils;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面间的简单事件通知：每个 key 一个观察者，后注册的替换先注册的；notify 把 Bundle 交给该 key 的观察者。
 * Called on the main thread.
 */
public class EventMng {

    private static final Map<String, EventObserver> OBSERVERS = new HashMap<>();

    public static void registObserver(EventObserver observer) {
        OBSERVERS.put(observer.key, observer);
    }

    public static void unRegitst(String key) {
        OBSERVERS.remove(key);
    }

    /**
     * A key nobody watches is dropped.
     */
    public static void notify(String key, Bundle bundle) {
        EventObserver observer = OBSERVERS.get(key);
        if (observer != null) {
            observer.onNotify(bundle);
        }
    }

    public abstract static class EventObserver {
        private final String key;

        public EventObserver(String key) {
            this.key = key;
        }

        public abstract void onNotify(Bundle bundle);
    }
}
