/*
 * Robolectric tests of the home tab's channel tabs and of the news list that NewsListFragment
 * loads for each channel code. setUp builds a fresh Backend and stores a city name and ad code in
 * PreUtils before any activity starts, and each test signs in to get MainActivity. The helpers
 * find the HomeFragment, then the child NewsListFragment whose channelCode argument matches, and
 * read its NewsListAdapter data. Tests change the backend's store, its tokens or whether it is
 * running, then trigger a refresh or a scroll and settle before checking the list.
 */
package com.selvaza.headlines_news.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.constants.Constant;
import com.selvaza.headlines_news.model.entity.News;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.activity.home.NewsDetailActivity;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.ui.adapter.NewsListAdapter;
import com.selvaza.headlines_news.utils.PreUtils;
import com.zhongdian.uikit.refreshlayout.BGARefreshLayout;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.Backend;

/**
 * The home tab: its channels, and each channel's news list as NewsListFragment asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {
    /**
     * Reassigned in setUp; tests insert news into its store, clear its tokens, or stop and reset
     * it.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.backend();
        // The saved city becomes the local channel: its tab label, and dictValueId 440100 in the
        // saved channel JSON.
        PreUtils.putString("city_location", "广州");
        PreUtils.putString("city_ad_code", "440100");
    }

    private static HomeFragment home(MainActivity main) {
        // Searches only the activity's top-level fragments, so the home page must already have
        // been added; otherwise the method throws AssertionError.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no home page");
    }

    private static NewsListFragment channel(MainActivity main, String code) {
        for (Fragment fragment : home(main).getChildFragmentManager().getFragments()) {
            // Every child fragment of the home page needs arguments, or getArguments() is null and
            // this throws NullPointerException. The cast also assumes the matching child is a
            // NewsListFragment.
            if (code.equals(fragment.getArguments().getString("channelCode"))) {
                return (NewsListFragment) fragment;
            }
        }
        throw new AssertionError("no channel " + code);
    }

    private static RecyclerView rows(NewsListFragment channel) {
        return channel.getView().findViewById(R.id.rv_news);
    }

    private static List<News> news(NewsListFragment channel) {
        // The adapter's data leaves out its header rows, so index 0 is the first news item.
        return ((NewsListAdapter) rows(channel).getAdapter()).getData();
    }

    private static List<String> titles(NewsListFragment channel) {
        List<String> titles = new ArrayList<>();
        for (News news : news(channel)) {
            titles.add(news.getTitle());
        }
        return titles;
    }

    /** Scrolls the row into view and taps it. */
    private static void tapRow(NewsListFragment channel, int index) {
        RecyclerView list = rows(channel);
        // Adapter positions count the header layouts first: with one header, news index 1 is at
        // position 2.
        int position = index + ((NewsListAdapter) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(position);
        App.settle();
        App.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void channelsComeFromTheStandInWithTheLocalOneAdded() {
        MainActivity main = App.signIn();
        TabLayout tabs = main.findViewById(R.id.tab_channel);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels.add(tabs.getTabAt(i).getText().toString());
        }
        // The local channel comes after the first three channels, and the recommended tab, at
        // index 1, is selected at start.
        assertEquals(List.of("关注", "推荐", "热点", "广州", "法治要闻", "以案说法", "社保政策"), labels);
        assertEquals(1, tabs.getSelectedTabPosition());
        // The saved channel JSON holds the local channel with sort 100, the code that
        // channel(main, "100") finds later.
        assertTrue(PreUtils.getString(Constant.SELECTED_CHANNEL_JSON, "").contains("\"sort\":100,\"dictValueId\":440100"));
    }

    @Test
    public void recommendedPagesOnUntilTheLastWithItsHeaderAndFourRowKinds() {
        MainActivity main = App.signIn();
        // Channel code 2 is the recommended list, which opens with one header row and ten news
        // items.
        NewsListFragment recommended = channel(main, "2");
        NewsListAdapter adapter = (NewsListAdapter) rows(recommended).getAdapter();
        assertEquals(1, adapter.getHeaderLayoutCount());
        assertEquals("12月宪法宣传周活动预告", App.text(main, R.id.suggestion_one_tv));
        assertEquals(10, news(recommended).size());

        RecyclerView list = rows(recommended);
        // Scrolling to the last position loads the next page, 10 + 5 = 15. A second scroll to the
        // end adds nothing, so paging stops after that page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        App.settle();
        assertEquals(15, news(recommended).size());
        list.scrollToPosition(adapter.getItemCount() - 1);
        App.settle();
        assertEquals(15, news(recommended).size());

        Set<Integer> kinds = new HashSet<>();
        for (int i = 0; i < news(recommended).size(); i++) {
            // View types are read at i + 1 to skip the header. Together the fifteen rows use all
            // four row kinds.
            kinds.add(adapter.getItemViewType(i + 1));
        }
        assertEquals(Set.of(NewsListAdapter.TEXT_NEWS, NewsListAdapter.CENTER_SINGLE_PIC_NEWS, NewsListAdapter.RIGHT_PIC_NEWS,
                NewsListAdapter.THREE_PICS_NEWS), kinds);
    }

    @Test
    public void aRowOpensItsArticleAndAnAdvertItsLink() {
        MainActivity main = App.signIn();
        NewsListFragment recommended = channel(main, "2");
        News first = news(recommended).get(1);
        tapRow(recommended, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped News as a serializable extra, compared here by
        // informationId.
        assertEquals(first.getInformationId(), ((News) detail.getSerializableExtra("news")).getInformationId());

        int advert = titles(recommended).indexOf("律师在线咨询，首次免费");
        // Tapping an advert row does not open the article screen; it starts an ACTION_VIEW intent
        // with the advert's link as data.
        tapRow(recommended, advert);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://ad.example/lawyer", link.getDataString());
    }

    @Test
    public void localHotAndTagChannelsListTheirOwnNews() {
        MainActivity main = App.signIn();
        NewsListFragment local = channel(main, "100");
        assertEquals(List.of("新修订的劳动合同法今起施行", "未成年人保护法六大亮点", "交通事故责任认定流程"), titles(local));
        assertEquals(1, ((NewsListAdapter) rows(local).getAdapter()).getHeaderLayoutCount());

        List<News> hot = news(channel(main, "3"));
        for (int i = 1; i < hot.size(); i++) {
            // The hot channel, code 3, is ordered by browse count, highest first, and equal counts
            // may sit side by side.
            assertTrue(hot.get(i - 1).getBrowseNum() >= hot.get(i).getBrowseNum());
        }
        // Tag channel 4 holds five news items, one of which is also in the local list.
        List<String> tagged = titles(channel(main, "4"));
        assertEquals(5, tagged.size());
        assertTrue(tagged.contains("新修订的劳动合同法今起施行"));
    }

    @Test
    public void followedNewsNeedsASignedInUser() {
        MainActivity main = App.signIn();
        // Followed channel 1 holds only news created by user 2, seven items in all.
        for (News news : news(channel(main, "1"))) {
            assertEquals(2, news.getCreateBy());
        }
        assertEquals(7, news(channel(main, "1")).size());

        // the token ends on the server: the next load is refused with 700
        backend.tokens.clear();
        BGARefreshLayout refresh = channel(main, "1").getView().findViewById(R.id.refresh_layout);
        refresh.beginRefreshing();
        App.settle();
        // A refused load starts LoginActivity and clears the saved login_token.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreUtils.getString("login_token", ""));
    }

    /** An article published just now, that a refresh brings to the top. */
    private void publishFreshNews() {
        // Works on a deep copy, so editing the title and date leaves news 1 in the store
        // unchanged.
        JsonObject fresh = backend.store.find("infos", "informationId", 1).deepCopy();
        fresh.addProperty("title", "刚刚发布的法治要闻");
        fresh.addProperty("createDate", "2026-12-17 08:00:00");
        backend.store.insert("infos", "informationId", fresh);
    }

    @Test
    public void aRowAnAdvertShowedShowsTheAuthorOfTheNewsAfterARefresh() {
        // an advert without a picture is a text row, as the articles without pictures are
        backend.store.find("infos", "informationId", 15).getAsJsonObject("advertDTO").add("images", new JsonArray());
        MainActivity main = App.signIn();
        NewsListFragment recommended = channel(main, "2");
        RecyclerView list = rows(recommended);
        list.scrollToPosition(1);
        App.settle();
        // After the advert loses its pictures, position 1 renders as a text row with its advert
        // label visible.
        assertEquals(NewsListAdapter.TEXT_NEWS, list.getAdapter().getItemViewType(1));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ad_type_tv).getVisibility());

        publishFreshNews();
        BGARefreshLayout refresh = recommended.getView().findViewById(R.id.refresh_layout);
        refresh.beginRefreshing();
        App.settle();
        // After the refresh the fresh article is first, so position 1 now shows it. The row at
        // that position shows author and time and hides the advert label.
        list.scrollToPosition(1);
        App.settle();
        assertEquals("刚刚发布的法治要闻", titles(recommended).get(0));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_author).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ad_type_tv).getVisibility());
    }

    @Test
    public void pullToRefreshReloads() {
        MainActivity main = App.signIn();
        NewsListFragment tagged = channel(main, "4");
        publishFreshNews();

        BGARefreshLayout refresh = tagged.getView().findViewById(R.id.refresh_layout);
        refresh.beginRefreshing();
        App.settle();
        // The refresh reloads from the first page, which puts the new article at the top, and the
        // indicator returns to IDLE once loading ends.
        assertEquals("刚刚发布的法治要闻", titles(tagged).get(0));
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());
    }

    @Test
    public void aFailedPageEndsItsIndicatorsAndComesOnTheNextLoad() {
        MainActivity main = App.signIn();
        NewsListFragment recommended = channel(main, "2");
        RecyclerView list = rows(recommended);
        BGARefreshLayout refresh = recommended.getView().findViewById(R.id.refresh_layout);
        assertEquals(10, news(recommended).size());

        // the network is down: the refresh ends, and the second page fails
        backend.stop();
        refresh.beginRefreshing();
        App.settle();
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        App.settle();
        assertEquals(10, news(recommended).size());

        // back again: the next load brings the second page
        backend.reset();
        // Scrolling away and back to the end triggers load-more again. The failed page did not
        // stop paging, so page two now arrives: 15 rows.
        list.scrollToPosition(0);
        App.settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        App.settle();
        assertEquals(15, news(recommended).size());
    }
}
