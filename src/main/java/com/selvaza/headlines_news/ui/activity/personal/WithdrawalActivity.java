/*
 * Shows the withdrawal screen. Each time the activity resumes it asks MinePresenter for withdrawal
 * info, and the presenter answers through onSuccess or onFailed, which this class implements as
 * Presenter.IView. The info reply decides which of two panels is visible: zan_ban_ll when there is
 * no card, or add_bank_ll with the card text. Submitting sends the entered amount as JSON through
 * the same presenter. A reply to that request opens a dialog whose finish callback closes the
 * activity.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.OnPayListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.WithDrawBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.ui.activity.personal.socialSecurity.WithdrawalDetailActivity;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity implements Presenter.IView<DataEntity> {


    @BindView(R.id.tv_withdrawal_detail)
    TextView tvWithdrawalDetail;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.zan_ban_ll)
    LinearLayout zan_ban_ll;
    @BindView(R.id.add_bank_ll)
    LinearLayout add_bank_ll;
    @BindView(R.id.line_vs)
    View line_vs;
    @BindView(R.id.tv_add_card)
    TextView tvAddCard;
    @BindView(R.id.tv_all_withdrawal)
    TextView tvAllWithdrawal;
    @BindView(R.id.bank_content_tv)
    TextView bank_content_tv;
    @BindView(R.id.balance_et)
    EditText balance_et;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Created and attached in initView. Every request here goes through it, and its replies come
     * back to onSuccess or onFailed.
     */
    MinePresenter minePresenter;

    @Override
    public void initView() {
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    /**
     * The query map is empty, so the info request carries no parameters. The reply is handled in
     * the WITHDRAW_INFO branch of onSuccess.
     */
    private void bankInfo() {
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        minePresenter.getCityCode(UrlConstant.WITHDRAW_INFO, linkedHashMap);//获取银行卡信息
    }

    /**
     * The request runs in onResume rather than in initData. This reloads the card panel on every
     * return to the screen, for example after AddBankActivity, so a card added there is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bankInfo();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdrawal;
    }


    /**
     * Receives the clicks wired in WithdrawalActivity_ViewBinding. Back closes the screen, and the
     * other handled ids open the add-card or detail screens or submit the request.
     */
    @OnClick({R.id.back_rl, R.id.tv_add_card, R.id.tv_all_withdrawal, R.id.tv_commit, R.id.tv_withdrawal_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.tv_add_card:  //添加银行卡
                startActivity(new Intent(this, AddBankActivity.class));
                break;
            case R.id.tv_commit:    //提交提现申请
                commit();
                break;
            case R.id.tv_withdrawal_detail: //提现明细
                startActivity(new Intent(this, WithdrawalDetailActivity.class));
                break;
        }
    }

    /**
     * 提现
     */
    private void commit() {
        // Only empty input is rejected, and no number check is made. The trimmed text is sent as a
        // string value, so " 50 " becomes {"withdrawAmount":"50"}.
        String amount = balance_et.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            UIUtils.showToast("请输入金额");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("withdrawAmount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply arrives in the WITHDRAW branch of onSuccess, which shows the result dialog.
        minePresenter.postFocus(UrlConstant.WITHDRAW, jsonObject.toString());
    }

    @Override
    public void showLoading() {
        // The same LoadingHelper.getInstance(this) object is shown, dismissed and then destroyed
        // in onDestroy.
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

    /**
     * Filled from WithDrawBean only when the info reply has card info. Until then both stay 0.
     */
    private int minWithdrawAmount; // 起提金额
    private int socialSecurityBalance;  //余额


    @Override
    public void onFailed(String reqUrl, int status, DataEntity dataEntity, BaseRep baseRep) {
        // Status 700 sends the user to the login screen. Any other failure is handed to
        // Utils.failInData.
        if (700 == status) {
            LoginActivity.startLogin(this);
        } else {
            Utils.failInData(baseRep);
        }
    }

    @Override
    public void onSuccess(String reqUrl, int status, DataEntity dataEntity, BaseRep baseRep) {
        // Branches are chosen by URL substring, and the WITHDRAW_INFO check comes first. If one
        // constant is contained in the other, this order decides which branch runs.
        if (reqUrl.contains(UrlConstant.WITHDRAW_INFO)) { //提现信息
            if (200 == status) {
                Gson gson = new Gson();
                // A data string of literally "null" means there is no info. The code shows
                // zan_ban_ll, hides add_bank_ll and returns before Gson parsing.
                if (TextUtils.equals("null", baseRep.getData())) {
                    zan_ban_ll.setVisibility(View.VISIBLE);
                    add_bank_ll.setVisibility(View.GONE);
                    return;
                }
                // Data containing 即将 is shown as text in a dialog instead of being parsed. The
                // panels are left as they were.
                if (baseRep.getData().contains("即将")) {
                    DialogUtils.showUpComing(this, baseRep.getData());
                    return;
                }
                zan_ban_ll.setVisibility(View.GONE);
                add_bank_ll.setVisibility(View.VISIBLE);
                // Parsing only happens after both text checks, so those plain-text replies never
                // reach Gson.
                WithDrawBean bean = gson.fromJson(baseRep.getData(), WithDrawBean.class);
                // A bean whose card info is null or the text "null" falls back to the same panel
                // state as a "null" reply.
                if (bean.getCardInfo() == null || TextUtils.equals("null", bean.getCardInfo())) {
                    zan_ban_ll.setVisibility(View.VISIBLE);
                    add_bank_ll.setVisibility(View.GONE);
                    return;
                }
                bank_content_tv.setText(bean.getCardInfo());
                minWithdrawAmount = bean.getMinWithdrawAmount();
                socialSecurityBalance = bean.getSocialSecurityBalance();
            }
        } else if (reqUrl.contains(UrlConstant.WITHDRAW)) {
            // Any reply to the WITHDRAW request reaches this branch whatever its status. The
            // dialog's finish callback closes this activity, and its phone callback does nothing
            // here.
            DialogUtils.showupWith(this, new OnPayListener() {
                @Override
                public void onFinishPayListener() {
                    finish();
                }

                @Override
                public void onGetPhoneListener(String phone) {

                }
            });
        }
    }
}
