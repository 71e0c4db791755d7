/*
 * Shows the legal community screen: a header with the user's avatar, name, auth type, answer
 * amount and answer count, a card carousel, and a tab strip of channel pages, each backed by a
 * SocialChildListFragment. All network calls go through one LawSocialPresenter, and their results
 * come back to onSuccess, which tells them apart by which UrlConstant the request URL contains.
 * initView creates that presenter, and initData relies on it. The channel tabs are built only
 * after the channel list arrives. That request waits for a stored city code, which is either
 * already saved or announced later by the "cateogory_city" event.
 */
package com.selvaza.headlines_news.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseFragment;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.Channel;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.LoginBean;
import com.selvaza.headlines_news.model.entity.WheelImagBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.SocialBean;
import com.selvaza.headlines_news.presenter.LawSocialPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.personal.MyQuestionListActivity;
import com.selvaza.headlines_news.ui.activity.social.QuestionBankActivity;
import com.selvaza.headlines_news.ui.activity.social.QuestionRecordActivity;
import com.selvaza.headlines_news.ui.adapter.CardPagerAdapter;
import com.selvaza.headlines_news.ui.adapter.ChannelPagerSocialAdapter;
import com.selvaza.headlines_news.ui.fragment.social.SocialChildListFragment;
import com.selvaza.headlines_news.ui.widget.ColorClipTabLayLayout;
import com.selvaza.headlines_news.ui.widget.ShadowTransformer;
import com.selvaza.headlines_news.ui.widget.ViewPagerForScrollView;
import com.selvaza.headlines_news.utils.EventMng;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.Utils;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

//法律社区
public class LawSocailFragment extends BaseFragment implements Presenter.IView<DataEntity> {


    /**
     * These views are filled in by LawSocailFragment_ViewBinding from the ids named in each
     * annotation, and are set back to null when it unbinds.
     */
    @BindView(R.id.vp_content)
    ViewPagerForScrollView mVpContent;
    @BindView(R.id.tab_channel)
    ColorClipTabLayLayout mTabChannel;
    @BindView(R.id.social_head_civ)
    CircleImageView social_head_civ;
    @BindView(R.id.social_name_tv)
    TextView social_name_tv;
    @BindView(R.id.user_type_tv)
    TextView user_type_tv;
    @BindView(R.id.social_money_tv)
    TextView social_money_tv;
    @BindView(R.id.num_ques_tv)
    TextView num_ques_tv;
    @BindView(R.id.social_viewPager)
    ViewPager social_viewPager;
    @BindView(R.id.nest_scroll)
    NestedScrollView nest_scroll;


    /**
     * The ordered channel list shown as tabs: after a channel response, index 0 is the local "热门"
     * channel, index 1 is the city channel, and the server's channels follow.
     */
    List<Channel> mServier_selectedChannel = new ArrayList<>();
    ChannelPagerSocialAdapter mChannelPagerAdapter;
    private Gson mGson = new Gson();

    /**
     * Holds one child fragment per entry of mServier_selectedChannel, in the same order, because
     * both lists are handed together to ChannelPagerSocialAdapter.
     */
    List<SocialChildListFragment> mChannelFragments = new ArrayList<>();

    LawSocialPresenter lawSocialPresenter;
    CardPagerAdapter mCardAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_law_social;
    }

    @Override
    public void initView(View view) {
        // The presenter is attached here so its callbacks reach onSuccess and onFailed, and every
        // request in initData goes through it.
        lawSocialPresenter = new LawSocialPresenter();
        lawSocialPresenter.attachView(this);
    }


    @Override
    public void initData() {
        // Three requests go out: the amount and answer stats, the carousel images for the question
        // wheel, and the room-type channel list, which may be held back until a city code exists.
        pagerAmount();
        LinkedHashMap<String, String> lhm = new LinkedHashMap<>();
        lhm.put("wheelType", "WHEEL_QUESTION");
        lawSocialPresenter.getSocialNum(UrlConstant.PAPER_WHEEL, lhm);
        initChannelData();
    }

    //获取用户的答题金额和答对的题目
    private void pagerAmount() {
        // The request carries no parameters, and its response fills social_money_tv and
        // num_ques_tv. It is sent again on every tab change so these figures refresh.
        LinkedHashMap<String, String> lhm = new LinkedHashMap<>();
        lawSocialPresenter.getSocialNum(UrlConstant.PAGER_AMOUNTTIMES, lhm);
    }


    private void initChannelData() {
        // Without a saved city code, the channel request waits for an observer on "cateogory_city"
        // to call roomType; otherwise it goes out at once. The code is needed because onSuccess
        // parses it into the city channel's dictValueId.
        if (TextUtils.isEmpty(PreUtils.getString("city_ad_code", ""))) {
            EventMng.EventObserver mEvent = new EventMng.EventObserver("cateogory_city") {

                @Override
                public void onNotify(Bundle mBundle) {
                    roomType();
                }
            };
            // The observer stays registered until onDestroy removes it by the same key.
            EventMng.registObserver(mEvent);
        } else {
            roomType();
        }
    }

    private void roomType() {
        LinkedHashMap<String, String> lhm = new LinkedHashMap<>();
        lhm.put("dictType", "ROOM_TYPE");
        // Its result is handled in the DICTVALUELIST branch of onSuccess, which builds the tabs.
        lawSocialPresenter.getSocialNum(UrlConstant.DICTVALUELIST, lhm);
    }


    /**
     * Appends one argument-carrying child fragment per channel, turning sort and dictValueId into
     * strings by concatenation. Because it only appends, onSuccess clears mChannelFragments before
     * calling it.
     */
    private void initChannelFragments() {
        KLog.e("initChannelFragments");
        for (Channel channel : mServier_selectedChannel) {
            SocialChildListFragment mChildHomeFragment = new SocialChildListFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString("channelCode", channel.getSort() + "");
            mBundle.putString("dictValueId", channel.getDictValueId() + "");
            mBundle.putString("channel_name", channel.getLabel());
            mChildHomeFragment.setArguments(mBundle);
            mChannelFragments.add(mChildHomeFragment);
        }
    }


    /**
     * 为ViewPager提供对应数据
     */
    @Override
    public void initListener() {
        // This runs again after every channel response, so a fresh adapter replaces the old one
        // each time.
        mChannelPagerAdapter = new ChannelPagerSocialAdapter(mChannelFragments, mServier_selectedChannel, getChildFragmentManager());
        mVpContent.setAdapter(mChannelPagerAdapter);
        // The offscreen limit equals the channel count, so every channel page, once created, is
        // kept instead of being destroyed when swiped far away.
        mVpContent.setOffscreenPageLimit(mServier_selectedChannel.size());
        mTabChannel.setupWithViewPager(mVpContent);
        mTabChannel.setCurrentItem(0);
        // Posting defers this until after layout, so the tab strip (the tab layout's first child)
        // has a measured width to set as its minimum.
        mTabChannel.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup mTabStrip = (ViewGroup) mTabChannel.getChildAt(0);
                mTabStrip.setMinimumWidth(mTabStrip.getMeasuredWidth());
            }
        });
        mVpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page switch fetches the user's amount and answer count again.
                pagerAmount();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // The profile is read from the JSON stored under "user_info" on every resume, so changes
        // made elsewhere show on return. When nothing is stored, the header is left as it was.
        String userJson = PreUtils.getString("user_info", "");
        if (TextUtils.isEmpty(userJson)) return;
        LoginBean loginBean = new Gson().fromJson(userJson, LoginBean.class);
        GlideUtils.load(mActivity, loginBean.getAvatar(), social_head_civ);
        user_type_tv.setText(loginBean.getAuthType().getDesc());
        social_name_tv.setText(loginBean.getNickName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the city observer by the key that initChannelData registered it under.
        EventMng.unRegitst("cateogory_city");
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void onFailed(String url, int code, DataEntity entity, BaseRep rep) {
        // Every failed request, whatever its URL, is handed to Utils.failInData.
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity entity, BaseRep rep) {
        // Responses are routed by a substring match on the URL, and each branch acts only when the
        // code is 200.
        if (url.contains(UrlConstant.PAGER_AMOUNTTIMES)) {
            if (200 == code) {
                SocialBean socialBean = new Gson().fromJson(rep.getData(), SocialBean.class);
                social_money_tv.setText(socialBean.getAmount() + "");
                num_ques_tv.setText(socialBean.getAnswerTimes() + "");
            }
        } else if (url.contains(UrlConstant.DICTVALUELIST)) {
            if (200 == code) {
                // Null or "[]" data returns early, leaving the current tabs untouched.
                if (rep.getData() == null || TextUtils.equals(rep.getData(), "[]")) return;
                List<Channel> mRepChannels = mGson.fromJson(rep.getData(), new TypeToken<List<Channel>>() {
                }.getType());
                // Two local channels are put in front of the server's list: "热門"-labelled sort 101
                // at index 0, then the city channel with sort 100 at index 1. For example, a
                // server list [A, B] becomes [热门, city, A, B].
                Channel channel_red = new Channel();
                channel_red.setSort(101);
                channel_red.setLabel("热门");
                channel_red.setDictType("ROOM_TYPE");
                mRepChannels.add(0, channel_red);

                //插入城市频道
                Channel channel = new Channel();
                channel.setSort(100);
                String locateCity = PreUtils.getString("city_location", "");
                channel.setLabel(locateCity);
                // The stored city code string is parsed as an int. initChannelData only requests
                // channels once this key is non-empty.
                channel.setDictValueId(Integer.parseInt(PreUtils.getString("city_ad_code", "")));
                mRepChannels.add(1, channel);
                mServier_selectedChannel.clear();
                mServier_selectedChannel.addAll(mRepChannels);
                // Old channels, child fragments and pager views are dropped before the tabs are
                // rebuilt from the channel list.
                mChannelFragments.clear();
                // The old pages are removed from the pager before initChannelFragments and
                // initListener rebuild the children and the adapter from the new list.
                mVpContent.removeAllViews();
                initChannelFragments();
                initListener();
            }
        } else if (url.contains(UrlConstant.PAPER_WHEEL)) {
            if (200 == code) {
                // Each response builds a new card adapter. Its ShadowTransformer has scaling on,
                // and the pager keeps three pages on each side in memory.
                List<WheelImagBean> wheelImagBeans = new Gson().fromJson(rep.getData(), new TypeToken<List<WheelImagBean>>() {
                }.getType());
                mCardAdapter = new CardPagerAdapter();
                mCardAdapter.addCardItem(wheelImagBeans);
                ShadowTransformer  mCardShadowTransformer = new ShadowTransformer(social_viewPager, mCardAdapter);
                mCardShadowTransformer.enableScaling(true);
                social_viewPager.setAdapter(mCardAdapter);
                social_viewPager.setPageTransformer(false, mCardShadowTransformer);
                social_viewPager.setOffscreenPageLimit(3);
            }
        }
    }

    @Override
    public void dismissLoading() {

    }


    /**
     * Three header views open other screens. The binding class routes their clicks here through
     * debounced listeners.
     */
    @OnClick({R.id.ban_go_iv, R.id.qus_bank_tv, R.id.qus_record_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ban_go_iv: //题库
                QuestionBankActivity.startQuestion(mActivity);
                break;
            case R.id.qus_record_tv://答题记录
                QuestionRecordActivity.startRecord(mActivity);
                break;
            case R.id.qus_bank_tv: //我的提问记录
                MyQuestionListActivity.startMyQue(mActivity);
                break;
        }
    }

}
