package com.selvaza.headlines_news.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.model.response.LawCaseBean;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.activity.home.fragment.PreVueListFragment;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.ui.fragment.ThinkTankFragment;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.zhongdian.uikit.refreshlayout.BGARefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/**
 * The law lists the home header opens (notices, risks, library, cases) and the think-tank tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LawListsTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.backend();
        // Stored before any screen opens.
        PreUtils.putString("city_location", "广州");
        PreUtils.putString("city_ad_code", "440100");
    }

    /**
     * Casts every adapter item to LawCaseBean.ListBean, so it only works on lists whose adapter
     * holds those.
     */
    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            titles.add(((LawCaseBean.ListBean) row).getTitle());
        }
        return titles;
    }

    /** The row with the title, scrolled into sight. */
    private static View row(RecyclerView rows, String title) {
        // The title must be in the list; scrolling and then settling makes sure the row has a
        // bound view holder.
        int position = titles(rows).indexOf(title);
        rows.scrollToPosition(position);
        App.settle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the row and answers the article it opens. */
    private static int open(RecyclerView rows, String title, Activity from) {
        App.tap(row(rows, title));
        // Takes the started intent off the queue; a missing information_id reads as 0.
        Intent detail = shadowOf(from).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail.getIntExtra("information_id", 0);
    }

    /** Searches the text on the search screen the activity's search button opened. */
    private static void search(Activity from, int button, String text) {
        // Types the term and taps cancel on the search screen; callers then find the list filtered
        // by the term.
        App.tap(from, button);
        Activity search = App.next(from);
        App.type(search, R.id.search_et, text);
        App.tap(search, R.id.cancel_search_tv);
        assertTrue(search.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static <V> V channel(LawPrevueActivity prevue, String code, int id) {
        // Throws when no fragment has the channel code, so a wrong code fails loudly.
        for (Fragment f : prevue.getSupportFragmentManager().getFragments()) {
            if (f instanceof PreVueListFragment && code.equals(f.getArguments().getString("channelCode"))) {
                return (V) f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no channel " + code);
    }

    @Test
    public void noticesListEachChannelBySortPageRefreshAndSearch() {
        MainActivity main = App.signIn();
        App.tap(main, R.id.prevue_ll);
        LawPrevueActivity prevue = App.next(main);
        TabLayout tabs = prevue.findViewById(R.id.tab_channel);
        // Seven channel tabs, with the first-listed recommended channel selected.
        assertEquals(7, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());

        // Channel "2" starts with ten rows; scrolling to the tenth loads a second page and brings
        // it to 12.
        RecyclerView recommended = channel(prevue, "2", R.id.rv_news);
        assertEquals(10, titles(recommended).size());
        row(recommended, titles(recommended).get(9));
        assertEquals(12, titles(recommended).size());
        // Channels 100, 4, 3 and 1 each select a different subset and order of the seed notices.
        assertEquals(Arrays.asList("劳动仲裁开庭公告（第一期）", "社保政策宣讲会预告", "劳动合同法专题讲座预告",
                "禁毒普法宣传活动预告", "公益诉讼案件公开宣判预告"), titles(channel(prevue, "100", R.id.rv_news)));
        List<String> tagged = titles(channel(prevue, "4", R.id.rv_news));
        assertTrue(tagged.contains("合同纠纷公开审理预告") && !tagged.contains("社保政策宣讲会预告"));
        assertEquals("公益诉讼案件公开宣判预告", titles(channel(prevue, "3", R.id.rv_news)).get(0));
        List<String> followed = titles(channel(prevue, "1", R.id.rv_news));
        assertTrue(followed.contains("社保政策宣讲会预告") && !followed.contains("合同纠纷公开审理预告"));

        // A copy of item 101 with a new title and a later createDate; after a pull-down refresh it
        // is the first row, so the list is newest first.
        JsonObject fresh = backend.store.find("infos", "informationId", 101).deepCopy();
        fresh.addProperty("title", "刚刚发布的法治预告");
        fresh.addProperty("createDate", "2026-12-17 08:00:00");
        backend.store.insert("infos", "informationId", fresh);
        ((BGARefreshLayout) channel(prevue, "2", R.id.refresh_layout)).beginRefreshing();
        App.settle();
        assertEquals("刚刚发布的法治预告", titles(recommended).get(0));

        // Looked up afresh after the search; it then holds only the two titles with the term, and
        // the second opens article 106.
        search(prevue, R.id.right_txt_tv, "劳动");
        recommended = channel(prevue, "2", R.id.rv_news);
        assertEquals(Arrays.asList("劳动仲裁开庭公告（第一期）", "劳动合同法专题讲座预告"), titles(recommended));
        assertEquals(106, open(recommended, "劳动合同法专题讲座预告", prevue));
    }

    @Test
    public void aFailedRefreshOrPageEndsTheWaitAndThePageIsAskedForAgain() {
        MainActivity main = App.signIn();
        App.tap(main, R.id.prevue_ll);
        LawPrevueActivity prevue = App.next(main);
        RecyclerView recommended = channel(prevue, "2", R.id.rv_news);
        BGARefreshLayout refresh = channel(prevue, "2", R.id.refresh_layout);

        // off line, the pull-down refresh and the second page fail
        backend.stop();
        refresh.beginRefreshing();
        App.settle();
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());
        row(recommended, titles(recommended).get(9));
        assertEquals(10, titles(recommended).size());

        // on line again, with a second page of ten older notices: the row under the list asks
        // for that page again, and scrolling down asks for the third, empty one, whose wait ends
        backend.reset();
        // Eight older copies, dated 2025-01-01 to 2025-01-08, plus the channel's 12 seed rows give
        // 20, so the second page holds ten; i stays one digit so the date keeps its form.
        for (int i = 1; i <= 8; i++) {
            JsonObject older = backend.store.find("infos", "informationId", 101).deepCopy();
            older.addProperty("title", "往期法治预告" + i);
            older.addProperty("createDate", "2025-01-0" + i + " 08:00:00");
            backend.store.insert("infos", "informationId", older);
        }
        // Position 10 is the row under the ten loaded ones; tapping it asks for the failed second
        // page again, bringing 20 rows.
        recommended.scrollToPosition(10);
        App.settle();
        App.tap(recommended.findViewHolderForAdapterPosition(10).itemView);
        assertEquals(20, titles(recommended).size());
        // Scrolling to the twentieth row asks for an empty third page: the no-news toast appears
        // and the count stays at 20.
        row(recommended, titles(recommended).get(19));
        assertEquals(UIUtils.getString(R.string.no_news_now), App.toast());
        assertEquals(20, recommended.getAdapter().getItemCount());
    }

    @Test
    public void riskAversionAndLawLibraryListAndSearch() {
        MainActivity main = App.signIn();
        // One seeded title is left out of the risk list, and the row's title view shows a prefix
        // the stored title lacks.
        App.tap(main, R.id.aversion_ll);
        RiskAversionActivity risks = App.next(main);
        RecyclerView rows = risks.findViewById(R.id.risk_aver_rv);
        assertEquals("风险预防", App.text(risks, R.id.law_title_tv));
        assertFalse(titles(rows).contains("待审核的合同风险提示"));
        assertEquals("【以案说法】警惕网络兼职刷单诈骗", text(row(rows, "警惕网络兼职刷单诈骗"), R.id.lawcase_title_tv));

        search(risks, R.id.law_search_iv, "合同");
        assertEquals(Arrays.asList("签订劳动合同需防范的风险"), titles(rows));
        assertEquals(121, open(rows, "签订劳动合同需防范的风险", risks));

        // The library uses the same activity class, told apart by its title text.
        App.tap(main, R.id.law_libra_ll);
        RiskAversionActivity library = App.next(main);
        assertEquals("法治文库", App.text(library, R.id.law_title_tv));
        assertTrue(titles(library.findViewById(R.id.risk_aver_rv)).contains("中华人民共和国劳动合同法（全文）"));
    }

    @Test
    public void addingAskedOfSignedInVerifiedHeadlineAccountsOnly() {
        // A guest opening the list with risk_type "0" is sent to login by the add button.
        RiskAversionActivity guest = App.open(RiskAversionActivity.class, new Intent().putExtra("risk_type", "0"));
        App.tap(guest, R.id.law_add_iv);
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = App.signIn();
        App.tap(main, R.id.aversion_ll);
        RiskAversionActivity personal = App.next(main);
        // The default signed-in user gets a dialog titled for identity verification instead.
        App.tap(personal, R.id.law_add_iv);
        assertEquals("身份认证", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), androidx.appcompat.R.id.alertTitle));

        // The account for 13800000002 can add to the cases list, which opens the issue screen with
        // the list's type name.
        LoginActivity login = App.open(LoginActivity.class);
        App.type(login, R.id.phone_et, "13800000002");
        App.type(login, R.id.pwd_et, App.PASSWORD);
        App.tap(login, R.id.login_bt);
        MainActivity headline = App.next(login);
        App.tap(headline, R.id.law_case_ll);
        LawCaseActivity cases = App.next(headline);
        App.tap(cases, R.id.law_add_iv);
        Intent issue = shadowOf(cases).getNextStartedActivity();
        assertEquals(LawCaseIssueActivity.class.getName(), issue.getComponent().getClassName());
        assertEquals("案例普法", issue.getStringExtra("type_name"));
    }

    @Test
    public void lawCasesListWithCountersAndSearch() {
        MainActivity main = App.signIn();
        App.tap(main, R.id.law_case_ll);
        LawCaseActivity cases = App.next(main);
        RecyclerView rows = cases.findViewById(R.id.law_case_rv);
        // Row counters show the read and comment counts with suffixes, here 520 and 3.
        View wages = row(rows, "拖欠工资被判双倍赔偿案");
        assertEquals("520阅读", text(wages, R.id.read_tv));
        assertEquals("3评论", text(wages, R.id.comment_tv));

        search(cases, R.id.law_search_iv, "合同");
        assertEquals(Arrays.asList("劳动合同违约金纠纷案"), titles(rows));
        assertEquals(164, open(rows, "劳动合同违约金纠纷案", cases));
    }

    @Test
    public void thinkTankTabListsTheLibrary() {
        MainActivity main = App.signIn();
        App.tap(main, R.id.think_tank_ll);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThinkTankFragment) {
                // Item 141 opens from the think-tank tab's library list.
                assertEquals(141, open(f.getView().findViewById(R.id.libr_rv), "民法典合同编条文汇编", main));
            }
        }
    }
}
