// Stand-in for the flow layout library's FlowLayoutAdapter (not served by any registry): it makes FlowLayout's child views from a list.
package com.cy.cyflowlayoutlibrary;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Keeps the caller's list; each item gets a view inflated from getItemLayoutID and filled by
 * bindDataToView, and a tap on it calls onItemClick.
 */
public abstract class FlowLayoutAdapter<T> {
    private final List<T> mList;

    public FlowLayoutAdapter(List<T> list) {
        mList = list;
    }

    public abstract int getItemLayoutID(int position, T item);

    public abstract void bindDataToView(ViewHolder holder, int position, T item);

    public abstract void onItemClick(int position, T item);

    int getCount() {
        return mList.size();
    }

    View createView(ViewGroup parent, final int position) {
        final T item = mList.get(position);
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutID(position, item), parent, false);
        bindDataToView(new ViewHolder(itemView), position, item);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position, item);
            }
        });
        return itemView;
    }

    public static class ViewHolder {
        private final View mItemView;
        private final SparseArray<View> mViews = new SparseArray<>();

        ViewHolder(View itemView) {
            mItemView = itemView;
        }

        public View getView(int viewId) {
            View view = mViews.get(viewId);
            if (view == null) {
                view = mItemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            return view;
        }
    }
}
