/*
 * Covers screens reached from the mine tab and its settings, signing a user in afresh in each test
 * and checking both the screen and the backend's stored rows. settings opens the settings screen
 * for a phone number. page fetches the HTML at a loaded address, so web screens are checked by the
 * address they load and by text in the page served there. The profile test reuses
 * ApplicationsTest.pick for its avatar upload, and the invitation test calls the WebView's
 * JavaScript bridge from another thread before checking the share dialog and the recorded share
 * request.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.InvitationJavaScript;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.activity.login.ChangePwdActivity;
import com.selvaza.headlines_news.ui.activity.login.GaiBlindActivity;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.ui.fragment.MineTabTest;
import com.selvaza.headlines_news.utils.PreUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import backend.Backend;

/**
 * The personal centre reached from the mine tab: settings, personal info, identity choice,
 * credit, invitation and check-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.backend();
    }

    private static SettingActivity settings(String phone) {
        return MineTabTest.open(MineTabTest.signInToMine(phone).get(), R.id.setting_ll);
    }

    /** The page the stand-in serves at the address. */
    private static String page(String url) throws IOException {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty page makes next() throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void passwordChangesOnlyWithTheOldOneAndTheNewOneSignsIn() {
        SettingActivity setting = settings("13800000051");
        App.tap(setting, R.id.change_pwd_ll);
        ChangePwdActivity change = App.next(setting);
        // A wrong old password while the new ones already match, so only the old one can cause the
        // refusal.
        App.type(change, R.id.old_pwd_et, "000000");
        App.type(change, R.id.new_pwd_et, "abc789");
        App.type(change, R.id.new_pwd_again_et, "abc789");
        App.tap(change, R.id.change_pwd_bt);
        assertEquals("原密码错误", App.toast());

        // Only the old password is retyped; the new fields keep their text from the failed
        // attempt.
        App.type(change, R.id.old_pwd_et, App.PASSWORD);
        App.tap(change, R.id.change_pwd_bt);
        assertEquals("密码修改成功", App.toast());
        assertTrue(change.isFinishing());

        // Signs in afresh with the new password to show that the backend stored it.
        LoginActivity login = App.open(LoginActivity.class);
        App.type(login, R.id.phone_et, "13800000051");
        App.type(login, R.id.pwd_et, "abc789");
        App.tap(login, R.id.login_bt);
        assertTrue(App.next(login) instanceof MainActivity);
    }

    @Test
    public void phoneIsReboundAfterItsSmsCode() {
        SettingActivity setting = settings("13800000051");
        App.tap(setting, R.id.change_blind_ll);
        GaiBlindActivity bind = App.next(setting);
        App.type(bind, R.id.phone_et, "13955556666");
        App.tap(bind, R.id.get_code_tv);
        // The code the backend issued to the new number.
        App.type(bind, R.id.code_et, backend.smsCodes.get("13955556666"));
        App.tap(bind, R.id.blind_bt);

        assertEquals("绑定成功", App.toast());
        assertTrue(bind.isFinishing());
        // The phone on user 51's row now holds the new number.
        assertEquals("13955556666", backend.store.find("users", "userId", 51).get("phone").getAsString());
    }

    @Test
    public void complaintReachesTheStandInAndAboutUsLoadsItsPage() throws IOException {
        SettingActivity setting = settings("13800000051");
        App.tap(setting, R.id.tousu_ll);
        ComplaintActivity complaint = App.next(setting);
        App.type(complaint, R.id.complaint_et, "签到页打不开");
        App.tap(complaint, R.id.complaint_commit_tv);
        assertEquals("提交成功", App.toast());
        // Found by its content, then tied to the signed-in user.
        JsonObject kept = backend.store.find("complaints", "content", "签到页打不开");
        assertEquals(51, kept.get("userId").getAsInt());

        App.tap(setting, R.id.about_us_ll);
        AboutUsActivity about = App.next(setting);
        String url = shadowOf((WebView) about.findViewById(R.id.about_us_wv)).getLastLoadedUrl();
        assertEquals(UrlConstant.WEBHOSTS + "/aboutus/aboutus.html", url);
        assertTrue(page(url).contains("关于我们"));
    }

    @Test
    public void personalInfoSavesANewNameAndAvatarThatTheMineTabThenShows() throws Exception {
        // Kept as a controller so the main screen can be paused and resumed below.
        ActivityController<MainActivity> main = MineTabTest.signInToMine("13800000050");
        PersonalActivity personal = MineTabTest.open(main.get(), R.id.personal_ll);
        assertEquals("王小明", App.text(personal, R.id.nick_name_et));
        assertEquals("公益普法宣传员", App.text(personal, R.id.user_type_tv));

        // The avatar is picked through the same bottom dialog as the application forms, so the
        // camera permission is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ApplicationsTest.pick(backend, personal, R.id.head_ll, "相册");
        App.type(personal, R.id.nick_name_et, "王晓明");
        App.tap(personal, R.id.save_info_tv);
        assertEquals("保存成功", App.toast());

        JsonObject user = backend.store.find("users", "userId", 50);
        assertEquals("王晓明", user.get("nickName").getAsString());
        // Same URL-to-key step as in assertUploaded: the key left after the last /files/ must be
        // in the file map.
        assertTrue(backend.files.containsKey(user.get("avatar").getAsString().replaceFirst(".*/files/", "")));
        // Pausing and resuming makes the mine tab show the user again, and the saved name is
        // checked after that.
        main.pause().resume();
        App.settle();
        assertEquals("王晓明", ((TextView) MineTabTest.page(main.get()).findViewById(R.id.user_name_tv)).getText().toString());
    }

    @Test
    public void identityChoiceOpensEachApplicationAndCreditOpens() {
        MainActivity main = MineTabTest.signInToMine("13800000051").get();
        ChoiceCardActivity choice = MineTabTest.open(main, R.id.card_ll);
        // types and screens pair by index; each tap on the same choice screen must start the class
        // at that index.
        int[] types = {R.id.government_ll, R.id.enterprise_ll, R.id.propaganda_ll, R.id.publicst_ll};
        Class<?>[] screens = {GovernmentActivity.class, EnterpriseActivity.class, PropagandaActivity.class, PublicstApplyActivity.class};
        for (int i = 0; i < types.length; i++) {
            App.tap(choice, types[i]);
            assertEquals(screens[i], App.next(choice).getClass());
        }

        CreditActivity credit = MineTabTest.open(main, R.id.credit_ll);
        assertEquals("信用", App.text(credit, R.id.issue_title_tv));
    }

    @Test
    public void invitationPageCarriesTheCodeAndTokenAndItsButtonSharesTheCodeToWeChat() throws Exception {
        MainActivity main = MineTabTest.signInToMine("13800000050").get();
        InvitationActivity invitation = MineTabTest.open(main, R.id.invite_peo_ll);
        WebView web = invitation.findViewById(R.id.invitation_wb);
        String url = shadowOf(web).getLastLoadedUrl();
        // The token is the one saved at sign-in, and the code belongs to the signed-in user.
        assertEquals(UrlConstant.HOSTS + "/infodetail/invitation.html?code=HL0050&token=" + PreUtils.getString("login_token", ""), url);
        // The page must call the bridge with share, which the test then does itself.
        assertTrue(page(url).contains("android.jsToOcNoPrams('share')"));

        // the page calls the bridge on the WebView's own thread
        InvitationJavaScript bridge = (InvitationJavaScript) shadowOf(web).getJavascriptInterface("android");
        // Run on a separate thread and joined, so whatever the bridge posts to the main looper
        // runs only at settle.
        Thread javaBridge = new Thread(() -> bridge.jsToOcNoPrams("share"));
        javaBridge.start();
        javaBridge.join();
        App.settle();
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals("微信好友", share.getListView().getAdapter().getItem(0));
        shadowOf(share.getListView()).performItemClick(0);
        // The newest recorded share request is the one this click made.
        ShareAction shared = ShareAction.REQUESTS.get(ShareAction.REQUESTS.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // The shared link is the page's address without the token.
        assertEquals(UrlConstant.HOSTS + "/infodetail/invitation.html?code=HL0050", shared.getMedia().getUrl());
    }

    @Test
    public void checkInPageIsServedByTheStandIn() throws IOException {
        MainActivity main = MineTabTest.signInToMine("13800000050").get();
        SignWebViewActivity sign = MineTabTest.open(main, R.id.sign_in_ll);
        String url = shadowOf((WebView) sign.findViewById(R.id.sign_web_view)).getLastLoadedUrl();
        // Only the address and a heading in the page are checked; the page's script is not run.
        assertEquals(UrlConstant.WEBHOSTS + "/signin/index.html", url);
        assertTrue(page(url).contains("每日签到"));
    }
}
