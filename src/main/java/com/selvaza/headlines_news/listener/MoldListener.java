/*
 * Three callbacks: two pass a Channel, and one passes a time as a String.
 */
package com.selvaza.headlines_news.listener;

import com.selvaza.headlines_news.model.entity.Channel;

public interface MoldListener {
    void onRoomListener(Channel channel);
    void onTimerListener(String time);
    void onMoldListener(Channel channel);
}
