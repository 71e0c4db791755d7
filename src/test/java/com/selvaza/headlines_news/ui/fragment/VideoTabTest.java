/*
 * Exercises the video tab against the backend from StandIn.backend(): the channel tabs, each
 * channel's list with load-more paging and pull-to-refresh, the inline player, opening a row, and
 * a search that re-lists every channel. Helpers find the tab among the main screen's fragments, a
 * channel among the tab's child fragments by its dictValueId argument, and the titles in the
 * channel adapter's data list. Rows are added to the store between steps. App.settle() follows
 * each action so that posted load-more requests and their responses finish before the checks.
 */
package com.selvaza.headlines_news.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.model.response.VideoListBean;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.activity.home.VideoDetailActivity;
import com.selvaza.headlines_news.ui.activity.search.SearchActivity;
import com.selvaza.headlines_news.ui.adapter.VideoListAdapter;
import com.selvaza.headlines_news.ui.fragment.video.VideoChildListFragment;
import com.selvaza.headlines_news.utils.MyJZVideoPlayerStandard;
import com.selvaza.headlines_news.utils.PreUtils;
import com.zhongdian.uikit.refreshlayout.BGARefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import backend.Backend;
import cn.jzvd.Jzvd;

/**
 * The video tab: channels, each channel's list with paging and refresh, the inline player, a row
 * opening the video and the search re-listing every channel.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.backend();
    }

    private static VideoListFragment videoTab(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof VideoListFragment) {
                return (VideoListFragment) tab;
            }
        }
        throw new AssertionError("no video tab");
    }

    /**
     * Channels are matched by their dictValueId argument, not by tab index, because the search
     * step rebuilds the tabs.
     */
    private static VideoChildListFragment channel(MainActivity main, String dictValueId) {
        for (Fragment child : videoTab(main).getChildFragmentManager().getFragments()) {
            if (dictValueId.equals(child.getArguments().getString("dictValueId"))) {
                return (VideoChildListFragment) child;
            }
        }
        throw new AssertionError("no channel " + dictValueId);
    }

    private static RecyclerView rows(VideoChildListFragment channel) {
        return channel.getView().findViewById(R.id.rv_news);
    }

    private static List<String> titles(VideoChildListFragment channel) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data list, not the visible rows, so items scrolled off screen count
        // too.
        for (VideoListBean.ListBean video : ((VideoListAdapter) rows(channel).getAdapter()).getData()) {
            titles.add(video.getVideoTitle());
        }
        return titles;
    }

    /** Seven more videos in the first channel, older than its own: two full pages then. */
    private void sevenMoreVideos() {
        // Each copy of video 1 gets its own title and an older createDate. The first channel's 13
        // videos plus these 7 make 20, which is exactly two pages of ten.
        for (int i = 1; i <= 7; i++) {
            JsonObject video = backend.store.find("videos", "videoId", 1).deepCopy();
            video.addProperty("videoTitle", "普法短片第" + i + "期");
            video.addProperty("createDate", "2026-11-0" + i + " 10:00:00");
            backend.store.insert("videos", "videoId", video);
        }
    }

    @Test
    public void channelsListPageRefreshPlayOpenAndSearch() {
        MainActivity main = App.signIn();
        App.tap(main, R.id.video_ll);
        TabLayout tabs = videoTab(main).getView().findViewById(R.id.tab_channel);
        // The three channels from the backend are also saved under video_channel; the dictValueId
        // 23 saved there is one of the channels used in the search check.
        assertEquals(3, tabs.getTabCount());
        assertEquals("普法微视", tabs.getTabAt(0).getText().toString());
        assertTrue(PreUtils.getString("video_channel", "").contains("\"dictValueId\":23"));

        VideoChildListFragment first = channel(main, "21");
        RecyclerView list = rows(first);
        // The first page holds ten rows. Scrolling to the last one binds it, the adapter posts a
        // load-more request, and settling brings the remaining three, which gives 13.
        assertEquals(10, titles(first).size());
        assertEquals("网络购物七日无理由退货", titles(first).get(0));
        list.scrollToPosition(9);
        App.settle();
        assertEquals(13, titles(first).size());

        // A newer video is added. After the refresh it shows right after the row that was already
        // first, and the first two titles check that order.
        JsonObject fresh = backend.store.find("videos", "videoId", 1).deepCopy();
        fresh.addProperty("videoTitle", "刚刚上传的普法视频");
        fresh.addProperty("createDate", "2026-12-17 08:00:00");
        backend.store.insert("videos", "videoId", fresh);
        ((BGARefreshLayout) first.getView().findViewById(R.id.refresh_layout)).beginRefreshing();
        App.settle();
        assertEquals(Arrays.asList("网络购物七日无理由退货", "刚刚上传的普法视频"), titles(first).subList(0, 2));

        list.scrollToPosition(0);
        App.settle();
        // A holder exists only for rows that are laid out, which is why the list is scrolled to
        // the top and settled first.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        MyJZVideoPlayerStandard player = row.itemView.findViewById(R.id.video_player);
        App.tap(player.startButton);
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        // A tap on start leaves the player preparing the row's source at normal size. After
        // fullscreen, a back key must be taken by the player, returning it to normal size, and not
        // by the main screen's exit prompt.
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        assertEquals("https://video.example/06.mp4", player.jzDataSource.getCurrentUrl());
        App.tap(player.fullscreenButton);
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        assertNotEquals("再按一次,退出应用", App.toast());
        // Releases the player so its state does not carry into the row click below.
        Jzvd.releaseAllVideos();

        App.tap(row.itemView);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first row is now video 6, passed whole as a serializable extra under "news".
        assertEquals(6, ((VideoListBean.ListBean) detail.getSerializableExtra("news")).getVideoId());

        ViewGroup tabStrip = (ViewGroup) tabs.getChildAt(0);
        // The strip's minimum width is recorded before the search so the rebuilt tabs can be
        // compared with it afterwards.
        int tabStripWidth = tabStrip.getMinimumWidth();
        assertTrue(tabStripWidth > 0);
        App.tap(videoTab(main).getView().findViewById(R.id.search_et));
        SearchActivity search = App.next(main);
        assertEquals("video", search.getIntent().getStringExtra("category"));
        App.type(search, R.id.search_et, "工伤");
        App.tap(search, R.id.cancel_search_tv);
        // Cancelling after typing finishes the search screen, and the typed word is applied to
        // every channel: one match in each of two channels and none in the third.
        assertTrue(search.isFinishing());
        assertEquals(Arrays.asList("工伤认定的三个要点"), titles(channel(main, "21")));
        assertEquals(Arrays.asList("工伤保险待遇怎么领"), titles(channel(main, "23")));
        assertEquals(0, titles(channel(main, "22")).size());
        // the tabs were rebuilt with the same strip
        assertEquals(tabStripWidth, tabStrip.getMinimumWidth());
    }

    @Test
    public void aFailedPageComesOnRetryAnEmptyOneEndsPagingAndARefreshPagesAgain() {
        // The videos are added before sign-in, so the first page is already served from the larger
        // store.
        sevenMoreVideos();
        MainActivity main = App.signIn();
        App.tap(main, R.id.video_ll);
        VideoChildListFragment first = channel(main, "21");
        RecyclerView list = rows(first);
        BGARefreshLayout refresh = first.getView().findViewById(R.id.refresh_layout);
        assertEquals(10, titles(first).size());

        // the network is down: the refresh ends, and the second page fails
        backend.stop();
        refresh.beginRefreshing();
        App.settle();
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());
        list.scrollToPosition(9);
        App.settle();
        assertEquals(10, titles(first).size());

        // back again: a tap on the failed row brings the second page, and the empty third ends
        // paging
        backend.reset();
        // reset brings back the initial data, so the seven extra videos are inserted again before
        // the retry.
        sevenMoreVideos();
        list.scrollToPosition(10);
        App.settle();
        // A tap on the failed row at position 10 clears the failure and asks for the page again.
        // The set of titles checks that the 20 rows are distinct and not a repeated page.
        App.tap(list.findViewHolderForAdapterPosition(10).itemView);
        assertEquals(20, new HashSet<>(titles(first)).size());
        list.scrollToPosition(19);
        App.settle();
        // The third request brings nothing, so paging ends and no footer row is left; the item
        // count is exactly 20.
        assertEquals(20, list.getAdapter().getItemCount());

        // a refresh pages on again
        refresh.beginRefreshing();
        App.settle();
        // After a refresh the list is back to ten rows, and scrolling to its end loads the second
        // page again, so the refresh undid the end of paging.
        assertEquals(10, titles(first).size());
        list.scrollToPosition(9);
        App.settle();
        assertEquals(20, titles(first).size());
    }
}
