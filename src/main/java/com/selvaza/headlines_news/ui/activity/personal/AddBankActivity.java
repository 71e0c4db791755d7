/*
 * Lets a user add a bank card in two network steps. The entered card number is first sent to the
 * bank-check endpoint. Only when that call returns HTTP 200 is a bind request posted, carrying the
 * holder name, the card number and the bank name from the check reply. Both requests go through a
 * MinePresenter attached in initView, and their results come back through onSuccess and onFailed,
 * which tell the two steps apart by URL. A successful bind shows a toast and closes the screen.
 */
package com.selvaza.headlines_news.ui.activity.personal;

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
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.net.HttpURLConnection;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加银行卡：先校验卡号（返回所属银行），校验通过后绑定
 */
public class AddBankActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    MinePresenter minePresenter;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.real_name_et)
    EditText real_name_et;
    @BindView(R.id.bank_card_et)
    EditText bank_card_et;

    /**
     * Static entry point that opens this screen from any Context.
     */
    public static void startAddBank(Context context) {
        context.startActivity(new Intent(context, AddBankActivity.class));
    }

    @Override
    public void initView() {
        issue_title_tv.setText("添加银行卡");
        // The presenter must exist and be attached before any tap reaches checkBank or bindBank,
        // since both call it directly.
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_bank;
    }

    @OnClick({R.id.back_iv, R.id.add_bank_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_bank_tv:
                checkBank();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the name first, so only the first missing field is reported. Inputs are trimmed, so
     * whitespace-only text counts as empty. Only the card number is sent at this step; the holder
     * name is read again later in bindBank.
     */
    private void checkBank() {
        String realName = real_name_et.getText().toString().trim();
        String bankCard = bank_card_et.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            UIUtils.showToast("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(bankCard)) {
            UIUtils.showToast("请输入银行卡号");
            return;
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("bankCard", bankCard);
        minePresenter.getCityCode(UrlConstant.BANK_CHECK, map);
    }

    /**
     * 卡号校验通过后绑定，bankName 为校验返回的所属银行
     */
    private void bindBank(String bankName) {
        // Both fields are read again at bind time rather than passed along from checkBank, so the
        // bind uses whatever the fields hold when the check reply arrives.
        JSONObject object = new JSONObject();
        try {
            object.put("realName", real_name_et.getText().toString().trim());
            object.put("bankCard", bank_card_et.getText().toString().trim());
            object.put("bankName", bankName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        minePresenter.postFocus(UrlConstant.BINDBANK, object.toString());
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
        // Failures from either step go to Utils.failInData, and the screen stays open for another
        // try.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        // Routes by URL substring. A BANK_CHECK reply with code 200 chains into bindBank, using
        // the reply's data string as the bank name. A BINDBANK reply with code 200 ends the flow.
        // Any other code reaching onSuccess changes nothing.
        if (url.contains(UrlConstant.BANK_CHECK)) {
            if (HttpURLConnection.HTTP_OK == code) {
                bindBank(baseRep.getData());
            }
        } else if (url.contains(UrlConstant.BINDBANK)) {
            if (HttpURLConnection.HTTP_OK == code) {
                UIUtils.showToast("添加成功");
                finish();
            }
        }
    }
}
