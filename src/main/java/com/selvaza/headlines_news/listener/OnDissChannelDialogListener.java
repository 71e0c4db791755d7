/*
 * Single callback passing an int index, named mIndex, to its implementer.
 */
package com.selvaza.headlines_news.listener;

public interface OnDissChannelDialogListener {
    void onDissIndex(int mIndex);
}
