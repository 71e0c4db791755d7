/*
 * Has only the two-argument constructor, so it can be inflated from layout XML but not built in
 * code from a context alone.
 */
package com.selvaza.headlines_news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与 ColorClipTabLayout 相同，只是另一个名字（法律社区、法治预告的布局用它）。
 */
public class ColorClipTabLayLayout extends ColorClipTabLayout {

    public ColorClipTabLayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
