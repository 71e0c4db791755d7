/*
 * Shows spending records in a list. initData sets up an ImComeAdapter over mListBean and requests
 * ORDER_SPENDING with pageNum through MinePresenter. onSuccess parses the reply into ImComeBean.
 * An absent or empty list shows money_detail_rl with a no-spending message. Otherwise the records
 * are added to the shared list and the adapter redraws.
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

public class SpendDetailsFragment extends BaseFragment implements Presenter.IView<DataEntity> {

    @BindView(R.id.income_rv)
    RecyclerView income_rv;
    @BindView(R.id.money_tv)
    TextView conten_tv;
    @BindView(R.id.money_detail_rl)
    RelativeLayout money_detail_rl;
    /**
     * Shares mListBean with this fragment. Rows appear only after the list is changed and
     * notifyDataSetChanged runs.
     */
    private ImComeAdapter imComeAdapter;
    MinePresenter minePresenter;
    /**
     * Sent as the page query, starting at 1. Nothing in this class changes it.
     */
    private int pageNum = 1;
    List<ImComeBean.ListBean> mListBean = new ArrayList<>();

    /**
     * The type is stored in the arguments Bundle so that it survives fragment recreation.
     */
    public static Fragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        SpendDetailsFragment fragment = new SpendDetailsFragment();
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
        // The adapter is set before the spending request, so onSuccess always has one to notify.
        imComeAdapter = new ImComeAdapter(R.layout.item_withdrawal, mListBean);
        income_rv.setAdapter(imComeAdapter);
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // The page is passed as a string, so page 1 is sent as "1".
        linkedHashMap.put("pageNum", "" + pageNum);
        minePresenter.getCityCode(UrlConstant.ORDER_SPENDING, linkedHashMap);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showLoading() {
        // The loading dialog is bound to mActivity and is destroyed in onDestroy after super runs.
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
        // Every failed request is handed to Utils.failInData, with no status-based branching.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String reqUrl, int status, DataEntity dataEntity, BaseRep baseRep) {
        // Only ORDER_SPENDING replies with status 200 update the views. Other replies are dropped.
        if (reqUrl.contains(UrlConstant.ORDER_SPENDING)) {
            //我的支出明细
            if (200 == status) {
                Gson gson = new Gson();
                ImComeBean imComeBean = gson.fromJson(baseRep.getData(), ImComeBean.class);
                // A missing list and an empty list take the same branch, which shows the
                // no-spending message.
                if (imComeBean.getList() == null || imComeBean.getList().size() == 0) {
                    money_detail_rl.setVisibility(View.VISIBLE);
                    income_rv.setVisibility(View.GONE);
                    conten_tv.setText("暂无支出明细");
                } else {
                    money_detail_rl.setVisibility(View.GONE);
                    income_rv.setVisibility(View.VISIBLE);
                    // Records are appended, so results from earlier replies stay alongside the new
                    // ones.
                    mListBean.addAll(imComeBean.getList());
                    imComeAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
