/*
 * Signs the same user in to the mine tab before every test, opens one of its list screens and
 * compares the texts on screen with rows the backend holds. column reads one text view from each
 * row on screen. tab switches a screen's status tab by its child's tag, after which the columns
 * are read again. Some tests also open an article's detail, play a video inline, unfollow a
 * lawyer, and check that opening the messages screen marks them read in the store.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.adapter.CollectLibraryListAdapter;
import com.selvaza.headlines_news.ui.fragment.MineTabTest;
import com.selvaza.headlines_news.utils.MyJZVideoPlayerStandard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import cn.jzvd.Jzvd;

/**
 * The user's own lists from the mine tab: articles, library, videos, collections, follows and
 * messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    private Backend backend;
    /**
     * Already on the mine tab when each test starts, so tests open their list screens from it
     * directly.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        backend = StandIn.backend();
        main = MineTabTest.signInToMine("13800000050").get();
    }

    /** The text of the view in each row on screen. */
    private static List<String> column(Activity screen, int list, int view) {
        RecyclerView rows = screen.findViewById(list);
        List<String> texts = new ArrayList<>();
        // A hidden list gives an empty result, so an empty status tab reads as no rows; only rows
        // laid out as children are read.
        for (int i = 0; rows.getVisibility() == View.VISIBLE && i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(view)).getText().toString());
        }
        return texts;
    }

    private static void tab(Activity screen, int tabs, String tag) {
        // findViewWithTag compares tags with equals, so the string must be the tag the tab holds;
        // if no child holds it, null is passed on to App.tap.
        App.tap(((ViewGroup) screen.findViewById(tabs)).findViewWithTag(tag));
    }

    @Test
    public void myArticlesByStatusAndAnArticlesDetail() {
        MyNewsListActivity news = MineTabTest.open(main, R.id.news_rl);
        assertEquals(Arrays.asList("社区调解工作手记"), column(news, R.id.news_list_rv, R.id.lawcase_title_tv));
        tab(news, R.id.tabs_news_ll, "2");
        assertEquals(Arrays.asList("普法讲座走进老年大学", "警惕以养老为名的集资骗局"), column(news, R.id.news_list_rv, R.id.lawcase_title_tv));
        // The status view appears in every row, but only the first row's text is checked.
        assertEquals("已发布", column(news, R.id.news_list_rv, R.id.status_tv).get(0));

        // The first row's clickable area opens that article's detail screen.
        App.tap(((RecyclerView) news.findViewById(R.id.news_list_rv)).getChildAt(0).findViewById(R.id.news_my_ll));
        MyInfoDetailActivity detail = App.next(news);
        assertEquals("普法讲座走进老年大学", App.text(detail, R.id.info_title_tv));
        assertEquals("已支付", App.text(detail, R.id.pay_tv));
        assertEquals("2026-12-13 08:00:00", App.text(detail, R.id.detail_create_time_tv));
        // Trimmed before comparing, so only leading or trailing whitespace may differ.
        assertEquals("普法讲座走进老年大学。", App.text(detail, R.id.detail_content_tv).trim());
    }

    @Test
    public void myLibraryByStatus() {
        MyLibraryListActivity library = MineTabTest.open(main, R.id.library_rl);
        assertEquals(Arrays.asList("人民调解法条文汇编"), column(library, R.id.news_list_rv, R.id.lawcase_title_tv));
        tab(library, R.id.tabs_news_ll, "3");
        assertEquals(Arrays.asList("合同范本（未完成）"), column(library, R.id.news_list_rv, R.id.lawcase_title_tv));
    }

    @Test
    public void myVideosByStatusPlayInlineInNormalScreen() {
        MyVideoListActivity videos = MineTabTest.open(main, R.id.video_rl);
        assertEquals(Arrays.asList("调解现场实录"), column(videos, R.id.video_rv, R.id.video_title_tv));
        tab(videos, R.id.tabs_video_ll, "2");
        assertEquals(Arrays.asList("老年人社保权益讲座"), column(videos, R.id.video_rv, R.id.video_title_tv));
        assertEquals(Arrays.asList("社保讲堂"), column(videos, R.id.video_rv, R.id.tv_tag));

        // Taken from the first row, whose layout carries a player view.
        MyJZVideoPlayerStandard player = ((RecyclerView) videos.findViewById(R.id.video_rv)).getChildAt(0).findViewById(R.id.video_player);
        App.tap(player.startButton);
        assertEquals("https://video.example/lecture.mp4", player.jzDataSource.getCurrentUrl().toString());
        // SCREEN_NORMAL means playback started inline in the row, not full screen.
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        // Jzvd tracks the playing player statically, so it is released here to keep it from
        // leaking into later tests.
        Jzvd.releaseAllVideos();
    }

    @Test
    public void collectionsListNewsAndLibraryEachInItsOwnRows() {
        MyCollectListActivity collections = MineTabTest.open(main, R.id.collect_rl);
        assertEquals(Arrays.asList("社保缴费基数调整通知解读", "新修订的劳动合同法今起施行"),
                column(collections, R.id.collect_list_rv, R.id.news_title_tv));
        tab(collections, R.id.tabs_collect_ll, "2");
        RecyclerView rows = collections.findViewById(R.id.collect_list_rv);
        // The second tab swaps in a different adapter, whose rows carry lawcase_title_tv instead
        // of news_title_tv.
        assertTrue(rows.getAdapter() instanceof CollectLibraryListAdapter);
        assertEquals(Arrays.asList("民法典婚姻家庭编解读"), column(collections, R.id.collect_list_rv, R.id.lawcase_title_tv));
    }

    @Test
    public void followsListOrganisationsAndLawyersAndUnfollowRemovesOne() {
        FocusListActivity follows = MineTabTest.open(main, R.id.focus_rl);
        assertEquals(Arrays.asList("市司法局", "法治观察"), column(follows, R.id.focus_rv, R.id.orgaiza_title_tv));
        // The second column shows each followed organisation's user type.
        assertEquals(Arrays.asList("政府机构", "企业用户"), column(follows, R.id.focus_rv, R.id.orgaiza_name_tv));
        tab(follows, R.id.tabs_focus_ll, "1");
        assertEquals(Arrays.asList("陈静", "刘洋"), column(follows, R.id.focus_rv, R.id.name_title_tv));

        // Unfollows the first lawyer row; the list then reloads without that row.
        App.tap(((RecyclerView) follows.findViewById(R.id.focus_rv)).getChildAt(0).findViewById(R.id.law_focus_tv));
        assertEquals("取消关注成功", App.toast());
        assertEquals(Arrays.asList("刘洋"), column(follows, R.id.focus_rv, R.id.name_title_tv));
        // No attention row linking the signed-in user to user 52 remains, so the first lawyer row
        // was user 52.
        assertNull(backend.store.where("attentions", a -> a.get("userId").getAsInt() == 50
                && a.get("attentionUserId").getAsInt() == 52).stream().findFirst().orElse(null));
    }

    @Test
    public void messagesShowTheNewestSystemAndAuditMessageAndAreRead() {
        MySystemInfoActivity messages = MineTabTest.open(main, R.id.information_rl);
        // Checked straight after the screen opens, so opening it alone must mark every message of
        // this user read.
        assertTrue(backend.store.where("messages", m -> m.get("userId").getAsInt() == 50)
                .stream().allMatch(m -> m.get("read").getAsBoolean()));
        assertEquals(Arrays.asList("签到提醒", "2026-12-15 09:00:00", "连续签到七天可领取奖励。"), Arrays.asList(App.text(messages, R.id.system_tv),
                App.text(messages, R.id.system_time_tv), App.text(messages, R.id.content_system_tv)));
        // Only the newest message of each kind is shown, one panel for system messages and one for
        // audit results.
        assertEquals(Arrays.asList("审核结果", "2026-12-12 09:00:00"), Arrays.asList(App.text(messages, R.id.audit_tv), App.text(messages, R.id.audit_time_tv)));
        assertEquals("您的资讯《网传新规辟谣》未通过审核：内容与事实不符。", App.text(messages, R.id.audit_content_tv));
    }
}
