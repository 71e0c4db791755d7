/*
 * Looks up views inside one inflated view by id and caches each result in a SparseArray, so
 * repeated requests for an id skip findViewById.
 */
package com.selvaza.headlines_news.utils.dialog;

import android.util.SparseArray;
import android.view.View;

/**
 * BaseNiceDialog 布局里的 View 查找，找过的 View 会缓存
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(View convertView) {
        this.mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that was not found is cached as null, so it is searched again on the next call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
