// Stand-in for ProviderDelegate of the multi-type adapter library com.chaychan.adapter, which no registry serves: the members the app calls.
package com.chaychan.adapter;

import android.util.SparseArray;

/**
 * The providers of a {@link MultipleItemRvAdapter}, by view type.
 */
public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> mItemProviders = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        mItemProviders.put(provider.viewType(), provider);
    }

    BaseItemProvider getProvider(int viewType) {
        return mItemProviders.get(viewType);
    }
}
