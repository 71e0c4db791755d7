// Stand-in for MultipleItemRvAdapter of the multi-type adapter library com.chaychan.adapter, which no registry serves: the members the app calls.
package com.chaychan.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Adapter whose rows come in several kinds, each drawn by a registered {@link BaseItemProvider}.
 * A subclass registers its providers in {@link #registerItemProvider()} through
 * {@code mProviderDelegate.registerProvider(..)}, says an item's kind in {@link #getViewType},
 * and calls {@link #finishInitialize()} at the end of its constructor.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate = new ProviderDelegate();

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    /**
     * Registers the providers; called once the subclass's own fields are set.
     */
    public void finishInitialize() {
        registerItemProvider();
    }

    /**
     * The view type of the provider that draws this item.
     */
    protected abstract int getViewType(T t);

    protected abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider provider = mProviderDelegate.getProvider(viewType);
        provider.mContext = parent.getContext();
        return createBaseViewHolder(parent, provider.layout());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider = mProviderDelegate.getProvider(helper.getItemViewType());
        provider.convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }
}
