/*
 * Robolectric tests that drive the three answering screens by taps and check both the widgets and
 * the records the backend store keeps for user 1. setUp gives each test a fresh Backend and a
 * signed-in session. Each test opens a screen with the expand_id intent from QuestionsTest.paper,
 * picks options by their visible names, and follows each started screen with App.next. Practice,
 * the formal test reached from TestDetailActivity, and the answer-again screen each end by
 * launching the next screen, so each test reads the state its last tap left behind.
 */
package com.selvaza.headlines_news.ui.activity.social;

import static com.selvaza.headlines_news.ui.activity.social.QuestionsTest.dialog;
import static com.selvaza.headlines_news.ui.activity.social.QuestionsTest.paper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;

/**
 * Answering papers: practice, the formal test and the wrong ones again, graded by the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AnsweringTest {
    /**
     * Reassigned in setUp before each test; record reads answer records from its store.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.backend();
        App.signIn();
    }

    /** Taps the options with these names, as a user picks them. */
    private static void pick(Activity screen, String... names) {
        // Only rows the ListView has already laid out as children are searched, so an option that
        // is not yet drawn is never tapped. Each name taps every row whose text matches it, and a
        // name with no matching row is skipped without error.
        ListView options = screen.findViewById(R.id.test_answer_lv);
        for (String name : names) {
            for (int i = 0; i < options.getChildCount(); i++) {
                View option = options.getChildAt(i);
                if (name.equals(((TextView) option.findViewById(R.id.test_name_tv)).getText().toString())) {
                    App.tap(option.findViewById(R.id.choice_lixian_ll));
                }
            }
        }
    }

    /** The names of the options shown in the chosen colour. */
    private static String marked(Activity screen) {
        ListView options = screen.findViewById(R.id.test_answer_lv);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView name = options.getChildAt(i).findViewById(R.id.test_name_tv);
            // An option counts as marked only when its name text has exactly the colour of
            // color_d41012. Names are appended in row order with no separator, so marks on A and C
            // read as "AC".
            if (name.getCurrentTextColor() == ContextCompat.getColor(screen, R.color.color_d41012)) {
                names.append(name.getText());
            }
        }
        return names.toString();
    }

    private JsonObject record(int paperId) {
        // Finds user 1's record for the paper; get(0) throws when no record exists yet, so call
        // this only after the screen has saved an answer.
        return backend.store.where("records", r -> r.get("userId").getAsInt() == 1 && r.get("examPaperId").getAsInt() == paperId).get(0);
    }

    @Test
    public void practiceShowsAnswersKeepsTheTimeLeftAndLeadsToTheFormalTest() {
        ItemDetailActivity practice = App.open(ItemDetailActivity.class, paper(ItemDetailActivity.class, 1));
        assertEquals("1/3", App.text(practice, R.id.right_txt_tv));
        // Tapping next before any option is picked gives a toast instead of moving on, and the
        // counter stays at 1/3.
        App.tap(practice, R.id.next_to_bt);
        assertEquals("请选择答案", App.toast());
        pick(practice, "A");
        App.tap(practice, R.id.next_to_bt);
        assertEquals("2/3", App.text(practice, R.id.right_txt_tv));
        assertEquals(View.VISIBLE, practice.findViewById(R.id.up_to_bt).getVisibility());
        assertTrue(App.text(practice, R.id.test_namt_tv).contains("【多选题】下列属于公民基本权利的有？"));
        pick(practice, "A", "B", "C");
        App.tap(practice, R.id.next_to_bt);
        assertEquals("3/3", App.text(practice, R.id.right_txt_tv));
        assertEquals("完成", App.text(practice, R.id.next_to_bt));
        // Answers are stored as a JSON object keyed by question number, with multi-choice picks
        // joined by commas. Question 3 has not been answered yet, so it has no key.
        assertEquals("{\"1\":\"A\",\"2\":\"A,B,C\"}", record(1).get("answers").toString());
        // The hint button shows the current question's right answer and explanation in the message
        // view of an alert dialog.
        App.tap(practice, R.id.light_jixi_ll);
        assertEquals("正确答案: B\n\n2014年起，12月4日被确定为国家宪法日。", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        dialog().dismiss();

        // the back icon asks first; carrying on keeps the paper open
        App.tap(practice, R.id.detail_back_iv);
        App.tap(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(practice.isFinishing());

        // leaving after two minutes keeps the whole minutes left; coming back goes on from there
        App.later(Duration.ofSeconds(125));
        // Only the prefix is checked, so any remaining time from 00:07:50 to 00:07:59 passes after
        // the 125 seconds.
        assertTrue(App.text(practice, R.id.issue_title_tv).startsWith("00:07:5"));
        // The hardware back key finishes the screen without the confirmation that the back icon
        // asked for. settle runs the pending work, so the record read next holds the saved time.
        practice.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.settle();
        assertTrue(practice.isFinishing());
        // A remaining time of 7 minutes and about 55 seconds is saved as 7 whole minutes: the
        // seconds are dropped, not rounded up.
        assertEquals(7, record(1).get("minutesLeft").getAsInt());

        practice = App.open(ItemDetailActivity.class, paper(ItemDetailActivity.class, 1));
        // Reopening the same paper resumes at question 3, where the first visit stopped.
        assertEquals("3/3", App.text(practice, R.id.right_txt_tv));
        pick(practice, "B");
        App.tap(practice, R.id.next_to_bt);
        // Finishing the last question sets the record's status to 3 before the dialog appears. The
        // dialog's positive button then starts the formal test for the same paper id.
        assertEquals(3, record(1).get("status").getAsInt());
        App.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent formal = shadowOf(practice).getNextStartedActivity();
        assertEquals(StartTestActivity.class.getName(), formal.getComponent().getClassName());
        assertEquals(1, formal.getIntExtra("expand_id", 0));
    }

    @Test
    public void theFormalTestHidesTheAnswersAndCommitShowsTheGradedScore() {
        TestDetailActivity detail = App.open(TestDetailActivity.class, paper(TestDetailActivity.class, 4));
        App.tap(detail, R.id.dati_bt);
        // App.next returns the activity that the detail screen's answer button started.
        StartTestActivity test = App.next(detail);
        assertEquals("1/3", App.text(test, R.id.right_txt_tv));
        // The current question's bean carries no answer, so the formal test has no right answer on
        // the client to show.
        assertNull(test.testliaixiBean.getAnswer());
        pick(test, "C");
        App.tap(test, R.id.next_to_bt);
        pick(test, "A", "B", "D");
        App.tap(test, R.id.next_to_bt);
        pick(test, "A");
        // The next tap on the last question submits the paper, finishes the test and starts the
        // score screen.
        App.tap(test, R.id.next_to_bt);

        TestScoreActivity score = App.next(test);
        assertTrue(test.isFinishing());
        assertEquals("3", App.text(score, R.id.total_tv));
        assertEquals("2", App.text(score, R.id.dadui_tv));
        // Two right out of three is 66.6%, shown as 66%, so the rate is cut off rather than
        // rounded.
        assertEquals("66%", App.text(score, R.id.datilv_tv));
        assertEquals("第1名", App.text(score, R.id.jiming_tv));
        assertEquals(1, ((RecyclerView) score.findViewById(R.id.dui_rv)).getAdapter().getItemCount());
        assertEquals(1, ((ListView) score.findViewById(R.id.score_mylistview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, score.findViewById(R.id.again_da_ti_bt).getVisibility());
        // A committed formal test leaves status 7, unlike the 3 that a finished practice leaves.
        assertEquals(7, record(4).get("status").getAsInt());
    }

    @Test
    public void goingBackInTheFormalTestShowsTheAnswerGiven() {
        TestDetailActivity detail = App.open(TestDetailActivity.class, paper(TestDetailActivity.class, 4));
        App.tap(detail, R.id.dati_bt);
        StartTestActivity test = App.next(detail);
        pick(test, "C");
        App.tap(test, R.id.next_to_bt);
        assertEquals("2/3", App.text(test, R.id.right_txt_tv));
        pick(test, "A");
        // A is picked on question 2 and the screen goes back without tapping next. Question 1
        // still shows its own pick, C, in the marked colour.
        App.tap(test, R.id.up_to_bt);
        assertEquals("1/3", App.text(test, R.id.right_txt_tv));
        assertEquals("C", marked(test));
    }

    @Test
    public void answeringAgainShowsTheRightAnswersAndLeadsBackToTheScore() {
        // The score screen is opened directly for paper 8 with an empty content extra.
        TestScoreActivity score = App.open(TestScoreActivity.class, paper(TestScoreActivity.class, 8).putExtra("content", ""));
        App.tap(score, R.id.again_da_ti_bt);
        AgainAnswerActivity again = App.next(score);
        assertEquals("1/2", App.text(again, R.id.right_txt_tv));
        App.tap(again, R.id.detail_back_iv);
        App.tap(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(again.isFinishing());
        // Unlike the formal test, this screen shows the right answer and its explanation before
        // any option is picked.
        assertEquals("正确答案: C", App.text(again, R.id.parse_again_tv));
        assertEquals("诉讼时效期间一般为三年。", App.text(again, R.id.answer_parse_tv));
        pick(again, "C");
        App.tap(again, R.id.next_to_bt);
        assertEquals("正确答案: A,B,C", App.text(again, R.id.parse_again_tv));
        pick(again, "A", "B", "C");
        App.tap(again, R.id.next_to_bt);

        TestScoreActivity after = App.next(again);
        assertEquals("1", App.text(after, R.id.dadui_tv));
        // The score screen reached after answering again hides the again button, and the record's
        // status becomes 7.
        assertEquals(View.GONE, after.findViewById(R.id.again_da_ti_bt).getVisibility());
        assertEquals(7, record(8).get("status").getAsInt());
    }
}
