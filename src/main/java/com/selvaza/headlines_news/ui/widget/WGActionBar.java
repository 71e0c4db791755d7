/*
 * Vertical LinearLayout that inserts a blank spacer view as its first child to fill the status bar
 * area, so content placed inside starts below it. On API 21 and up the spacer first takes the
 * system status_bar_height dimension, then after layout reads the top of the visible display frame
 * and stores it in the static state_height. Being static, that value is shared by every instance:
 * once one bar has measured it, later bars size the spacer directly without a listener. Below API
 * 21 the spacer is hidden.
 */
package com.selvaza.headlines_news.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

@SuppressLint("NewApi")
public class WGActionBar extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Zero means not yet measured; set by onGlobalLayout and read by every later instance.
     */
    public static int state_height;
    private View contentView;
    private View stateBg;

    public WGActionBar(Context context, AttributeSet attrs, int defStyleAttr,
                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public WGActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public WGActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WGActionBar(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        // Guards against a second run; each constructor calls init once.
        if (stateBg != null) {
            return;
        }
        setOrientation(VERTICAL);
        stateBg = new View(context);
        // In the layout editor the spacer is created but never added, so setStateBg still works.
        if (isInEditMode()) {
            return;
        }
        // Placeholder view that occupies the status bar area
        addView(stateBg, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // On API 21 and up the resource lookup gives a first height; any exception leaves the
        // spacer at WRAP_CONTENT until the layout listener measures it.
        if (Build.VERSION.SDK_INT >= 21) {
            if (state_height == 0) {
                try {
                    int resourceId = getResources().getIdentifier(
                            "status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        int dimensionPixelSize = getResources().getDimensionPixelSize(resourceId);
                        stateBg.getLayoutParams().height = dimensionPixelSize;
                    }
                } catch (Exception e) {
                }
                // Measure the real status bar height once laid out
                getViewTreeObserver().addOnGlobalLayoutListener(this);
            } else {
                // A height measured earlier by another instance is applied at once.
                stateBg.getLayoutParams().height = state_height;
            }
        } else {
            stateBg.setVisibility(GONE);
        }
    }

    @SuppressWarnings("unused")
    private void initMenu(Context context) {

    }

    /**
     * Colors the spacer only; the bar's own background is untouched.
     */
    public void setStateBg(int color) {
        stateBg.setBackgroundColor(color);
    }

    @SuppressLint("NewApi")
    @Override
    public void onGlobalLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (state_height == 0) {
                Rect r = new Rect();
                getWindowVisibleDisplayFrame(r);
                // Takes the top edge of the visible frame as the status bar height.
                state_height = r.top;
            }
            // A top of 0 keeps the listener registered so the next layout pass tries again. A
            // height another instance measured first is taken as well.
            if (state_height > 0) {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                stateBg.getLayoutParams().height = state_height;
                // Needed because changing the layout params alone does not trigger a new measure.
                requestLayout();
            }
        }
    }

    private static final int MENU_SEARCH = 1;
    private static final int MENU = 2;
    private static final int BACK = 3;
}
