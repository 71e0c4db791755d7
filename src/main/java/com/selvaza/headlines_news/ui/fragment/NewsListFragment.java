/*
 * Shows one channel's news list with pull-to-refresh and paging, and picks the request by the
 * channel code passed in the arguments. getData sends each load to a presenter call. Every
 * response comes back to onSuccess or onFailed, which tell them apart by whether the api string
 * contains a given UrlConstant. On its first page, channel "2" chains three requests: the wheel
 * images, then the suggestions, then the recommended news, and the header view is built from the
 * first two. pageNum is the state all paths share: loadData resets it to 1, load-more raises it,
 * and a failed list page lowers it again.
 */
package com.selvaza.headlines_news.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseFragment;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.OnCenterFiveListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.News;
import com.selvaza.headlines_news.model.entity.NewsListBean;
import com.selvaza.headlines_news.model.entity.WheelImagBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.SuggestionBean;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.activity.home.NewsDetailActivity;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.ui.activity.personal.lawauthen.FiveCenterCardIdActivity;
import com.selvaza.headlines_news.ui.activity.personal.lawauthen.FiveCenterWbActivity;
import com.selvaza.headlines_news.ui.activity.personal.lawauthen.JoinCenterActivity;
import com.selvaza.headlines_news.ui.adapter.NewsListAdapter;
import com.selvaza.headlines_news.ui.widget.NewsCityHeaderView;
import com.selvaza.headlines_news.ui.widget.NewsListHeaderView;
import com.selvaza.headlines_news.utils.ListUtils;
import com.selvaza.headlines_news.utils.NetWorkUtils;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;
import com.zhongdian.uikit.TipView;
import com.zhongdian.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.zhongdian.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.zhongdian.uikit.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * description：新闻列表
 */

public class NewsListFragment extends BaseFragment implements BGARefreshLayout
        .BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, Presenter.IView<DataEntity>, OnCenterFiveListener {

    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    /**
     * Built in initData over mNewsList, so rows change by adding to or clearing that list and then
     * calling notifyDataSetChanged.
     */
    protected BaseQuickAdapter mNewsAdapter;

    private List<News> mNewsList = new ArrayList<>();
    private String mChannelCode;
    /**
     * One-based number of the page being requested or last shown; each paged request builder sends
     * it as a decimal string.
     */
    int pageNum = 1;
    /**
     * Last parsed list response; onBGARefreshLayoutBeginLoadingMore reads its total page count,
     * and no load-more starts while it is null.
     */
    private NewsListBean newsList;
    NewsListPresenter newsListPresenter;
    private String dictValueId;
    private String channelName;
    private String searchContent;
    /**
     * Created once in initView and reused, so every path that adds it first removes all headers,
     * which keeps it from appearing twice.
     */
    NewsListHeaderView newsListHeaderView;
    /**
     * 推荐新闻
     */
    private List<WheelImagBean> wheelImagBeanList;

    @Override
    protected int provideContentViewId() {

        return R.layout.fragment_news_list;
    }

    @Override
    public View getStateViewRoot() {
        return mFlContent;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View view) {
        // The presenter reports back through this fragment's onSuccess and onFailed, so it is
        // attached before any load can run.
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);
        mRefreshLayout.setDelegate(this);
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.color_F3F5F4);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Lets the refresh layout handle load-more on mRvNews; the layout's load-more callback is
        // onBGARefreshLayoutBeginLoadingMore below.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
        newsListHeaderView = new NewsListHeaderView(mActivity);
    }

    @Override
    public void initData() {
        // Three of these values are also copied into PreUtils under the same keys; searchContent,
        // when not empty, goes into each paged list request as findContent.
        mChannelCode = getArguments().getString("channelCode");
        dictValueId = getArguments().getString("dictValueId");
        channelName = getArguments().getString("channel_name");
        searchContent = getArguments().getString("find_content");
        PreUtils.putString("channelCode", mChannelCode);
        PreUtils.putString("dictValueId", dictValueId);
        PreUtils.putString("channel_name", channelName);

        mNewsAdapter = new NewsListAdapter(mChannelCode, mNewsList);
        mRvNews.setAdapter(mNewsAdapter);
        mNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row whose source type name is ADVERT opens its advert url in a browser, unless
                // the advert is missing or its url is null or the literal text "null"; any other
                // row opens the news detail screen.
                News.SourceTypeBean sourceType = mNewsList.get(position).getSourceType();
                if (sourceType != null && TextUtils.equals(sourceType.getName(), "ADVERT")) {
                    News.AdvertDTOBean advertDTO = mNewsList.get(position).getAdvertDTO();
                    if (advertDTO == null) return;
                    if (advertDTO.getUrl() == null || TextUtils.equals(advertDTO.getUrl(), "null")) {
                        return;
                    } else {
                        Utils.startBrowser(mActivity, advertDTO.getUrl());
                    }
                } else {
                    News news = mNewsList.get(position);
                    NewsDetailActivity.startNewsDetail(mActivity, news);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // A full load always starts again from page 1; onSuccess then clears mNewsList before
        // adding that page.
        pageNum = 1;
        getData();
    }

    private void getData() {
        // Channel "100" asks INFO_LIST with the saved city code, "1" asks INFO_ATTENTION, "3" asks
        // INFO_HOTS, and any other code asks INFO_LIST with dictValueId as tags. For "2", only
        // page 1 goes through the wheel and suggestion chain; later pages request INFO_RECOMMENDS
        // directly.
        switch (mChannelCode) {
            case "100":
                locationList();
                break;
            case "1":
                attention();
                break;
            case "2":
                if (pageNum == 1) {
                    recommend();
                } else {
                    initListNews();
                }
                break;
            case "3":
                hots();
                break;
            default:
                inforList();
        }
    }

    private void locationList() {
        LinkedHashMap infoListMap = new LinkedHashMap();
        infoListMap.put("pageNum", "" + pageNum);
        // Uses the city code kept under city_ad_code, with an empty string as the default.
        infoListMap.put("showRegion", PreUtils.getString("city_ad_code", ""));
        if (!TextUtils.isEmpty(searchContent)) {
            infoListMap.put("findContent", searchContent);
        }
        newsListPresenter.getInformationList(UrlConstant.INFO_LIST, infoListMap);
    }

    private void inforList() {
        LinkedHashMap infoListMap = new LinkedHashMap();
        infoListMap.put("pageNum", "" + pageNum);
        infoListMap.put("tags", dictValueId);
        if (!TextUtils.isEmpty(searchContent)) {
            infoListMap.put("findContent", searchContent);
        }
        newsListPresenter.getInformationList(UrlConstant.INFO_LIST, infoListMap);
    }

    private void hots() {
        LinkedHashMap infoHotsMap = new LinkedHashMap();
        infoHotsMap.put("pageNum", "" + pageNum);
        if (!TextUtils.isEmpty(searchContent)) {
            infoHotsMap.put("findContent", searchContent);
        }
        newsListPresenter.getInformationList(UrlConstant.INFO_HOTS, infoHotsMap);
    }

    private void attention() {
        LinkedHashMap attentionMap = new LinkedHashMap();
        attentionMap.put("pageNum", "" + pageNum);
        if (!TextUtils.isEmpty(searchContent)) {
            attentionMap.put("findContent", searchContent);
        }
        // Unlike the other list requests, this one goes through getInformationType, but its
        // response still lands in the general list branch of onSuccess.
        newsListPresenter.getInformationType(UrlConstant.INFO_ATTENTION, attentionMap);
    }

    private void recommend() {
        LinkedHashMap wheelMap = new LinkedHashMap();
        wheelMap.put("wheelType", "WHEEL_INFO");
        // Starts the page-1 chain for channel "2"; each later step is sent from onSuccess.
        newsListPresenter.getInformationType(UrlConstant.WHEEL_INFO, wheelMap);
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
    public void onFailed(String api, int errorCode, DataEntity mReqDataClass, BaseRep mBaseRep) {
        // Error code 700 sends the user to login and clears the stored user info; any other error
        // is passed to Utils.failInData.
        if (700 == errorCode) {
            LoginActivity.startLogin(mActivity);
            Utils.clearUserInfo();
        } else
            Utils.failInData(mBaseRep);
        // A failed list page ends the refresh or load-more, and a failed later page is asked for
        // again by the next load-more. The five-centre status is no list page.
        if (!api.contains(UrlConstant.LAWCENTER_STATUS)) {
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }

    @Override
    public void onSuccess(String api, int state, DataEntity mReqDataClass, BaseRep rep) {
        if (api.contains(UrlConstant.LAWCENTER_STATUS)) {
            if (200 == state) {
                // A value that matches none of the strings below, null included, falls to the last
                // branch and opens FiveCenterWbActivity.
                String data = rep.getData();
                // 状态
                if (TextUtils.equals(data, "NO")) {
                    // 没有五社中心，去申请
                    JoinCenterActivity.startJoinCenter(mActivity);

                } else if (TextUtils.equals(data, "CONTACT")) {
                    // 审核中，暂时不能操作
                    UIUtils.showToast("审核中，暂时不能操作");
                } else if (TextUtils.equals(data, "ALREADY_CONTACT")) {
                    // 要去上传身份证
                    FiveCenterCardIdActivity.startFiveCenter(mActivity);

                } else if (TextUtils.equals(data, "WAIT_AUDIT")) {
                    // 审核中，暂时不能操作
                    UIUtils.showToast("审核中，暂时不能操作");
                } else if (TextUtils.equals(data, "PASS_PAY")) {
                    // 去完善微博信息
                    FiveCenterWbActivity.startWbCenter(mActivity);
                } else if (TextUtils.equals(data, "WAIT_COLLECTION")) {
                    // 审核中，暂时不能操作
                    UIUtils.showToast("审核中，暂时不能操作");
                } else {
                    // 去完善微博信息
                    FiveCenterWbActivity.startWbCenter(mActivity);
                }
            }
        } else if (api.contains(UrlConstant.WHEEL_INFO)) {
            if (200 == state) {
                Gson gson = new Gson();
                LinkedHashMap suggestionMap = new LinkedHashMap();
                // The suggestion request goes out before the empty check, so every successful
                // wheel response is followed by one; with no wheel data, wheelImagBeanList keeps
                // its earlier value, which is null on the first load.
                newsListPresenter.getInformationType(UrlConstant.SUGGESTION, suggestionMap);
                if (rep.getData() == null || TextUtils.equals(rep.getData(), "[]")) return;
                wheelImagBeanList = gson.fromJson(rep.getData(), new TypeToken<List<WheelImagBean>>() {
                }.getType());
            }
        } else if (api.contains(UrlConstant.SUGGESTION)) {
            if (200 == state) {
                Gson gson = new Gson();
                if (rep.getData() == null || TextUtils.equals(rep.getData(), "[]")) {
                    // With no suggestions, the header gets nulls but is not added to the adapter
                    // here, and the chain still moves on to the recommended list.
                    newsListHeaderView.setDetail(null, null, this);
                    initListNews();
                    return;
                }
                // 重点推荐列表
                List<SuggestionBean> suggestionBeanList = gson.fromJson(rep.getData(), new TypeToken<List<SuggestionBean>>() {
                }.getType());
                // Replaces any earlier header with one built from both the wheel images and the
                // suggestions, then fetches recommended news for the current pageNum.
                mNewsAdapter.removeAllHeaderView();
                newsListHeaderView.setDetail(wheelImagBeanList, suggestionBeanList, this);
                mNewsAdapter.addHeaderView(newsListHeaderView);
                mNewsAdapter.notifyDataSetChanged();
                initListNews();
            }
        } else {
            if (200 == state) {
                if (TextUtils.equals(mChannelCode, "100")) {
                    // The local channel rebuilds its city header on every successful list
                    // response, load-more pages included.
                    mNewsAdapter.removeAllHeaderView();
                    NewsCityHeaderView cityHeaderView = new NewsCityHeaderView(mActivity);
                    mNewsAdapter.addHeaderView(cityHeaderView);
                    mNewsAdapter.notifyDataSetChanged();
                    mStateView.setTopMargin();
                }
                newsList = new Gson().fromJson(rep.getData(), NewsListBean.class);
                // Both end calls run for every list response, so the layout stops whichever of
                // refresh or load-more was active.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                // The empty states apply only while no rows are shown. With an empty page, "1"
                // shows the attention retry layout, "2" keeps only the header, and other channels
                // show the no-news layout.
                if (ListUtils.isEmpty(mNewsList)) {
                    if (ListUtils.isEmpty(newsList.getList())) {
                        if (TextUtils.equals(mChannelCode, "1")) {
                            mStateView.setRetryResource(R.layout.attention_no_data);
                            mStateView.showRetry();
                        } else if (TextUtils.equals(mChannelCode, "2")) {
                            mNewsAdapter.removeAllHeaderView();
                            mNewsAdapter.addHeaderView(newsListHeaderView);
                            mNewsAdapter.notifyDataSetChanged();
                        } else {
                            mStateView.setEmptyResource(R.layout.news_no_data);
                            mStateView.showEmpty();
                        }
                        return;
                    } else {
                        mStateView.showContent();
                    }
                }

                // An empty page while rows already exist only shows a toast and keeps the old
                // rows, even on a page-1 refresh.
                if (ListUtils.isEmpty(newsList.getList())) {
                    UIUtils.showToast(UIUtils.getString(R.string.no_news_now));
                    return;
                }
                // Page 1 replaces the rows and scrolls to the top; later pages append. For
                // example, with 10 rows shown, a page 2 of 10 items gives 20 rows and the scroll
                // position stays.
                if (1 == pageNum) {
                    mNewsList.clear();
                }
                mNewsList.addAll(newsList.getList());
                if (1 == pageNum) {
                    mRvNews.scrollToPosition(0);
                }
                mNewsAdapter.notifyDataSetChanged();

            }
        }
    }

    private void initListNews() {
        LinkedHashMap listNewsMap = new LinkedHashMap();
        listNewsMap.put("pageNum", "" + pageNum);
        if (!TextUtils.isEmpty(searchContent)) {
            listNewsMap.put("findContent", searchContent);
        }
        newsListPresenter.getInformationList(UrlConstant.INFO_RECOMMENDS, listNewsMap);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no network, the tip view shows and a running refresh is ended, so the spinner does
        // not wait for a response that was never requested.
        if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
            mTipView.show();
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            return;
        }
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false before any page came and once pageNum reaches the total page count from
        // the last response, which stops further loading. With totalPage 3 and pageNum 3 nothing
        // is requested; with pageNum 2 it becomes 3 and page 3 is fetched.
        if (newsList == null || newsList.getTotalPage() <= pageNum) {
            return false;
        }
        pageNum++;
        getData();
        return true;
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onFiveCenterListener() {
        // Asks for the five-centre status with no parameters; the answer is handled in the first
        // branch of onSuccess, and onFailed skips the list cleanup for it.
        LinkedHashMap lawCenterMap = new LinkedHashMap();
        newsListPresenter.getInformationList(UrlConstant.LAWCENTER_STATUS, lawCenterMap);
    }

    @Override
    public void onClickSocialListener() {
        // Requires the host activity to be MainActivity; any other host makes this cast throw
        // ClassCastException.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.startSocialFragment();
    }
}
