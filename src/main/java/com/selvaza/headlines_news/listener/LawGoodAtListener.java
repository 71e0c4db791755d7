/*
 * Callback passing a list of Integer ids alongside a list of String goods.
 */
package com.selvaza.headlines_news.listener;

import java.util.List;

public interface LawGoodAtListener {
    void onGoodAt(List<Integer> ids,List<String> goods);
}
