/*
 * Completes a WeChat sign-in by binding a phone number. It shows the name and avatar passed in the
 * intent, requests a code for the typed phone and checks that code. It then posts openId,
 * accessToken and phone as JSON to UrlConstant.USER_LOGINBYWX. The type field links each click to
 * onSuccess: an empty value means the code request returned and the countdown starts, and "code"
 * means the check returned and the login post follows. A 200 reply to the login is passed to
 * Utils.getUserInfo, MainActivity is opened and finishAll is called.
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
import com.selvaza.headlines_news.ui.activity.MainActivity;
import com.selvaza.headlines_news.ui.widget.CountDownTimerUtils;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatAuthActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    @BindView(R.id.we_chat_iv)
    CircleImageView we_chat_iv;
    @BindView(R.id.we_chat_name)
    TextView we_chat_name;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.wechat_phone_et)
    EditText wechat_phone_et;
    @BindView(R.id.wechat_code_tv)
    TextView wechat_code_tv;
    @BindView(R.id.wechat_code_et)
    EditText wechat_code_et;
    @BindView(R.id.blind_wechat_bt)
    Button blind_wechat_bt;


    /**
     * These four come from the intent in initData; openId and accenToken go back unchanged in the
     * login body, while nickName and headImg are only displayed.
     */
    private String openId;
    private String headImg;
    private String nickName;
    private String accenToken;
    /**
     * An empty value after wechat_code and "code" after check_code_wechat; null before either is
     * clicked.
     */
    private String type;
    LoginPresenteer loginPresenteer;

    /**
     * The extras are keyed "open_id", "accentoken", "nickname" and "head_img"; initData must read
     * the same keys.
     */
    public static void startWeChat(Context context,String openid,String accentoken,String nickName,String headImg) {
        Intent intent =new Intent(context,WeChatAuthActivity.class);
        intent.putExtra("open_id",openid);
        intent.putExtra("accentoken",accentoken);
        intent.putExtra("nickname",nickName);
        intent.putExtra("head_img",headImg);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Adds this screen to the inherited mActivities collection; the login-success path ends
        // with finishAll.
        mActivities.add(this);
        loginPresenteer = new LoginPresenteer();
        loginPresenteer.attachView(this);
        // Swaps the back icon's background for icon_we_cancel; a tap still finishes only this
        // screen.
        back_iv.setBackgroundResource(R.mipmap.icon_we_cancel);
        issue_title_tv.setText("授权登录绑定手机号");
    }

    @Override
    public void initData() {
        openId = getIntent().getStringExtra("open_id");
        accenToken = getIntent().getStringExtra("accentoken");
        nickName = getIntent().getStringExtra("nickname");
        headImg = getIntent().getStringExtra("head_img");
        we_chat_name.setText(nickName);
        GlideUtils.load(this, headImg, we_chat_iv);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wechat_author;
    }

    @OnClick({R.id.back_iv, R.id.xieyi_tv, R.id.blind_wechat_bt, R.id.wechat_code_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.wechat_code_tv:
                wechat_code();
                break;
            // The bind button does not log in directly; it only starts the code check, and the
            // login post waits for that check to succeed.
            case R.id.blind_wechat_bt:
                // 校验验证码
                check_code_wechat();
                break;
            default:
                break;
        }
    }

    /**
     * Sends phone and code as parameters to the bare SMSCODE URL; wechatLogin runs only if this
     * returns HTTP 200.
     */
    private void check_code_wechat() {
        type = "code";
        String phone = wechat_phone_et.getText().toString().trim();
        String code = wechat_code_et.getText().toString().trim();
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
        loginPresenteer.getSmsCode(UrlConstant.SMSCODE, map);
    }


    /**
     * Builds the login body from the stored openId and accenToken plus the current phone field
     * text, trimmed as in the check.
     */
    private void wechatLogin() {
        JSONObject object =new JSONObject();
        try {
            object.put("openId",openId);
            object.put("accessToken",accenToken);
            object.put("phone",wechat_phone_et.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        loginPresenteer.postSmsCode(UrlConstant.USER_LOGINBYWX,object.toString());
    }

    /**
     * Puts the trimmed phone in the URL path, as in SMSCODE + "/" + phone, with no parameters;
     * clearing type makes the success start the countdown.
     */
    private void wechat_code() {
        type = "";
        String phone = wechat_phone_et.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("手机号不能为空");
            return;
        }
        Map<String, String> map = new LinkedHashMap<>();
        loginPresenteer.getSmsCode(UrlConstant.SMSCODE + "/" + phone, map);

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
        // Every failure goes to Utils.failInData, whichever request caused it.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        // Both SMS URLs contain SMSCODE, so type separates the code request from the code check.
        if (url.contains(UrlConstant.SMSCODE)) {
            // Non-200 replies on either SMS call leave the screen as it was.
            if (HttpURLConnection.HTTP_OK == code) {
                if (TextUtils.isEmpty(type)) {
                    // 60000 ms total with a 1000 ms step gives a one-minute countdown on the
                    // get-code text in one-second ticks.
                    new CountDownTimerUtils(wechat_code_tv, 60000, 1000, this).start();
                } else {
                    wechatLogin();
                }

            }
        } else if (url.contains(UrlConstant.USER_LOGINBYWX)) {
            if (HttpURLConnection.HTTP_OK == code) {
                UIUtils.showToast("登录成功");
                // The reply goes to Utils.getUserInfo before MainActivity is opened, and finishAll
                // comes last, after the switch to the main screen has started.
                Utils.getUserInfo(baseRep);
                MainActivity.gotoMain(this);
                finishAll();

            }
        }

    }

    @Override
    public void initListener() {

    }
}
