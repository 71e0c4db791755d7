package com.selvaza.headlines_news.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.utils.PreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

/**
 * The app's start (splash, its permission gate and sign-in routing) and the main screen's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The splash's four permissions, in the order the result arrays below answer them.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Before
    public void setUp() {
        StandIn.backend();
    }

    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    @Test
    public void splashOpensLoginWhenSignedOutAndMainWhenSignedIn() {
        // With permissions held and no token, one second of looper time finishes the splash and
        // opens login; storing a token under login_token alone routes the next splash to the main
        // screen.
        grant();
        SplashActivity splash = App.open(SplashActivity.class);
        App.later(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        assertTrue(App.next(splash) instanceof LoginActivity);

        PreUtils.putString("login_token", "a token");
        splash = App.open(SplashActivity.class);
        App.later(Duration.ofSeconds(1));
        assertTrue(App.next(splash) instanceof MainActivity);
    }

    @Test
    public void deniedPermissionsOfferCancelAndSettings() {
        SplashActivity splash = App.open(SplashActivity.class);
        // Without a grant the splash asks with request code 0, which the results below answer.
        assertEquals(0, shadowOf(splash).getLastRequestedPermission().requestCode);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // Clears earlier starts so the next started intent read is the one the dialog's button
        // opens.
        shadowOf(splash).clearNextStartedActivities();
        // All four denied: the dialog appears, its positive button opens this app's details in
        // Settings and the splash stays open.
        splash.onRequestPermissionsResult(0, PERMISSIONS, denied);
        App.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        App.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertFalse(splash.isFinishing());

        // Denied again, the negative button of the dialog found above is tapped and the splash
        // finishes.
        splash.onRequestPermissionsResult(0, PERMISSIONS, denied);
        App.settle();
        App.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bottomBarSwitchesPagesAndSendsSignedOutUsersToLogin() {
        // Opened signed out: the pager holds six pages and starts on page 1.
        MainActivity main = App.open(MainActivity.class);
        ViewPager pages = main.findViewById(R.id.vp_content);
        assertEquals(6, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());

        App.tap(main, R.id.video_ll);
        assertEquals(2, pages.getCurrentItem());
        App.tap(main, R.id.think_tank_ll);
        assertEquals(4, pages.getCurrentItem());
        // Signed out, mine and the law-social icon leave the page at 4 and start login instead.
        App.tap(main, R.id.mine_ll);
        assertEquals(4, pages.getCurrentItem());
        assertTrue(App.next(main) instanceof LoginActivity);
        App.tap(main, R.id.law_soical_iv);
        assertTrue(App.next(main) instanceof LoginActivity);
        App.tap(main, R.id.main_ll);
        assertEquals(1, pages.getCurrentItem());

        // Signed in, the same items select pages 5 and 3.
        main = App.signIn();
        pages = main.findViewById(R.id.vp_content);
        App.tap(main, R.id.mine_ll);
        assertEquals(5, pages.getCurrentItem());
        App.tap(main, R.id.law_soical_iv);
        assertEquals(3, pages.getCurrentItem());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = App.open(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the toast and leaves the activity open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次,退出应用", App.toast());
        assertFalse(main.isFinishing());

        // The second press exits the process; this manager turns System.exit into a
        // SecurityException carrying the status, and its empty checkPermission allows installing
        // and later restoring it.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reached only if the second press returned without exiting.
            throw new AssertionError("the app did not leave");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so later tests run under the previous manager even when an
            // assertion fails.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }
}
