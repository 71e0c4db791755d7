/*
 * Shows one paged social list for a single channel, with pull-to-refresh and load-more. initData
 * reads the channel code, value id and name from the arguments and binds the adapter over
 * listBeans; loadData resets to page 1 and getData picks one of three requests by channel code.
 * Replies land in onSuccess, which shows the empty state or replaces or appends items, and in
 * onFailed, which ends the refresh and rolls back a failed page. Load-more continues until a short
 * page or the hot channel ends it.
 */
package com.selvaza.headlines_news.ui.fragment.social;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseFragment;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.SocialListBean;
import com.selvaza.headlines_news.presenter.LawSocialPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.SocialListAdapter;
import com.selvaza.headlines_news.utils.ListUtils;
import com.selvaza.headlines_news.utils.NetWorkUtils;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;
import com.zhongdian.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.zhongdian.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.zhongdian.uikit.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 子频道列表的fragment
 *
 */
public class SocialChildListFragment extends BaseFragment implements Presenter.IView<DataEntity<SocialListBean>>, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    SocialListAdapter listAdapter;
    /**
     * Set in initData from the arguments; getData switches on it, so it must be set before any
     * load, as a switch on a null string throws.
     */
    private String mChannelCode;
    private String channelName;
    /**
     * Sent as cityCode for the local channel and as roomId for custom channels; the hot request
     * does not use it.
     */
    private String dictValueId;
    LawSocialPresenter lawSocialPresenter;
    /**
     * Last successful reply's data; null until the first one arrives.
     */
    SocialListBean solialListBean;
    /**
     * Page numbers start at 1. loadData resets this to 1, load-more increments it and a failed
     * later page takes it back.
     */
    int pageNum = 1;
    /**
     * The adapter's backing list: items are added here and then the adapter is notified.
     */
    List<SocialListBean.ListBean> listBeans = new ArrayList<>();

    @Override
    public void initView(View view) {
        lawSocialPresenter = new LawSocialPresenter();
        lawSocialPresenter.attachView(this);
        mRefreshLayout.setDelegate(this);
        // A one-column grid lays the items out as a plain vertical list.
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));
        // 设置下拉刷新头的样式
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.color_F3F5F4);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_prevue_list;
    }

    @Override
    protected void loadData() {
        // Every load from here restarts at page 1, so onSuccess will replace rather than append.
        pageNum = 1;
        getData();
    }

    @Override
    public void initData() {
        mChannelCode = getArguments().getString("channelCode");
        dictValueId = getArguments().getString("dictValueId");
        channelName = getArguments().getString("channel_name");
        // The three argument values are also written to shared preferences under the same keys.
        PreUtils.putString("channelCode", mChannelCode);
        PreUtils.putString("dictValueId", dictValueId);
        PreUtils.putString("channel_name", channelName);
        listAdapter = new SocialListAdapter(listBeans);
        mRvNews.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SocialListBean.ListBean articleDigest = listBeans.get(position);
            }
        });
        // Load-more is driven by the adapter: reaching the list end calls onLoadMoreRequested.
        listAdapter.setEnableLoadMore(true);
        listAdapter.setOnLoadMoreListener(this, mRvNews);
    }

    @Override
    public void initListener() {

    }


    private void getData() {
        int pos = -1;
        // Code "100" maps to the local request, "101" to the hot one, and any other code to the
        // custom request; for example "205" falls to customization.
        switch (mChannelCode) {
            case "100": {
                pos = 1;
            }
            break;
            case "101": {
                pos = 0;
            }
            break;
        }

        switch (pos) {
            case 0:
                hots();
                break;
            case 1:
                location();
                break;
            default:
                customization();
                break;
        }
    }

    /**
     * 联网请求数据，热门
     */
    private void hots() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The hot list is requested with no parameters, so there is no paging.
        lawSocialPresenter.getSocialNum(UrlConstant.HOTS_PAPER, params);
    }

    /**
     * 联网请求数据，同城
     */
    private void location() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("cityCode", dictValueId);
        params.put("pageNum", pageNum + "");
        // Pages hold 10 items; onLoadMoreRequested uses the same 10 to spot the last page.
        params.put("pageSize", "10");
        lawSocialPresenter.getSocialNum(UrlConstant.PAGE_LOCALPAGER, params);
    }

    /**
     * 联网请求数据，定制
     */
    private void customization() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // Custom channels send dictValueId as the room id.
        params.put("roomId", dictValueId);
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "10");
        lawSocialPresenter.getSocialNum(UrlConstant.PAGER_CUSTOMPAPER, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onLoadMoreRequested() {
        // A page with fewer than 10 items is taken as the last one. For example, 7 items ends
        // loading. The hot list comes whole in one unpaged reply, so it has no next page. This
        // relies on a prior successful response having set solialListBean.
        if (solialListBean.getList().size() < 10 || TextUtils.equals(mChannelCode, "101")) {
            listAdapter.loadMoreEnd();
        } else {
            pageNum++;
            // getData sends the same channel's request with the raised page number.
            getData();
        }
    }

    @Override
    public void onFailed(String url, int returnCode, DataEntity<SocialListBean> response, BaseRep rep) {
        Utils.failInData(rep);
        // A failed refresh stops its spinner; a failed later page is asked for again by a tap on
        // the load-more row.
        mRefreshLayout.endRefreshing();
        if (pageNum > 1) {
            pageNum--;
            listAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(String url, int returnCode, DataEntity<SocialListBean> response, BaseRep rep) {
        // Responses with any other code change nothing, not even the refresh spinner.
        if (200 == returnCode) {
            // Kept for onLoadMoreRequested's short-page check.
            solialListBean = response.data;
            mRefreshLayout.endRefreshing();
            // The empty layout is shown only when nothing is listed yet and the response is also
            // empty. An empty later page shows a toast instead and ends load-more.
            if (ListUtils.isEmpty(listBeans)) {
                if (ListUtils.isEmpty(solialListBean.getList())) {
                    mStateView.setEmptyResource(R.layout.test_no_data);
                    mStateView.showEmpty();
                    return;
                } else {
                    mStateView.showContent();
                }
            }
            if (ListUtils.isEmpty(solialListBean.getList())) {
                UIUtils.showToast(UIUtils.getString(R.string.no_news_now));
                listAdapter.loadMoreEnd();
                return;
            }
            // A first-page reply replaces the list; later pages append. Because the empty-reply
            // check returns earlier, a refresh that gets no items leaves the old items shown.
            if (1 == pageNum) {
                listBeans.clear();
            }

            listBeans.addAll(solialListBean.getList());
            listAdapter.notifyDataSetChanged();
            // Lets the adapter ask for the next page when the end is reached again.
            listAdapter.loadMoreComplete();

        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 如果网络不可用，不进行下拉刷新
        if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
            UIUtils.showToastLong("网络不可用");
            // Only ends the spinner if a refresh is actually running.
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
        } else {
            // With a network, a pull restarts from page 1.
            loadData();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves load-more to the adapter rather than the refresh layout.
        return false;
    }
}
