package com.selvaza.headlines_news.utils;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面间的简单事件通知：按 key 注册观察者，notify 时该 key 的观察者都会收到 Bundle。
 * Called on the main thread.
 */
public class EventMng {

    private static final Map<String, List<EventObserver>> OBSERVERS = new HashMap<>();

    public static void registObserver(EventObserver observer) {
        List<EventObserver> list = OBSERVERS.get(observer.key);
        if (list == null) {
            list = new ArrayList<>();
            OBSERVERS.put(observer.key, list);
        }
        list.add(observer);
    }

    /**
     * Removes the newest observer of the key. Screens close in the reverse order they opened, so
     * an older screen watching the same key keeps its observer.
     */
    public static void unRegitst(String key) {
        List<EventObserver> list = OBSERVERS.get(key);
        if (list == null || list.isEmpty()) {
            return;
        }
        list.remove(list.size() - 1);
        if (list.isEmpty()) {
            OBSERVERS.remove(key);
        }
    }

    /**
     * Every observer of the key gets the bundle; a key nobody watches is dropped.
     */
    public static void notify(String key, Bundle bundle) {
        List<EventObserver> list = OBSERVERS.get(key);
        if (list == null) {
            return;
        }
        // A copy, so an observer may unregister while being notified.
        for (EventObserver observer : new ArrayList<>(list)) {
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
