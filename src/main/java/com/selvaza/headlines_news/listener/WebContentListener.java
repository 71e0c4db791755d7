/*
 * Receives the String that InvitationJavaScript and IssueJavaScript forward from page JavaScript.
 */
package com.selvaza.headlines_news.listener;

/**
 * h5交互接口
 */
public interface WebContentListener {
    void OnWebContentListener(String type);
}
