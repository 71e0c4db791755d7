/*
 * Covers lawyer certification: stepOne fills the first form for a new applicant, and the tests
 * check what it hands to the second screen, what the second screen stores, and how a refused
 * record re-applies. The static helpers are shared with CentreTest in the same package. mine()
 * opens a mine-tab entry, and pickPhoto() feeds an album photo and blocks until the backend holds
 * one more file. ok() and clickItem() act on the latest dialog. Because each upload is awaited,
 * files are numbered in the order they are picked, so the photo order in stepOne fixes the file
 * names asserted later.
 */
package com.selvaza.headlines_news.ui.activity.personal.lawauthen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import backend.Backend;

/**
 * Lawyer certification from the mine tab: the two steps, the record's page and re-applying.
 */
@RunWith(RobolectricTestRunner.class)
public class LawyerTest {
    /**
     * Set before each test; the assertions read its lawyers rows, its files and its URL base.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.backend();
        // Granted up front so the photo entries go on without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Taps an entry of the mine tab. */
    static void mine(MainActivity main, int entry) {
        // The mine tab is selected first so that the entry tapped next is on the shown page.
        App.tap(main, R.id.mine_ll);
        App.tap(main, entry);
    }

    /** Picks a photo from the album, as the picker hands it back, and waits for its upload. */
    static void pickPhoto(Activity screen, Backend backend, String name) throws IOException, InterruptedException {
        // the picker ignores a second start within 800 ms (wall clock)
        Thread.sleep(800);
        App.choose("相册");
        // The count is taken before picking, so the wait below needs exactly one more file
        // whatever was uploaded earlier.
        int uploads = backend.files.size();
        // a photo small enough that the compressor passes it on as it is, under its own name
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        App.picked(screen, photo);
        // waitFor polls until the upload lands; settle then runs the main-thread callbacks so the
        // screen holds the returned URL before the next tap.
        StandIn.waitFor(() -> backend.files.size() > uploads);
        App.settle();
    }

    /** Taps OK in the dialog (a date picker is a platform one). */
    static void ok(Dialog dialog) {
        // The app's dialogs are the AndroidX AlertDialog and a date picker is the platform one, so
        // the positive button is fetched through whichever class applies; any other Dialog fails
        // the cast.
        App.tap(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static void ok() {
        // Acts on the most recently shown dialog.
        ok(ShadowDialog.getLatestDialog());
    }

    static void clickItem(int position) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view is built from the adapter rather than taken from the list's children, and
        // the position also serves as the item id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        App.settle();
    }

    /** Step 1 filled in by a user with no record, up to 下一步. */
    private LawAuthenActivity stepOne(MainActivity main) throws IOException, InterruptedException {
        mine(main, R.id.lawer_authoren_tv);
        LawAuthenActivity step1 = App.next(main);
        App.tap(step1, R.id.head_iv);
        pickPhoto(step1, backend, "head.jpg");
        App.type(step1, R.id.name_et, "林申请");
        App.tap(step1, R.id.time_ll);
        // The date dialog is accepted with its default date.
        ok();
        App.type(step1, R.id.position_et, "广州正义律师事务所");
        App.tap(step1, R.id.field_ll);
        clickItem(1);
        // Items 1 and 3 are both ticked before OK; they show joined as 劳动争议、刑事辩护 and travel on as
        // ids 55 and 57.
        clickItem(3);
        ok();
        App.type(step1, R.id.expre_et, "执业八年，代理劳动争议案件百余件。");
        App.tap(step1, R.id.zheng_iv);
        pickPhoto(step1, backend, "cert.jpg");
        App.tap(step1, R.id.fan_iv);
        pickPhoto(step1, backend, "audit.jpg");
        // Starts AuthenLawActivity with the step-one data as intent extras instead of posting
        // anything yet.
        App.tap(step1, R.id.next_bt);
        return step1;
    }

    @Test
    public void stepOneCollectsTheFormAndBothCertificatesForStepTwo() throws IOException, InterruptedException {
        LawAuthenActivity step1 = stepOne(App.signIn("13800000060"));
        assertEquals("劳动争议、刑事辩护", App.text(step1, R.id.field_tv));
        // The started intent carries the three upload URLs in upload order: head is 1, cert is 2
        // and audit is 3.
        Intent next = shadowOf(step1).getNextStartedActivity();
        assertEquals(AuthenLawActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.url() + "/files/1_head.jpg", next.getStringExtra("head_img"));
        assertEquals(backend.url() + "/files/2_cert.jpg", next.getStringExtra("zheng_url"));
        assertEquals(backend.url() + "/files/3_audit.jpg", next.getStringExtra("fan_url"));
        assertEquals(Arrays.asList(55, 57), next.getIntegerArrayListExtra("information_id"));
        assertEquals("", next.getStringExtra("law_detail"));
    }

    @Test
    public void stepTwoPostsTheApplicationAndTheLawyerEntryThenShowsIt() throws IOException, InterruptedException {
        MainActivity main = App.signIn("13800000060");
        LawAuthenActivity step1 = stepOne(main);
        AuthenLawActivity step2 = App.next(step1);
        App.type(step2, R.id.pic_txt_et, "20");
        App.type(step2, R.id.zhuan_jia_et, "60");
        App.type(step2, R.id.servive_jia_et, "300");
        App.type(step2, R.id.dingjin_jia_et, "5000");
        App.tap(step2, R.id.area_ll);
        // Accepting the area dialog's default stores countryCode 110101.
        ok();
        App.type(step2, R.id.email_et, "lin@lawyer.example");
        App.type(step2, R.id.dingjin_jia_et, "12.5");
        App.tap(step2, R.id.up_apply_bt);
        // A fractional price such as 12.5 is refused with a toast; 5000 is then accepted.
        assertEquals("请输入正确的价格", App.toast());
        App.type(step2, R.id.dingjin_jia_et, "5000");
        App.tap(step2, R.id.up_apply_bt);
        ok();
        // Accepting the confirmation finishes both steps at once.
        assertTrue(step1.isFinishing() && step2.isFinishing());

        JsonObject lawyer = backend.store.find("lawyers", "userId", 60);
        assertEquals("林申请", lawyer.get("realName").getAsString());
        assertEquals(5000, lawyer.get("caseAgentPrice").getAsInt());
        assertEquals("110101", lawyer.get("countryCode").getAsString());
        // The chosen fields are stored as a JSON array of their ids.
        assertEquals("[55,57]", lawyer.get("fieldList").toString());
        mine(main, R.id.lawer_authoren_tv);
        LawDetailWebActivity detail = App.next(main);
        assertEquals("审核中", App.text(detail, R.id.pay_tv));
        // While under review, the action button is hidden, but it still takes up its space.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.done_struc_bt).getVisibility());
    }

    @Test
    public void aRefusedRecordShowsWhyAndReApplyingSendsItForAuditAgain() throws IOException, InterruptedException {
        // This account's seeded lawyer record was refused.
        MainActivity main = App.signIn("13800000061");
        mine(main, R.id.lawer_authoren_tv);
        LawDetailWebActivity detail = App.next(main);
        assertEquals("审核未通过", App.text(detail, R.id.pay_tv));
        assertEquals("律师执业证照片不清晰，请重新上传", App.text(detail, R.id.desc_tv));
        assertEquals("2026-11-05 16:00:00", App.text(detail, R.id.sheng_time_tv));
        // The web view loads the counsel page for record id 1.
        assertEquals(backend.url() + "/lawyerdetail/counsel.html?id=1", shadowOf(detail.five_wb).getLastLoadedUrl());

        App.tap(detail, R.id.done_struc_bt);
        // The action button on a refused record reopens step one with the record's values filled
        // in.
        LawAuthenActivity step1 = App.next(detail);
        assertEquals("周明", App.text(step1, R.id.name_et));
        assertEquals("劳动争议、合同纠纷", App.text(step1, R.id.field_tv));
        App.tap(step1, R.id.head_iv);
        pickPhoto(step1, backend, "head.jpg");
        App.tap(step1, R.id.zheng_iv);
        pickPhoto(step1, backend, "cert.jpg");
        App.tap(step1, R.id.fan_iv);
        pickPhoto(step1, backend, "audit.jpg");
        App.tap(step1, R.id.next_bt);
        AuthenLawActivity step2 = App.next(step1);
        // Step two is likewise prefilled from the record, so the application is sent as it was.
        assertEquals("3000", App.text(step2, R.id.dingjin_jia_et));
        App.tap(step2, R.id.up_apply_bt);
        ok();

        JsonObject lawyer = backend.store.find("lawyers", "userId", 61);
        // Here the status is an object with a name field, unlike the plain string on lawcenters
        // rows.
        assertEquals("WAIT_AUDIT", lawyer.getAsJsonObject("status").get("name").getAsString());
        assertEquals(backend.url() + "/files/2_cert.jpg", lawyer.get("lawyerCertificatePhoto").getAsString());
        assertEquals("周明", lawyer.get("realName").getAsString());
        // Re-applying updates the one existing record instead of adding a second.
        assertEquals(1, backend.store.where("lawyers", l -> l.get("userId").getAsInt() == 61).size());
    }
}
