package com.selvaza.headlines_news.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selvaza.headlines_news.model.response.BaseRep;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 描述：通用工具类：权限、登录信息、网页设置等
 */
public class Utils {

    /**
     * 权限请求码，各页面的 onRequestPermissionsResult 都判断它
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    private static long lastClickTime;

    /**
     * Returns true when every permission is already granted. Otherwise it requests the missing
     * ones with request code 0 and returns false; the answer arrives in onRequestPermissionsResult.
     */
    public static boolean checkPermissions(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return false;
    }

    /**
     * True only when every result is granted. An empty result (the request was interrupted)
     * counts as not granted.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 打开本应用的系统设置页，让用户手动开启权限
     */
    public static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * 请求失败时提示服务器返回的 msg
     */
    public static void failInData(BaseRep rep) {
        if (rep != null && !TextUtils.isEmpty(rep.getMessage())) {
            UIUtils.showToast(rep.getMessage());
        }
    }

    /**
     * Stores the user object in data: the whole JSON as "user_info", and from it "login_token",
     * "invitation_code", "auth_name" (authType.name) and int "user_id". A value the payload lacks
     * keeps what is stored, so a user-info reply without a token does not sign the user out.
     */
    public static void getUserInfo(BaseRep rep) {
        String data = rep.getData();
        try {
            JSONObject user = new JSONObject(data);
            PreUtils.putString("user_info", data);
            if (!user.isNull("token") && !TextUtils.isEmpty(user.getString("token"))) {
                PreUtils.putString("login_token", user.getString("token"));
            }
            if (!user.isNull("invitationCode")) {
                PreUtils.putString("invitation_code", user.getString("invitationCode"));
            }
            JSONObject authType = user.optJSONObject("authType");
            if (authType != null && !authType.isNull("name")) {
                PreUtils.putString("auth_name", authType.getString("name"));
            }
            if (!user.isNull("userId")) {
                PreUtils.putInt("user_id", user.getInt("userId"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出登录：清除 getUserInfo 保存的全部用户信息
     */
    public static void clearUserInfo() {
        PreUtils.remove("user_info");
        PreUtils.remove("login_token");
        PreUtils.remove("invitation_code");
        PreUtils.remove("auth_name");
        PreUtils.remove("user_id");
    }

    /**
     * 32位小写 MD5
     */
    public static String get32MD5Str(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 网页的通用设置：开启 JS 和 DOM 存储，自适应屏幕，链接在本 WebView 内打开
     */
    public static void setting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
    }

    public static void startBrowser(Context context, String url) {
        UIUtils.startBrowser(context, url);
    }

    /**
     * 秒数转为 时:分:秒，例如 1799 得到 "00:29:59"
     */
    public static String formatLongToTimeStr(long seconds) {
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * True when the previous accepted click was less than the given milliseconds ago; a click
     * that is not too fast becomes the new reference.
     */
    public static boolean isFastDoubleClick(int millis) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < millis) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 首字母大写，例如 "beijing" 得到 "Beijing"
     */
    public static String replaceFirstCharacterWithUppercase(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }
}
