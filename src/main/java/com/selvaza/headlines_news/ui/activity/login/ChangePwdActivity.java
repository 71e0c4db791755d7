/*
 * Lets the user replace their password. changePwd checks the three fields in order and stops at
 * the first empty one or a mismatch. It then sends the hashed old and new passwords as a JSON
 * string through the attached LoginPresenteer. onSuccess closes the screen only when the
 * CHANGEPASSWORD reply has HTTP 200. The two eye icons toggle visibility for the new-password
 * fields only.
 */
package com.selvaza.headlines_news.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.LoginPresenteer;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码：旧密码和新密码都按注册时的方式做 32 位 MD5 后提交
 */
public class ChangePwdActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    LoginPresenteer presenteer;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.old_pwd_et)
    EditText old_pwd_et;
    @BindView(R.id.new_pwd_et)
    EditText new_pwd_et;
    @BindView(R.id.eye_iv)
    ImageView eye_iv;
    @BindView(R.id.new_pwd_again_et)
    EditText new_pwd_again_et;
    @BindView(R.id.eye_close_iv)
    ImageView eye_close_iv;

    public static void startChangePwd(Context context) {
        context.startActivity(new Intent(context, ChangePwdActivity.class));
    }

    @Override
    public void initView() {
        // Created here, before any click can reach changePwd, which uses it.
        presenteer = new LoginPresenteer();
        presenteer.attachView(this);
        issue_title_tv.setText("修改密码");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_pwd;
    }

    @OnClick({R.id.back_iv, R.id.eye_iv, R.id.eye_close_iv, R.id.change_pwd_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.eye_iv:
                // Each eye icon is paired with its own field, and the old-password field has no
                // toggle.
                UIUtils.closeOrOpen(new_pwd_et, eye_iv);
                break;
            case R.id.eye_close_iv:
                UIUtils.closeOrOpen(new_pwd_again_et, eye_close_iv);
                break;
            case R.id.change_pwd_bt:
                changePwd();
                break;
            default:
                break;
        }
    }

    private void changePwd() {
        // Not trimmed, so leading and trailing spaces are part of the password and make a field
        // non-empty.
        String oldPwd = old_pwd_et.getText().toString();
        String newPwd = new_pwd_et.getText().toString();
        String newPwdAgain = new_pwd_again_et.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            UIUtils.showToast("原密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            UIUtils.showToast("新密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPwdAgain)) {
            UIUtils.showToast("再次输入密码不能为空");
            return;
        }
        // The entries are compared as typed, before hashing. A mismatch sends nothing.
        if (!TextUtils.equals(newPwd, newPwdAgain)) {
            UIUtils.showToast("请密码输入一致");
            return;
        }
        JSONObject object = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number, and neither can occur
        // with these two string values.
        try {
            object.put("oldPassword", Utils.get32MD5Str(oldPwd));
            object.put("newPassword", Utils.get32MD5Str(newPwd));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent as the body. The outcome arrives in onSuccess or onFailed.
        presenteer.putPwd(UrlConstant.CHANGEPASSWORD, object.toString());
    }

    @Override
    public void showLoading() {
        LoadingHelper.getInstance(this).setMessage("正在加载...").show();
    }

    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(this).dimiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onFailed(String url, int code, DataEntity data, BaseRep baseRep) {
        // Any failure is left to Utils.failInData, and the screen stays open so the user can try
        // again.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        if (url.contains(UrlConstant.CHANGEPASSWORD)) {
            // Only HTTP 200 shows the message and closes the screen. Any other code leaves it open
            // with no message.
            if (HttpURLConnection.HTTP_OK == code) {
                UIUtils.showToast("密码修改成功");
                finish();
            }
        }
    }
}
