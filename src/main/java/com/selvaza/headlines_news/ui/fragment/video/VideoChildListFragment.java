/*
 * Shows a paged, pull-to-refresh list of videos for one channel, optionally filtered by a search
 * title. initData reads the fragment arguments and wires the adapter to listBeans, and loadData
 * resets to page 1 before getData sends the query through the presenter. Results come back in
 * onSuccess or onFailed, which replace or extend listBeans and update the refresh and load-more
 * states. Pull-down refresh and load-more both drive the same pageNum counter. Tapping an advert
 * item opens its URL in a browser, and tapping any other item opens the video detail screen.
 */
package com.selvaza.headlines_news.ui.fragment.video;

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
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.VideoListBean;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.home.VideoDetailActivity;
import com.selvaza.headlines_news.ui.adapter.VideoListAdapter;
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

public class VideoChildListFragment extends BaseFragment implements Presenter.IView<DataEntity>, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;

    VideoListAdapter listAdapter;
    NewsListPresenter newsListPresenter;
    /**
     * Latest parsed response, kept so onLoadMoreRequested can judge the page size; it stays null
     * until the first successful response.
     */
    VideoListBean videoListBean;
    private String mChannelCode;
    private String dictValueId;
    private String searchContent;
    private String channelName;
    /**
     * Page currently requested; 1 means onSuccess replaces the list rather than appending to it.
     */
    int pageNum = 1;

    /**
     * Backing list shared with the adapter; item clicks index into it by adapter position, so it
     * must stay in step with what the adapter shows.
     */
    List<VideoListBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_prevue_list;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View view) {
        // Attaching this fragment as the view routes the presenter's results to onSuccess and
        // onFailed below.
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);
        mRefreshLayout.setDelegate(this);
        // A span count of 1 lays the items out as a single column.
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.color_F3F5F4);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // onBGARefreshLayoutBeginLoadingMore returns false and starts nothing, so paging runs
        // through the adapter's load-more listener set in initData.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);

    }

    @Override
    public void initData() {
        // Reads the arguments without a null check, so the fragment must be created with arguments
        // or this line throws.
        mChannelCode = getArguments().getString("channelCode");
        dictValueId = getArguments().getString("dictValueId");
        channelName = getArguments().getString("channel_name");
        searchContent = getArguments().getString("find_content");

        // Stores the channel values under fixed keys, so each call overwrites whatever an earlier
        // call stored.
        PreUtils.putString("channelCode", mChannelCode);
        PreUtils.putString("dictValueId", dictValueId);
        PreUtils.putString("channel_name", channelName);

        listAdapter = new VideoListAdapter(listBeans);
        mRvNews.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item with no source type, or with a type other than "ADVERT", falls through
                // and opens the detail screen.
                VideoListBean.ListBean.SourceTypeBean sourceType = listBeans.get(position).getSourceType();
                if (null != sourceType) {
                    if (TextUtils.equals(sourceType.getName(), "ADVERT")) {
                        VideoListBean.ListBean.AdvertDTOBean advertDTO = listBeans.get(position).getAdvertDTO();
                        if (advertDTO == null) {
                            return;
                        }
                        // The URL opens only when it is non-null and not the literal text "null";
                        // an advert without a usable URL does nothing and never reaches the detail
                        // screen.
                        if (advertDTO.getUrl() != null && !TextUtils.equals(advertDTO.getUrl(), "null")) {//跳转详情
                            Utils.startBrowser(mActivity, advertDTO.getUrl());
                        }
                        return;
                    }
                }
                VideoListBean.ListBean listBean = listBeans.get(position);
                VideoDetailActivity.startNewsDetail(mActivity, listBean);
            }
        });
        listAdapter.setEnableLoadMore(true);
        listAdapter.setOnLoadMoreListener(this, mRvNews);
    }

    @Override
    protected void loadData() {
        // Starting again at page 1 makes onSuccess clear the old items before adding the new ones.
        pageNum = 1;
        getData();
    }

    private void getData() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The tag filter and page number are always sent, while videoTitle is added only for a
        // non-empty search text.
        params.put("tags", dictValueId);
        params.put("pageNum", "" + pageNum);
        if (!TextUtils.isEmpty(searchContent)) {
            params.put("videoTitle", searchContent);
        }
        // The outcome arrives through onSuccess or onFailed, which read pageNum to decide how to
        // merge or roll back.
        newsListPresenter.getInformationList(UrlConstant.VIDEO_PAGE, params);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Whether this is the last page is judged from the size of the latest response only. For
        // example, 9 items end load-more, while a full page of 10 requests the next page.
        if(videoListBean.getList().size()<10){
            listAdapter.loadMoreEnd();
        }else{
            // The page number is advanced before the request is sent, and onFailed steps it back
            // if that request fails.
            pageNum++;
            getData();
        }
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network the refresh is cancelled and the current items and page number are
        // kept.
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
        return false;
    }

    @Override
    public void onFailed(String tag, int rspCode, DataEntity dataEntity, BaseRep rep) {
        Utils.failInData(rep);
        // A failed refresh stops its spinner; a failed later page is asked for again by a tap on
        // the load-more row.
        mRefreshLayout.endRefreshing();
        // Undoes the increment from onLoadMoreRequested. For example, a failed page 3 sets pageNum
        // back to 2, and the retry increments it to 3 again.
        if (pageNum > 1) {
            pageNum--;
            listAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(String tag, int rspCode, DataEntity dataEntity, BaseRep rep) {
        // Only code 200 is handled, so any other code leaves the list and the refresh spinner as
        // they were.
        if (200 == rspCode) {
            // Parses the response data field into the page bean, which replaces the one read by
            // onLoadMoreRequested.
            videoListBean = new Gson().fromJson(rep.getData(), VideoListBean.class);
            mRefreshLayout.endRefreshing();
            // The empty check runs only while nothing is loaded yet. An empty first result shows
            // the no-data layout and stops here.
            if (ListUtils.isEmpty(listBeans)) {
                if (ListUtils.isEmpty(videoListBean.getList())) {
                    mStateView.setRetryResource(R.layout.video_no_data);
                    mStateView.showRetry();
                    return;
                } else {
                    mStateView.showContent();
                }
            }
            // An empty later page only shows a toast, keeps the items already loaded and ends
            // load-more.
            if (ListUtils.isEmpty(videoListBean.getList())) {
                UIUtils.showToast(UIUtils.getString(R.string.no_news_now));
                listAdapter.loadMoreEnd();
                return;
            }
            // Page 1 replaces the list and later pages append to it. For example, a refresh after
            // three pages of 10 clears 30 items and then adds the new 10.
            if (1 == pageNum) {
                listBeans.clear();
            }
            listBeans.addAll(videoListBean.getList());
            listAdapter.notifyDataSetChanged();
            // Marks this load-more round as finished so that reaching the end of the list can
            // request the next page.
            listAdapter.loadMoreComplete();


        }
    }

}
