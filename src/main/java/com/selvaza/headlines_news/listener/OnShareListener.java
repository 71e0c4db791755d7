/*
 * Single callback that passes a title String to its implementer.
 */
package com.selvaza.headlines_news.listener;

public interface OnShareListener {
    void onShareListener(String title);
}
