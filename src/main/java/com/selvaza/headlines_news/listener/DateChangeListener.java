/*
 * Two callbacks, each passing a time as a String: a change and an end.
 */
package com.selvaza.headlines_news.listener;

public interface DateChangeListener {
    void changeDateListener(String time);

    void onEndDateListener(String time);
}
