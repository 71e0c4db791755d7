/*
 * Covers each way into the app against the backend from StandIn.backend(): password, SMS code,
 * password reset, registration with its agreement pages, and WeChat binding. The SMS flows read
 * the code the backend recorded for the phone from backend.smsCodes, so the code must be requested
 * before it is typed. A sign-in is checked by the token and user fields saved through PreUtils and
 * by the token map in backend.tokens.
 */
package com.selvaza.headlines_news.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.utils.PreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Signing in by password, by SMS code and through WeChat; resetting a forgotten password;
 * registering, with its agreement pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Backend backend;

    @Before
    public void setUp() {
        // A fresh backend each test, so phones registered in one test are unknown to the others.
        backend = StandIn.backend();
    }

    @Test
    public void passwordSignInStoresTheUserAndOpensMain() {
        MainActivity main = App.signIn();

        String token = PreUtils.getString("login_token", "");
        // backend.tokens maps each issued token to a user id, so this ties the saved token to user
        // 1.
        assertEquals(Integer.valueOf(1), backend.tokens.get(token));
        assertEquals(1, PreUtils.getInt("user_id", 0));
        assertEquals("PERSONAL", PreUtils.getString("auth_name", ""));
        assertEquals("HL0001", PreUtils.getString("invitation_code", ""));
        // The whole user record is saved as JSON text, so the check is a substring match.
        assertTrue(PreUtils.getString("user_info", "").contains("\"nickName\":\"张律\""));
        assertTrue(main != null);
    }

    @Test
    public void wrongPasswordShowsTheMessageAndStoresNothing() {
        LoginActivity login = App.open(LoginActivity.class);
        App.type(login, R.id.phone_et, App.PHONE);
        App.type(login, R.id.pwd_et, "654321");
        App.tap(login, R.id.login_bt);

        assertEquals("手机号或密码错误", App.toast());
        // Both values stay at the empty default, and no screen is started.
        assertEquals("", PreUtils.getString("login_token", ""));
        assertEquals("", PreUtils.getString("user_info", ""));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsCodeSignIn() {
        LoginActivity login = App.open(LoginActivity.class);
        // This switches the login form to code mode, so the button signs in with code_et.
        App.tap(login, R.id.login_type_tv);
        App.type(login, R.id.phone_et, App.PHONE);
        App.tap(login, R.id.get_code_tv);
        // Requesting a code changes the button's text away from its idle label.
        assertNotEquals("获取验证码", App.text(login, R.id.get_code_tv));

        App.type(login, R.id.code_et, backend.smsCodes.get(App.PHONE));
        App.tap(login, R.id.login_bt);
        assertTrue(App.next(login) instanceof MainActivity);
        assertEquals(1, PreUtils.getInt("user_id", 0));
    }

    @Test
    public void forgottenPasswordIsResetByCode() {
        LoginActivity login = App.open(LoginActivity.class);
        // Reset mode reuses the same fields. After the reset toast, the form goes back to password
        // sign-in, so 706 can log in on the same screen.
        App.tap(login, R.id.forget_tv);
        App.type(login, R.id.phone_et, App.PHONE);
        App.tap(login, R.id.get_code_tv);
        App.type(login, R.id.code_et, backend.smsCodes.get(App.PHONE));
        App.type(login, R.id.pwd_et, "new-secret");
        App.tap(login, R.id.login_bt);
        assertEquals("密码已重置，请登录", App.toast());

        App.type(login, R.id.pwd_et, "new-secret");
        App.tap(login, R.id.login_bt);
        assertTrue(App.next(login) instanceof MainActivity);
    }

    @Test
    public void registerThenSignInWithTheNewPassword() {
        LoginActivity login = App.open(LoginActivity.class);
        App.tap(login, R.id.register_tv);
        RegisterActivity register = App.next(login);
        App.type(register, R.id.phone_et, "13911112222");
        App.tap(register, R.id.get_code_tv);
        App.type(register, R.id.code_et, backend.smsCodes.get("13911112222"));
        App.type(register, R.id.pwd_et, "abc123");
        App.type(register, R.id.pwd_again_et, "abc123");
        App.tap(register, R.id.register_bt);
        assertEquals("注册成功", App.toast());
        // A successful registration finishes its screen, and the login screen from 713 stays
        // usable.
        assertTrue(register.isFinishing());

        App.type(login, R.id.phone_et, "13911112222");
        App.type(login, R.id.pwd_et, "abc123");
        App.tap(login, R.id.login_bt);
        assertTrue(App.next(login) instanceof MainActivity);
        JsonObject user = backend.store.find("users", "phone", "13911112222");
        // The saved user id is the new row's id, not 1.
        assertEquals(user.get("userId").getAsInt(), PreUtils.getInt("user_id", 0));
    }

    @Test
    public void agreementPagesOpenOnTheStandIn() {
        RegisterActivity register = App.open(RegisterActivity.class);
        App.tap(register, R.id.xieyi_tv);
        UserMentActivity userment = App.next(register);
        WebView page = userment.findViewById(R.id.user_ment_wv);
        // Each agreement link opens the same screen with its own page under UrlConstant.WEBHOSTS.
        assertEquals(UrlConstant.WEBHOSTS + "/userment/userment.html", shadowOf(page).getLastLoadedUrl());

        App.tap(register, R.id.social_tv);
        UserMentActivity agreement = App.next(register);
        assertEquals(UrlConstant.WEBHOSTS + "/agreement/agreement.html", shadowOf((WebView) agreement.findViewById(R.id.user_ment_wv)).getLastLoadedUrl());
    }

    @Test
    public void weChatSignInBindsAPhone() {
        LoginActivity login = App.open(LoginActivity.class);
        // The WeChat tap goes straight to the bind screen with the account's nickname.
        App.tap(login, R.id.wechat_tv);
        WeChatAuthActivity bind = App.next(login);
        assertEquals("微信用户", App.text(bind, R.id.we_chat_name));

        App.type(bind, R.id.wechat_phone_et, "13933334444");
        App.tap(bind, R.id.wechat_code_tv);
        App.type(bind, R.id.wechat_code_et, backend.smsCodes.get("13933334444"));
        App.tap(bind, R.id.blind_wechat_bt);

        assertTrue(App.next(bind) instanceof MainActivity);
        // Binding finishes the login screen as well, so Back does not lead to it.
        assertTrue(login.isFinishing());
        JsonObject user = backend.store.find("users", "openId", "o-standin-0001");
        assertEquals("13933334444", user.get("phone").getAsString());
        // The user found by the WeChat openId is the one bound to the phone typed, and the token
        // saved on the device belongs to them.
        assertEquals(Integer.valueOf(user.get("userId").getAsInt()), backend.tokens.get(PreUtils.getString("login_token", "")));
    }
}
