package com.selvaza.headlines_news.listener;

import android.widget.ImageView;

public interface TranferPicListener {
    /**
     * Despite its name, the url parameter is an ImageView, not a String.
     */
    void onTranferListener(ImageView url);
    void onPayOrderListener();
}
