package com.selvaza.headlines_news.ui.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.selvaza.headlines_news.ui.adapter.CardPagerAdapter;

/**
 * CardPagerAdapter 的卡片随滑动变化：越靠近中间阴影越高；开启缩放后两侧的卡片缩小 10%，居中的保持原大小。
 */
public class ShadowTransformer implements ViewPager.PageTransformer {

    private static final float SCALE_FACTOR = 0.1f;

    private ViewPager mViewPager;
    private CardPagerAdapter mAdapter;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardPagerAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
    }

    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // ViewPager counts the position from its left padding, so a centred card would not be at 0
        // when the pager shows its neighbours in the padding.
        int clientWidth = mViewPager.getMeasuredWidth() - mViewPager.getPaddingLeft() - mViewPager.getPaddingRight();
        if (clientWidth > 0) {
            position -= (float) mViewPager.getPaddingLeft() / clientWidth;
        }
        // 0 for the centred card, 1 for a card one page or more away.
        float offset = Math.min(Math.abs(position), 1f);

        float baseElevation = mAdapter.getBaseElevation();
        ((CardView) page).setCardElevation(baseElevation
                + baseElevation * (CardPagerAdapter.MAX_ELEVATION_FACTOR - 1) * (1 - offset));
        if (mScalingEnabled) {
            float scale = 1 - SCALE_FACTOR * offset;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
