/*
 * Single callback passing one String, named permiss, to its implementer.
 */
package com.selvaza.headlines_news.listener;

public interface OnPermissListener {
    void onPermiss(String permiss);
}
