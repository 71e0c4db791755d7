/*
 * Field-less marker event whose type alone signals that a tab refresh finished.
 */
package com.selvaza.headlines_news.model.event;

public class TabRefreshCompletedEvent {

    public TabRefreshCompletedEvent() {
    }
}
