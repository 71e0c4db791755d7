/*
 * Re-applies a failed quiz paper end to end against the backend from StandIn.backend(): from the
 * question detail to the quiz form, the answer-permission screen, the advert screen with one
 * uploaded picture, and the pay screen. The two helpers answer whichever dialog opened last, so
 * each call must directly follow the tap that opens its dialog. After payment starts, the test
 * reads the new paper and its order back from backend.store and checks that the failed paper is
 * gone.
 */
package com.selvaza.headlines_news.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.ui.activity.social.QuestionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import backend.Backend;

/**
 * Publishing a quiz with an advert, as a failed paper is applied for again: the form, the answer
 * permission, the advert, the paper posted, and the pay screen opened with its order.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizIssueTest {

    /**
     * The row view is built from the list's adapter and passed with the position as both position
     * and id, so the dialog's item listener gets a real view. App.settle then lets the click's
     * effects finish.
     */
    private static void choose(int item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        App.settle();
    }

    private static void confirm() {
        Object dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be an androidx or a framework AlertDialog. The two classes are not
        // related, so each needs its own cast to reach the positive button.
        Button ok = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        App.tap(ok);
    }

    @Test
    public void reApplyingPostsTheQuizWithItsAdvertAndOpensThePayScreenWithItsOrder() throws Exception {
        Backend backend = StandIn.backend();
        App.signIn();
        // Opens the detail of paper 9; that id is asserted absent at the end.
        QuestionDetailActivity detail = App.open(QuestionDetailActivity.class, new Intent().putExtra("expand_id", 9));
        App.tap(detail, R.id.apply_again_bt);
        TestIssueActivity issue = App.next(detail);

        App.type(issue, R.id.paper_name_et, "婚姻家庭编竞答");
        App.tap(issue, R.id.room_ll);
        choose(0);
        App.tap(issue, R.id.tags_ll);
        choose(1);
        App.tap(issue, R.id.start_time_ll);
        // Confirming the time pickers without changing them keeps the default times they open
        // with.
        confirm();
        App.tap(issue, R.id.end_time_ll);
        confirm();
        App.type(issue, R.id.answer_time_et, "10");
        App.type(issue, R.id.question_num_et, "3");
        App.type(issue, R.id.average_et, "5");
        App.type(issue, R.id.reward_num_et, "20");
        // 5 per answer × 20 rewards = 100.
        assertEquals("100", App.text(issue, R.id.total_tv));

        App.tap(issue, R.id.permission_ll);
        TestPermissionActivity permission = App.next(issue);
        App.tap(permission, R.id.city_area_rl);
        confirm();
        App.tap(permission, R.id.pwd_test_rl);
        App.type(permission, R.id.pwd_et, "6666");
        // Confirming returns to the form, which shows the password permission by its label.
        App.tap(permission, R.id.permission_bt);
        assertEquals("密码答题", App.text(issue, R.id.permission_tv));

        App.tap(issue, R.id.next_bt);
        TestAdActivity ad = App.next(issue);
        App.type(ad, R.id.ad_title_et, "婚姻家事律师咨询");
        // Granted just before the picker tap, so the picture choice opens without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        App.tap(((RecyclerView) ad.findViewById(R.id.ad_pic_rv)).getChildAt(0).findViewById(R.id.iv_img_label));
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list_view);
        // Row 1 of the choice list is the one whose result the test feeds back at 370.
        App.tap(choices.getChildAt(1).findViewById(R.id.dialog_tv));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        // A real 400×300 PNG is written, so the picked file is a decodable image and can be
        // uploaded.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        Intent picker = shadowOf(ad).getNextStartedActivity();
        // The picker activity's result is faked with the intent PictureSelector.putIntentResult
        // builds, carrying the one LocalMedia.
        shadowOf(ad).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        App.tap(ad, R.id.go_pay_bt);
        // The paper is posted in the background. The test waits for it to appear, then settles so
        // the follow-on work finishes.
        StandIn.waitFor(() -> backend.store.find("papers", "paperName", "婚姻家庭编竞答") != null);
        App.settle();

        JsonObject paper = backend.store.find("papers", "paperName", "婚姻家庭编竞答");
        assertNull(backend.store.find("papers", "examPaperId", 9));
        // The permission is stored as a code-and-name object, with the password typed on the
        // permission screen.
        assertEquals("{\"code\":2,\"name\":\"PASSWORD\"}", paper.get("permission").toString());
        assertEquals("6666", paper.get("password").getAsString());
        assertEquals("110000", paper.get("provinceCode").getAsString());
        assertEquals(30, paper.get("roomId").getAsInt());
        // The question ids come from the backend for the room and tag chosen and the 3 questions
        // requested.
        assertEquals("[5,6,7]", paper.get("questionIds").toString());
        assertEquals("WAIT_RELESE", paper.getAsJsonObject("auditStatus").get("name").getAsString());
        JsonObject advert = paper.getAsJsonObject("advertDTO");
        assertEquals("婚姻家事律师咨询", advert.get("title").getAsString());
        assertEquals(1, backend.files.size());
        // The advert's single image URL points to the only file uploaded.
        assertEquals(backend.url() + "/files/" + backend.files.keySet().iterator().next(), advert.getAsJsonArray("images").get(0).getAsString());

        PayIncentivesActivity pay = App.next(ad);
        JsonObject order = backend.store.find("orders", "orderNo", pay.getIntent().getStringExtra("orderNo"));
        // The order refers to the new paper, not to paper 9.
        assertEquals(paper.get("examPaperId"), order.get("referId"));
        // the pay screen shows the award with the 20% commission, and the order is for that
        assertEquals("120法治社保金", App.text(pay, R.id.total_money_tv));
        assertEquals(120, order.get("amount").getAsInt());
        // deleting the failed paper opens nothing: the pay screen opens once, for the new order
        assertNull(shadowOf(ad).getNextStartedActivity());
    }
}
