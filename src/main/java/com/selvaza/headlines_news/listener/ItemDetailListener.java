/*
 * Single callback that passes the chosen answer to its implementer as a String.
 */
package com.selvaza.headlines_news.listener;

public interface ItemDetailListener {
    void chociceAnswer(String studentChoose);
}
