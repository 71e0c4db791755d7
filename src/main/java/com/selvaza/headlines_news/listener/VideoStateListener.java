/*
 * Ten callbacks for video player states and controls; only onProgressChanged carries data, an int
 * progress.
 */
package com.selvaza.headlines_news.listener;

public interface VideoStateListener {

    void onStateNormal();

    void onPreparing();

    void onPlaying();

    void onPause();

    void onStart();

    void onComplete();

    void onTouch();

    void onStartDismissControlViewTimer();

    void onProgressChanged(int progress);

    void onStartClick();
}
