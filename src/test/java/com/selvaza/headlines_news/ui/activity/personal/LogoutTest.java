/*
 * Signs in, opens settings from the mine tab and confirms sign-out in its dialog. The test then
 * checks that the backend dropped the token, that the saved token and user info are empty, and
 * that settings and main both finish while the login screen starts. Afterwards it opens the splash
 * screen with its permissions granted and, one simulated second later, expects it to go to login
 * because no token remains.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.activity.SplashActivity;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.utils.PreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;

/**
 * Signing out from the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void signingOutClearsTheUserAndLaterStartsGoToLogin() {
        Backend backend = StandIn.backend();
        MainActivity main = App.signIn();
        // Read before signing out, since the preference is emptied afterwards and could no longer
        // show which token the backend should drop.
        String token = PreUtils.getString("login_token", "");
        App.tap(main, R.id.mine_ll);
        App.tap(main, R.id.setting_ll);
        SettingActivity setting = App.next(main);

        App.tap(setting, R.id.login_out_ll);
        // Positive button of the sign-out confirmation dialog.
        App.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertFalse(backend.tokens.containsKey(token));
        assertEquals("", PreUtils.getString("login_token", ""));
        assertEquals("", PreUtils.getString("user_info", ""));
        assertTrue(App.next(setting) instanceof LoginActivity);
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());

        // Granted before the splash screen opens so that it continues to its timed start instead
        // of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = App.open(SplashActivity.class);
        // Advances the clock by one second so the splash screen's delayed start of the next screen
        // runs.
        App.later(Duration.ofSeconds(1));
        assertTrue(App.next(splash) instanceof LoginActivity);
    }
}
