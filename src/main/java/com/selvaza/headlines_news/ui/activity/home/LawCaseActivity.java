/*
 * Shows the list of law cases and lets the user search it or start publishing one. initView
 * attaches a NewsListPresenter, and initData hands listBeans to the adapter and requests the list
 * with no filter. A search event repeats that request with the search text. The list request and
 * the publisher check both go through the same presenter and come back to onSuccess. A list reply
 * refills listBeans or shows the empty view. A publisher check opens LawCaseIssueActivity or
 * offers to apply.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 案例普法：lists INFO_CASES, searches it through the "lawCase" event, and is the entry point for
 * publishing a case. Replies are told apart by URL in onSuccess.
 */
public class LawCaseActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    @BindView(R.id.law_back_iv)
    ImageView law_back_iv;
    @BindView(R.id.law_title_tv)
    TextView law_title_tv;
    @BindView(R.id.tabs_law_case_ll)
    LinearLayout mTabsLawCaseLl;
    @BindView(R.id.law_case_rv)
    RecyclerView mLawCaseRv;
    @BindView(R.id.news_no_rl)
    RelativeLayout news_no_rl;

    /**
     * Handed to the adapter in initData. onSuccess refills this same list in place and then
     * notifies the adapter.
     */
    List<LawCaseBean.ListBean> listBeans = new ArrayList<>();
    LawCaseAdapter adapter;
    NewsListPresenter newsListPresenter;
    /**
     * Every request asks for the first page.
     */
    private int pageNum = 1;
    /**
     * Shown as the header in initView and passed to LawCaseIssueActivity in onSuccess.
     */
    private String title = "案例普法";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_law_case;
    }

    public static void startLawCase(Context context) {
        Intent intent = new Intent(context, LawCaseActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Must exist before initData sends its first request. This activity is the view attached
        // to it, and its onSuccess and onFailed handle the replies.
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);
        law_title_tv.setText(title);
    }

    @Override
    public void initData() {
        // An empty type makes the adapter show the plain title with read and comment counters.
        adapter = new LawCaseAdapter("", R.layout.item_lawcase_view, listBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLawCaseRv.setLayoutManager(linearLayoutManager);
        mLawCaseRv.setAdapter(adapter);
        // The empty text sends no findContent key, so the first load is the unfiltered list.
        initCaseData("");
    }

    /**
     * An empty or null search text sends no "findContent" key, which requests the unfiltered list.
     */
    private void initCaseData(String content) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // LinkedHashMap keeps the keys in insertion order, so pageNum always comes before
        // findContent.
        map.put("pageNum", pageNum + "");
        if (!TextUtils.isEmpty(content)) {
            map.put("findContent", content);
        }
        newsListPresenter.getInformationList(UrlConstant.INFO_CASES, map);
    }

    @Override
    public void initListener() {
        // SearchActivity sends the search text as a "lawCase" event; onDestroy unregisters it.
        EventMng.registObserver(new EventMng.EventObserver("lawCase") {
            @Override
            public void onNotify(Bundle message) {
                // Bundle.getString gives null for a missing key, and initCaseData treats null like
                // an empty search.
                initCaseData(message.getString("lawCase_content"));
            }
        });
    }

    @OnClick({R.id.law_back_iv, R.id.law_add_iv, R.id.law_search_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.law_back_iv:
                this.finish();
                break;
            case R.id.law_add_iv:
                addLaw();
                break;
            case R.id.law_search_iv:
                SearchActivity.startSearch(this, "case");
                break;
        }
    }

    /**
     * Without a token the user goes to login, and a "PERSONAL" auth_name gets the verification
     * dialog. Anyone else is checked against USER_HEADLINE, answered in onSuccess.
     */
    private void addLaw() {
        // Login is judged only by the stored token. A missing token reads as the empty default and
        // leads to login.
        String token = PreUtils.getString("login_token", "");
        if (TextUtils.isEmpty(token)) {
            LoginActivity.startLogin(this);
        } else {
            String auth_name = PreUtils.getString("auth_name", "");
            // Only an exact "PERSONAL" gets the dialog. Any other value, including an empty one,
            // goes on to the server check.
            if (TextUtils.equals("PERSONAL", auth_name)) {
                DialogUtils.showGocard(this, "您需要两次认证即可发布资讯/视频：\n一.完成身份认证；\n" +
                        "二.申请成为法治头条号");
            } else {
                // The publisher check sends no parameters, so the map stays empty.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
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
        super.onDestroy();
        // Unregistering "lawCase" stops later searches from calling initCaseData after this screen
        // is gone.
        LoadingHelper.getInstance(this).destroy();
        EventMng.unRegitst("lawCase");
    }

    @Override
    public void onFailed(String url, int errorCode, DataEntity obj, BaseRep rep) {
        // Failures of both the list request and the publisher check end here.
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int errorCode, DataEntity obj, BaseRep rep) {
        // The reply is matched with contains, so url only has to include the constant, not equal
        // it.
        if (url.contains(UrlConstant.INFO_CASES)) {
            if (200 == errorCode) {
                // A 200 reply with no data leaves the list and the empty view as they were.
                if (rep.getData() == null) {
                    return;
                }
                LawCaseBean lawCaseBean = new Gson().fromJson(rep.getData(), LawCaseBean.class);
                // An empty result only hides the list and does not clear listBeans. For example, a
                // search that finds nothing shows news_no_rl while the earlier rows stay in the
                // adapter, hidden.
                if (lawCaseBean.getList() == null || lawCaseBean.getList().size() == 0) {
                    news_no_rl.setVisibility(View.VISIBLE);
                    mLawCaseRv.setVisibility(View.GONE);
                } else {
                    news_no_rl.setVisibility(View.GONE);
                    mLawCaseRv.setVisibility(View.VISIBLE);
                    // every request loads page 1, so the new results replace the old ones
                    listBeans.clear();
                    listBeans.addAll(lawCaseBean.getList());
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (url.contains(UrlConstant.USER_HEADLINE)) {
            // Codes other than 200 do nothing, and no dialog or screen opens.
            if (200 == errorCode) {
                // Only "true" opens the publish screen, with the type that IssueThreeStepActivity
                // posts to INFO_CASE.
                if (TextUtils.equals(rep.getData(), "true")) {
                    LawCaseIssueActivity.startIssueLaw(this, title);
                } else {
                    DialogUtils.showGoApply(this);
                }
            }
        }
    }
}
