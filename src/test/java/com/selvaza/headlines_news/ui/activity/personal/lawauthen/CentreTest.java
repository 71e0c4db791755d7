/*
 * Takes the legal-service centre through three of its states, each with a seeded account chosen by
 * its phone number: one user applies to join, one uploads the card-id material, and one whose
 * application was approved pays the fee by transfer voucher. Dialogs and photo picking go through
 * LawyerTest's static helpers mine, ok, clickItem and pickPhoto. Each test ends by reading that
 * user's lawcenters row. Where the record is left under review, it also taps the centre entry
 * again and expects the under-review toast instead of a screen.
 */
package com.selvaza.headlines_news.ui.activity.personal.lawauthen;

import static com.selvaza.headlines_news.ui.activity.personal.lawauthen.LawyerTest.clickItem;
import static com.selvaza.headlines_news.ui.activity.personal.lawauthen.LawyerTest.mine;
import static com.selvaza.headlines_news.ui.activity.personal.lawauthen.LawyerTest.ok;
import static com.selvaza.headlines_news.ui.activity.personal.lawauthen.LawyerTest.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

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

import java.io.IOException;

import backend.Backend;

/**
 * The legal-service centre: joining, the card-id upload and the joining fee, each opened by the
 * status the centre entry reads.
 */
@RunWith(RobolectricTestRunner.class)
public class CentreTest {
    /**
     * Set before each test; the assertions read its lawcenters rows and the upload URL base.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.backend();
        // Granted up front so screens that check the camera permission proceed without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void joiningChecksTheAreaAndThenReadsAsUnderReview() {
        MainActivity main = App.signIn("13800000060");
        mine(main, R.id.popu_law_center_tv);
        JoinCenterActivity join = App.next(main);
        App.tap(join, R.id.danwei_ll);
        // The first item of the unit-type list shows as 律师事务所 and is stored as LAW_FIRM.
        clickItem(0);
        assertEquals("律师事务所", App.text(join, R.id.category_tv));
        // 东城区 has a centre already
        App.tap(join, R.id.area_ll);
        // Accepting the area dialog's default district is refused, and the area field stays empty.
        ok();
        assertEquals("该区域不可入驻", App.toast());
        assertEquals("", App.text(join, R.id.area_name_tv));
        App.tap(join, R.id.area_ll);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.utils_district_np)).setValue(1);
        ok();
        assertEquals("北京市北京市海淀区", App.text(join, R.id.area_name_tv));
        App.type(join, R.id.adress_name_et, "海淀区中关村大街18号");
        App.type(join, R.id.head_name_et, "海淀明德律师事务所");
        App.type(join, R.id.contact_et, "林申请");
        App.tap(join, R.id.gender_ll);
        App.choose("女");
        App.type(join, R.id.age_et, "35");
        App.type(join, R.id.experv_et, "执业十年，长期参与社区普法。");
        App.tap(join, R.id.apply_up_tv);
        // Submitting raises a confirmation dialog, and the screen only finishes once it is
        // accepted.
        ok();
        assertTrue(join.isFinishing());

        JsonObject center = backend.store.find("lawcenters", "userId", 60);
        assertEquals("LAW_FIRM", center.get("lawCenterType").getAsString());
        assertEquals("110108", center.get("countyCode").getAsString());
        assertEquals("FEMALE", center.get("sex").getAsString());
        // A fresh application is stored with status CONTACT, and with that status the centre entry
        // answers with a toast instead of opening a screen.
        assertEquals("CONTACT", center.get("status").getAsString());
        App.tap(main, R.id.popu_law_center_tv);
        assertEquals("审核中，暂时不能操作", App.toast());
    }

    @Test
    public void theHomeShortcutOpensTheCardUploadAndTheMaterialGoesToAudit() throws IOException, InterruptedException {
        MainActivity main = App.signIn("13800000063");
        // For this account, the home shortcut goes straight to the card-id upload.
        App.tap(main, R.id.center_ll);
        FiveCenterCardIdActivity card = App.next(main);
        App.type(card, R.id.edit_code, "440304198601011234");
        App.tap(card, R.id.shenfen_zhen_iv);
        // pickPhoto waits for each upload before the next starts, so the three files are numbered
        // 1, 2 and 3 in this order.
        pickPhoto(card, backend, "front.jpg");
        App.tap(card, R.id.shenfen_fan_iv);
        pickPhoto(card, backend, "back.jpg");
        App.tap(card, R.id.portrait_iv);
        pickPhoto(card, backend, "licence.jpg");
        App.tap(card, R.id.apply_up_tv);
        ok();
        assertTrue(card.isFinishing());

        JsonObject center = backend.store.find("lawcenters", "userId", 63);
        assertEquals("WAIT_AUDIT", center.get("status").getAsString());
        assertEquals("440304198601011234", center.get("executeDirectorIdCard").getAsString());
        // Each file URL carries its upload's sequence number; for example, the second upload,
        // back.jpg, becomes /files/2_back.jpg.
        assertEquals(backend.url() + "/files/1_front.jpg", center.get("cardFront").getAsString());
        assertEquals(backend.url() + "/files/2_back.jpg", center.get("cardBack").getAsString());
        assertEquals(backend.url() + "/files/3_licence.jpg", center.get("businessLicense").getAsString());
    }

    @Test
    public void theCentrePageTakesTheTransferVoucherForTheFee() throws IOException, InterruptedException {
        MainActivity main = App.signIn("13800000065");
        mine(main, R.id.popu_law_center_tv);
        FiveCenterWbActivity page = App.next(main);
        assertEquals("审核已通过，待支付", App.text(page, R.id.pay_tv));
        assertTrue(App.text(page, R.id.desc_tv).startsWith("请将加盟费20000元转账至"));
        assertEquals("2026-10-15 11:00:00", App.text(page, R.id.sheng_time_tv));
        assertEquals(View.VISIBLE, page.findViewById(R.id.five_cd_tv).getVisibility());
        // The page's web view loads the popularize page for this account's record, id 4.
        assertEquals(backend.url() + "/popularize/popularize.html?id=4", shadowOf(page.five_wb).getLastLoadedUrl());

        App.tap(page, R.id.done_struc_bt);
        Dialog transfer = ShadowDialog.getLatestDialog();
        // The voucher image sits inside the transfer dialog, so it is tapped on that dialog's view
        // rather than on the page.
        App.tap(transfer.findViewById(R.id.utils_transfer_iv));
        pickPhoto(page, backend, "voucher.jpg");
        ok(transfer);
        // The transfer dialog's OK is followed by a second confirmation dialog, which the plain
        // ok() accepts.
        ok();
        assertTrue(page.isFinishing());

        JsonObject center = backend.store.find("lawcenters", "userId", 65);
        assertEquals("WAIT_COLLECTION", center.get("status").getAsString());
        // After the voucher is sent, the record waits at WAIT_COLLECTION with the voucher as its
        // only upload.
        assertEquals(backend.url() + "/files/1_voucher.jpg", center.get("payImg").getAsString());
        App.tap(main, R.id.popu_law_center_tv);
        assertEquals("审核中，暂时不能操作", App.toast());
    }
}
