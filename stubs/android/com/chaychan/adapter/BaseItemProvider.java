// Stand-in for BaseItemProvider of the multi-type adapter library com.chaychan.adapter, which no registry serves: the members the app calls.
package com.chaychan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One row kind of a {@link MultipleItemRvAdapter}: its view type, its layout and how it binds an item.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    /** The RecyclerView's context, set by the adapter when it makes a row of this kind. */
    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    /**
     * @param position position of the item in the adapter's data list
     */
    public abstract void convert(V helper, T data, int position);
}
