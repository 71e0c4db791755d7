/*
 * Changes the user's bound phone number in three requests through one LoginPresenteer. Tapping
 * get_code_tv asks for a code to be sent to the typed number, and tapping blind_bt checks the
 * number and code. When the check passes, blindPhone posts the number to BLIND_PHONE. Every reply
 * arrives in onSuccess or onFailed, and onSuccess tells the steps apart by the request URL. A
 * successful bind shows a toast and closes the screen.
 */
package com.selvaza.headlines_news.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

/**
 * 更换绑定手机号：先向新手机号发验证码，校验通过后再绑定
 */
public class GaiBlindActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    LoginPresenteer presenteer;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.get_code_tv)
    TextView get_code_tv;

    public static void startGaiBlind(Context context) {
        context.startActivity(new Intent(context, GaiBlindActivity.class));
    }

    @Override
    public void initView() {
        // Created here because BaseActivity.onCreate calls initView after the views are bound and
        // before any click can reach onClick.
        presenteer = new LoginPresenteer();
        presenteer.attachView(this);
        issue_title_tv.setText("更换绑定手机号");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gai_blind;
    }

    @OnClick({R.id.back_iv, R.id.get_code_tv, R.id.blind_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.get_code_tv://获取验证码
                getCode();
                break;
            case R.id.blind_bt://校验验证码
                checkCode();
                break;
            default:
                break;
        }
    }

    private void getCode() {
        // Trimmed first, so a number made only of spaces counts as empty and no request is sent.
        String phone = phone_et.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("手机号不能为空");
            return;
        }
        Map<String, String> map = new LinkedHashMap<>();
        // The number goes in the path with no parameters; onSuccess recognises this request by the
        // slash after SMSCODE.
        presenteer.getSmsCode(UrlConstant.SMSCODE + "/" + phone, map);
    }

    private void checkCode() {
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
        // Same presenter call as sending a code, but to the bare SMSCODE with phone and code as
        // parameters.
        presenteer.getSmsCode(UrlConstant.SMSCODE, map);
    }

    /**
     * 验证码校验通过后绑定新手机号
     */
    private void blindPhone() {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone_et.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reads phone_et again at the moment the check succeeds and sends it as a JSON body with
        // the single key phone.
        presenteer.postSmsCode(UrlConstant.BLIND_PHONE, object.toString());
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
        // Runs after super.onDestroy and releases the LoadingHelper obtained for this activity, so
        // its dialog does not outlive the screen.
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onFailed(String url, int code, DataEntity data, BaseRep baseRep) {
        // Every failed request, whichever step it belongs to, is handed to Utils.failInData with
        // the reply.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        // Replies whose code is not HTTP 200 are ignored, so no step advances and no message
        // appears.
        if (HttpURLConnection.HTTP_OK != code) {
            return;
        }
        // 发送验证码的地址是 SMSCODE/手机号，校验验证码的地址是 SMSCODE?phone=..&code=..
        if (url.contains(UrlConstant.SMSCODE + "/")) {
            // 60000 ms in 1000 ms steps, so get_code_tv is driven for 60 ticks, one per second.
            new CountDownTimerUtils(get_code_tv, 60000, 1000, this).start();
        } else if (url.contains(UrlConstant.SMSCODE)) {
            blindPhone();
        } else if (url.contains(UrlConstant.BLIND_PHONE)) {
            UIUtils.showToast("绑定成功");
            finish();
        }
    }
}
