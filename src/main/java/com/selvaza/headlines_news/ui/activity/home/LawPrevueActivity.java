/*
 * Shows a pager with one list fragment per channel, with a tab strip bound to the pager and a
 * search button in the title bar. The channels are read from a JSON list stored in preferences
 * under "service_selectedChannelJson". initData decodes that list and builds one fragment per
 * channel, each given its sort value, dictValueId, label and the current search text as arguments.
 * initListener then builds the pager adapter from those two lists, so they must be filled before
 * it runs or the pager has no pages. An EventMng observer keyed "lawCase" receives new search
 * text, rebuilds the fragments with it and reruns initListener, and onDestroy unregisters that
 * key.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.model.entity.Channel;
import com.selvaza.headlines_news.ui.activity.home.fragment.PreVueListFragment;
import com.selvaza.headlines_news.ui.activity.search.SearchActivity;
import com.selvaza.headlines_news.ui.adapter.ChannelPagerLawAdapter;
import com.selvaza.headlines_news.ui.widget.ColorClipTabLayLayout;
import com.selvaza.headlines_news.utils.EventMng;
import com.selvaza.headlines_news.utils.PreUtils;

import java.util.ArrayList;
import java.util.List;

public class LawPrevueActivity extends BaseActivity {


    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.right_txt_tv)
    TextView right_txt_tv;
    @BindView(R.id.tab_channel)
    ColorClipTabLayLayout mTabChannel;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    /**
     * Search text handed to every fragment as "find_content"; it stays null until the first
     * "lawCase" event arrives.
     */
    private String content;

    /**
     * Decoded channels, given to the adapter together with mChannelFragments; the two lists are
     * filled in the same order, so index i in one matches index i in the other.
     */
    List<Channel> mServier_selectedChannel = new ArrayList<>();
    /**
     * Fragments built from mServier_selectedChannel, one per channel and in the same order;
     * cleared and refilled whenever new search text arrives.
     */
    List<PreVueListFragment> mChannelFragments = new ArrayList<>();
    private ChannelPagerLawAdapter mChannelPagerAdapter;

    /**
     * Launches the screen with no extras; all of its data comes from preferences and later
     * "lawCase" events.
     */
    public static void startLawPrevue(Context context) {
        Intent intent = new Intent(context, LawPrevueActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        issue_title_tv.setText("法治预告");
        right_txt_tv.setBackgroundResource(R.mipmap.icon_search_law);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lay_prevue;
    }

    @Override
    public void initData() {
        initChannelData();
        initChannelFragments();
    }

    /**
     * Gson needs the TypeToken to produce a List of Channel objects rather than untyped maps. The
     * decoded items are appended to whatever the list already holds.
     */
    private void initChannelData() {
        String server_selectedChannelJson = PreUtils.getString("service_selectedChannelJson", "");
        Gson gson = new Gson();
        List<Channel> channelsList = gson.fromJson(server_selectedChannelJson, new TypeToken<List<Channel>>() {
        }.getType());
        mServier_selectedChannel.addAll(channelsList);
    }

    /**
     * Each fragment gets fresh arguments that capture content as it is at this moment. A later
     * change to content therefore needs a full rebuild, which is what the "lawCase" observer does.
     */
    private void initChannelFragments() {
        for (Channel channelBean : mServier_selectedChannel) {
            PreVueListFragment channelFragment = new PreVueListFragment();
            Bundle bundle = new Bundle();
            // Numeric fields become strings by concatenation with "" because the fragment reads
            // them as strings; for example, a sort of 3 is stored as "3".
            bundle.putString("channelCode", channelBean.getSort() + "");
            bundle.putString("dictValueId", channelBean.getDictValueId() + "");
            bundle.putString("channel_name", channelBean.getLabel());
            bundle.putString("find_content", content);
            channelFragment.setArguments(bundle);
            mChannelFragments.add(channelFragment);
        }
    }

    @Override
    public void initListener() {
        //设置adapter
        mChannelPagerAdapter = new ChannelPagerLawAdapter(mChannelFragments, mServier_selectedChannel, getSupportFragmentManager());
        mVpContent.setAdapter(mChannelPagerAdapter);
        // Setting the limit to the channel count keeps every page alive once it is created; with 5
        // channels, up to 5 pages on each side stay loaded.
        mVpContent.setOffscreenPageLimit(mServier_selectedChannel.size());

        //绑定
        mTabChannel.setupWithViewPager(mVpContent);
        // Opens on the tab at index 1, the second channel, rather than the first.
        mTabChannel.setCurrentItem(1);
        //重设tab宽度
        mTabChannel.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup slidingTabStrip = (ViewGroup) mTabChannel.getChildAt(0);
                // The first child is the strip holding the tabs; pinning its minimum width to its
                // measured width keeps it from shrinking below that size.
                slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth());
            }
        });
        mVpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // On a "lawCase" event, the new search text replaces content, the old fragments and pager
        // views are dropped, and the fragments and adapter are rebuilt so that each page gets the
        // new "find_content".
        EventMng.registObserver(new EventMng.EventObserver("lawCase") {
            @Override
            public void onNotify(Bundle bundle) {
                content = bundle.getString("lawCase_content");
                mChannelFragments.clear();
                mVpContent.removeAllViews();
                initChannelFragments();
                initListener();
            }
        });
    }

    /**
     * The back arrow closes the screen; the right icon opens search with the "case" type.
     */
    @OnClick({R.id.back_iv, R.id.right_txt_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_txt_tv:
                SearchActivity.startSearch(this, "case");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer that initListener registered under the same "lawCase" key.
        EventMng.unRegitst("lawCase");
    }


}
