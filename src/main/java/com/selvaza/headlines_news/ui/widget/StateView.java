/*
 * A full-size overlay that is hidden and added to its parent at construction. showEmpty and
 * showRetry inflate the layout id stored by the matching setter and make the overlay visible;
 * showContent hides it again. The ids are read only when a show method runs, so set them first.
 */
package com.selvaza.headlines_news.ui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lies over a page and shows its empty or retry layout in place of the content.
 */
public class StateView extends FrameLayout {
    private int mEmptyResource;
    private int mRetryResource;

    /**
     * Added after the parent's existing children, so in a FrameLayout parent it draws above them
     * and covers the content.
     */
    public StateView(Context context, ViewGroup parent) {
        super(context);
        setVisibility(GONE);
        parent.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setEmptyResource(int layout) {
        mEmptyResource = layout;
    }

    public void setRetryResource(int layout) {
        mRetryResource = layout;
    }

    public void showEmpty() {
        show(mEmptyResource);
    }

    public void showRetry() {
        show(mRetryResource);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    /**
     * Leaves the height of an action bar above, for a header that stays visible.
     */
    public void setTopMargin() {
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true);
        // The cast holds because the constructor gave it FrameLayout params, which extend
        // MarginLayoutParams; setLayoutParams makes the new margin take effect.
        MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        // Converts the attribute's dimension to pixels; a 56dp value at density 3.0 becomes 168
        // px.
        params.topMargin = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        setLayoutParams(params);
    }

    private void show(int layout) {
        // Clears the previous state first, so switching from empty to retry never stacks both
        // layouts.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layout, this, true);
        setVisibility(VISIBLE);
    }
}
