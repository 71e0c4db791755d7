/*
 * Implements every VideoStateListener callback with an empty body, so a subclass overrides only
 * the events it needs. Any callback a subclass does not override does nothing when the player
 * invokes it.
 */
package com.selvaza.headlines_news.listener;

public class VideoStateListenerAdapter implements VideoStateListener {

    @Override
    public void onStateNormal() {

    }

    @Override
    public void onPreparing() {

    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onTouch() {

    }

    @Override
    public void onStartDismissControlViewTimer() {

    }

    /**
     * The progress value is discarded here; a subclass must override this to read it.
     */
    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void onStartClick() {

    }
}
