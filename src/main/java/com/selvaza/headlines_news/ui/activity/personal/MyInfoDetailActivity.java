/*
 * Shows the detail of one of the user's information items, fetched by id through MinePresenter. A
 * caller passes the id as an intent extra through startMyInfoDetail. initData reads the id, builds
 * the request url from it and sends the request. onSuccess then fills the pay label, title, date,
 * HTML body and first image from the parsed reply. initView must run before initData, because
 * initView creates the presenter that initData uses.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.MyNewsDetailBean;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/* 我的资讯详情*/
public class MyInfoDetailActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;

    @BindView(R.id.pay_tv)
    TextView pay_tv;

    @BindView(R.id.info_title_tv)
    TextView info_title_tv;

    @BindView(R.id.detail_iv)
    ImageView detail_iv;

    @BindView(R.id.detail_create_time_tv)
    TextView detail_create_time_tv;

    @BindView(R.id.detail_content_tv)
    TextView detail_content_tv;

    MinePresenter minePresenter;

    /**
     * Id read from the intent, or 0 when the extra is missing.
     */
    int mInformationId;
    @Override
    public void initListener() {

    }

    /**
     * The extra key here must match the key read in initData.
     */
    public static void startMyInfoDetail(Context context,int informationId) {
        Intent intent = new Intent(context, MyInfoDetailActivity.class);
        intent.putExtra("information_id",informationId);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myinfo_detail;
    }

    @Override
    public void initView() {
        issue_title_tv.setText("资讯详情");
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);

    }

    @Override
    public void initData() {

        // With no "information_id" extra the id is 0, and the request is still sent for id 0.
        mInformationId = getIntent().getIntExtra("information_id", 0);

        Map<String, String> param = new LinkedHashMap<>();
        param.put("informationId", mInformationId+"");
        // The id goes both into the path and into the parameters. Id 42, for example, gives
        // INFO_MYDETAIL + "/42" with informationId=42. onSuccess only checks that the url contains
        // INFO_MYDETAIL, so the suffix does not affect routing.
        minePresenter.getCityCode(UrlConstant.INFO_MYDETAIL+"/"+mInformationId, param);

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
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onFailed(String url, int code, DataEntity data, BaseRep baseRep) {
        // A failure leaves the screen unchanged and passes the response to Utils.failInData.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        if (url.contains(UrlConstant.INFO_MYDETAIL)) {
            if (200 == code) {
                MyNewsDetailBean baseBean = new Gson().fromJson(baseRep.getData(), MyNewsDetailBean.class);
                // A reply without data leaves the screen as it is.
                if (baseBean == null) {
                    return;
                }
                // Without a pay type, pay_tv keeps whatever text the layout gives it.
                if (baseBean.getPayType() != null) {
                    pay_tv.setText(baseBean.getPayType().getDesc());
                }
                info_title_tv.setText(baseBean.getTitle());
                detail_create_time_tv.setText(baseBean.getCreateDate());
                // The body is rendered as HTML, so tags in the content become formatting instead
                // of showing as text.
                detail_content_tv.setText(Html.fromHtml(baseBean.getContent()));
                // Only the first image is shown. When there are no images, detail_iv stays as laid
                // out.
                if (baseBean.getImages() != null && !baseBean.getImages().isEmpty()) {
                    GlideUtils.load(this, baseBean.getImages().get(0).getUrl(), detail_iv);
                }

            }

        }

    }
}
