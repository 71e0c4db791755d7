/*
 * Collects a recharge amount, submits it through MinePresenter and, on a successful reply, opens
 * PayIncentivesActivity with that amount and the server's data payload. initView creates and
 * attaches the presenter, which then calls back into showLoading, dismissLoading, onSuccess and
 * onFailed because this activity is its Presenter.IView. The money field carries the trimmed input
 * from recharge() to onSuccess, so the next screen receives the most recently submitted amount.
 */
package com.selvaza.headlines_news.ui.activity.personal.socialSecurity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.home.PayIncentivesActivity;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.LinkedHashMap;

public class RechargeActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    /**
     * Created and attached in initView; recharge() depends on that having happened before the
     * first commit tap.
     */
    MinePresenter minePresenter;
    @BindView(R.id.recharge_et)
    EditText recharge_et;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_recharge_detail)
    TextView tvRechargeDetail;
    /**
     * Holds the last trimmed amount that was sent; onSuccess reads it again to build the payment
     * screen's arguments.
     */
    String money;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {
        // The detail link starts hidden, so its case in onViewClicked cannot be reached while the
        // view stays GONE.
        tvRechargeDetail.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.back_rl, R.id.tv_commit,R.id.tv_recharge_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.tv_commit:
                recharge();
                break;
            case R.id.tv_recharge_detail://充值明细
                startActivity(new Intent(this, RechargeDetailActivity.class));
                break;

        }
    }

    private void recharge() {
        // Because the text is trimmed, input made only of spaces counts as empty and is rejected
        // by the check below.
        money = recharge_et.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            UIUtils.showToast("充值金额不能为空");
            return;
        }
        // The amount is sent as text under the key "amount"; a LinkedHashMap keeps the parameters
        // in insertion order for the presenter.
        LinkedHashMap<String, String> stringMap = new LinkedHashMap<>();
        stringMap.put("amount", money);
        // Sends the request to the RECHARGE_ADD endpoint; the reply comes back through onSuccess
        // or onFailed, together with the url.
        minePresenter.getCityCode(UrlConstant.RECHARGE_ADD, stringMap);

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
        // Releases the loading helper that was obtained for this activity once the activity is
        // torn down.
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onSuccess(String url, int code, DataEntity dataEntity, BaseRep baseRep) {
        // Replies are matched when the url contains RECHARGE_ADD. Only code 200 continues; any
        // other code on the success path does nothing.
        if (url.contains(UrlConstant.RECHARGE_ADD)) {
            if (200 == code) {
                // The stored text is parsed as an int here. For example, input "50" passes 50, the
                // label and baseRep.getData() to the payment screen.
                PayIncentivesActivity.startPayIncent(this, Integer.parseInt(money),"充值",baseRep.getData());
            }
        }
    }

    @Override
    public void onFailed(String url, int code, DataEntity dataEntity, BaseRep baseRep) {
        // Code 700 sends the user to the login screen; every other failure goes to
        // Utils.failInData with the reply.
        if (700 == code) {
            LoginActivity.startLogin(this);
        } else {
            Utils.failInData(baseRep);
        }
    }
}
