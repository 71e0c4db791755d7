/*
 * Single callback carrying an int position for the implementer to record.
 */
package com.selvaza.headlines_news.listener;

public interface OnChannelDragListener {
    /**
     * 记录当前的position
     */
    void onCurrentItem(int position);
}
