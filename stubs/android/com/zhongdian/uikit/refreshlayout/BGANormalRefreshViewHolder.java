// Stand-in for the uikit's BGANormalRefreshViewHolder, which no registry serves: it builds the header that BGARefreshLayout shows while pulled or refreshing, and says whether the layout may load more.
package com.zhongdian.uikit.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class BGANormalRefreshViewHolder {
    private final Context mContext;
    private final boolean mIsLoadingMoreEnabled;
    private int mRefreshViewBackgroundColorRes;
    private String mPullDownRefreshText = "下拉刷新";
    private String mReleaseRefreshText = "释放更新";
    private String mRefreshingText = "加载中...";
    private TextView mRefreshHeaderView;

    /**
     * @param isLoadingMoreEnabled whether the layout asks its delegate to load more when the list
     *                             reaches its last row
     */
    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public void setRefreshViewBackgroundColorRes(int colorRes) {
        mRefreshViewBackgroundColorRes = colorRes;
        if (mRefreshHeaderView != null) {
            mRefreshHeaderView.setBackgroundColor(ContextCompat.getColor(mContext, colorRes));
        }
    }

    public void setPullDownRefreshText(String pullDownRefreshText) {
        mPullDownRefreshText = pullDownRefreshText;
    }

    public void setReleaseRefreshText(String releaseRefreshText) {
        mReleaseRefreshText = releaseRefreshText;
    }

    public void setRefreshingText(String refreshingText) {
        mRefreshingText = refreshingText;
    }

    boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = new TextView(mContext);
            mRefreshHeaderView.setGravity(Gravity.CENTER);
            if (mRefreshViewBackgroundColorRes != 0) {
                mRefreshHeaderView.setBackgroundColor(ContextCompat.getColor(mContext, mRefreshViewBackgroundColorRes));
            }
            mRefreshHeaderView.setText(mPullDownRefreshText);
        }
        return mRefreshHeaderView;
    }

    /**
     * Shows the text that goes with the layout's new status.
     */
    void changeToStatus(BGARefreshLayout.RefreshStatus status) {
        if (mRefreshHeaderView == null) {
            return;
        }
        switch (status) {
            case RELEASE_REFRESH:
                mRefreshHeaderView.setText(mReleaseRefreshText);
                break;
            case REFRESHING:
                mRefreshHeaderView.setText(mRefreshingText);
                break;
            default:
                mRefreshHeaderView.setText(mPullDownRefreshText);
                break;
        }
    }
}
