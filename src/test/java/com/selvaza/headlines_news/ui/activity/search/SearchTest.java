/*
 * Exercises news search from the home tab and the local channel's city switch. setUp seeds the
 * city preferences so the local channel and the area screen start from Guangzhou. home() and
 * channel() find the home fragment and a channel page's list by its channelCode argument, and
 * titles() reads a list's adapter data. row() scrolls and settles so the asked-for view holder is
 * bound before it is tapped or read. Search history is kept in PreUtils under search_content as a
 * comma-joined string, and the tests read it back directly.
 */
package com.selvaza.headlines_news.ui.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.model.entity.CityAreaBean;
import com.selvaza.headlines_news.model.entity.News;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.activity.home.NewsDetailActivity;
import com.selvaza.headlines_news.ui.fragment.HomeFragment;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.pinyin.SideBar;
import com.zhongdian.uikit.refreshlayout.BGARefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/**
 * Searching news from the home tab, and switching the local channel's city.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Set before each test; one test stops and resets it to simulate going off line.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.backend();
        PreUtils.putString("city_location", "广州");
        // These preferences hold the local city's name and area code, so each test starts from the
        // same city.
        PreUtils.putString("city_ad_code", "440100");
    }

    private static Fragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first HomeFragment attached to the main screen, and fails the test if
            // there is none.
            if (f instanceof HomeFragment) {
                return f;
            }
        }
        throw new AssertionError("no home page");
    }

    /** The list of the channel page (by its code) under the fragment manager. */
    private static RecyclerView channel(List<Fragment> pages, String code) {
        for (Fragment f : pages) {
            // Every page in the given list is expected to carry arguments with a channelCode; a
            // page's list is found by that code.
            if (code.equals(f.getArguments().getString("channelCode"))) {
                return f.getView().findViewById(R.id.rv_news);
            }
        }
        throw new AssertionError("no channel " + code);
    }

    private static RecyclerView local(MainActivity main) {
        // The local channel is the home child page whose code is "100".
        return channel(home(main).getChildFragmentManager().getFragments(), "100");
    }

    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data, so rows off-screen count too.
        for (Object news : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            titles.add(((News) news).getTitle());
        }
        return titles;
    }

    private static RecyclerView.ViewHolder row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        App.settle();
        // Returns null if the position still is not laid out after scrolling.
        return rows.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void searchKeepsItsHistoryAndListsMatchingNewsPerChannel() {
        MainActivity main = App.signIn();
        App.tap(home(main).getView().findViewById(R.id.search_et));
        SearchActivity search = App.next(main);
        // The history panel stays hidden while no search has been saved.
        assertEquals(View.GONE, search.findViewById(R.id.his_rl).getVisibility());
        App.tap(search, R.id.cancel_search_tv);
        assertEquals("搜索内容不能为空", App.toast());
        // An empty search is refused, and nothing is written to the history.
        assertEquals("", PreUtils.getString("search_content", ""));

        App.type(search, R.id.search_et, "合同");
        App.tap(search, R.id.cancel_search_tv);
        assertEquals("合同", PreUtils.getString("search_content", ""));
        List<Fragment> pages = search.getSupportFragmentManager().getFragments();
        // Results are split into channel pages: the recommended page "2" holds both matches, while
        // pages "5" and "100" each leave out one of them.
        RecyclerView recommended = channel(pages, "2");
        assertTrue(titles(recommended).containsAll(Arrays.asList("新修订的劳动合同法今起施行", "租房合同需要注意的五个问题")));
        assertFalse(titles(channel(pages, "5")).contains("新修订的劳动合同法今起施行"));
        assertFalse(titles(channel(pages, "100")).contains("租房合同需要注意的五个问题"));
        App.tap(row(recommended, 0).itemView);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping a result starts the detail screen with the whole News object as a serializable
        // extra.
        assertEquals(titles(recommended).get(0), ((News) detail.getSerializableExtra("news")).getTitle());

        App.tap(home(main).getView().findViewById(R.id.search_et));
        SearchActivity again = App.next(main);
        ViewGroup history = again.findViewById(R.id.persent_flow);
        assertEquals("合同", ((TextView) history.getChildAt(0).findViewById(R.id.search_title_tv)).getText().toString());
        App.tap(history.getChildAt(0));
        // Tapping a history tag searches again and appends the term even though it is already
        // saved, so "合同" becomes "合同,合同".
        assertEquals("合同,合同", PreUtils.getString("search_content", ""));
        assertEquals(View.VISIBLE, again.findViewById(R.id.content_rl).getVisibility());
    }

    /** Eighteen older recommended news items about contracts, so that "合同" finds two pages. */
    private void olderContractNews() {
        for (int i = 1; i <= 18; i++) {
            // Each copy starts from informationId 1 and gets a new title and a creation time whose
            // day is zero-padded to two digits; deepCopy leaves the original row untouched.
            JsonObject older = backend.store.find("infos", "informationId", 1).deepCopy();
            older.addProperty("title", "合同纠纷案例" + i);
            older.addProperty("createDate", String.format("2025-01-%02d 08:00:00", i));
            backend.store.insert("infos", "informationId", older);
        }
    }

    @Test
    public void aFailedRefreshOrPageOfResultsEndsTheWaitAndThePageIsAskedForAgain() {
        olderContractNews();
        MainActivity main = App.signIn();
        App.tap(home(main).getView().findViewById(R.id.search_et));
        SearchActivity search = App.next(main);
        App.type(search, R.id.search_et, "合同");
        App.tap(search, R.id.cancel_search_tv);
        List<Fragment> pages = search.getSupportFragmentManager().getFragments();
        RecyclerView recommended = channel(pages, "2");
        BGARefreshLayout refresh = (BGARefreshLayout) recommended.getParent();
        // With the 18 copies the term matches more news than one page holds, and the first page
        // shows 10.
        assertEquals(10, titles(recommended).size());

        // off line, the pull-down refresh and the second page fail
        backend.stop();
        refresh.beginRefreshing();
        App.settle();
        // Even though the refresh fails, the layout returns to IDLE instead of staying in its
        // refreshing state.
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());
        row(recommended, 9);
        // Scrolling to the last row asks for page two, which fails, so the list keeps its 10
        // items.
        assertEquals(10, titles(recommended).size());

        // on line again: the row under the list asks for that page again, and scrolling down asks
        // for the third, empty one, whose wait ends
        backend.reset();
        // The extra news is inserted again after the reset so that page two exists once more.
        olderContractNews();
        // Position 10 is the row below the ten results; tapping it asks for page two again, which
        // brings the list to 20.
        App.tap(row(recommended, 10).itemView);
        assertEquals(20, titles(recommended).size());
        row(recommended, 19);
        assertEquals(UIUtils.getString(R.string.no_news_now), App.toast());
        // The empty third page ends the wait with a toast, and the item count equals the 20 data
        // rows, so no row is left below the list.
        assertEquals(20, recommended.getAdapter().getItemCount());
    }

    @Test
    public void switchingCityListsCitiesByPinyinAndRelistsTheLocalChannel() {
        MainActivity main = App.signIn();
        App.tap(local(main).findViewById(R.id.location_ll));
        SwitchAreaActivity area = App.next(main);
        assertEquals("广州市", App.text(area, R.id.location_tv));
        RecyclerView cities = area.findViewById(R.id.location_rv);
        List<String> names = new ArrayList<>();
        for (Object city : ((BaseQuickAdapter<?, ?>) cities.getAdapter()).getData()) {
            names.add(((CityAreaBean) city).getName());
        }
        List<String> seeded = Arrays.asList("北京市", "长沙市", "重庆市", "佛山市", "福州市", "广州市", "杭州市", "深圳市", "厦门市", "株洲市");
        List<String> listed = new ArrayList<>(names);
        // retainAll keeps the seeded cities in the order the list holds them, so equality proves
        // the ten are ordered by pinyin.
        listed.retainAll(seeded);
        assertEquals(seeded, listed);
        TextView changsha = row(cities, names.indexOf("长沙市")).itemView.findViewById(R.id.catalog_tv);
        assertEquals(View.VISIBLE, changsha.getVisibility());
        assertEquals("C", changsha.getText().toString());
        // The first city under a letter shows that letter as a header, C for 长沙市, and the next
        // city under the same letter, 重庆市, hides it.
        assertEquals(View.GONE, row(cities, names.indexOf("重庆市")).itemView.findViewById(R.id.catalog_tv).getVisibility());

        cities.scrollToPosition(0);
        App.settle();
        int xiamen = names.indexOf("厦门市");
        // With the list at the top, 厦门市 is not laid out, so it has no holder.
        assertNull(cities.findViewHolderForAdapterPosition(xiamen));
        SideBar bar = area.findViewById(R.id.side_bar);
        // Targets the middle of X's slot on the bar: for k, the index of X in LETTERS, and n
        // letters over height h, y is (k + 0.5) * h / n.
        float y = (Arrays.asList(SideBar.LETTERS).indexOf("X") + 0.5f) * bar.getHeight() / SideBar.LETTERS.length;
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is enough to jump; no UP event is sent.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        App.settle();
        assertEquals("X", App.text(area, R.id.group_dialog));
        // The touch shows the letter X in the overlay and scrolls 厦门市 into view.
        assertNotNull(cities.findViewHolderForAdapterPosition(xiamen));

        App.tap(row(cities, names.indexOf("北京市")).itemView);
        assertTrue(area.isFinishing());
        assertEquals("北京", PreUtils.getString("city_location", ""));
        // Picking 北京市 stores the name without its 市 suffix, together with that city's area code.
        assertEquals("110100", PreUtils.getString("city_ad_code", ""));
        TabLayout tabs = main.findViewById(R.id.tab_channel);
        // The local channel's tab, at index 3, is renamed to the new city.
        assertEquals("北京", tabs.getTabAt(3).getText().toString());
        List<String> local = titles(local(main));
        assertTrue(local.contains("社保缴费基数调整通知解读"));
        // The local channel is reloaded for the new city, so news from the old one drops out.
        assertFalse(local.contains("新修订的劳动合同法今起施行"));

        App.tap(local(main).findViewById(R.id.location_ll));
        // Reopening the area screen shows the newly chosen city as the current location.
        assertEquals("北京市", App.text(App.next(main), R.id.location_tv));
    }
}
