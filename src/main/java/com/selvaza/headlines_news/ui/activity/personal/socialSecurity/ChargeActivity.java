/*
 * Phone top-up form. It validates the phone number and the amount, builds a JSON body {phone,
 * amount}, and posts it to RECHARGE through MinePresenter. A reply with code 200 shows the
 * response data as a toast and closes the screen. The presenter is attached in initView, so
 * callbacks reach onFailed and onSuccess.
 */
package com.selvaza.headlines_news.ui.activity.personal.socialSecurity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话费充值页面
 */
public class ChargeActivity extends BaseActivity implements Presenter.IView<DataEntity> {
    @BindView(R.id.phone_dai_et)
    EditText phone_dai_et;
    @BindView(R.id.recharge_money_et)
    EditText recharge_money_et;
    MinePresenter minePresenter;
    /**
     * 获取布局的文件
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_charge;
    }

    /**
     * 初始化View控件
     */
    @Override
    public void initView() {

        minePresenter = new MinePresenter();
        // This attachment must happen before recharge can post anything.
        minePresenter.attachView(this);
    }

    @OnClick({R.id.rl_back,R.id.tv_recharge_detail,R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case  R.id.tv_recharge_detail:
                startActivity(new Intent(this, RechargeDetailActivity.class));
                break;
            case   R.id.tv_commit:
                recharge();
                break;
        }
    }

    private void recharge() {

        String dai= phone_dai_et.getText().toString().trim();
        // Input is trimmed first, so a number made only of spaces counts as empty.
        if (TextUtils.isEmpty(dai)){
            UIUtils.showToast("电话号码不能为空");
            return;
        }
        // The amount is checked only after the phone number, so at most one toast appears per tap.
        String zhang = recharge_money_et.getText().toString().trim();
        if (TextUtils.isEmpty(zhang)){
            UIUtils.showToast("金额不能为空");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", dai);
            // The amount must fit in an int. "50" is sent as 50, while "12.5" and "99999999999"
            // both throw NumberFormatException.
            jsonObject.put("amount", Integer.parseInt(zhang));
        } catch (JSONException e) {
            // A JSONException is only logged, and the request below is still sent.
            e.printStackTrace();
        } catch (NumberFormatException e) {
            // Not a whole number, e.g. "12.5": nothing is sent.
            UIUtils.showToast("请输入正确的金额");
            return;
        }

        // The body is the serialized JSON, for example {"phone":"...","amount":50}.
        minePresenter.postFocus(UrlConstant.RECHARGE,jsonObject.toString());
    }
    /**
     * 显示dialog
     */
    @Override
    public void showLoading() {
        LoadingHelper.getInstance(this).setMessage("正在加载...").show();
    }

    /**
     * 关闭dialog
     */
    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(this).dimiss();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingHelper.getInstance(this).destroy();
    }


    /**
     * view中显示错误信息的方法
     *
     * @param requestUrl 请求的url地址
     * @param code 请求失败的code码
     * @param o 请求失败之后返回的data数据
     * @param rep 请求失败之后返回所有数据
     */
    @Override
    public void onFailed(String requestUrl, int code, DataEntity o, BaseRep rep) {
        Utils.failInData(rep);
    }

    /**
     * view中显示正确信息的方法
     *
     * @param requestUrl 请求的url地址
     * @param code       请求成功的code码
     */
    @Override
    public void onSuccess(String requestUrl, int code, DataEntity o, BaseRep rep) {

        // This matches with contains rather than equality, so any request URL that includes
        // RECHARGE is handled here.
        if (requestUrl.contains(UrlConstant.RECHARGE)){
            if (200==code){
                // The server's data string is used directly as the toast text.
                UIUtils.showToast(rep.getData());
                finish();
            }
        }
    }
}
