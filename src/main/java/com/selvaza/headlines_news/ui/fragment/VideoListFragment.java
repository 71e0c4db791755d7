/*
 * Shows the video section as channel tabs over swipeable pages. initView asks the presenter for
 * the VIDEO_TYPE dictionary. A successful reply is parsed into channels, cached in preferences and
 * turned into one child list fragment per channel, and then the adapter, tab link and listeners
 * are built. A later "video" search event stores the search text and rebuilds every page with it.
 * Changing pages stops playing videos, and the observer is removed on destroy.
 */
package com.selvaza.headlines_news.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseFragment;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.Channel;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.search.SearchActivity;
import com.selvaza.headlines_news.ui.adapter.ChannelPagerVideoAdapter;
import com.selvaza.headlines_news.ui.fragment.video.VideoChildListFragment;
import com.selvaza.headlines_news.ui.widget.ColorClipTabLayout;
import com.selvaza.headlines_news.utils.EventMng;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.Utils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 视频一级列表
 *
 */
public class VideoListFragment extends BaseFragment implements Presenter.IView<DataEntity> {

    /**
     * Assigned by VideoListFragment_ViewBinding from the fragment's layout; they are null before
     * binding and after unbind.
     */
    @BindView(R.id.tab_channel)
    ColorClipTabLayout mTabChannel;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.search_back_iv)
    ImageView search_back_iv;
    /**
     * Channels returned by the server, replaced on every successful response. Each channel gets
     * one tab and one page, in the same order as mChannelFragments.
     */
    List<Channel> mServier_selectedChannel = new ArrayList<>();
    NewsListPresenter newsListPresenter;
    /**
     * Search text from the latest "video" event, handed to each child page as "find_content"; null
     * until such an event arrives.
     */
    private String content;
    private Gson mGson = new Gson();

    ChannelPagerVideoAdapter mChannelPagerAdapter;
    /**
     * Rebuilt from scratch on each channel reply or search event: cleared first, then refilled by
     * initChannelFragments, so fragment i belongs to channel i.
     */
    List<VideoChildListFragment> mChannelFragments = new ArrayList<>();

    /**
     * 初始化控件
     *
     * @param view
     */
    @Override
    public void initView(View view) {
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);
        initChannelData();
    }

    /**
     * 初始化子频道的数据
     */
    private void initChannelData() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The server is asked for the dictionary of video types; the reply is matched in onSuccess
        // by its URL.
        params.put("dictType", "VIDEO_TYPE");
        newsListPresenter.getInformationType(UrlConstant.DICTVALUELIST, params);
    }

    /**
     * 初始化各子频道Fragment
     */
    private void initChannelFragments() {
        KLog.e("initChannelFragments");
        for (Channel channel : mServier_selectedChannel) {

            VideoChildListFragment channelDetailFragment = new VideoChildListFragment();
            Bundle bundle = new Bundle();
            // String concatenation turns the sort value into text, so a sort of 3 is passed as
            // "3".
            bundle.putString("channelCode", channel.getSort() + "");
            bundle.putString("dictValueId", channel.getDictValueId() + "");
            bundle.putString("channel_name", channel.getLabel());
            bundle.putString("find_content", content);
            channelDetailFragment.setArguments(bundle);
            mChannelFragments.add(channelDetailFragment);
        }
    }

    /**
     * 初始化监听器，设置适配器
     */
    @Override
    public void initListener() {
        // A fresh adapter is made over the current fragment and channel lists each time this runs.
        mChannelPagerAdapter = new ChannelPagerVideoAdapter(mChannelFragments, mServier_selectedChannel, getChildFragmentManager());
        mVpContent.setAdapter(mChannelPagerAdapter);//给ViewPager设置适配器
        // Every page stays created once built; ViewPager treats a value below 1 as 1, so an empty
        // channel list still gives 1.
        mVpContent.setOffscreenPageLimit(mServier_selectedChannel.size());
        mTabChannel.setupWithViewPager(mVpContent);//将TabLayout和ViewPager关联起来。
        mTabChannel.setCurrentItem(0);
        // Posted so it runs after layout, when the tab strip has a measured width. The minimum
        // width becomes double that width, so 300px gives 600px. It is set once: after a rebuild
        // the measured width already holds it.
        mTabChannel.post(new Runnable() {
            @Override
            public void run() {
                // Relies on the tab layout's first child being the strip that holds the tabs.
                ViewGroup slidingTabStrip = (ViewGroup) mTabChannel.getChildAt(0);
                if (slidingTabStrip.getMinimumWidth() == 0) {
                    slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth() * 2);
                }
            }
        });
        mVpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Releases every JZ video player when a new page is selected, so playback from the
                // page left behind does not continue.
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keyed "video", the tag onClick passes when it opens search; a notify reads
        // "video_search" and rebuilds all pages with that text.
        EventMng.registObserver(new EventMng.EventObserver("video") {
            @Override
            public void onNotify(Bundle data) {
                content = data.getString("video_search");
                mChannelFragments.clear();
                mVpContent.removeAllViews();
                initChannelFragments();
                initListener();
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.search_et})
    public void onClick(View view) {
        if (view.getId() == R.id.search_et) {
            SearchActivity.startSearch(mActivity, "video");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the "video" observer so search events no longer reach a destroyed fragment.
        EventMng.unRegitst("video");
    }

    @Override
    public void onFailed(String url, int returnCode, DataEntity response, BaseRep rep) {
        // On failure the current channels and pages stay as they were.
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int returnCode, DataEntity entity, BaseRep rep) {
        if (url.contains(UrlConstant.DICTVALUELIST)) {
            if (200 == returnCode) {
                // A null body or the literal "[]" leaves the current channels untouched; any other
                // body is parsed and replaces them.
                if (rep.getData() != null && !TextUtils.equals(rep.getData(), "[]")) {
                    // The TypeToken keeps the element type, so Gson builds Channel objects rather
                    // than maps.
                    List<Channel> channels = mGson.fromJson(rep.getData(), new TypeToken<List<Channel>>() {
                    }.getType());
                    mServier_selectedChannel.clear();
                    mServier_selectedChannel.addAll(channels);

                    PreUtils.putString("video_channel", rep.getData());
                    // Clearing the fragment list first keeps old pages from sitting beside new
                    // ones; initListener then binds the new list.
                    mChannelFragments.clear();
                    mVpContent.removeAllViews();
                    initChannelFragments();
                    initListener();
                }
            }
        }
    }
}
