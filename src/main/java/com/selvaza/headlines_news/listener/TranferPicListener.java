/*
 * Two callbacks: one receives an ImageView, the other takes no arguments.
 */
package com.selvaza.headlines_news.listener;

import android.widget.ImageView;

public interface TranferPicListener {
    void onTranferListener(ImageView imageView);
    void onPayOrderListener();
}
