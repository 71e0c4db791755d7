/*
 * Reads two colors from the view's attributes at construction and hands them to TabLayout as the
 * normal and selected tab text colors. setCurrentItem selects a tab without failing on a missing
 * position.
 */
package com.selvaza.headlines_news.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.selvaza.headlines_news.R;

/**
 * 频道标签栏：与 ViewPager 绑定的 TabLayout，选中标签的文字换成另一种颜色。
 * 颜色取自 app:clipTextColor / app:clipSelectedTextColor（attrs_color_clip.xml），默认灰色 / 红色。
 */
public class ColorClipTabLayout extends TabLayout {

    private static final int DEFAULT_TEXT_COLOR = 0xFF666666;
    private static final int DEFAULT_SELECTED_TEXT_COLOR = 0xFFD41012;

    public ColorClipTabLayout(Context context) {
        this(context, null);
    }

    public ColorClipTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a null attribute set, as from the one-argument constructor, both defaults apply.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorClipTabLayout);
        int textColor = a.getColor(R.styleable.ColorClipTabLayout_clipTextColor, DEFAULT_TEXT_COLOR);
        int selectedTextColor = a.getColor(R.styleable.ColorClipTabLayout_clipSelectedTextColor, DEFAULT_SELECTED_TEXT_COLOR);
        a.recycle();
        // Applies to tabs already present and to ones added later, such as those that
        // setupWithViewPager creates.
        setTabTextColors(textColor, selectedTextColor);
    }

    /**
     * 选中第 position 个标签（已绑定 ViewPager 时页面随之切换）；还没有这个标签时什么也不做。
     */
    public void setCurrentItem(int position) {
        // getTabAt returns null for a position outside the tab range, for example 5 when there are
        // three tabs.
        Tab tab = getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }
}
