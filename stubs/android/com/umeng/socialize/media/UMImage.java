// Stand-in for the UMeng share SDK's UMImage (a service, not rebuilt): an image to share or to use as a thumbnail.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    /** A Bitmap, an image URL (String) or a drawable resource id (Integer). */
    private final Object mSource;

    public UMImage(Context context, Bitmap bitmap) {
        mSource = bitmap;
    }

    public UMImage(Context context, String url) {
        mSource = url;
    }

    public UMImage(Context context, int resId) {
        mSource = resId;
    }

    public Object getSource() {
        return mSource;
    }
}
