/*
 * Shows a paged, pull-to-refresh list of News search results for one channel, with the endpoint
 * and query chosen from the fragment's arguments. initView attaches the presenter and refresh
 * header, and initData reads the arguments and puts the adapter over the shared listBeans list.
 * loadData and pull-to-refresh reset pageNum to 1, load-more raises it, and getData routes each
 * request by channel code. onSuccess parses the page and either shows an empty or retry state or
 * fills the list; onFailed steps pageNum back. Tapping an advert row opens its link in a browser,
 * and other rows open the detail screen.
 */
package com.selvaza.headlines_news.ui.activity.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseFragment;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.News;
import com.selvaza.headlines_news.model.entity.NewsListBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.home.NewsDetailActivity;
import com.selvaza.headlines_news.ui.adapter.SearchDataAdapter;
import com.selvaza.headlines_news.ui.widget.NewsCityHeaderView;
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
import java.util.Map;

public class SearchListFragment extends BaseFragment implements Presenter.IView<DataEntity>, BGARefreshLayout.BGARefreshLayoutDelegate
        , BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    /**
     * Selects the request in getData; "100" also adds a city header and a top margin in onSuccess,
     * and "1" picks the retry layout when nothing is found.
     */
    private String mChannelCode;

    /**
     * Sent as showRegion for channel "100", and as tags for any channel code without its own case.
     */
    private String dictValueId;

    private String channelName;

    NewsListPresenter newsListPresenter;

    SearchDataAdapter searchDataAdapter;

    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;

    /**
     * Sent as findContent on every request, even when empty or null.
     */
    private String searchContent;

    /**
     * The page asked for next: 1 after loadData, raised by load-more, and lowered again by
     * onFailed for pages above 1.
     */
    int pageNum = 1;
    /**
     * The adapter's backing list; it is changed in place and then notifyDataSetChanged is called,
     * so the adapter depends on this being the same instance.
     */
    List<News> listBeans = new ArrayList<>();
    /**
     * 资讯bean
     */
    NewsListBean newsListBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_prevue_list;
    }

    @Override
    public void initView(View view) {
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);
        mRefreshLayout.setDelegate(this);
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.color_F3F5F4);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }


    @Override
    public void initData() {
        // The arguments must carry channelCode, because getData switches on it and a switch on a
        // null String throws NullPointerException.
        mChannelCode = getArguments().getString("channelCode");
        dictValueId = getArguments().getString("dictValueId");
        channelName = getArguments().getString("channel_name");
        searchContent = getArguments().getString("find_content");

        // Stores the channel code, dictionary id and name in PreUtils under the same keys the
        // arguments use.
        PreUtils.putString("channelCode", mChannelCode);
        PreUtils.putString("dictValueId", dictValueId);
        PreUtils.putString("channel_name", channelName);
        searchDataAdapter = new SearchDataAdapter(R.layout.item_search_data_view, listBeans);
        mRvNews.setAdapter(searchDataAdapter);
        searchDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose source type is named "ADVERT" never open the detail screen; rows with
                // no source type go on to the detail screen.
                final News.SourceTypeBean sourceType = listBeans.get(position).getSourceType();
                if (sourceType != null) {
                    final String sourceName = sourceType.getName();
                    if (TextUtils.equals(sourceName, "ADVERT")) {
                        News.AdvertDTOBean advertDTO = listBeans.get(position).getAdvertDTO();
                        // An advert row without advert data does nothing on tap.
                        if (advertDTO == null) {
                            return;
                        }
                        String advertUrl = advertDTO.getUrl();
                        // A null URL and the literal text "null" are both skipped, so such an
                        // advert opens nothing.
                        if (advertUrl != null && !TextUtils.equals(advertUrl, "null")) {
                            Utils.startBrowser(mActivity, advertUrl);

                        }
                        return;
                    }
                }

                News news = listBeans.get(position);
                // The whole News object is passed to the detail screen, not just an id.
                NewsDetailActivity.startNewsDetail(mActivity, news);
            }
        });
        searchDataAdapter.setEnableLoadMore(true);
        searchDataAdapter.setOnLoadMoreListener(this, mRvNews);
    }

    /**
     * 加载网络数据
     */
    @Override
    protected void loadData() {
        // Resetting to page 1 makes onSuccess clear the old rows before adding the new ones.
        pageNum = 1;
        getData();
    }

    private void getData() {
        // "1" asks for attentions, "2" recommends, "3" hot items, "100" a region list, and any
        // other code a tag-filtered list; every route sends pageNum and findContent.
        switch (mChannelCode) {
            case "1":
                attention();
                break;
            case "2":
                initListNews();
                break;
            case "3":
                hots();
                break;
            case "100":
                locationList();
                break;
            default:
                inforList();
                break;
        }
    }

    private void attention() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageNum", "" + pageNum);
        params.put("findContent", searchContent);
        // The only route that calls getInformationType instead of getInformationList.
        newsListPresenter.getInformationType(UrlConstant.INFO_ATTENTION, params);
    }

    private void initListNews() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageNum", "" + pageNum);
        params.put("findContent", searchContent);
        newsListPresenter.getInformationList(UrlConstant.INFO_RECOMMENDS, params);
    }


    private void hots() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageNum", "" + pageNum);
        params.put("findContent", searchContent);
        newsListPresenter.getInformationList(UrlConstant.INFO_HOTS, params);
    }

    private void locationList() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageNum", "" + pageNum);
        params.put("findContent", searchContent);
        // Filters the list by region, using dictValueId.
        params.put("showRegion", dictValueId);

        newsListPresenter.getInformationList(UrlConstant.INFO_LIST, params);
    }


    private void inforList() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageNum", "" + pageNum);
        // Same URL as locationList; only the filter key differs, tags instead of showRegion.
        params.put("tags", dictValueId);
        params.put("findContent", searchContent);
        newsListPresenter.getInformationList(UrlConstant.INFO_LIST, params);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onLoadMoreRequested() {
        //不足一页不再提供请求
        if (newsListBean.getList().size() < 10) {
            searchDataAdapter.loadMoreEnd();
            return;
        } else {
            pageNum++;
            getData();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no network, a toast is shown and the refresh animation is stopped if it is running;
        // pageNum and the list are left as they were.
        if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
            UIUtils.showToastLong("网络不可用");
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            return;
        }
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Always false; further pages come through the adapter's load-more callback,
        // onLoadMoreRequested.
        return false;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onFailed(String tag, int statusCode, DataEntity result, BaseRep base) {
        Utils.failInData(base);
        // The refresh animation is ended on every failure; for page 1 nothing else changes.
        mRefreshLayout.endRefreshing();
        // A later page that failed is asked for again on the next load-more.
        if (pageNum > 1) {
            // If page 2 fails, pageNum goes back to 1, and the next load-more raises it to 2
            // again.
            pageNum--;
            searchDataAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(String tag, int statusCode, DataEntity result, BaseRep base) {

        // Any status other than 200 is ignored: the refresh is not ended and no state changes.
        if (200 == statusCode) {
            //            设置城市的头布局
            if (TextUtils.equals(mChannelCode, "100")) {
                // Removing the headers first keeps a single city header across repeated refreshes.
                searchDataAdapter.removeAllHeaderView();
                NewsCityHeaderView headerView = new NewsCityHeaderView(mActivity);
                searchDataAdapter.addHeaderView(headerView);
                searchDataAdapter.notifyDataSetChanged();
                // Only the city channel changes the state view's top margin.
                mStateView.setTopMargin();
            }
            // The data string of the response is parsed with Gson and replaces the previous page.
            newsListBean = new Gson().fromJson(base.getData(), NewsListBean.class);
            mRefreshLayout.endRefreshing();
            // Empty state only while nothing is shown: an empty first response shows the retry
            // layout for channel "1" and the empty layout for others, then returns before
            // loadMoreComplete.
            if (ListUtils.isEmpty(listBeans)) {
                if (ListUtils.isEmpty(newsListBean.getList())) {
                    if (TextUtils.equals(mChannelCode, "1")) {
                        mStateView.setRetryResource(R.layout.attention_no_data);

                        mStateView.showRetry();
                    } else {
                        mStateView.setEmptyResource(R.layout.news_no_data);

                        mStateView.showEmpty();
                    }
                    return;
                } else {
                    mStateView.showContent();

                }

            }

            // An empty later page only shows a toast, and the rows already shown stay.
            if (ListUtils.isEmpty(newsListBean.getList())) {
                UIUtils.showToast(UIUtils.getString(R.string.no_news_now));
            } else {
                // Page 1 replaces the rows and later pages append, so two pages of 10 give 20 rows
                // until the next refresh.
                if (1 == pageNum) {
                    listBeans.clear();
                }
                listBeans.addAll(newsListBean.getList());
                searchDataAdapter.notifyDataSetChanged();
            }
            // Ends the adapter's load-more spinner once this page is handled.
            searchDataAdapter.loadMoreComplete();

        }
    }
}
