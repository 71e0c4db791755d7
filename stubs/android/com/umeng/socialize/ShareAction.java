// Stand-in for the UMeng share SDK's ShareAction (a service, not rebuilt): it records each share asked for and answers as a device on which no app can take the share.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    /** Every share() or open() so far, oldest first. */
    public static final List<ShareAction> REQUESTS = new ArrayList<>();

    private final Activity mActivity;
    private String mText;
    private BaseMediaObject mMedia;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    /**
     * Shares to the platform set. The platform's app is not on this device, so the callback gets
     * onStart, then onError.
     */
    public void share() {
        send();
    }

    /**
     * Opens the share board for the platform set; it ends as share() does.
     */
    public void open() {
        send();
    }

    public Activity getActivity() {
        return mActivity;
    }

    public String getText() {
        return mText;
    }

    public BaseMediaObject getMedia() {
        return mMedia;
    }

    public SHARE_MEDIA getPlatform() {
        return mPlatform;
    }

    private void send() {
        REQUESTS.add(this);
        final UMShareListener callback = mCallback;
        final SHARE_MEDIA platform = mPlatform;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(platform);
                callback.onError(platform, new IllegalStateException(
                        "No app on this device can receive a share to " + platform));
            }
        });
    }
}
