/*
 * Drives the three publishing screens through Robolectric against the backend from
 * StandIn.backend(). A news item starts at the home page's issue button, goes through the form and
 * photo grid, then the web editor, then step three where the award and the pinned period are
 * totalled, and ends on the pay screen. Step three is also opened directly through its static
 * launcher, so its fee arithmetic can be checked apart from the earlier steps. Each test checks
 * what the screens show, then reads the order and the posted item back from backend.store by the
 * orderNo extra the pay screen receives.
 */
package com.selvaza.headlines_news.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.listener.IssueJavaScript;
import com.selvaza.headlines_news.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;

/**
 * Publishing a news item, a law item or a video, from the home page's 发布 to the pay screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * Set again before each test, so each test's store, uploaded files and orders start from what
     * StandIn.backend() returns.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.backend();
        // Camera permission is granted up front, so the photo and video pickers below are not held
        // back by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Clicks position 0 of the list in whatever AlertDialog opened last, so it must follow the tap
     * that opens that list.
     */
    private static void firstItem() {
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
    }

    /**
     * Taps the field that opens a DatePickerDialog, sets the day in month index 11 (DatePicker
     * months count from zero, so this is the twelfth month, as the asserted date strings show),
     * and confirms with the positive button.
     */
    private static void pickDate(Activity screen, int id, int day) {
        App.tap(screen, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2026, 11, day);
        App.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A user's pause between two taps: the app ignores a second tap within 500 ms of the first. */
    static void pause() {
        try {
            // 600 ms is just over the 500 ms the app waits before it accepts another tap. Two
            // pauses in a row give 1200 ms, which also clears the 800 ms photo-picker limit.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // Wrapped in an unchecked exception, so callers and tests need no throws clause for
            // the sleep.
            throw new IllegalStateException(e);
        }
    }

    /** Fills the award per read and the readers, and taps 去支付. */
    static void award(IssueThreeStepActivity step, String each, String readers) {
        // Both fields are typed before the pause, so the button tap lands after the typing and
        // outside the double-tap window.
        App.type(step, R.id.num_money_et, each);
        App.type(step, R.id.man_num_et, readers);
        pause();
        App.tap(step, R.id.go_pay_bt);
    }

    @Test
    public void aNewsItemGetsItsRegionTypeTitleAndUploadedCovers() throws Exception {
        // Signing in as a given phone returns the MainActivity that App.signIn opens.
        MainActivity main = App.signIn("13800000040");
        App.tap(main, R.id.issue_tv);
        App.choose("资讯");
        LawCaseIssueActivity issue = App.next(main);
        App.tap(issue, R.id.choice_city_ll);
        // Accepts the city dialog as it opens. The showregion extra asserted at the end shows
        // which province and city codes that selection leaves.
        App.positive();
        App.tap(issue, R.id.news_type_ll);
        firstItem();
        // The first row of the type list is the one whose label shows here, and it gives tags_id
        // "11" below.
        assertEquals("法治要闻", App.text(issue, R.id.type_tv));

        pause();
        // Without the pause at 93 this tap could fall inside the double-tap window opened by
        // earlier taps.
        App.tap(issue, R.id.right_txt_tv);
        assertEquals("请输入资讯标题", App.toast());

        App.type(issue, R.id.title_news_et, "社区普法讲座本周六举行");
        pause();
        App.tap(issue, R.id.right_txt_tv);
        assertEquals("请选择图片", App.toast());
        // a photo picked, then the cover changed: the grid is reset and the photo is not sent
        RecyclerView grid = issue.findViewById(R.id.up_pic_rv);
        // Cell 0 of the grid is the add-photo cell. Tapping it opens the source choice that
        // App.choose answers.
        App.tap(grid.getChildAt(0).findViewById(R.id.iv_img_label));
        App.choose("相册");
        App.picked(issue, App.photo("old.png"));
        // Switching the cover type away and back resets the grid, so the earlier photo does not
        // count and the same "choose a picture" toast shows again.
        App.tap(issue, R.id.radioButton_one);
        App.tap(issue, R.id.radioButton_san);
        // The toast is cleared so the assert at 111 reads a toast from this tap and not the one at
        // 100.
        ShadowToast.reset();
        pause();
        App.tap(issue, R.id.right_txt_tv);
        assertEquals("请选择图片", App.toast());

        pause(); // the photo picker opens at most once in 800 ms
        App.tap(grid.getChildAt(0).findViewById(R.id.iv_img_label));
        App.choose("相册");
        App.picked(issue, App.photo("a.png"), App.photo("b.png"), App.photo("c.png"));
        pause();
        App.tap(issue, R.id.right_txt_tv);
        // Uploads run in the background, so the editor intent appears only after all three files
        // have reached the backend.
        StandIn.waitFor(() -> shadowOf(issue).peekNextStartedActivity() != null);

        Intent editor = shadowOf(issue).getNextStartedActivity();
        assertEquals(IssueWebViewActivity.class.getName(), editor.getComponent().getClassName());
        // Only the three photos from the second pick are stored; the photo dropped by the cover
        // change was never uploaded.
        assertEquals(3, backend.files.size());
        assertEquals(3, editor.getStringArrayListExtra("image_list").size());
        // IMAGE_THREE follows from the three-picture cover, and the title is the text typed at 97.
        assertEquals(Arrays.asList("资讯", "11", "IMAGE_THREE", "110000,110100", "社区普法讲座本周六举行"),
                Arrays.asList(editor.getStringExtra("type_name"), editor.getStringExtra("tags_id"), editor.getStringExtra("cover_type"),
                        editor.getStringExtra("showregion"), editor.getStringExtra("title")));
    }

    @Test
    public void theEditorPageHandsTheBodyOnToStepThree() {
        MainActivity main = App.signIn("13800000040");
        // The static launcher takes the type, region, title and cover image that step two would
        // pass on.
        IssueWebViewActivity.startIssueWb(main, "风险预防", "440000,440100", "防范养老诈骗", "http://img/1.jpg");
        IssueWebViewActivity web = App.next(main);
        WebView page = web.findViewById(R.id.issue_wb);
        // The editor page is served from the backend's own base URL.
        assertEquals(backend.url() + "/editor/editor.html", shadowOf(page).getLastLoadedUrl());

        ((IssueJavaScript) shadowOf(page).getJavascriptInterface("android")).jsToOcNoPrams("<p>谨防高息理财骗局。</p>");
        Intent step = shadowOf(web).getNextStartedActivity();
        assertEquals(IssueThreeStepActivity.class.getName(), step.getComponent().getClassName());
        assertEquals("<p>谨防高息理财骗局。</p>", step.getStringExtra("web_content"));
        // The extra keys are asserted as the screens spell them. The cover image passes through
        // the editor unchanged.
        assertEquals("http://img/1.jpg", step.getStringExtra("imge_url"));
    }

    @Test
    public void stepThreeTotalsTheAwardAndStickyFeeAndPostsTheNewsItem() {
        MainActivity main = App.signIn("13800000040");
        IssueThreeStepActivity.startIssueLawList(main, "资讯", "11", "IMAGE_ONE", "440000,440100", "社区普法讲座",
                new ArrayList<>(Arrays.asList("http://img/1.jpg")), "<p>正文</p>");
        IssueThreeStepActivity step = App.next(main);
        // News items carry a pinned-period rate of 10 per day.
        assertEquals("10法治社保金/天", App.text(step, R.id.money_day_tv));
        // the award typed first, then the pinned period picked, cancelled and picked again
        App.type(step, R.id.num_money_et, "2");
        App.type(step, R.id.man_num_et, "50");
        pickDate(step, R.id.time_ll, 20);
        pickDate(step, R.id.end_time_ll, 23);
        // From day 20 to day 23 counts as 3 days, so the pinned fee is 3 × 10 = 30. The award is 2
        // × 50 = 100, so the total is 130.
        assertEquals("30", App.text(step, R.id.total_money_tv));
        assertEquals("130", App.text(step, R.id.all_total_tv));
        // Cancelling the pinned period drops its fee and leaves only the award of 100.
        App.tap(step, R.id.cancel_up_tv);
        assertEquals("100", App.text(step, R.id.all_total_tv));
        pickDate(step, R.id.time_ll, 20);
        pickDate(step, R.id.end_time_ll, 23);
        // a total beyond the int range is counted and posted as it is
        App.type(step, R.id.num_money_et, "100000");
        App.type(step, R.id.man_num_et, "100000");
        pause();
        App.tap(step, R.id.go_pay_bt);
        // 100000 × 100000 = 10000000000, plus 30 for the pinned fee, gives 10000000030. That is
        // well beyond the int maximum of 2147483647, and the screen shows it exactly.
        assertEquals("10000000030", App.text(step, R.id.all_total_tv));

        PayIncentivesActivity pay = App.next(step);
        // The pay screen prints the same amount as a double, so it shows in exponent form.
        assertEquals("1.000000003E10法治社保金", App.text(pay, R.id.total_money_tv));
        JsonObject order = backend.store.find("orders", "orderNo", pay.getIntent().getStringExtra("orderNo"));
        // The order amount is read as a long, because it does not fit in an int.
        assertEquals(10000000030L, order.get("amount").getAsLong());
        JsonObject news = backend.store.find("infos", "informationId", order.get("referId").getAsInt());
        assertEquals("NEWS", news.get("infoType").getAsString());
        assertEquals("WAIT_RELEASE", news.getAsJsonObject("status").get("name").getAsString());
        assertEquals("2026-12-20", news.get("stickStartDate").getAsString());
        // Only the city part of the "440000,440100" region reaches the stored item.
        assertEquals("440100", news.get("showRegion").getAsString());
    }

    /** Step 3 of a news item without a cover, opened as step 2 opens it, with an award of 2 for 50 readers. */
    private static IssueThreeStepActivity stepThreeWithAnAward(MainActivity main) {
        // IMAGE_NO with an empty image list, so no upload happens and step three opens straight
        // away.
        IssueThreeStepActivity.startIssueLawList(main, "资讯", "11", "IMAGE_NO", "440000,440100", "社区普法讲座",
                new ArrayList<>(), "<p>正文</p>");
        IssueThreeStepActivity step = App.next(main);
        App.type(step, R.id.num_money_et, "2");
        App.type(step, R.id.man_num_et, "50");
        return step;
    }

    @Test
    public void stepThreeFeeFollowsThePickedPeriodAndDropsARejectedEnd() {
        MainActivity main = App.signIn("13800000040");
        IssueThreeStepActivity step = stepThreeWithAnAward(main);
        pickDate(step, R.id.time_ll, 20);
        pickDate(step, R.id.end_time_ll, 23);
        assertEquals("130", App.text(step, R.id.all_total_tv));
        // a later start shortens the period and its fee
        pickDate(step, R.id.time_ll, 21);
        assertEquals(Arrays.asList("20", "120"), Arrays.asList(App.text(step, R.id.total_money_tv), App.text(step, R.id.all_total_tv)));
        // an end before the start
        pickDate(step, R.id.end_time_ll, 18);
        assertEquals("结束时间不能小于开始时间", App.toast());
        // The rejected end is cleared together with the pinned fee, and the total falls back to
        // the award of 100.
        assertEquals(Arrays.asList("", "", "100"), Arrays.asList(App.text(step, R.id.end_time_tv),
                App.text(step, R.id.total_money_tv), App.text(step, R.id.all_total_tv)));
        pickDate(step, R.id.end_time_ll, 22);
        // Start 21 and end 22 make 1 day, so 10 + 100 = 110.
        assertEquals("110", App.text(step, R.id.all_total_tv));
        // a span over the seven days allowed: the start is to be picked again
        pickDate(step, R.id.end_time_ll, 30);
        assertEquals("最多可选择7天", App.toast());
        assertEquals(Arrays.asList("", "", "", "100"), Arrays.asList(App.text(step, R.id.start_time_tv), App.text(step, R.id.end_time_tv),
                App.text(step, R.id.total_money_tv), App.text(step, R.id.all_total_tv)));
        pickDate(step, R.id.end_time_ll, 22);
        // With no start left, choosing an end alone is refused, and no fee is counted.
        assertEquals("请选择开始时间", App.toast());
        assertEquals("", App.text(step, R.id.total_money_tv));

        pause();
        App.tap(step, R.id.go_pay_bt);
        PayIncentivesActivity pay = App.next(step);
        JsonObject order = backend.store.find("orders", "orderNo", pay.getIntent().getStringExtra("orderNo"));
        // With no complete period, the order is for the award alone.
        assertEquals(100, order.get("amount").getAsInt());
        JsonObject news = backend.store.find("infos", "informationId", order.get("referId").getAsInt());
        // The posted item has no stickAward field when no period was kept.
        assertFalse(news.has("stickAward"));
    }

    @Test
    public void stepThreeCountsNoStickyFeeWhileItsRulesHaveNotArrived() {
        MainActivity main = App.signIn("13800000040");
        // With the backend stopped, the request for the pinned-period rules fails. The dates are
        // still accepted and shown, but no fee is counted.
        backend.stop();
        IssueThreeStepActivity step = stepThreeWithAnAward(main);
        pickDate(step, R.id.time_ll, 20);
        pickDate(step, R.id.end_time_ll, 23);
        assertEquals("2026-12-23", App.text(step, R.id.end_time_tv));
        assertEquals(Arrays.asList("", "100"), Arrays.asList(App.text(step, R.id.total_money_tv), App.text(step, R.id.all_total_tv)));
    }

    @Test
    public void aVideoIsTypedPickedUploadedAndPosted() throws Exception {
        MainActivity main = App.signIn("13800000040");
        App.tap(main, R.id.issue_tv);
        App.choose("视频");
        VideoIssueActivity issue = App.next(main);
        App.tap(issue, R.id.news_type_ll);
        firstItem();
        App.type(issue, R.id.title_news_et, "一分钟看懂劳动仲裁");
        App.tap(issue, R.id.video_play_rl);
        App.choose("相册");
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4");
        // 4096 zero bytes are enough for a file the picker can hand back and the upload can send.
        Files.write(video.toPath(), new byte[4096]);
        App.picked(issue, video);
        // No pause is needed here, because the earlier taps were on other views.
        App.tap(issue, R.id.right_txt_tv);

        IssueThreeStepActivity step = App.next(issue);
        // Videos are priced per hour at 2, not per day.
        assertEquals("2法治社保金/小时", App.text(step, R.id.money_day_tv));
        award(step, "100000", "100000");
        PayIncentivesActivity pay = App.next(step);
        JsonObject order = backend.store.find("orders", "orderNo", pay.getIntent().getStringExtra("orderNo"));
        // 100000 × 100000 = 10000000000 with no pinned period, so the order is exactly the award.
        assertEquals(10000000000L, order.get("amount").getAsLong());
        JsonObject posted = backend.store.find("videos", "videoId", order.get("referId").getAsInt());
        assertEquals("21", posted.get("tags").getAsString());
        assertEquals("WAIT_RELEASE", posted.getAsJsonObject("auditStatus").get("name").getAsString());
        // The video URL is built from the backend's file path and the name the upload was stored
        // under.
        assertEquals(backend.url() + "/files/1_v.mp4", posted.get("videoUrl").getAsString());
    }
}
