/*
 * Scroller whose scrolls always last mDuration milliseconds, 300 by default, whatever duration is
 * passed to startScroll. When built without an interpolator, it uses a quintic ease-out curve.
 */
package com.selvaza.headlines_news.ui.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class MScroller extends Scroller {

    private int mDuration = 300;

    public MScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public MScroller(Context context) {
        this(context, sInterpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The passed duration is dropped, so speed can be changed only through setMDuration.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    public void setMDuration(int time) {
        mDuration = time;
    }

    public int getMDuration() {
        return mDuration;
    }

    private static final Interpolator sInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float input) {
            // f(t) = (t-1)^5 + 1 maps 0 to 0 and 1 to 1. At t = 0.5 it gives 1 - 0.03125 =
            // 0.96875, so most of the distance is covered early.
            float x = input - 1;
            return x * x * x * x * x + 1;
        }
    };
}
