// Stand-in for the uikit's BGARefreshLayout, which no registry serves: pull-down refresh over its content, and load-more when the list it handles reaches its last row.
package com.zhongdian.uikit.refreshlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayout: the header of the refresh view holder sits above the children the
 * layout file puts inside, with no height while idle. Pulling the content down from its top
 * opens the header; letting go once it is 60dp high begins refreshing.
 */
public class BGARefreshLayout extends LinearLayout {

    public enum RefreshStatus {
        IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING
    }

    public interface BGARefreshLayoutDelegate {
        /** Called when refreshing begins, by a pull or by {@link #beginRefreshing()}. */
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /**
         * Called once when the handled list reaches its last row.
         *
         * @return true if more is being loaded; the layout then stays loading more until
         * {@link #endLoadingMore()}
         */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private final int mTouchSlop;
    /** How far the header must be pulled to refresh, and its height while refreshing. */
    private final int mRefreshHeight;
    private BGARefreshLayoutDelegate mDelegate;
    private BGANormalRefreshViewHolder mRefreshViewHolder;
    private View mRefreshHeaderView;
    private RecyclerView mRecyclerView;
    private RefreshStatus mCurrentRefreshStatus = RefreshStatus.IDLE;
    private boolean mIsLoadingMore;
    /** Set once the delegate was asked at the last row; cleared when the last row leaves sight. */
    private boolean mLastRowReported;
    private float mDownY;
    private boolean mIsPulling;

    private final Runnable mCheckLastRowTask = new Runnable() {
        @Override
        public void run() {
            checkLastRow();
        }
    };

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        if (mRefreshHeaderView != null) {
            removeView(mRefreshHeaderView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mRefreshHeaderView = refreshViewHolder.getRefreshHeaderView();
        int height = mCurrentRefreshStatus == RefreshStatus.REFRESHING ? mRefreshHeight : 0;
        addView(mRefreshHeaderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mRefreshViewHolder.changeToStatus(mCurrentRefreshStatus);
    }

    /**
     * Watches the list's scrolling: when its last row comes into sight, the delegate is asked to
     * load more.
     */
    public void shouldHandleRecyclerViewLoadingMore(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scheduleLastRowCheck();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scheduleLastRowCheck();
                }
            }
        });
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return mCurrentRefreshStatus;
    }

    /**
     * Shows the header as refreshing and tells the delegate. Does nothing while refreshing.
     */
    public void beginRefreshing() {
        if (mCurrentRefreshStatus == RefreshStatus.REFRESHING) {
            return;
        }
        setHeaderHeight(mRefreshHeight);
        changeRefreshStatus(RefreshStatus.REFRESHING);
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        if (mCurrentRefreshStatus == RefreshStatus.REFRESHING) {
            setHeaderHeight(0);
            changeRefreshStatus(RefreshStatus.IDLE);
        }
    }

    public void endLoadingMore() {
        mIsLoadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mIsPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canStartPull(ev.getY())) {
                    mIsPulling = true;
                }
                break;
            default:
                break;
        }
        return mIsPulling;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child takes the touch, e.g. over an empty list.
                mDownY = event.getY();
                mIsPulling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsPulling && canStartPull(event.getY())) {
                    mIsPulling = true;
                }
                if (mIsPulling) {
                    // The header opens at half the finger's travel.
                    int distance = Math.max(0, (int) ((event.getY() - mDownY) / 2));
                    setHeaderHeight(distance);
                    changeRefreshStatus(distance >= mRefreshHeight ? RefreshStatus.RELEASE_REFRESH : RefreshStatus.PULL_DOWN);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsPulling) {
                    mIsPulling = false;
                    if (mCurrentRefreshStatus == RefreshStatus.RELEASE_REFRESH) {
                        beginRefreshing();
                    } else {
                        setHeaderHeight(0);
                        changeRefreshStatus(RefreshStatus.IDLE);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mCheckLastRowTask);
        super.onDetachedFromWindow();
    }

    private boolean canStartPull(float y) {
        return mCurrentRefreshStatus != RefreshStatus.REFRESHING
                && y - mDownY > mTouchSlop
                && !canContentScrollUp();
    }

    /**
     * Whether the content can still scroll towards its top, in which case a downward drag scrolls
     * it rather than pulling the header.
     */
    private boolean canContentScrollUp() {
        if (mRecyclerView != null) {
            return mRecyclerView.canScrollVertically(-1);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshHeaderView) {
                return child.canScrollVertically(-1);
            }
        }
        return false;
    }

    private void setHeaderHeight(int height) {
        if (mRefreshHeaderView == null) {
            return;
        }
        ViewGroup.LayoutParams params = mRefreshHeaderView.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            mRefreshHeaderView.setLayoutParams(params);
        }
    }

    private void changeRefreshStatus(RefreshStatus status) {
        mCurrentRefreshStatus = status;
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.changeToStatus(status);
        }
    }

    /**
     * Scroll callbacks also come in the middle of the list's layout, where the delegate must not
     * change its adapter, so the check runs afterwards, once for a burst of callbacks.
     */
    private void scheduleLastRowCheck() {
        removeCallbacks(mCheckLastRowTask);
        post(mCheckLastRowTask);
    }

    private void checkLastRow() {
        if (!isLastRowShown()) {
            mLastRowReported = false;
            return;
        }
        if (mLastRowReported || mIsLoadingMore || mDelegate == null
                || mCurrentRefreshStatus == RefreshStatus.REFRESHING
                || (mRefreshViewHolder != null && !mRefreshViewHolder.isLoadingMoreEnabled())) {
            return;
        }
        mLastRowReported = true;
        mIsLoadingMore = mDelegate.onBGARefreshLayoutBeginLoadingMore(this);
    }

    /**
     * The list has been scrolled off its top and its last row is laid out. A list that fits on
     * the screen without scrolling never reaches this.
     */
    private boolean isLastRowShown() {
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            return false;
        }
        int itemCount = mRecyclerView.getAdapter().getItemCount();
        int childCount = mRecyclerView.getChildCount();
        if (itemCount == 0 || childCount == 0 || !mRecyclerView.canScrollVertically(-1)) {
            return false;
        }
        View lastChild = mRecyclerView.getChildAt(childCount - 1);
        return mRecyclerView.getChildAdapterPosition(lastChild) == itemCount - 1;
    }
}
