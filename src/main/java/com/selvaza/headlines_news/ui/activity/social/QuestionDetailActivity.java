/*
 * Shows one exam paper's details. The static starter puts the paper id in the intent, initData
 * fetches that paper through LawSocialPresenter, and onSuccess parses the JSON into QueDetailBean
 * and fills the bound views. The activity is the presenter's view, so the loading, success and
 * failure callbacks all come back here. The audit status decides the status image and whether the
 * re-apply button is shown; that button hands the paper id to TestIssueActivity through
 * preferences.
 */
package com.selvaza.headlines_news.ui.activity.social;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.selvaza.headlines_news.model.response.QueDetailBean;
import com.selvaza.headlines_news.presenter.LawSocialPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.home.TestIssueActivity;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class QuestionDetailActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    /**
     * Created and attached in initView; initData calls it, so initView must run first.
     */
    LawSocialPresenter lawSocialPresenter;
    /**
     * Read from the intent in initData and reused by the re-apply click; it is 0 when the extra is
     * missing.
     */
    int examPaperId;
    @BindView(R.id.pay_tv)
    TextView pay_tv;
    @BindView(R.id.sheng_time_tv)
    TextView sheng_time_tv;
    @BindView(R.id.social_type_tv)
    TextView social_type_tv;
    @BindView(R.id.test_title_tv)
    TextView test_title_tv;
    @BindView(R.id.vality_tv)
    TextView vality_tv;
    @BindView(R.id.test_man_tv)
    TextView test_man_tv;
    @BindView(R.id.num_she_tv)
    TextView num_she_tv;
    @BindView(R.id.total_sol_tv)
    TextView total_sol_tv;
    @BindView(R.id.time_test_tv)
    TextView time_test_tv;
    @BindView(R.id.test_xi_tv)
    TextView test_xi_tv;
    @BindView(R.id.date_test_tv)
    TextView date_test_tv;
    @BindView(R.id.type_test_tv)
    TextView type_test_tv;
    @BindView(R.id.qus_test_tv)
    TextView qus_test_tv;
    @BindView(R.id.dairen_tv)
    TextView dairen_tv;
    @BindView(R.id.phone_num_tv)
    TextView phone_num_tv;
    @BindView(R.id.type_bg_iv)
    ImageView type_bg_iv;
    @BindView(R.id.detail_check_bt)
    Button detail_check_bt;
    @BindView(R.id.apply_again_bt)
    Button apply_again_bt;

    public static void startQusDetail(Context context, int exampaperId) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        // The key "expand_id" must match the one initData reads.
        intent.putExtra("expand_id", exampaperId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        issue_title_tv.setText("试题详情");
        lawSocialPresenter = new LawSocialPresenter();
        lawSocialPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // A missing extra gives 0 and still produces a request; for example, id 42 yields
        // PAPER_QUERYBYID followed by "/42".
        examPaperId = getIntent().getIntExtra("expand_id", 0);
        // The id travels in the URL path, so the parameter map is sent empty.
        Map<String, String> map = new LinkedHashMap<>();
        lawSocialPresenter.getSocialNum(UrlConstant.PAPER_QUERYBYID + "/" + examPaperId, map);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question_detail;
    }

    @OnClick({R.id.back_iv, R.id.apply_again_bt, R.id.detail_check_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // 重新申请  可重新答题
            case R.id.apply_again_bt:
                // The id is stored as a string under "exampaper_id" because startIssueLaw receives
                // only the context; for example, id 42 is stored as "42".
                PreUtils.putString("exampaper_id", examPaperId + "");
                TestIssueActivity.startIssueLaw(QuestionDetailActivity.this);
                break;

        }
    }

    @Override
    public void showLoading() {
        LoadingHelper.getInstance(QuestionDetailActivity.this).setMessage("正在加载...").show();
    }

    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(QuestionDetailActivity.this).dimiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the LoadingHelper instance used by showLoading and dismissLoading when the
        // activity is destroyed.
        LoadingHelper.getInstance(QuestionDetailActivity.this).destroy();
    }

    @Override
    public void onFailed(String url, int errorCode, DataEntity data, BaseRep baseRep) {
        // Every failure, whatever the URL, is passed to Utils.failInData with the raw response.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int errorCode, DataEntity data, BaseRep baseRep) {
        // Only the paper-by-id request with code 200 is handled; other URLs or codes leave the
        // views as they were laid out.
        if (url.contains(UrlConstant.PAPER_QUERYBYID) && errorCode == 200) {
            Gson gson = new Gson();
            QueDetailBean queDetailBean = gson.fromJson(baseRep.getData(), QueDetailBean.class);
            social_type_tv.setText(queDetailBean.getTagsName());
            test_title_tv.setText(queDetailBean.getPaperName());
            vality_tv.setText("题数：共" + queDetailBean.getQuestionNum() + "题");
            test_man_tv.setText("发布时间：" + queDetailBean.getCreateTime());
            // Appending an empty string turns the value into text; an int passed on its own would
            // pick the setText overload that treats it as a string resource id.
            num_she_tv.setText(queDetailBean.getTotalAmount() + "");
            // Reads alongside num_she_tv; for example, a total of 10 and a reward count of 50
            // display as "10" and "/50人".
            total_sol_tv.setText("/" + queDetailBean.getRewardNum() + "人");
            time_test_tv.setText(queDetailBean.getAnswerTime() + "");
            test_xi_tv.setText(queDetailBean.getPracticeTime() + "");
            date_test_tv.setText(queDetailBean.getOverdue());
            type_test_tv.setText(queDetailBean.getPaperAttribute());
            qus_test_tv.setText(queDetailBean.getPermissionName());
            pay_tv.setText(queDetailBean.getRemarkOne());
            // 试题状态对应的背景图与重新申请按钮
            if (queDetailBean.getAuditStatus() != null) {
                // Only AUDIT_FAILURE shows the re-apply button; any name not listed leaves the
                // image and the button as they were.
                switch (queDetailBean.getAuditStatus().getName()) {
                    case "WAIT_RELESE":
                        type_bg_iv.setBackgroundResource(R.mipmap.icon_alarm);
                        apply_again_bt.setVisibility(View.GONE);
                        break;
                    case "AUDIT_SUCCESS":
                        type_bg_iv.setBackgroundResource(R.mipmap.icon_success_bg);
                        apply_again_bt.setVisibility(View.GONE);
                        break;
                    case "WAIT_AUDIT":
                        type_bg_iv.setBackgroundResource(R.mipmap.icon_alarm);
                        apply_again_bt.setVisibility(View.GONE);
                        break;
                    case "AUDIT_FAILURE":
                        type_bg_iv.setBackgroundResource(R.mipmap.icon_fail_bg);
                        apply_again_bt.setVisibility(View.VISIBLE);
                        break;
                    case "CANCEL":
                        type_bg_iv.setBackgroundResource(R.mipmap.icon_cancel_bg);
                        apply_again_bt.setVisibility(View.GONE);
                        break;

                }
            }

            // sheng_time_tv has no else branch, so with an empty remark it keeps its layout
            // visibility; phone_num_tv below is hidden explicitly.
            if (!TextUtils.isEmpty(queDetailBean.getRemarkTwo())) {
                sheng_time_tv.setVisibility(View.VISIBLE);
                sheng_time_tv.setText(queDetailBean.getRemarkTwo());
            }
            if (!TextUtils.isEmpty(queDetailBean.getPhoneNum())) {
                phone_num_tv.setVisibility(View.VISIBLE);
                phone_num_tv.setText(queDetailBean.getPhoneNum());
            } else {
                phone_num_tv.setVisibility(View.GONE);
            }
            // A null pay type leaves dairen_tv's text unchanged.
            if (queDetailBean.getPayType() != null) {
                dairen_tv.setText(queDetailBean.getPayType().getDesc());
            }
        }
    }
}
