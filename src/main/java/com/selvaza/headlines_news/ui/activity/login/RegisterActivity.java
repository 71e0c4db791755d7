/*
 * Drives the sign-up screen through a LoginPresenteer in two server round trips. First it requests
 * a code for the typed phone. Then it checks that code, and on success it validates the form and
 * posts the registration as JSON. The type field links each click to the later onSuccess callback:
 * register_code clears it so a success starts the resend countdown, while register_bt sets it so a
 * success moves on to register. onSuccess tells the calls apart by whether the URL contains
 * UrlConstant.SMSCODE or UrlConstant.REGINSTER, and closes the screen once registration returns
 * HTTP 200.
 */
package com.selvaza.headlines_news.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.selvaza.headlines_news.ui.widget.CountDownTimerUtils;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    /**
     * Created and attached in initView; every network call on this screen goes through it, and its
     * results come back through the IView callbacks below.
     */
    LoginPresenteer presenteer;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.invite_code_et)
    EditText invite_code_et;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.get_code_tv)
    TextView get_code_tv;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.pwd_et)
    EditText pwd_et;
    @BindView(R.id.eye_iv)
    ImageView eye_iv;
    @BindView(R.id.pwd_again_et)
    EditText pwd_again_et;
    @BindView(R.id.eye_close_iv)
    ImageView eye_close_iv;
    @BindView(R.id.register_bt)
    Button register_bt;
    /**
     * Empty after a code request and "register" after a verify request; onSuccess reads it to
     * choose between the countdown and register. Null until the first such click.
     */
    private String type;

    /**
     * Starts the screen with no extras; everything it needs is typed by the user.
     */
    public static void startRegister(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));

    }

    /**
     * Sets the title text, so it relies on the bound views already being assigned; the presenter
     * must be attached here before any click can reach getSmsCode or postSmsCode.
     */
    @Override
    public void initView() {
        presenteer = new LoginPresenteer();
        presenteer.attachView(this);
        issue_title_tv.setText("注册");
    }

    @Override
    public void initData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    /**
     * One handler for seven views. Each eye icon toggles only its own password field, and the two
     * text links open the in-app web page with different paths under UrlConstant.WEBHOSTS.
     */
    @OnClick({R.id.back_iv, R.id.eye_close_iv, R.id.eye_iv, R.id.get_code_tv, R.id.register_bt,
            R.id.social_tv, R.id.xieyi_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.eye_iv:
                UIUtils.closeOrOpen(pwd_et, eye_iv);
                break;
            case R.id.eye_close_iv:
                UIUtils.closeOrOpen(pwd_again_et, eye_close_iv);
                break;
            case R.id.get_code_tv://获取验证码
                register_code();
                break;
            case R.id.register_bt:
                // 注册
                register_bt();
                break;
            case R.id.xieyi_tv:
                UserMentActivity.startUserMent(this, UrlConstant.WEBHOSTS + "/userment/userment.html");
                break;
            case R.id.social_tv:
                UserMentActivity.startUserMent(this, UrlConstant.WEBHOSTS + "/agreement/agreement.html");
                break;
            default:
                break;
        }
    }

    /**
     * Requests a code by putting the phone in the URL path, so phone 12345 gives SMSCODE +
     * "/12345", with an empty parameter map.
     */
    private void register_code() {
        // Clearing type before the request makes the matching onSuccess start the countdown rather
        // than register.
        type = "";
        String phone = phone_et.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("手机号不能为空");
            return;
        }
        Map<String, String> map = new LinkedHashMap<>();
        presenteer.getSmsCode(UrlConstant.SMSCODE + "/" + phone, map);
    }

    /**
     * Verifies the typed code by sending phone and code as parameters to the bare SMSCODE URL;
     * registration happens only after this call succeeds.
     */
    private void register_bt() {
        // Set before the field checks, so onSuccess treats this verify call as the step before
        // registering; the next code request resets it.
        type = "register";
        String phone = phone_et.getText().toString().trim();
        String code = code_et.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            UIUtils.showToast("验证码不能为空");
            return;
        }
        Map<String, String> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        presenteer.getSmsCode(UrlConstant.SMSCODE, map);
    }

    /**
     * Second step, reached only from onSuccess after the code check. It checks the fields in order
     * and stops at the first empty one with a toast. The two passwords must match exactly, so
     * "abc" and "abc " differ because nothing here is trimmed. The invite code may be empty and is
     * sent as it is.
     */
    void register() {
        String code = invite_code_et.getText().toString();
        String phone = phone_et.getText().toString();
        String smscode = code_et.getText().toString();
        String pwd = pwd_et.getText().toString();
        String pwdagain = pwd_again_et.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(smscode)) {
            UIUtils.showToast("验证码不能为空");
            return;

        }
        if (TextUtils.isEmpty(pwd)) {
            UIUtils.showToast("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwdagain)) {
            UIUtils.showToast("再次输入密码不能为空");
            return;
        }
        if (!TextUtils.equals(pwd, pwdagain)) {
            UIUtils.showToast("请密码输入一致");
            return;
        }
        JSONObject object = new JSONObject();
        try {

            object.put("phone", phone);
            // The password is sent only as the result of Utils.get32MD5Str; the second entry
            // serves just the match check.
            object.put("password", Utils.get32MD5Str(pwd));
            object.put("invitationCode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenteer.postSmsCode(UrlConstant.REGINSTER, object.toString());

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
        // Every failure, whichever request caused it, goes to Utils.failInData with the response
        // wrapper; url and code are not inspected.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        // Both the code request (SMSCODE + "/" + phone) and the code check (SMSCODE) contain
        // SMSCODE, so this branch takes both and type decides which one finished.
        if (url.contains(UrlConstant.SMSCODE)) {
            if (TextUtils.isEmpty(this.type)){
                // 60000 ms with a 1000 ms step gives a 60-second run in one-second ticks on the
                // get-code text.
                new CountDownTimerUtils(get_code_tv, 60000, 1000,this).start();
            }else{
                register();
            }
        }else if (url.contains(UrlConstant.REGINSTER)){
            // Only HTTP 200 counts here; any other code on the registration URL leaves the screen
            // open.
            if (HttpURLConnection.HTTP_OK==code){
                // The toast shows the response's data field, not a fixed string.
                UIUtils.showToast(baseRep.getData());
                finish();
            }
        }

    }

    @Override
    public void initListener() {

    }
}
