// Stand-in for the uikit's TipView, which no registry serves: a bar that is hidden until show() and then shows its tip for a moment.
package com.zhongdian.uikit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TipView extends TextView {
    private static final long SHOW_TIME = 2000;
    private static final String DEFAULT_TIP = "网络不可用，请检查网络设置";

    private final Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (TextUtils.isEmpty(getText())) {
            setText(DEFAULT_TIP);
        }
        setVisibility(GONE);
    }

    /**
     * Shows the tip, then hides it again after two seconds; a second call restarts the time.
     */
    public void show() {
        removeCallbacks(mHideTask);
        setVisibility(VISIBLE);
        postDelayed(mHideTask, SHOW_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mHideTask);
        super.onDetachedFromWindow();
    }
}
