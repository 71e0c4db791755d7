package com.selvaza.headlines_news.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.model.response.SocialListBean;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        int position = names(rows).indexOf(name);
        rows.scrollToPosition(position);
        App.settle();
        App.tap(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.social_rl));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void headerBannersChannelsAndPapersFromTheStandIn() {
        StandIn.backend();
        PreUtils.putString("city_location", "广州");
        PreUtils.putString("city_ad_code", "440100");
        MainActivity main = App.signIn();
        App.tap(main, R.id.law_soical_iv);
        LawSocailFragment page = page(main);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());

        assertEquals("张律", App.text(main, R.id.social_name_tv));
        assertEquals("个人用户", App.text(main, R.id.user_type_tv));
        assertEquals("5", App.text(main, R.id.social_money_tv));
        assertEquals("3", App.text(main, R.id.num_ques_tv));
        ViewPager banners = page.getView().findViewById(R.id.social_viewPager);
        assertEquals(2, banners.getAdapter().getCount());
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
        Intent formal = tapRow(main, rows(page, "3"), "行政处罚法测评");
        assertEquals(StartTestActivity.class.getName(), formal.getComponent().getClassName());

        App.tap(page.getView().findViewById(R.id.ban_go_iv));
        assertEquals(QuestionBankActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        App.tap(page.getView().findViewById(R.id.qus_record_tv));
        assertEquals(QuestionRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        App.tap(page.getView().findViewById(R.id.qus_bank_tv));
        assertEquals(MyQuestionListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
