/*
 * Settings screen where each tapped row opens another screen, and the logout row opens a
 * confirmation dialog from DialogUtils with this activity passed in as its OnPayListener. When
 * that listener's onFinishPayListener runs, it posts the USER_EXIT request through a
 * MinePresenter. The presenter reports back through onSuccess or onFailed. On a 200 reply, the
 * stored user info is cleared, the login screen opens, and both finishMain and finish run.
 * minePresenter is set only in initView, so the logout path and the IView callbacks rely on
 * initView having run first.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.OnPayListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.login.ChangePwdActivity;
import com.selvaza.headlines_news.ui.activity.login.GaiBlindActivity;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.LinkedHashMap;

public class SettingActivity extends BaseActivity implements OnPayListener, Presenter.IView<DataEntity> {
    /**
     * Null until initView creates it and attaches this activity as its view. onFinishPayListener
     * calls it without a check.
     */
    MinePresenter minePresenter;

    public static void startSetting(Context mContext) {
        mContext.startActivity(new Intent(mContext, SettingActivity.class));
    }

    @Override
    public void initView() {
        issue_title_tv.setText("设置");
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;

    /**
     * A single handler serves all six rows, and the switch routes by view id. An id outside these
     * cases falls to the empty default.
     */
    @OnClick({R.id.back_iv, R.id.tousu_ll, R.id.change_pwd_ll, R.id.about_us_ll, R.id.login_out_ll, R.id.change_blind_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.change_blind_ll:
                GaiBlindActivity.startGaiBlind(this);
                break;
            case R.id.change_pwd_ll:
                ChangePwdActivity.startChangePwd(this);
                break;
            case R.id.tousu_ll:
                ComplaintActivity.startComplain(this);
                break;
            case R.id.about_us_ll:
                AboutUsActivity.startUserMent(this);
                break;
            case R.id.login_out_ll:
                // This activity is passed as the OnPayListener, so the dialog's callback lands in
                // onFinishPayListener below.
                DialogUtils.showLoginOut(this, this);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the logout request with an empty parameter map. The reply comes back through
     * onSuccess, where it is matched on USER_EXIT.
     */
    @Override
    public void onFinishPayListener() {
        LinkedHashMap<String, String> requestMap = new LinkedHashMap<>();
        minePresenter.getCityCode(UrlConstant.USER_EXIT, requestMap);
    }

    @Override
    public void onGetPhoneListener(String phone) {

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
    public void onFailed(String URL, int code, DataEntity result, BaseRep baseRep) {
        // Every failed request, logout included, is handed to Utils.failInData with its raw
        // response.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String URL, int code, DataEntity result, BaseRep baseRep) {
        // The URL is matched with contains, so any request URL that includes USER_EXIT is handled
        // here. A code other than 200 leaves everything as it was.
        if (URL.contains(UrlConstant.USER_EXIT)) {
            if (200 == code) {
                // Order matters: the server's data text is shown, stored user info is cleared, the
                // login screen starts, and only then do the main screen and this one close.
                UIUtils.showToast(baseRep.getData());
                Utils.clearUserInfo();
                LoginActivity.startLogin(this);
                finishMain();
                finish();
            }
        }
    }
}
