/*
 * Shows income records in a list. initData builds an ImComeAdapter over mListBean and asks
 * MinePresenter for ORDER_INCOME with pageNum. onSuccess parses the reply into ImComeBean. A
 * missing or empty list shows money_detail_rl with a no-income message and hides the list.
 * Otherwise the records are appended to mListBean and the adapter is notified.
 */
package com.selvaza.headlines_news.ui.activity.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseFragment;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.ImComeBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.ImComeAdapter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.RecycleViewUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MoneyDetailsFragment extends BaseFragment implements Presenter.IView<DataEntity> {

    @BindView(R.id.income_rv)
    RecyclerView income_rv;
    @BindView(R.id.money_tv)
    TextView conten_tv;
    @BindView(R.id.money_detail_rl)
    RelativeLayout money_detail_rl;
    /**
     * Reads mListBean directly, so rows only change when that list changes and
     * notifyDataSetChanged is called.
     */
    private ImComeAdapter imComeAdapter;
    MinePresenter minePresenter;
    /**
     * Sent as the page query. It starts at 1 and is not changed in this class.
     */
    private int pageNum = 1;
    List<ImComeBean.ListBean> mListBean = new ArrayList<>();

    /**
     * The type goes into the arguments Bundle, which Android restores when the fragment is
     * recreated.
     */
    public static Fragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MoneyDetailsFragment fragment = new MoneyDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.fragement_money_detail;
    }
    @Override
    protected void loadData() {

    }
    @Override
    public void initView(View rootView) {
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);

    }
    @Override
    public void initData() {
        RecycleViewUtils.setRecyclerView(mActivity, income_rv);
        // The adapter is attached before the request is sent, so a reply always finds an adapter
        // to notify.
        imComeAdapter = new ImComeAdapter(R.layout.item_withdrawal, mListBean);
        income_rv.setAdapter(imComeAdapter);
        getArguments().getInt("type");
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // The page number is sent as text, so 1 becomes "1".
        linkedHashMap.put("pageNum", "" + pageNum);
        minePresenter.getCityCode(UrlConstant.ORDER_INCOME, linkedHashMap);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showLoading() {
        // The loading dialog is tied to the host activity through mActivity and is destroyed in
        // onDestroy.
        LoadingHelper.getInstance(mActivity).setMessage("加载中...").show();
    }

    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(mActivity).dimiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadingHelper.getInstance(mActivity).destroy();
    }

    @Override
    public void onFailed(String reqUrl, int status, DataEntity dataEntity, BaseRep baseRep) {
        // Every failure goes to Utils.failInData. There is no status check or login redirect here.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String reqUrl, int status, DataEntity dataEntity, BaseRep baseRep) {
        // Only ORDER_INCOME replies with status 200 change the screen. Any other reply is ignored.
        if (reqUrl.contains(UrlConstant.ORDER_INCOME)) {
            //我的收入明细
            if (200 == status) {
                Gson gson = new Gson();
                ImComeBean imComeBean = gson.fromJson(baseRep.getData(), ImComeBean.class);
                // A null list and an empty list both lead to the same empty-state panel.
                if (imComeBean.getList() == null || imComeBean.getList().size() == 0) {
                    money_detail_rl.setVisibility(View.VISIBLE);
                    income_rv.setVisibility(View.GONE);
                    conten_tv.setText("暂无收入明细");
                } else {
                    money_detail_rl.setVisibility(View.GONE);
                    income_rv.setVisibility(View.VISIBLE);
                    // New records are appended rather than replacing the old ones, so rows from
                    // earlier replies stay in the list.
                    mListBean.addAll(imComeBean.getList());
                    imComeAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
