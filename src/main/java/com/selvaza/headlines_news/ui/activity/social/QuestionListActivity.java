/*
 * Lists the exam papers under one tag. The static starter passes the tag's name and id, initData
 * requests the first page for that tag through LawSocialPresenter, and onSuccess parses
 * QuestionListBean and hands its items to QuestionListAdapter. The adapter is built over
 * testTiBeanList itself, so the activity appends to that list and notifies the adapter instead of
 * passing it a new one. A null or empty result swaps the list for the zanwu_tv placeholder.
 */
package com.selvaza.headlines_news.ui.activity.social;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.selvaza.headlines_news.model.entity.TestTiBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.QuestionListBean;
import com.selvaza.headlines_news.presenter.LawSocialPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.QuestionListAdapter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuestionListActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.qus_rv)
    RecyclerView qus_rv;
    QuestionListAdapter questionListAdapter;
    LawSocialPresenter lawSocialPresenter;
    /**
     * Created with the field so the adapter is never built over null; the adapter and this
     * activity share the same list object.
     */
    List<TestTiBean> testTiBeanList = new ArrayList<>();
    @BindView(R.id.zanwu_tv)
    RelativeLayout zanwu_tv;
    private int tagId;
    private String tagName;

    public static void startListQ(Context context, String tagsName, int tagsId) {
        Intent intent = new Intent(context, QuestionListActivity.class);
        intent.putExtra("tag_name", tagsName);
        intent.putExtra("tag_id", tagsId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        tagName = getIntent().getStringExtra("tag_name");
        // tagId is read here and sent by initData, so initView must run first; a missing extra
        // gives 0.
        tagId = getIntent().getIntExtra("tag_id", 0);
        issue_title_tv.setText(tagName);
        lawSocialPresenter = new LawSocialPresenter();
        lawSocialPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // The adapter must exist before the request goes out, since onSuccess notifies it.
        questionListAdapter = new QuestionListAdapter(testTiBeanList);
        LinearLayoutManager testLinearLayoutManager = new LinearLayoutManager(QuestionListActivity.this,
                LinearLayoutManager.VERTICAL, false);
        qus_rv.setLayoutManager(testLinearLayoutManager);
        qus_rv.setAdapter(questionListAdapter);
        Map<String, String> map = new LinkedHashMap<>();
        // Only page 1 is requested, with pageSize 20; for example, tag 7 sends tagsId=7, pageNum=1
        // and pageSize=20.
        map.put("tagsId", tagId + "");
        map.put("pageNum", "1");
        map.put("pageSize", "20");
        lawSocialPresenter.getSocialNum(UrlConstant.PAPER_CLASSIFY, map);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question_list;
    }

    @OnClick({R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingHelper.getInstance(QuestionListActivity.this).setMessage("正在加载...").show();
    }

    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(QuestionListActivity.this).dimiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingHelper.getInstance(QuestionListActivity.this).destroy();
    }

    @Override
    public void onFailed(String url, int errorCode, DataEntity data, BaseRep baseRep) {
        // Every failure, whatever the URL, goes to Utils.failInData with the raw response.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int errorCode, DataEntity data, BaseRep baseRep) {
        // Only the tag listing with code 200 is handled; anything else leaves the views unchanged.
        if (url.contains(UrlConstant.PAPER_CLASSIFY) && errorCode == 200) {
            Gson gson = new Gson();
            QuestionListBean questionListBean = gson.fromJson(baseRep.getData(), QuestionListBean.class);
            // A null list and an empty list both count as no data and show the placeholder.
            if (questionListBean.getList() == null || questionListBean.getList().size() == 0) {
                zanwu_tv.setVisibility(View.VISIBLE);
                qus_rv.setVisibility(View.GONE);
            } else {
                zanwu_tv.setVisibility(View.GONE);
                qus_rv.setVisibility(View.VISIBLE);
                // addAll appends to whatever the list already holds, then notifyDataSetChanged
                // redraws every row from the shared list.
                testTiBeanList.addAll(questionListBean.getList());
                questionListAdapter.notifyDataSetChanged();
            }
        }
    }
}
