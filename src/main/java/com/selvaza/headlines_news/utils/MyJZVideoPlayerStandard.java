/*
 * Subclasses JzvdStd to pass its state hooks on to one optional VideoStateListener. Most
 * overridden hooks run the parent's behaviour first and then notify the listener if one is set.
 * onTouch notifies before handing the event to the parent. The start-button tap is the one case
 * where the listener replaces the parent's behaviour instead of following it. With no listener
 * set, every override simply defers to JzvdStd.
 */
package com.selvaza.headlines_news.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.selvaza.headlines_news.listener.VideoStateListener;

import cn.jzvd.JzvdStd;

/**
 * 列表和详情页用的视频播放器。Before a video is set up, a tap on the start button goes to the
 * listener's onStartClick instead of playing, because the page sets up and starts the video
 * itself; afterwards the button pauses and resumes as usual. The player's state changes are
 * reported to the same listener.
 */
public class MyJZVideoPlayerStandard extends JzvdStd {

    /**
     * 封面图，与 posterImageView 是同一个 View
     */
    public ImageView thumbImageView;

    /**
     * Optional; every forwarding method checks it for null first.
     */
    private VideoStateListener mVideoStateListener;

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Aliased after super.init so that posterImageView already exists; setting an image
        // through thumbImageView changes the parent's poster view.
        thumbImageView = posterImageView;
    }

    public void setVideoStateListener(VideoStateListener listener) {
        this.mVideoStateListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tap is diverted only while nothing has started (idle or normal state) and a listener
        // exists; otherwise the parent's click handling runs.
        if (v == startButton && mVideoStateListener != null && (state == STATE_IDLE || state == STATE_NORMAL)) {
            mVideoStateListener.onStartClick();
            // Returning here skips super.onClick, so the parent does not begin playback by itself.
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        if (mVideoStateListener != null) {
            mVideoStateListener.onStateNormal();
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (mVideoStateListener != null) {
            mVideoStateListener.onPreparing();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (mVideoStateListener != null) {
            mVideoStateListener.onPlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (mVideoStateListener != null) {
            mVideoStateListener.onPause();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (mVideoStateListener != null) {
            mVideoStateListener.onComplete();
        }
    }

    @Override
    public void startVideo() {
        // The listener hears onStart only after the parent's startVideo has returned.
        super.startVideo();
        if (mVideoStateListener != null) {
            mVideoStateListener.onStart();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The listener is told before the parent handles the touch, and the parent's return value
        // is passed through unchanged.
        if (mVideoStateListener != null) {
            mVideoStateListener.onTouch();
        }
        return super.onTouch(v, event);
    }

    @Override
    public void startDismissControlViewTimer() {
        super.startDismissControlViewTimer();
        if (mVideoStateListener != null) {
            mVideoStateListener.onStartDismissControlViewTimer();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // Only the percentage is forwarded; position and duration stay with the parent.
        super.onProgress(progress, position, duration);
        if (mVideoStateListener != null) {
            mVideoStateListener.onProgressChanged(progress);
        }
    }
}
