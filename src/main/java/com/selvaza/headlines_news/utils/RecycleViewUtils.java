/*
 * Gives a RecyclerView a vertical LinearLayoutManager and sets nothing else.
 */
package com.selvaza.headlines_news.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 工具类
 */
public class RecycleViewUtils {

    /**
     * 竖直方向的线性列表；分割线和适配器由调用方设置
     */
    public static void setRecyclerView(Context context, RecyclerView recyclerView) {
        // false keeps the items in top-to-bottom order rather than reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }
}
