/*
 * Robolectric tests that walk the question screens: the bank, a category's paper list, a paper's
 * detail and password, the answer records with their ranking, and the papers the user has
 * published. setUp gives each test a fresh Backend and session. Each test then checks what a
 * screen shows, and which activity and extras a tap starts, read from the Robolectric shadow of
 * the starting activity. AnsweringTest also uses the package-private helpers paper, row and
 * dialog, so changing them changes both test classes.
 */
package com.selvaza.headlines_news.ui.activity.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.model.entity.TestTiBean;
import com.selvaza.headlines_news.ui.activity.personal.MyQuestionListActivity;
import com.selvaza.headlines_news.ui.adapter.QuestionListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.stream.Collectors;

import backend.Backend;

/**
 * The question bank, a category's papers, a paper's detail with its password, the answer records
 * with a score, and my papers, as the seeded user 13800000001 meets them.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    /**
     * Set in setUp; the last test reads its store to check the deleted and cancelled papers.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.backend();
        App.signIn();
    }

    static Intent paper(Class<? extends Activity> screen, int id) {
        // Builds a launch intent that carries the paper id under expand_id, the same extra the
        // tests read back from the intents the screens start.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("expand_id", id);
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView binds only rows near the visible area, so the list is scrolled and laid
        // out first. findViewHolderForAdapterPosition returns null for an unbound row, and
        // .itemView would then throw.
        list.scrollToPosition(position);
        App.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static AlertDialog dialog() {
        // Returns the most recently shown dialog cast to the AppCompat AlertDialog, so any other
        // kind of dialog there throws ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void bankShowsCategoriesRefusesAnEmptySearchAndFindsPapersByName() {
        QuestionBankActivity bank = App.open(QuestionBankActivity.class);
        RecyclerView list = bank.findViewById(R.id.bank_rv);
        assertEquals(7, list.getAdapter().getItemCount());

        App.tap(bank, R.id.cancel_search_tv);
        // With the field still empty, the search button answers with a toast.
        assertEquals("搜索内容不能为空", App.toast());
        App.type(bank, R.id.search_et, "民法典");
        App.tap(bank, R.id.cancel_search_tv);
        // Search matches on paper name, and the adapter's data becomes the two matching papers in
        // this order.
        assertEquals(Arrays.asList("民法典常识测试", "民法典知识竞答"),
                ((QuestionListAdapter) list.getAdapter()).getData().stream().map(TestTiBean::getPaperName).collect(Collectors.toList()));

        App.type(bank, R.id.search_et, "");
        App.tap(row(list, 1));
        // The category screen is started with both the tag name and its numeric id, here 35 for
        // the row tapped.
        Intent category = shadowOf(bank).getNextStartedActivity();
        assertEquals(QuestionListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("民法典", category.getStringExtra("tag_name"));
        assertEquals(35, category.getIntExtra("tag_id", 0));
    }

    @Test
    public void aCategoryListsItsPapersWithTheButtonTheirStatusAllows() {
        QuestionBankActivity bank = App.open(QuestionBankActivity.class);
        App.tap(row(bank.findViewById(R.id.bank_rv), 0));
        QuestionListActivity papers = App.next(bank);
        RecyclerView list = papers.findViewById(R.id.qus_rv);
        assertEquals("宪法", App.text(papers, R.id.issue_title_tv));
        assertEquals(4, list.getAdapter().getItemCount());

        // Row 0's status shows the re-answer button, which goes straight to the formal test and
        // skips the detail screen.
        View reAnswer = row(list, 0).findViewById(R.id.re_dati_bt);
        assertEquals(View.VISIBLE, reAnswer.getVisibility());
        App.tap(reAnswer);
        assertEquals(StartTestActivity.class.getName(), shadowOf(papers).getNextStartedActivity().getComponent().getClassName());
        // Row 1 goes through the detail screen, and row 3's score button passes that paper's own
        // id, 13.
        App.tap(row(list, 1).findViewById(R.id.start_lianxi_bt));
        assertEquals(TestDetailActivity.class.getName(), shadowOf(papers).getNextStartedActivity().getComponent().getClassName());
        App.tap(row(list, 3).findViewById(R.id.check_chengji_bt));
        Intent score = shadowOf(papers).getNextStartedActivity();
        assertEquals(TestScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals(13, score.getIntExtra("expand_id", 0));

        // A category with no papers hides the list and shows the empty-state view instead.
        QuestionListActivity empty = App.open(QuestionListActivity.class, new Intent().putExtra("tag_name", "知识产权").putExtra("tag_id", 40));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.zanwu_tv).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.qus_rv).getVisibility());
    }

    @Test
    public void aPasswordPaperOpensPracticeOnlyWithTheRightPassword() {
        TestDetailActivity detail = App.open(TestDetailActivity.class, paper(TestDetailActivity.class, 2));
        assertEquals("法治观察", App.text(detail, R.id.danwei_tv));
        assertEquals("300社保金", App.text(detail, R.id.money_test_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lianxi_bt).getVisibility());

        // Each tap opens a popup that is read as the latest one, so each try types into its own
        // popup. The wrong password goes first, and its toast and lack of any started screen are
        // checked inside the loop. The right password is checked after the loop.
        for (String password : new String[]{"1234", "8888"}) {
            App.tap(detail, R.id.lianxi_bt);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ((EditText) popup.getContentView().findViewById(R.id.pop_pwd_et)).setText(password);
            App.tap(popup.getContentView().findViewById(R.id.pop_confirm_tv));
            if (password.equals("1234")) {
                assertEquals("密码错误", App.toast());
                assertNull(shadowOf(detail).getNextStartedActivity());
            }
        }
        // The right password starts practice for the same paper and finishes the detail screen, so
        // going back from practice does not return to it.
        Intent practice = shadowOf(detail).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(2, practice.getIntExtra("expand_id", 0));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void answerRecordsListTheGradedPapersAndOpenTheirScoreAndRanking() {
        QuestionRecordActivity records = App.open(QuestionRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.record_rv);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("民法典常识测试", ((TextView) row(list, 0).findViewById(R.id.paper_name_tv)).getText().toString());
        // Tapping record row 0 opens that paper's score, which the following assertions read.
        App.tap(row(list, 0).findViewById(R.id.record_ll));

        TestScoreActivity score = App.next(records);
        assertEquals("1", App.text(score, R.id.dadui_tv));
        // One right out of three is 33.3%, shown as 33%. The time taken is shown in minutes and
        // seconds, and the user places third among three ranked rows.
        assertEquals("33%", App.text(score, R.id.datilv_tv));
        assertEquals("5分20秒", App.text(score, R.id.shichang_tv));
        assertEquals("第3名", App.text(score, R.id.jiming_tv));
        RecyclerView ranks = score.findViewById(R.id.dui_rv);
        assertEquals(3, ranks.getAdapter().getItemCount());
        assertEquals("李明", ((TextView) row(ranks, 0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals(2, ((ListView) score.findViewById(R.id.score_mylistview)).getAdapter().getCount());
    }

    @Test
    public void myPapersAreDeletedAndCancelledByTabAndAFailedOneShowsItsReason() {
        MyQuestionListActivity mine = App.open(MyQuestionListActivity.class);
        RecyclerView list = mine.findViewById(R.id.my_list_que_rv);
        // On the tab opened by cancel_is_tv, deleting row 0 and confirming removes paper 12 from
        // the store.
        App.tap(mine, R.id.cancel_is_tv);
        App.tap(row(list, 0).findViewById(R.id.delete_bt));
        App.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("删除成功", App.toast());
        assertNull(backend.store.find("papers", "examPaperId", 12));

        // the pending tab shows the answer time and the cancel button, also on rows other tabs drew
        App.tap(mine, R.id.wait_issue_tv);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.time_long_ll).getVisibility());
        App.tap(row(list, 0).findViewById(R.id.cancel_isu_bt));
        App.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("取消发布成功", App.toast());
        // Cancelling sets the stored paper's auditStatus name to CANCEL, after which the
        // empty-state view of the list shows.
        assertEquals("CANCEL", backend.store.find("papers", "examPaperId", 10).getAsJsonObject("auditStatus").get("name").getAsString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.que_zan_wu_tv).getVisibility());

        App.tap(mine, R.id.fail_tv);
        // The failed tab's detail button opens the paper with the rejection reason in
        // sheng_time_tv and a button to apply again.
        App.tap(row(list, 0).findViewById(R.id.check_detail_bt));
        QuestionDetailActivity detail = App.next(mine);
        assertEquals("劳动法知识竞答", App.text(detail, R.id.test_title_tv));
        assertEquals("奖励说明不完整，请修改后重新申请", App.text(detail, R.id.sheng_time_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.apply_again_bt).getVisibility());
    }
}
