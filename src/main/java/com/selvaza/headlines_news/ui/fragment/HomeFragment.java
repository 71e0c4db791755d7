/*
 * Builds the home screen's channel tabs from a dictionary request and gates the publish button.
 * initView attaches a presenter and asks for the channel list. onSuccess turns the reply into
 * channels and inserts a local city channel, then initChannelFragments builds one fragment per
 * channel under a new adapter. A city-change event renames that channel and repeats the rebuild.
 * The publish button checks sign-in and account type locally, then asks the server about a
 * headline account before offering the two publish screens.
 */
package com.selvaza.headlines_news.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseFragment;
import com.selvaza.headlines_news.constants.Constant;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.Channel;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.home.LawCaseIssueActivity;
import com.selvaza.headlines_news.ui.activity.home.VideoIssueActivity;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.ui.activity.search.SearchActivity;
import com.selvaza.headlines_news.ui.adapter.ChannelPagerAdapter;
import com.selvaza.headlines_news.ui.widget.BottomListDialog;
import com.selvaza.headlines_news.ui.widget.ColorClipTabLayout;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.EventMng;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 首页: the news channels, one NewsListFragment each, and the publish entry.
 */
public class HomeFragment extends BaseFragment implements Presenter.IView<DataEntity> {

    @BindView(R.id.tab_channel)
    ColorClipTabLayout mTabChannel;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    /**
     * Created and attached in initView. Both requests go through it, and their replies arrive in
     * onSuccess or onFailed, told apart by URL.
     */
    NewsListPresenter newsListPresenter;
    private Gson mGson = new Gson();
    /**
     * The server's channels, with the local city channel (sort 100) added.
     */
    List<Channel> mServier_selectedChannel = new ArrayList<>();
    /**
     * Kept in step with mServier_selectedChannel: one fragment per channel at the same index,
     * because the pager adapter pairs them by position.
     */
    List<NewsListFragment> mChannelFragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View rootView) {
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);
        initChannelData();
    }

    private void initChannelData() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("dictType", "INFORMATION_TYPE");
        newsListPresenter.getInformationType(UrlConstant.DICTVALUELIST, params);
    }

    @Override
    public void initListener() {
        // A switched city renames the local channel and reloads it.
        EventMng.registObserver(new EventMng.EventObserver("cityCode") {
            @Override
            public void onNotify(Bundle data) {
                // Matches by sort value 100, the value given to the inserted local channel.
                for (Channel channel : mServier_selectedChannel) {
                    if (channel.getSort() == 100) {
                        setCity(channel);
                    }
                }
                // Rebuilds every page, not just the local one, and rewrites the saved channel
                // JSON.
                initChannelFragments();
            }
        });
    }

    private void setCity(Channel channel) {
        String city = PreUtils.getString("city_location", "");
        String adCode = PreUtils.getString("city_ad_code", "");
        // With no saved city the generic label stays, and with no saved code the id is 0. parseInt
        // throws NumberFormatException for a code that is not a number.
        channel.setLabel(TextUtils.isEmpty(city) ? "本地" : city);
        channel.setDictValueId(TextUtils.isEmpty(adCode) ? 0 : Integer.parseInt(adCode));
    }

    private void initChannelFragments() {
        // Saves the current list, local channel included, as JSON under the selected-channel key
        // before the pages are rebuilt.
        PreUtils.putString(Constant.SELECTED_CHANNEL_JSON, mGson.toJson(mServier_selectedChannel));
        mChannelFragments.clear();
        mVpContent.removeAllViews();
        // Index of the channel with sort 2, found while building. It stays 0 when no channel has
        // that sort, and the last match wins if several do.
        int recommend = 0;
        for (Channel channel : mServier_selectedChannel) {
            NewsListFragment fragment = new NewsListFragment();
            Bundle bundle = new Bundle();
            // Each fragment learns its channel through arguments: the sort value as channel code,
            // the dictionary id and the label, all as strings.
            bundle.putString("channelCode", channel.getSort() + "");
            bundle.putString("dictValueId", channel.getDictValueId() + "");
            bundle.putString("channel_name", channel.getLabel());
            fragment.setArguments(bundle);
            if (channel.getSort() == 2) {
                recommend = mChannelFragments.size();
            }
            mChannelFragments.add(fragment);
        }
        mVpContent.setAdapter(new ChannelPagerAdapter(mChannelFragments, mServier_selectedChannel, getChildFragmentManager()));
        // The off-screen limit equals the channel count, so every list fragment is kept alive and
        // none is destroyed while swiping.
        mVpContent.setOffscreenPageLimit(mServier_selectedChannel.size());
        mTabChannel.setupWithViewPager(mVpContent);
        // opens on the recommended channel, whose header holds the home shortcuts
        mTabChannel.setCurrentItem(recommend);
        // Posted so it runs after layout, when the tab strip (the TabLayout's first child) has a
        // measured width. That width then becomes the strip's minimum.
        mTabChannel.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup slidingTabStrip = (ViewGroup) mTabChannel.getChildAt(0);
                slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth());
            }
        });
    }

    @OnClick({R.id.search_et, R.id.issue_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_et:
                SearchActivity.startSearch(mActivity, "");
                break;
            case R.id.issue_tv:
                issue();
                break;
        }
    }

    /**
     * The same gates as publishing a law item: signed in, verified, and a headline account.
     */
    private void issue() {
        // Checks run in order. No token sends the user to sign in, a personal account gets the
        // two-step notice, and only then is the server asked. Its answer arrives in onSuccess
        // under USER_HEADLINE.
        if (TextUtils.isEmpty(PreUtils.getString("login_token", ""))) {
            LoginActivity.startLogin(mActivity);
        } else if (TextUtils.equals("PERSONAL", PreUtils.getString("auth_name", ""))) {
            DialogUtils.showGocard(mActivity, "您需要两次认证即可发布资讯/视频：\n一.完成身份认证；\n" +
                    "二.申请成为法治头条号");
        } else {
            newsListPresenter.getInformationList(UrlConstant.USER_HEADLINE, new LinkedHashMap<String, String>());
        }
    }

    private void showIssueChoice() {
        BottomListDialog listDialog = new BottomListDialog(mActivity);
        // The chosen label text decides which screen opens, not its position. Any label other than
        // the first opens the video screen.
        listDialog.setList(Arrays.asList("资讯", "视频"));
        listDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickBottom() {
                listDialog.disMiss();
            }

            @Override
            public void onClickItem(String s, int position) {
                listDialog.disMiss();
                if (TextUtils.equals(s, "资讯")) {
                    LawCaseIssueActivity.startIssueLaw(mActivity, "资讯");
                } else {
                    VideoIssueActivity.startIssueLaw(mActivity, "视频");
                }
            }
        });
        listDialog.show();
    }

    @Override
    public void initData() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the city observer by its key, so later city changes no longer reach this fragment.
        EventMng.unRegitst("cityCode");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void onFailed(String url, int returnCode, DataEntity response, BaseRep rep) {
        // Failures of either request go to the shared handler, and the tabs and dialogs stay as
        // they were.
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int returnCode, DataEntity entity, BaseRep rep) {
        if (url.contains(UrlConstant.DICTVALUELIST)) {
            // A null body or the text "[]" leaves the current tabs in place.
            if (rep.getData() == null || TextUtils.equals(rep.getData(), "[]")) {
                return;
            }
            List<Channel> channels = mGson.fromJson(rep.getData(), new TypeToken<List<Channel>>() {
            }.getType());
            // the local channel comes after followed, recommended and hot: the publish screen's
            // type picker skips these four
            Channel city = new Channel();
            city.setSort(100);
            setCity(city);
            // Inserted at index 3, or at the end when fewer than three channels came back. For
            // example, five channels put it fourth and two put it third.
            channels.add(Math.min(3, channels.size()), city);
            mServier_selectedChannel.clear();
            mServier_selectedChannel.addAll(channels);
            initChannelFragments();
        } else if (url.contains(UrlConstant.USER_HEADLINE)) {
            // Only the exact text "true" counts as a headline account. Anything else, including
            // null, shows the apply prompt.
            if (TextUtils.equals(rep.getData(), "true")) {
                showIssueChoice();
            } else {
                DialogUtils.showGoApply(mActivity);
            }
        }
    }
}
