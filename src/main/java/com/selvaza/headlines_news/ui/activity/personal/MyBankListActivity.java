/*
 * Lists the user's bound bank card and offers an add button when none is bound. initView attaches
 * MinePresenter, and initData puts the adapter over mListBeans. Every onResume requests the bound
 * card for the saved user id, so returning from AddBankActivity refreshes the screen. onSuccess
 * either shows the empty layout with the add button, or parses one card into the list and hides
 * the button.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BankListBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.BankListAdapter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 我的银行卡列表
 */
public class MyBankListActivity extends BaseActivity implements Presenter.IView<DataEntity> {
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    MinePresenter minePresenter;
    @BindView(R.id.add_bank_bt)
    Button add_bank_bt;
    @BindView(R.id.bank_rv)
    RecyclerView bank_rv;
    /**
     * Bound to no_data_ll, the layout shown when no card is bound.
     */
    @BindView(R.id.no_data_ll)
    RelativeLayout zan_wu_bank_ll;
    BankListAdapter adapter;
    /**
     * onSuccess clears and refills this same instance, then notifies the adapter built over it.
     */
    List<BankListBean> mListBeans = new ArrayList<>();
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_bank;
    }

    /**
     * 跳转
     *
     * @param context
     */
    public static void startBankList(Context context) {
        Intent intent = new Intent(context, MyBankListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        issue_title_tv.setText("我的银行卡");
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {
        // The adapter is created before any request, over the still-empty list.
        adapter = new BankListAdapter(R.layout.item_bank_list,mListBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        bank_rv.setLayoutManager(linearLayoutManager);
        bank_rv.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        LinkedHashMap<String, String> mapParams = new LinkedHashMap<>();
        // user_id is saved as an int, and it is sent as the string "0" when nothing is stored.
        mapParams.put("userId",""+PreUtils.getInt("user_id",0));
        minePresenter.getCityCode(UrlConstant.BINDBANK_GETBINDS, mapParams);
    }

    @OnClick({R.id.back_iv, R.id.add_bank_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_bank_bt:
                AddBankActivity.startAddBank(this);
                break;

        }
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
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        if (url.contains(UrlConstant.BINDBANK_GETBINDS)) {

            if (HttpURLConnection.HTTP_OK == code) {
                // Treats both a Java null and the literal text "null" as no card. For example, a
                // data field of "null" shows the empty layout and the add button and hides the
                // list.
                if(baseRep.getData() == null || TextUtils.equals(baseRep.getData(),"null")){
                    //无数据
                    zan_wu_bank_ll.setVisibility(View.VISIBLE);
                    bank_rv.setVisibility(View.GONE);
                    add_bank_bt.setVisibility(View.VISIBLE);
                }else{
                    zan_wu_bank_ll.setVisibility(View.GONE);
                    bank_rv.setVisibility(View.VISIBLE);
                    add_bank_bt.setVisibility(View.GONE);
                    mListBeans.clear();
                    Gson gson = new Gson();
                    // The data is parsed as a single object, so the list holds at most one card.
                    // Clearing it first means each resume replaces the entry rather than adding to
                    // it.
                    BankListBean bankListBean = gson.fromJson(baseRep.getData(),BankListBean.class);
                    mListBeans.add(bankListBean);
                    // Replies other than HTTP 200 leave the views as they were.
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }
}
