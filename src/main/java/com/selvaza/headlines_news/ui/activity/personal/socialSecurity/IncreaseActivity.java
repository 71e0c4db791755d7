/*
 * Sends an amount to a phone number: giving() checks both inputs, builds a JSON body and posts it
 * to GIVING through MinePresenter, whose replies come back through the IView callbacks. The
 * presenter is created and attached in initView, before any click can reach giving(). On a 200
 * reply the server's data text is shown as a toast and the screen closes; failures are handed to
 * Utils.failInData.
 */
package com.selvaza.headlines_news.ui.activity.personal.socialSecurity;

import android.content.Context;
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
 * 赠送社保金页面：把余额赠送给一个手机号
 */
public class IncreaseActivity extends BaseActivity implements Presenter.IView<DataEntity> {
    @BindView(R.id.phone_dai_et)
    EditText phone_dai_et;
    @BindView(R.id.recharge_money_et)
    EditText recharge_money_et;
    MinePresenter minePresenter;

    /**
     * Needs no extras; the screen reads nothing from its intent.
     */
    public static void startIncrease(Context mContext) {
        mContext.startActivity(new Intent(mContext, IncreaseActivity.class));
    }

    /**
     * 获取布局的文件
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_increase;
    }

    @Override
    public void initView() {
        // The presenter answers through onSuccess and onFailed below, so attachView must run
        // before giving() can post anything.
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @OnClick({R.id.rl_back, R.id.tv_recharge_detail, R.id.tv_commit})
    public void onClick(View v) {
        // Only the three ids bound in @OnClick can arrive here; any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_recharge_detail:
                //赠送记录
                startActivity(new Intent(this, IncreaseDetailActivity.class));
                break;
            case R.id.tv_commit:
                giving();
                break;
        }
    }

    /**
     * Both fields are required; the amount goes out as a JSON number, e.g.
     * {"phone":"138…","amount":20}.
     */
    private void giving() {
        // The input is trimmed, so text made only of spaces counts as empty and shows the toast.
        String phone = phone_dai_et.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("电话号码不能为空");
            return;
        }
        String money = recharge_money_et.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            UIUtils.showToast("金额不能为空");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            // Integer.parseInt also throws for values beyond int range, e.g. "3000000000", which
            // then takes the same NumberFormatException branch as a decimal.
            jsonObject.put("amount", Integer.parseInt(money));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            // Not a whole number, e.g. "12.5": nothing is sent.
            UIUtils.showToast("请输入正确的金额");
            return;
        }
        // The JSON text is the request body; its reply is picked out in onSuccess by checking the
        // URL for GIVING.
        minePresenter.postFocus(UrlConstant.GIVING, jsonObject.toString());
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
        // super.onDestroy() runs first, then the loading helper obtained for this activity is
        // destroyed.
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onFailed(String requestUrl, int code, DataEntity o, BaseRep rep) {
        // Every failure is passed on with the raw response; requestUrl and code are not examined
        // here.
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String requestUrl, int code, DataEntity o, BaseRep rep) {
        // Only GIVING is sent from here, so no GIVING_RECORD reply can reach this branch.
        if (requestUrl.contains(UrlConstant.GIVING)) {
            // Any other code is ignored: no toast appears and the screen stays open.
            if (200 == code) {
                // The server's data text is used as the success message itself.
                UIUtils.showToast(rep.getData());
                finish();
            }
        }
    }
}
