// Stand-in for BaseQuickAdapter of the RecyclerView adapter library com.chad.library.adapter.base, which no registry serves: the members the app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over the caller's own list: rows are one header row (holding every header view, present
 * while there is at least one), then one row per data item, then a "loading" row while a load-more
 * request is pending, or a "failed" row after it failed. Positions given to listeners are
 * positions in the data list.
 * Subclasses bind a data row in {@link #convert}. Holders are plain {@link BaseViewHolder}s.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = -1001;
    private static final int LOADING_VIEW = -1002;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;

    private final List<View> mHeaderViews = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    private boolean mEnableLoadMore;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    /** A request was made and no page has come back yet (the data size is still mLoadingDataSize). */
    private boolean mLoading;
    private int mLoadingDataSize;
    private boolean mLoadMoreEnd;
    /** The last request failed; the row below the data says so until a tap asks again. */
    private boolean mLoadMoreFailed;

    private final Runnable mRequestLoadMore = new Runnable() {
        @Override
        public void run() {
            if (!canRequestLoadMore()) {
                return;
            }
            mLoading = true;
            mLoadingDataSize = mData.size();
            notifyItemInserted(getHeaderLayoutCount() + mData.size());
            mRequestLoadMoreListener.onLoadMoreRequested();
        }
    };

    private final View.OnClickListener mRetryLoadMore = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mLoadMoreFailed = false;
            notifyItemRemoved(getHeaderLayoutCount() + mData.size());
            mRequestLoadMore.run();
        }
    };

    /**
     * @param data kept as it is: the caller changes this list and then calls notifyDataSetChanged
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A page came back: the next one may be asked for.
                if (mData.size() != mLoadingDataSize) {
                    mLoading = false;
                }
            }
        });
    }

    /**
     * For adapters whose rows pick their layout in {@link #onCreateDefViewHolder}.
     */
    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /**
     * Binds one data row.
     */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /**
     * Puts the given items in place of the data (the same list may be passed) and redraws.
     */
    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        mHeaderViews.clear();
        notifyDataSetChanged();
    }

    /**
     * Headers stay shown when there is no data. As no empty view is ever set here, that is always
     * so, whatever is passed.
     */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
    }

    /**
     * 1 while there are header views (they share one row), else 0.
     */
    public int getHeaderLayoutCount() {
        return mHeaderViews.isEmpty() ? 0 : 1;
    }

    public void setEnableLoadMore(boolean enable) {
        mEnableLoadMore = enable;
    }

    /**
     * When the last data row is shown, the listener is asked once for the next page. The request
     * stands (with a "loading" row below the data) until the data list changes size, i.e. the
     * caller added the page and notified, or until {@link #loadMoreComplete()},
     * {@link #loadMoreFail()} or {@link #loadMoreEnd()}.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
    }

    /**
     * No more pages: the listener is not asked again.
     */
    public void loadMoreEnd() {
        stopLoading(true);
    }

    /**
     * The page asked for came: the listener may be asked again when the last row shows, also
     * after {@link #loadMoreEnd()} or a failure.
     */
    public void loadMoreComplete() {
        stopLoading(false);
    }

    /** Ends the loading, with paging ended or not, and takes the footer row away. */
    private void stopLoading(boolean end) {
        boolean shown = isFooterShown();
        mLoadMoreEnd = end;
        mLoading = false;
        mLoadMoreFailed = false;
        if (shown) {
            notifyItemRemoved(getHeaderLayoutCount() + mData.size());
        }
    }

    /**
     * The page asked for did not come: the loading row turns into a "failed" row, and a tap on it
     * asks the listener again.
     */
    public void loadMoreFail() {
        boolean shown = isFooterShown();
        mLoading = false;
        mLoadMoreFailed = true;
        if (shown) {
            notifyItemChanged(getHeaderLayoutCount() + mData.size());
        } else {
            notifyItemInserted(getHeaderLayoutCount() + mData.size());
        }
    }

    private boolean isLoadingShown() {
        return mLoading && mData.size() == mLoadingDataSize;
    }

    private boolean isFooterShown() {
        return isLoadingShown() || mLoadMoreFailed;
    }

    private boolean canRequestLoadMore() {
        return mEnableLoadMore && mRequestLoadMoreListener != null && !mLoadMoreEnd
                && !mData.isEmpty() && !isFooterShown();
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + (isFooterShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        int dataPosition = position - headerCount;
        if (dataPosition < mData.size()) {
            return getDefItemViewType(dataPosition);
        }
        return LOADING_VIEW;
    }

    /**
     * View type of a data row; one type unless a subclass says otherwise.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            LinearLayout headerLayout = new LinearLayout(mContext);
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return (K) new BaseViewHolder(headerLayout);
        }
        if (viewType == LOADING_VIEW) {
            TextView loadingView = new TextView(mContext);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    mContext.getResources().getDisplayMetrics());
            loadingView.setPadding(padding, padding, padding, padding);
            loadingView.setGravity(Gravity.CENTER);
            loadingView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return (K) new BaseViewHolder(loadingView);
        }
        final K holder = onCreateDefViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v,
                            position - getHeaderLayoutCount());
                }
            }
        });
        return holder;
    }

    /**
     * Holder of a data row: the adapter's layout inflated into the RecyclerView.
     */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW) {
            // The header views move into whichever header row is being shown.
            ViewGroup headerLayout = (ViewGroup) holder.itemView;
            headerLayout.removeAllViews();
            for (View header : mHeaderViews) {
                if (header.getParent() != null) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                headerLayout.addView(header);
            }
            return;
        }
        if (viewType == LOADING_VIEW) {
            ((TextView) holder.itemView).setText(mLoadMoreFailed ? "加载失败，请点我重试" : "正在加载...");
            holder.itemView.setOnClickListener(mLoadMoreFailed ? mRetryLoadMore : null);
            return;
        }
        int dataPosition = position - getHeaderLayoutCount();
        convert(holder, mData.get(dataPosition));
        if (dataPosition == mData.size() - 1 && canRequestLoadMore() && mRecyclerView != null) {
            // Asked after this layout pass, as the listener may change the adapter.
            mRecyclerView.removeCallbacks(mRequestLoadMore);
            mRecyclerView.post(mRequestLoadMore);
        }
    }

    public interface OnItemClickListener {
        /**
         * @param position position in the data list (headers not counted)
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
