/*
 * Robolectric tests of the law/social page opened from MainActivity: the user header, the banners,
 * the channel tabs with their SocialChildListFragment paper lists, and the page's navigation
 * buttons. The helpers find the LawSocailFragment among the activity's fragments, then the child
 * list by its channelCode argument, and read paper names from its SocialListAdapter. Unlike the
 * other test classes here, each test sets up its own Backend and city preferences before signing
 * in. The second test runs the main looper one task at a time while watching the OkHttp
 * dispatcher, so it can tell a list that has finished loading from one still asking for pages.
 */
package com.selvaza.headlines_news.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.model.response.SocialListBean;
import com.selvaza.headlines_news.network.OkHttpHelper;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.activity.personal.MyQuestionListActivity;
import com.selvaza.headlines_news.ui.activity.social.QuestionBankActivity;
import com.selvaza.headlines_news.ui.activity.social.QuestionRecordActivity;
import com.selvaza.headlines_news.ui.activity.social.StartTestActivity;
import com.selvaza.headlines_news.ui.activity.social.TestDetailActivity;
import com.selvaza.headlines_news.ui.adapter.SocialListAdapter;
import com.selvaza.headlines_news.ui.fragment.social.SocialChildListFragment;
import com.selvaza.headlines_news.ui.widget.ColorClipTabLayLayout;
import com.selvaza.headlines_news.utils.PreUtils;
import com.zhongdian.uikit.refreshlayout.BGARefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import okhttp3.Dispatcher;

/**
 * The law/social tab: the user's header, the quiz banners, the channels with their papers, and
 * the buttons to the question bank, the answer records and my papers.
 */
@RunWith(RobolectricTestRunner.class)
public class LawSocialTabTest {

    private static LawSocailFragment page(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LawSocailFragment) {
                return (LawSocailFragment) fragment;
            }
        }
        throw new AssertionError("no law/social page");
    }

    private static RecyclerView rows(LawSocailFragment page, String channelCode) {
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            // Only SocialChildListFragment children count, and each one needs its channelCode
            // argument; the list uses the same rv_news id as the news lists.
            if (child instanceof SocialChildListFragment && channelCode.equals(child.getArguments().getString("channelCode"))) {
                return child.getView().findViewById(R.id.rv_news);
            }
        }
        throw new AssertionError("no channel " + channelCode);
    }

    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        for (SocialListBean.ListBean paper : ((SocialListAdapter) rows.getAdapter()).getData()) {
            names.add(paper.getPaperName());
        }
        return names;
    }

    private static Intent tapRow(MainActivity main, RecyclerView rows, String name) {
        // indexOf gives -1 for a name that is absent, which makes the view holder null, so the
        // name must be in the list. The tap goes to the social_rl view inside the row, and the
        // result is the next intent the activity started.
        int position = names(rows).indexOf(name);
        rows.scrollToPosition(position);
        App.settle();
        App.tap(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.social_rl));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void headerBannersChannelsAndPapersFromTheStandIn() {
        // The backend and the city preferences are set before signing in, as setUp does in
        // HomeNewsTest.
        StandIn.backend();
        PreUtils.putString("city_location", "广州");
        PreUtils.putString("city_ad_code", "440100");
        MainActivity main = App.signIn();
        App.tap(main, R.id.law_soical_iv);
        LawSocailFragment page = page(main);
        // Tapping law_soical_iv moves the main ViewPager to page 3.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());

        assertEquals("张律", App.text(main, R.id.social_name_tv));
        assertEquals("个人用户", App.text(main, R.id.user_type_tv));
        assertEquals("5", App.text(main, R.id.social_money_tv));
        assertEquals("3", App.text(main, R.id.num_ques_tv));
        ViewPager banners = page.getView().findViewById(R.id.social_viewPager);
        assertEquals(2, banners.getAdapter().getCount());
        // Tapping the first banner page opens the detail screen for paper 1.
        App.tap(banners.getChildAt(0));
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(TestDetailActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(1, banner.getIntExtra("expand_id", 0));

        ColorClipTabLayLayout tabs = page.getView().findViewById(R.id.tab_channel);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("热门", "广州", "年度考试", "普法竞赛", "专项测评"), labels);

        assertEquals(Arrays.asList("民法典常识测试", "交通安全知识测试", "刑法常识竞赛", "民法典知识竞答", "宪法基础知识测试"), names(rows(page, "101")));
        assertEquals(Arrays.asList("交通安全知识测试", "行政处罚法测评", "刑法常识竞赛", "民法典知识竞答", "宪法基础知识测试"), names(rows(page, "100")));
        // the contest room has twelve papers: two pages of ten
        assertEquals(12, names(rows(page, "2")).size());

        Intent detail = tapRow(main, rows(page, "101"), "宪法基础知识测试");
        assertEquals(TestDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("expand_id", 0));
        // In channel 3, tapping a paper row starts the formal test directly rather than the detail
        // screen.
        Intent formal = tapRow(main, rows(page, "3"), "行政处罚法测评");
        assertEquals(StartTestActivity.class.getName(), formal.getComponent().getClassName());

        App.tap(page.getView().findViewById(R.id.ban_go_iv));
        assertEquals(QuestionBankActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        App.tap(page.getView().findViewById(R.id.qus_record_tv));
        assertEquals(QuestionRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        App.tap(page.getView().findViewById(R.id.qus_bank_tv));
        assertEquals(MyQuestionListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Copies of the paper, under new ids and names, hot or not. */
    private static void morePapers(Backend backend, int paperId, int count, boolean hot) {
        for (int i = 1; i <= count; i++) {
            // Each copy is a fresh deep copy of the same stored paper, named from the source id
            // and copy number, for example 普法练习1-3 for the third copy of paper 1.
            JsonObject paper = backend.store.find("papers", "examPaperId", paperId).deepCopy();
            paper.addProperty("paperName", "普法练习" + paperId + "-" + i);
            paper.addProperty("hot", hot);
            backend.store.insert("papers", "examPaperId", paper);
        }
    }

    @Test
    public void theHotListComesWholeOnceAndARoomPagesAgainAfterARefresh() throws InterruptedException {
        Backend backend = StandIn.backend();
        PreUtils.putString("city_location", "广州");
        PreUtils.putString("city_ad_code", "440100");
        MainActivity main = App.signIn();
        App.tap(main, R.id.law_soical_iv);
        LawSocailFragment page = page(main);

        // eleven hot papers, more than a page, all in the one reply of the hot list: a refresh
        // lists them once, and asks for nothing more
        morePapers(backend, 1, 6, true);
        RecyclerView hot = rows(page, "101");
        ((BGARefreshLayout) hot.getParent()).beginRefreshing();
        // one task at a time, as a list that kept asking for more would never let the looper idle
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Dispatcher requests = OkHttpHelper.getOkHttpClient(false).dispatcher();
        long deadline = System.currentTimeMillis() + 10_000;
        // The loop stops when more than eleven names appear, after ten seconds, or when exactly
        // eleven show with the looper idle and no OkHttp call running or queued. While the looper
        // is idle but calls are still out, it sleeps 5 ms so the network threads can deliver.
        while (names(hot).size() <= 11 && System.currentTimeMillis() < deadline && !(names(hot).size() == 11
                && looper.isIdle() && requests.runningCallsCount() + requests.queuedCallsCount() == 0)) {
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }
        // Exactly eleven, not more: the hot list did not ask for another page on top of its single
        // reply.
        assertEquals(11, names(hot).size());

        // the network is down: the contest room's refresh ends
        RecyclerView contest = rows(page, "2");
        BGARefreshLayout refresh = (BGARefreshLayout) contest.getParent();
        assertEquals(12, names(contest).size());
        // The tokens are copied before stop and restored after reset, so the backend knows the
        // signed-in token again when the refresh runs.
        Map<String, Integer> tokens = new HashMap<>(backend.tokens);
        backend.stop();
        refresh.beginRefreshing();
        App.settle();
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());

        // back again, with ten more papers in the room: a refresh pages on to them
        backend.reset();
        backend.tokens.putAll(tokens);
        // Ten more non-hot copies of paper 13 join the contest room: 12 + 10 = 22 papers, all
        // loaded by the refresh and the pages that follow.
        morePapers(backend, 13, 10, false);
        refresh.beginRefreshing();
        App.settle();
        assertEquals(22, names(contest).size());
    }
}
