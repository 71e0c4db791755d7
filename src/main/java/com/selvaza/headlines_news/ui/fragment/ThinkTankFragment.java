/*
 * Shows a list of law case entries fetched in a single request, under a red title bar, with a
 * no-data layout for an empty result. loadData asks the presenter for INFO_LIBRARY. onSuccess
 * parses the reply with Gson and either appends its entries to listBeans, the adapter's backing
 * list, or swaps the list for the no-data layout.
 */
package com.selvaza.headlines_news.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseFragment;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.LawCaseBean;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.LawCaseAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ThinkTankFragment extends BaseFragment implements Presenter.IView<DataEntity> {

    @BindView(R.id.title_rl)
    RelativeLayout title_top_rl;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.libr_rv)
    RecyclerView libr_rv;
    @BindView(R.id.news_no_rl)
    RelativeLayout news_no_rl;
    /**
     * Backing list handed to LawCaseAdapter in initData; rows change by adding entries here and
     * notifying the adapter.
     */
    List<LawCaseBean.ListBean> listBeans = new ArrayList<>();
    NewsListPresenter newsListPresenter;

    private int pageNum;
    LawCaseAdapter adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_think_tank;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void initListener() {

    }


    @Override
    public void initView(View view) {
        // Attached before loadData can run, so library responses reach this fragment's onSuccess.
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);
        title_top_rl.setBackgroundColor(getResources().getColor(R.color.color_d41012));
        // INVISIBLE rather than GONE keeps the space the back arrow takes while hiding it.
        back_iv.setVisibility(View.INVISIBLE);
        issue_title_tv.setText("法治文库");
        issue_title_tv.setTextColor(getResources().getColor(R.color.color_ffffff));
    }

    @Override
    public void initData() {
        // The adapter is built over listBeans itself, so onSuccess only has to add entries and
        // call notifyDataSetChanged.
        adapter = new LawCaseAdapter("1", R.layout.item_lawcase_view, listBeans);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        libr_rv.setLayoutManager(manager);
        libr_rv.setAdapter(adapter);

    }

    @Override
    protected void loadData() {
        LinkedHashMap infoLibrary = new LinkedHashMap();
        infoLibrary.put("pageNum", "" + pageNum);
        newsListPresenter.getInformationList(UrlConstant.INFO_LIBRARY, infoLibrary);
    }

    @Override
    public void onFailed(String api, int errorCode, DataEntity mReqDataClass, BaseRep mBaseRep) {

    }

    @Override
    public void onSuccess(String api, int state, DataEntity mReqDataClass, BaseRep rep) {
        if (api.contains(UrlConstant.INFO_LIBRARY)) {
            if (200 == state) {
                // A null data body leaves both views as they are. A missing or empty list shows
                // news_no_rl and hides the list, and a filled list does the reverse before its
                // entries are appended.
                if (rep.getData() == null) return;
                LawCaseBean lawCaseBean = new Gson().fromJson(rep.getData(), LawCaseBean.class);
                if (lawCaseBean.getList() == null || lawCaseBean.getList().size() == 0) {
                    news_no_rl.setVisibility(View.VISIBLE);
                    libr_rv.setVisibility(View.GONE);
                } else {
                    news_no_rl.setVisibility(View.GONE);
                    libr_rv.setVisibility(View.VISIBLE);
                    listBeans.addAll(lawCaseBean.getList());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
