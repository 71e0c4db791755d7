/*
 * Fetches the first 20 submitted papers through LawSocialPresenter and shows them in a
 * RecyclerView, or an empty panel when there are none. initView sets the title and attaches the
 * presenter; initData builds the adapter over recordList and sends the request to PAPER_RECORD;
 * onSuccess parses the reply into RecordBean and appends its rows to recordList before redrawing.
 * Failures are passed to Utils.failInData.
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
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.RecordBean;
import com.selvaza.headlines_news.presenter.LawSocialPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.QuestionRecordAdapter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题记录：lists the papers the user has submitted; a row opens its score screen.
 */
public class QuestionRecordActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.record_rv)
    RecyclerView record_rv;
    @BindView(R.id.record_no_rl)
    RelativeLayout record_no_rl;
    QuestionRecordAdapter recordAdapter;
    LawSocialPresenter lawSocialPresenter;
    /**
     * Starts empty, so the list shows no rows until a reply has been appended.
     */
    List<RecordBean.ListBean> recordList = new ArrayList<>();

    public static void startRecord(Context context) {
        Intent intent = new Intent(context, QuestionRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question_record;
    }

    @Override
    public void initView() {
        issue_title_tv.setText("答题记录");
        lawSocialPresenter = new LawSocialPresenter();
        // Attaching before initData matters, since the request sent there answers through this
        // activity's callbacks.
        lawSocialPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // The adapter wraps recordList itself, so addAll plus a notify updates it in place.
        recordAdapter = new QuestionRecordAdapter(R.layout.item_question_record, recordList);
        // Vertical and not reversed, so the first record in the reply is drawn at the top.
        record_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        record_rv.setAdapter(recordAdapter);
        Map<String, String> map = new LinkedHashMap<>();
        // Only the first page is requested.
        map.put("pageNum", "1");
        // With only page 1 asked for, at most 20 records ever appear on this screen.
        map.put("pageSize", "20");
        // The reply is matched in onSuccess by checking its URL for PAPER_RECORD.
        lawSocialPresenter.getSocialNum(UrlConstant.PAPER_RECORD, map);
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
        LoadingHelper.getInstance(this).setMessage("正在加载...").show();
    }

    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(this).dimiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy() runs first, then the loading helper for this activity is destroyed.
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onFailed(String url, int code, DataEntity data, BaseRep baseRep) {
        // The raw response is passed on; url and code are not examined here.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        // Both conditions must hold; any other URL or code leaves the screen unchanged.
        if (url.contains(UrlConstant.PAPER_RECORD) && code == 200) {
            RecordBean recordBean = new Gson().fromJson(baseRep.getData(), RecordBean.class);
            // A null list and an empty list both show the empty view.
            if (recordBean.getList() == null || recordBean.getList().size() == 0) {
                record_no_rl.setVisibility(View.VISIBLE);
                record_rv.setVisibility(View.GONE);
            } else {
                record_no_rl.setVisibility(View.GONE);
                record_rv.setVisibility(View.VISIBLE);
                // addAll appends after any rows already present, then notifyDataSetChanged redraws
                // the whole list.
                recordList.addAll(recordBean.getList());
                recordAdapter.notifyDataSetChanged();
            }
        }
    }
}
