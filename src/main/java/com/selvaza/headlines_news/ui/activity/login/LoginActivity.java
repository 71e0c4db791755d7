package com.selvaza.headlines_news.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.WXLoginListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.LoginPresenteer;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.widget.CountDownTimerUtils;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录: by phone and password or by phone and SMS code; the forgotten password is reset here by SMS
 * code too, and WeChat sign-in leads on to binding a phone.
 */
public class LoginActivity extends BaseActivity implements Presenter.IView<DataEntity>, WXLoginListener {
    private static final int MODE_PASSWORD = 0;
    private static final int MODE_CODE = 1;
    private static final int MODE_RETRIEVE = 2;

    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.pwd_ll)
    LinearLayout pwd_ll;
    @BindView(R.id.pwd_et)
    EditText pwd_et;
    @BindView(R.id.eye_iv)
    ImageView eye_iv;
    @BindView(R.id.code_ll)
    LinearLayout code_ll;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.get_code_tv)
    TextView get_code_tv;
    @BindView(R.id.login_type_tv)
    TextView login_type_tv;
    @BindView(R.id.login_bt)
    Button login_bt;

    LoginPresenteer presenteer;
    private int mode = MODE_PASSWORD;

    public static void startLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // closed with the rest of the sign-in chain once WeChat sign-in succeeds
        mActivities.add(this);
        presenteer = new LoginPresenteer();
        presenteer.attachView(this);
        showMode(MODE_PASSWORD);
    }

    private void showMode(int mode) {
        this.mode = mode;
        pwd_ll.setVisibility(mode == MODE_CODE ? View.GONE : View.VISIBLE);
        code_ll.setVisibility(mode == MODE_PASSWORD ? View.GONE : View.VISIBLE);
        pwd_et.setHint(mode == MODE_RETRIEVE ? "请输入新密码" : "请输入密码");
        issue_title_tv.setText(mode == MODE_RETRIEVE ? "找回密码" : "登录");
        login_bt.setText(mode == MODE_RETRIEVE ? "重置密码" : "登录");
        login_type_tv.setText(mode == MODE_PASSWORD ? "验证码登录" : "密码登录");
    }

    @OnClick({R.id.eye_iv, R.id.get_code_tv, R.id.login_bt, R.id.login_type_tv, R.id.register_tv,
            R.id.forget_tv, R.id.wechat_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.eye_iv:
                UIUtils.closeOrOpen(pwd_et, eye_iv);
                break;
            case R.id.get_code_tv:
                getCode();
                break;
            case R.id.login_bt:
                login();
                break;
            case R.id.login_type_tv:
                showMode(mode == MODE_PASSWORD ? MODE_CODE : MODE_PASSWORD);
                break;
            case R.id.register_tv:
                RegisterActivity.startRegister(this);
                break;
            case R.id.forget_tv:
                showMode(MODE_RETRIEVE);
                break;
            case R.id.wechat_tv:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        loginWX(data);
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        loginInterface();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        loginInterface();
                    }
                });
                break;
            default:
                break;
        }
    }

    private void getCode() {
        String phone = phone_et.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("手机号不能为空");
            return;
        }
        presenteer.getSmsCode(UrlConstant.SMSCODE + "/" + phone, new LinkedHashMap<String, String>());
    }

    private void login() {
        String phone = phone_et.getText().toString().trim();
        String pwd = pwd_et.getText().toString();
        String code = code_et.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("手机号不能为空");
            return;
        }
        if (mode != MODE_CODE && TextUtils.isEmpty(pwd)) {
            UIUtils.showToast("密码不能为空");
            return;
        }
        if (mode != MODE_PASSWORD && TextUtils.isEmpty(code)) {
            UIUtils.showToast("验证码不能为空");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            if (mode != MODE_CODE) {
                object.put("password", Utils.get32MD5Str(pwd));
            }
            if (mode != MODE_PASSWORD) {
                object.put("code", code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mode == MODE_PASSWORD) {
            presenteer.postSmsCode(UrlConstant.LOGIN_PASSWORD, object.toString());
        } else if (mode == MODE_CODE) {
            presenteer.postSmsCode(UrlConstant.LOGIN_CODE, object.toString());
        } else {
            presenteer.putPwd(UrlConstant.USER_RETRIEVE, object.toString());
        }
    }

    @Override
    public void loginWX(Map<String, String> map) {
        WeChatAuthActivity.startWeChat(this, map.get("openid"), map.get("accessToken"), map.get("name"), map.get("iconurl"));
    }

    @Override
    public void loginInterface() {
        UIUtils.showToast("微信登录失败");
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
        mActivities.remove(this);
    }

    @Override
    public void onFailed(String url, int code, DataEntity data, BaseRep baseRep) {
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        if (HttpURLConnection.HTTP_OK != code) {
            return;
        }
        if (url.contains(UrlConstant.SMSCODE)) {
            new CountDownTimerUtils(get_code_tv, 60000, 1000, this).start();
        } else if (url.contains(UrlConstant.USER_RETRIEVE)) {
            UIUtils.showToast("密码已重置，请登录");
            pwd_et.setText("");
            showMode(MODE_PASSWORD);
        } else if (url.contains(UrlConstant.LOGIN_PASSWORD) || url.contains(UrlConstant.LOGIN_CODE)) {
            UIUtils.showToast("登录成功");
            Utils.getUserInfo(baseRep);
            MainActivity.gotoMain(this);
            finish();
        }
    }
}
