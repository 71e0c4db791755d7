/*
 * Drives each account-application form through its UI under Robolectric and checks what the
 * backend stored. Each test signs a user in to the mine tab, opens a form, fills its text fields,
 * and picks an area and a date through their dialogs. Images are attached with pick, which waits
 * until the backend's file map grows. submit confirms the success dialog, checks that the form is
 * finishing and fetches the new row from the applications table by its type. assertUploaded ties
 * each stored image URL back to a file the backend received, and pick is static so other tests can
 * reuse it.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.fragment.MineTabTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * Applying for an account type: headline account, government, publicity volunteer, enterprise,
 * and an ad promotion.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {
    /**
     * Rebuilt by setUp for every test, so its files, store and smsCodes hold only what that test
     * produced.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.backend();
        // Granted before any form opens, because some picks choose the camera item from the bottom
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Taps the image, chooses the item in the bottom dialog, hands back a photo as the picker
     * does, and waits for its upload. The picker ignores a second start within 0.8 s, so a pick
     * takes a user's second. Images tapped meanwhile are tapped before the upload answers.
     */
    static void pick(Backend backend, Activity screen, int image, String item, int... tappedMeanwhile) throws Exception {
        // Sleeping before the tap, not after, also keeps the first pick of a test clear of an
        // earlier start, such as the previous test's last pick.
        Thread.sleep(1000);
        App.tap(screen, image);
        App.choose(item);
        // Counted before the photo is handed back, so the wait below ends only when this pick's
        // upload has landed, not an earlier one.
        int uploads = backend.files.size();
        for (int other : tappedMeanwhile) {
            // Each click is posted rather than performed now, so it runs only when the main looper
            // next drains, after picked has handed the photo back.
            new Handler(Looper.getMainLooper()).post(() -> screen.findViewById(other).performClick());
        }
        App.picked(screen, App.photo("photo" + image + ".png"));
        // Polls until the backend holds more files than it did before this pick.
        StandIn.waitFor(() -> backend.files.size() > uploads);
        // Runs the pending work so the caller's next step sees the state after the upload's reply.
        App.settle();
    }

    /** Picks the first province, city and district in the area picker. */
    private static void area(Activity screen, int row) {
        App.tap(screen, row);
        // This dialog is an AndroidX AlertDialog; confirming keeps the first entry of each column,
        // which the tests later see as the stored province and county codes.
        App.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks today in the date picker. */
    private static void date(Activity screen, int row) {
        App.tap(screen, row);
        // The date dialog is the framework android.app.AlertDialog, not the AndroidX one, so this
        // cast differs from the one in area; using the other cast would throw ClassCastException.
        App.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps the submit button, then the success notice's button, which closes the form. */
    private JsonObject submit(Activity screen, int button, String type) {
        App.tap(screen, button);
        App.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Checked before the lookup, so a submit that left the form open fails here rather than as
        // a null row below.
        assertTrue(screen.isFinishing());
        // Each test submits one type to its own backend, so matching on type returns that test's
        // row.
        return backend.store.find("applications", "type", type);
    }

    private void assertUploaded(JsonObject application, String... fields) {
        for (String field : fields) {
            // The stored value is a URL; the greedy pattern strips everything through the last
            // /files/, so a value ending in /files/abc.png leaves abc.png, the key in the file
            // map. The field name is the assertion message, so a failure names the missing upload.
            assertTrue(field, backend.files.containsKey(application.get(field).getAsString().replaceFirst(".*/files/", "")));
        }
    }

    private static ChoiceCardActivity choice() {
        // Each form test signs in afresh with this number and starts from its identity choice
        // card.
        return MineTabTest.open(MineTabTest.signInToMine("13800000051").get(), R.id.card_ll);
    }

    @Test
    public void headlineAccountIsAppliedForWithItsDocumentsAndThenOpen() throws Exception {
        MainActivity main = MineTabTest.signInToMine("13800000052").get();
        SocialHeadActivity head = MineTabTest.open(main, R.id.rule_law_tv);
        // Submitting before anything is filled is refused with a toast naming the first missing
        // item, the icon.
        App.tap(head, R.id.apply_up_tv);
        assertEquals("法治头条号图标", App.toast());

        pick(backend, head, R.id.head_icon_ll, "相册");
        App.type(head, R.id.head_name_et, "正平说法");
        App.type(head, R.id.pufa_name_et, "正平普法");
        App.type(head, R.id.danwei_et_name, "广州正平律师事务所");
        area(head, R.id.area_ll);
        assertEquals("北京市北京市东城区", App.text(head, R.id.area_name_tv));
        App.type(head, R.id.adress_name_et, "北京路10号");
        App.type(head, R.id.contact_et, "13800000052");
        // The image behind shenfen_fan_iv is tapped while the front image is still uploading; the
        // submit below is still refused for that image, so it is picked again afterwards.
        pick(backend, head, R.id.shenfen_zhen_iv, "相册", R.id.shenfen_fan_iv);
        App.tap(head, R.id.apply_up_tv);
        assertEquals("请上传加盖单位公章的免费声明", App.toast());
        pick(backend, head, R.id.shenfen_fan_iv, "拍照");

        JsonObject application = submit(head, R.id.apply_up_tv, "HEADLINE");
        // The userId comes from the signed-in account; no field on the form supplies it.
        assertEquals(52, application.get("userId").getAsInt());
        assertEquals("正平说法", application.get("headLinesName").getAsString());
        // The county of the first entries that area confirmed.
        assertEquals("110101", application.get("countyCode").getAsString());
        assertUploaded(application, "headLinesCorn", "businessLicense", "noBlameStatement");
        // what USER_HEADLINE answers for the user
        assertTrue(backend.store.find("users", "userId", 52).get("headLine").getAsBoolean());
    }

    @Test
    public void governmentInstitutionApplies() throws Exception {
        ChoiceCardActivity choice = choice();
        App.tap(choice, R.id.government_ll);
        // App.next returns the activity that the choice card started.
        GovernmentActivity government = App.next(choice);
        App.type(government, R.id.user_name_et, "区司法局");
        area(government, R.id.area_ll);
        App.type(government, R.id.adress_name_et, "东城区1号");
        App.type(government, R.id.contact_et, "李想");
        App.type(government, R.id.edit_phone, "13800000051");
        pick(backend, government, R.id.doc_up_iv, "相册");

        JsonObject application = submit(government, R.id.up_goverment_tv, "GOVERNMENT");
        assertEquals("区司法局", application.get("institutionName").getAsString());
        assertUploaded(application, "application_doc_url");
    }

    @Test
    public void publicityVolunteerAppliesWithGenderIdValidityAndFacePhoto() throws Exception {
        ChoiceCardActivity choice = choice();
        App.tap(choice, R.id.propaganda_ll);
        PropagandaActivity volunteer = App.next(choice);
        App.type(volunteer, R.id.user_name_et, "李想");
        App.tap(volunteer, R.id.sex_ll);
        // Taps the second row of the gender dialog's list; the stored sex is checked as FEMALE
        // below.
        App.tap(((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_list_view)).getChildAt(1).findViewById(R.id.dialog_tv));
        area(volunteer, R.id.area_ll);
        App.type(volunteer, R.id.adress_name_et, "东城区2号");
        App.type(volunteer, R.id.edit_phone, "13800000051");
        App.type(volunteer, R.id.edit_code, "110101199001011234");
        pick(backend, volunteer, R.id.shenfen_zhen_iv, "相册", R.id.shenfen_fan_iv);
        pick(backend, volunteer, R.id.shenfen_fan_iv, "相册");
        pick(backend, volunteer, R.id.portrait_iv, "拍照");
        date(volunteer, R.id.card_vilad_ll);

        JsonObject application = submit(volunteer, R.id.apply_up_tv, "PROPAGANDIST");
        assertEquals("FEMALE", application.get("sex").getAsString());
        // The stored validity date must equal the text the form shows after the date dialog, so
        // this check does not depend on the day the test runs.
        assertEquals(App.text(volunteer, R.id.tv_code_time), application.get("idCardEffectiveDate").getAsString());
        assertUploaded(application, "cardFront", "cardBack", "facePicture");
    }

    @Test
    public void enterpriseApplies() throws Exception {
        ChoiceCardActivity choice = choice();
        App.tap(choice, R.id.enterprise_ll);
        EnterpriseActivity enterprise = App.next(choice);
        App.type(enterprise, R.id.user_name_et, "想法科技有限公司");
        area(enterprise, R.id.area_ll);
        App.type(enterprise, R.id.adress_name_et, "东城区3号");
        App.type(enterprise, R.id.edit_phone, "13800000051");
        App.type(enterprise, R.id.edit_code, "91110101MA00000000");
        App.type(enterprise, R.id.card_id_et, "110101199001011234");
        date(enterprise, R.id.card_vilad_ll);
        pick(backend, enterprise, R.id.shenfen_zhen_iv, "相册");
        pick(backend, enterprise, R.id.shenfen_fan_iv, "相册");
        pick(backend, enterprise, R.id.portrait_iv, "相册");

        JsonObject application = submit(enterprise, R.id.enter_up_tv, "COMPANY");
        assertEquals("想法科技有限公司", application.get("companyName").getAsString());
        // On this form the portrait_iv image is stored as businessLicense.
        assertUploaded(application, "cardFront", "cardBack", "businessLicense");
    }

    @Test
    public void adPromotionIsPostedOnceItsSmsCodeChecks() {
        MainActivity main = MineTabTest.signInToMine("13800000051").get();
        PromotionAdActivity promotion = MineTabTest.open(main, R.id.ad_generalize_ll);
        // Selects the all-users target group, which is stored as ALL.
        App.tap(promotion, R.id.all_user_iv);
        App.type(promotion, R.id.ad_title_et, "律所开业");
        App.type(promotion, R.id.ad_content_et, "免费法律咨询一周");
        App.type(promotion, R.id.yuqi_ad_num_et, "5000");
        App.type(promotion, R.id.apply_perpon_et, "李想");
        App.type(promotion, R.id.num_et, "13800000051");
        App.type(promotion, R.id.email_et, "lixiang@mail.example");
        area(promotion, R.id.quyu_ll);
        date(promotion, R.id.ad_time_ll);
        date(promotion, R.id.ad_end_time_ll);
        // Requests an SMS code, which the backend records in smsCodes under this phone number.
        App.tap(promotion, R.id.get_code_tv);

        // A seven-digit code that doesn't match; the submit is refused and nothing is written to
        // applications.
        App.type(promotion, R.id.code_et, "1234567");
        App.tap(promotion, R.id.ad_commit_bt);
        assertEquals("验证码错误", App.toast());
        assertTrue(backend.store.table("applications").isEmpty());

        // Types the code that the backend actually issued to this number.
        App.type(promotion, R.id.code_et, backend.smsCodes.get("13800000051"));
        JsonObject application = submit(promotion, R.id.ad_commit_bt, "PROMOTE");
        assertEquals("律所开业", application.get("title").getAsString());
        assertEquals("ALL", application.get("targetGroup").getAsString());
        // The province of the first entries that area confirmed in the region picker.
        assertEquals("110000", application.get("promoteProvinceCode").getAsString());
        // answerTime is never typed in this test, so the form or the backend must supply this
        // value.
        assertEquals("工作日9:00-17:00", application.get("answerTime").getAsString());
    }
}
