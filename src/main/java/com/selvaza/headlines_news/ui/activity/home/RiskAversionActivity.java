/*
 * Shows a list of law-case entries for one of two sections, chosen by the "risk_type" extra, and
 * lets the user search that list or start publishing a new entry. initView reads the extra, sets
 * the title and attaches a NewsListPresenter to this activity. initData then wires the
 * RecyclerView to the shared listBeans list and makes the first request. Every reply comes back
 * through onSuccess, which tells responses apart by URL: list replies refill listBeans, while the
 * headline-account check decides whether the publishing screen opens. Later search text arrives
 * through the "lawCase" EventMng observer, which onDestroy unregisters.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.LawCaseBean;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.ui.activity.search.SearchActivity;
import com.selvaza.headlines_news.ui.adapter.LawCaseAdapter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.EventMng;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements Presenter.IView<DataEntity> so the presenter can report loading state and the outcome
 * of every request back to this screen.
 */
public class RiskAversionActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    @BindView(R.id.law_back_iv)
    ImageView law_back_iv;
    @BindView(R.id.law_search_iv)
    ImageView law_search_iv;
    @BindView(R.id.law_title_tv)
    TextView law_title_tv;
    @BindView(R.id.risk_aver_rv)
    RecyclerView risk_aver_rv;
    @BindView(R.id.law_add_iv)
    ImageView law_add_iv;
    @BindView(R.id.news_no_rl)
    RelativeLayout news_no_rl;

    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<LawCaseBean.ListBean> listBeans = new ArrayList<>();
    LawCaseAdapter adapter;
    NewsListPresenter newsListPresenter;
    private int pageNum = 1;
    /**
     * "0" selects the INFO_RISKS endpoint and its title; any other value, including null when the
     * extra is absent, selects INFO_LIBRARY.
     */
    private String type;
    /**
     * Kept so the publishing screen is opened with the same section title shown here.
     */
    private String title;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_risk_aversion;
    }

    public static void startRiskAversion(Context context, String type){
        Intent intent = new Intent(context,RiskAversionActivity.class);
        intent.putExtra("risk_type",type);
        context.startActivity(intent);

    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("risk_type");
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);
        // TextUtils.equals accepts null, so a missing extra falls into the else branch instead of
        // throwing.
        if (TextUtils.equals(type,"0")){
            title = "风险预防";
            law_title_tv.setText(title);
        }else {
            title = "法治文库";
            law_title_tv.setText(title);
        }
    }

    @Override
    public void initData() {
        // The adapter also receives type, so the rows can differ per section while reading the
        // same listBeans list.
        adapter = new LawCaseAdapter(type,R.layout.item_lawcase_view,listBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        risk_aver_rv.setLayoutManager(linearLayoutManager);
        risk_aver_rv.setAdapter(adapter);
        // An empty filter adds no findContent key, so the first load is unfiltered.
        initRiskData("");
    }

    /**
     * The parameter is search text and hides the screen-title field; for example, "abc" with type
     * "0" sends {pageNum=1, findContent=abc} to INFO_RISKS.
     */
    private void initRiskData(String title) {
        LinkedHashMap<String,String> map = new LinkedHashMap<>();
        map.put("pageNum",pageNum+"");
        if (!TextUtils.isEmpty(title)){
            map.put("findContent",title);
        }
        if (TextUtils.equals(type,"0")){
            newsListPresenter.getInformationList(UrlConstant.INFO_RISKS,map);
        }else {
            newsListPresenter.getInformationList(UrlConstant.INFO_LIBRARY,map);
        }

    }

    @Override
    public void initListener() {
        // The key "lawCase" must match the one removed in onDestroy; each notification reloads the
        // list filtered by the bundle's "lawCase_content" string.
        EventMng.registObserver(new EventMng.EventObserver("lawCase") {
            @Override
            public void onNotify(Bundle message) {
                String content = message.getString("lawCase_content");
                initRiskData(content);
            }
        });
    }

    @OnClick({R.id.law_back_iv,R.id.law_add_iv,R.id.law_search_iv})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.law_back_iv:
                this.finish();
                break;
            case R.id.law_add_iv:
                addLaw();
                break;
            case R.id.law_search_iv:
                SearchActivity.startSearch(this,"case");
                break;
        }
    }

    private void addLaw() {
        // An empty stored token means nobody is logged in, so publishing starts with the login
        // screen.
        String token = PreUtils.getString("login_token", "");
        if (TextUtils.isEmpty(token)) {
            LoginActivity.startLogin(this);
        } else {
            String auth_name = PreUtils.getString("auth_name", "");
            // PERSONAL accounts get a dialog listing the two verification steps instead of a
            // server request.
            if (TextUtils.equals("PERSONAL", auth_name)) {
                DialogUtils.showGocard(this, "您需要两次认证即可发布资讯/视频：\n一.完成身份认证；\n" +
                        "二.申请成为法治头条号");
            } else {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                // The map is empty; the answer is handled in the USER_HEADLINE branch of
                // onSuccess.
                newsListPresenter.getInformationList(UrlConstant.USER_HEADLINE, map);
            }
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
        // Releasing the loading helper and unregistering the observer stops later events from
        // calling into this finished activity.
        super.onDestroy();
        LoadingHelper.getInstance(this).destroy();
        EventMng.unRegitst("lawCase");
    }

    @Override
    public void onFailed(String url, int errorCode, DataEntity obj, BaseRep rep) {
        // Failures from all three URLs are handled alike, without looking at which request failed.
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int errorCode, DataEntity obj, BaseRep rep) {
        // Replies are routed by checking whether the URL contains each endpoint constant; a reply
        // with a non-200 code changes nothing in either branch.
        if (url.contains(UrlConstant.INFO_RISKS) || url.contains(UrlConstant.INFO_LIBRARY)){
            if (200 == errorCode) {
                // With no data, the list and the empty-state view keep whatever they showed
                // before.
                if (rep.getData() == null) {
                    return;
                }
                LawCaseBean lawCaseBean = new Gson().fromJson(rep.getData(), LawCaseBean.class);
                // An empty result shows the empty-state layout and hides the list; the old items
                // stay in listBeans but are not visible.
                if (lawCaseBean.getList() == null || lawCaseBean.getList().size() == 0) {

                    news_no_rl.setVisibility(View.VISIBLE);
                    risk_aver_rv.setVisibility(View.GONE);
                } else {
                    news_no_rl.setVisibility(View.GONE);
                    risk_aver_rv.setVisibility(View.VISIBLE);
                    // every request loads page 1, so the new results replace the old ones
                    listBeans.clear();
                    listBeans.addAll(lawCaseBean.getList());
                    adapter.notifyDataSetChanged();
                }
            }
        }else if (url.contains(UrlConstant.USER_HEADLINE)) {
            if (200 == errorCode) {
                // Only the exact string "true" opens the publishing screen; any other data shows
                // the apply dialog.
                if (TextUtils.equals(rep.getData(), "true")) {
                    LawCaseIssueActivity.startIssueLaw(this,title);
                } else {
                    DialogUtils.showGoApply(this);
                }
            }
        }
        
    }
}
