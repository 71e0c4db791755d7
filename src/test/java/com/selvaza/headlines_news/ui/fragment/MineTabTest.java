/*
 * Drives the mine tab after a sign-in through the login screen and checks the user header, the
 * refresh of stored user info on resume, and which screen each entry starts. Helpers find the
 * tab's own view tree, tap an entry and read the intent Robolectric recorded as next started. The
 * backend from StandIn.backend() is edited between taps, so the same entries take other branches.
 * Reading the next started intent removes it from the shadow's queue, so each check reads it once,
 * right after its tap.
 */
package com.selvaza.headlines_news.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.ui.activity.personal.ChoiceCardActivity;
import com.selvaza.headlines_news.ui.activity.personal.CreditActivity;
import com.selvaza.headlines_news.ui.activity.personal.FocusListActivity;
import com.selvaza.headlines_news.ui.activity.personal.InvitationActivity;
import com.selvaza.headlines_news.ui.activity.personal.MyBankListActivity;
import com.selvaza.headlines_news.ui.activity.personal.MyCollectListActivity;
import com.selvaza.headlines_news.ui.activity.personal.MyLibraryListActivity;
import com.selvaza.headlines_news.ui.activity.personal.MyNewsListActivity;
import com.selvaza.headlines_news.ui.activity.personal.MySystemInfoActivity;
import com.selvaza.headlines_news.ui.activity.personal.MyVideoListActivity;
import com.selvaza.headlines_news.ui.activity.personal.PersonalActivity;
import com.selvaza.headlines_news.ui.activity.personal.PromotionAdActivity;
import com.selvaza.headlines_news.ui.activity.personal.SettingActivity;
import com.selvaza.headlines_news.ui.activity.personal.SignWebViewActivity;
import com.selvaza.headlines_news.ui.activity.personal.SocialHeadActivity;
import com.selvaza.headlines_news.ui.activity.personal.SocialSecurityActivity;
import com.selvaza.headlines_news.ui.activity.personal.lawauthen.FiveCenterCardIdActivity;
import com.selvaza.headlines_news.ui.activity.personal.lawauthen.FiveCenterWbActivity;
import com.selvaza.headlines_news.ui.activity.personal.lawauthen.JoinCenterActivity;
import com.selvaza.headlines_news.ui.activity.personal.lawauthen.LawAuthenActivity;
import com.selvaza.headlines_news.ui.activity.personal.lawauthen.LawDetailWebActivity;
import com.selvaza.headlines_news.utils.PreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The mine tab: the signed-in user's header, and where each entry leads.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private Backend backend;

    @Before
    public void setUp() {
        // A backend is set up before every test, and the tests edit its store directly to change
        // what the app is served.
        backend = StandIn.backend();
    }

    /** Signs the seeded user in through the login screen and shows the mine tab. */
    public static ActivityController<MainActivity> signInToMine(String phone) {
        // The login screen is filled in and submitted as a user would do it. The main screen is
        // then built from the intent the login started, so it gets whatever extras the login put
        // in.
        LoginActivity login = App.open(LoginActivity.class);
        App.type(login, R.id.phone_et, phone);
        App.type(login, R.id.pwd_et, App.PASSWORD);
        App.tap(login, R.id.login_bt);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        // Lets the main screen's first requests finish before the mine tab is shown.
        App.settle();
        App.tap(main.get(), R.id.mine_ll);
        return main;
    }

    /** The mine tab's own views (some ids are shared with other pages). */
    public static View page(MainActivity main) {
        // The page is looked up through the fragment manager because some ids also exist on other
        // pages, and the activity's findViewById could return another page's view.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine page");
    }

    /** Taps the entry and opens the screen it started. */
    public static <T extends Activity> T open(MainActivity main, int entry) {
        App.tap(page(main).findViewById(entry));
        // The generic return type is inferred from the caller's variable, so a wrong screen shows
        // up as a ClassCastException at the caller's assignment.
        return App.next(main);
    }

    private static String started(MainActivity main, int entry) {
        App.tap(page(main).findViewById(entry));
        Intent next = shadowOf(main).getNextStartedActivity();
        // Null means the tap started nothing, for example when it showed a dialog instead.
        // Otherwise the class name is returned for comparison.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) page(main).findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTheUserAndEveryEntryOpensItsScreen() {
        // This phone number picks the account that the store later finds under userId 51.
        ActivityController<MainActivity> controller = signInToMine("13800000051");
        MainActivity main = controller.get();
        assertEquals("李想", text(main, R.id.user_name_tv));
        assertEquals("个人用户", text(main, R.id.user_type_tv));

        // on resume the tab asks the stand-in for the user again and keeps the answer
        backend.store.find("users", "userId", 51).addProperty("nickName", "李想想");
        // The nickname is changed only in the store, so user_info can hold the new name only if
        // resuming the tab fetched the user again.
        controller.pause().resume();
        App.settle();
        assertTrue(PreUtils.getString("user_info", "").contains("李想想"));

        // Each pair holds an entry's view id and the activity its tap should start; the loop
        // checks them in turn against the next started intent.
        Object[][] entries = {{R.id.personal_ll, PersonalActivity.class}, {R.id.card_ll, ChoiceCardActivity.class},
                {R.id.sign_in_ll, SignWebViewActivity.class}, {R.id.credit_ll, CreditActivity.class},
                {R.id.news_rl, MyNewsListActivity.class}, {R.id.video_rl, MyVideoListActivity.class},
                {R.id.social_rl, SocialSecurityActivity.class}, {R.id.banks_rl, MyBankListActivity.class},
                {R.id.library_rl, MyLibraryListActivity.class}, {R.id.information_rl, MySystemInfoActivity.class},
                {R.id.collect_rl, MyCollectListActivity.class}, {R.id.focus_rl, FocusListActivity.class},
                {R.id.invite_peo_ll, InvitationActivity.class}, {R.id.ad_generalize_ll, PromotionAdActivity.class},
                {R.id.setting_ll, SettingActivity.class},
                // no lawyer record, no centre application
                {R.id.lawer_authoren_tv, LawAuthenActivity.class}, {R.id.popu_law_center_tv, JoinCenterActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), started(main, (Integer) entry[0]));
        }

        // a personal account is sent to identity verification instead of the headline form
        assertNull(started(main, R.id.rule_law_tv));
        App.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(ChoiceCardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The contact entry opens a dialog, and the number is read from the platform message view
        // inside it.
        App.tap(page(main).findViewById(R.id.contact_kefu_ll));
        TextView phone = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("400-800-1234", phone.getText().toString());
    }

    @Test
    public void lawyerAndCentreEntriesFollowTheUsersRecords() {
        // This second account has a lawyer record and a centre application in the store, so the
        // same entries lead to other screens than for the first account.
        MainActivity main = signInToMine("13800000052").get();
        App.tap(page(main).findViewById(R.id.lawer_authoren_tv));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(LawDetailWebActivity.class.getName(), detail.getComponent().getClassName());
        // The lawyer record reaches the detail screen as a JSON string extra; the lawyerId field
        // shows that the account's own record was passed.
        assertTrue(detail.getStringExtra("law_detail").contains("\"lawyerId\":50"));

        // With the application in its initial state, the centre entry opens the ID card step. The
        // next steps change only the application's status in the store.
        assertEquals(FiveCenterCardIdActivity.class.getName(), started(main, R.id.popu_law_center_tv));
        backend.store.find("lawcenters", "userId", 52).addProperty("status", "WAIT_AUDIT");
        // While the status is WAIT_AUDIT, nothing starts and a toast says the application is under
        // review.
        assertNull(started(main, R.id.popu_law_center_tv));
        assertEquals("审核中，暂时不能操作", App.toast());
        backend.store.find("lawcenters", "userId", 52).addProperty("status", "PASS_PAY");
        // With PASS_PAY the web step opens. No refresh happens between the store edits, so each
        // tap must fetch the status again.
        assertEquals(FiveCenterWbActivity.class.getName(), started(main, R.id.popu_law_center_tv));

        // an account that is not a personal one goes straight to the headline form
        assertEquals(SocialHeadActivity.class.getName(), started(main, R.id.rule_law_tv));
    }
}
