/*
 * Shows the splash layout with a translucent status bar, then routes to login or to the main
 * screen once the permissions in needPermissions are granted. When Utils.checkPermissions
 * succeeds, initData starts the route at once. Otherwise routing waits for
 * onRequestPermissionsResult with request code 0, which either starts it or shows a dialog that
 * offers the app settings.
 */
package com.selvaza.headlines_news.ui.activity;

import android.Manifest;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;
import com.zhongdian.uikit.statusbar.Eyes;

/**
 * 闪屏页
 *
 */

public class SplashActivity extends BaseActivity {
    protected String[] needPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        Eyes.translucentStatusBar(this, true);

    }

    @Override
    public void initData() {
        if (Utils.checkPermissions(this, needPermissions)) {
            startMain();
        }
    }

    private void startMain() {
        // After a 1000 ms delay, an empty login_token opens LoginActivity and any other value
        // opens MainActivity. finish() then removes the splash, so Back cannot return to it.
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                String token = PreUtils.getString("login_token", "");
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.startLogin(SplashActivity.this);
                } else {
                    MainActivity.gotoMain(SplashActivity.this);
                }
                finish();
            }
        }, 1000);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (!Utils.verifyPermissions(grantResults)) {
                showPermissionsDialog();
            } else {
                startMain();
            }
        }
    }

    /**
     * 显示手动设置权限对话框
     */
    private void showPermissionsDialog() {
        // The dialog is built once and reused, so repeated denials show the same instance. Cancel
        // closes the splash; the settings button opens the app's system settings.
        if (mPermissionsDialog == null) {
            mPermissionsDialog = DialogUtils.showMessageDialog(this, null, "请添加必要权限", "取消", "设置", view -> {
                mPermissionsDialog.dismiss();
                finish();
            }, view -> {
                mPermissionsDialog.dismiss();
                Utils.startAppSettings(this);
            });
        }
        mPermissionsDialog.show();
    }
}
