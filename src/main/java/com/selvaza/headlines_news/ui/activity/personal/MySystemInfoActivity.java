/*
 * Fills a message screen with two cards, one for the newest system message and one for the newest
 * audit message. initView creates and attaches the presenter. initData then sends three requests,
 * for the read count, the system messages and the audit messages, all with the same empty
 * parameter map. onSuccess routes each reply by URL, and for system and audit replies showNewest
 * copies the first list entry into that card's title, time and content views. Failures of any
 * request go to Utils.failInData.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.ReadCountBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.MessageBean;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.Utils;

import java.util.LinkedHashMap;

/**
 * @desc : 我的消息
 */
public class MySystemInfoActivity extends BaseActivity implements Presenter.IView<DataEntity> {
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    /**
     * Created in initView, which has to run before initData sends its requests.
     */
    MinePresenter minePresenter;
    @BindView(R.id.system_tv)
    TextView system_tv;
    @BindView(R.id.system_time_tv)
    TextView system_time_tv;
    @BindView(R.id.content_system_tv)
    TextView content_system_tv;
    @BindView(R.id.audit_tv)
    TextView audit_tv;
    @BindView(R.id.audit_time_tv)
    TextView audit_time_tv;
    @BindView(R.id.audit_content_tv)
    TextView audit_content_tv;

    public static void startMySystem(Context context) {
        Intent intent = new Intent(context, MySystemInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        issue_title_tv.setText("我的消息");
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The three requests share one empty map; onSuccess tells their replies apart by URL, not
        // by arrival order.
        minePresenter.getCityCode(UrlConstant.MESSAGE_READCOUNT, params);
        minePresenter.getCityCode(UrlConstant.MESSAGE_SYSTEM, params);
        minePresenter.getCityCode(UrlConstant.MESSAGE_AUDIT, params);
    }

    @OnClick({R.id.back_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_system_info;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showLoading() {
        LoadingHelper.getInstance(this).setMessage("加载中...").show();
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
        // Each branch acts only on code 200; other codes leave the views unchanged.
        if (url.contains(UrlConstant.MESSAGE_READCOUNT)) {
            if (200 == code) {
                ReadCountBean readCount = new Gson().fromJson(baseRep.getData(), ReadCountBean.class);
            }
        } else if (url.contains(UrlConstant.MESSAGE_SYSTEM)) {
            if (200 == code) {
                // The system card uses the first three view fields, and the audit branch below
                // uses the other three.
                showNewest(baseRep, system_tv, system_time_tv, content_system_tv);
            }
        } else if (url.contains(UrlConstant.MESSAGE_AUDIT)) {
            if (200 == code) {
                showNewest(baseRep, audit_tv, audit_time_tv, audit_content_tv);
            }
        }
    }

    /**
     * Fills the card with the newest message of the page; with none it keeps its empty text.
     */
    private void showNewest(BaseRep baseRep, TextView title, TextView time, TextView content) {
        // The same parse serves both cards, since the system and audit replies are read as the
        // same MessageBean shape.
        MessageBean messageBean = new Gson().fromJson(baseRep.getData(), MessageBean.class);
        if (messageBean.getList() == null || messageBean.getList().isEmpty()) {
            return;
        }
        // Only the element at index 0 is shown, in the order the reply lists them; the rest are
        // ignored.
        MessageBean.ListBean newest = messageBean.getList().get(0);
        title.setText(newest.getTitle());
        time.setText(newest.getCreateDate());
        content.setText(newest.getContent());
    }
}
