/*
 * Shows the detail of one exam paper and routes the user to the next screen that fits the paper's
 * state. The paper id arrives as an intent extra. initData asks the presenter for the detail, and
 * onSuccess parses the reply into testDetailBean, fills the text views and reveals one action
 * button chosen by the status code. A tap on a practice button either opens ItemDetailActivity
 * directly or first asks for a password through SelectPopupWindow; the password check returns
 * through onSuccess as well. The other buttons open StartTestActivity or TestScoreActivity, and
 * the screen finishes after any of these navigations.
 */
package com.selvaza.headlines_news.ui.activity.social;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.TestDetailPwdListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.TestDetailBean;
import com.selvaza.headlines_news.presenter.LawSocialPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.ui.widget.SelectPopupWindow;
import com.selvaza.headlines_news.utils.Utils;

import java.util.LinkedHashMap;

/**
 *描述：考试详情
 */
public class TestDetailActivity extends BaseActivity implements Presenter.IView<DataEntity>, TestDetailPwdListener, SelectPopupWindow.OnPopWindowClickListener{
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.danwei_tv)
    TextView danwei_tv;
    @BindView(R.id.test_room_tv)
    TextView test_room_tv;
    @BindView(R.id.money_test_tv)
    TextView money_test_tv;
    @BindView(R.id.residue_tv)
    TextView residue_tv;
    @BindView(R.id.test_num_tv)
    TextView test_num_tv;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.test_style_tv)
    TextView test_style_tv;
    @BindView(R.id.lianxi_bt)
    Button lianxi_bt;
    @BindView(R.id.dati_bt)
    Button dati_bt;
    @BindView(R.id.continue_lianxi_bt)
    Button continue_lianxi_bt;
    @BindView(R.id.continue_dati_bt)
    Button continue_dati_bt;
    @BindView(R.id.re_dati_bt)
    Button re_dati_bt;
    @BindView(R.id.continue_er_dati_bt)
    Button continue_er_dati_bt;
    @BindView(R.id.check_chengji_bt)
    Button check_chengji_bt;



    /**
     * Read from the "expand_id" extra, with 0 when it is missing. It also forms part of the detail
     * URL that onSuccess matches against, so it must be set before that reply arrives.
     */
    int examPaperId;


    LawSocialPresenter lawSocialPresenter;
    /**
     * Stays null until the detail reply is parsed. The click handler and both password callbacks
     * read the paper id from it.
     */
    TestDetailBean testDetailBean;


    /**
     * Stores the id under "expand_id", the key that initData reads back, so callers should open
     * this screen through here.
     */
    public static void startTestDetail(Context context, int expandId) {
        Intent intent = new Intent(context, TestDetailActivity.class);
        intent.putExtra("expand_id", expandId);
        context.startActivity(intent);

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_test_detail;
    }

    @Override
    public void initView() {
        issue_title_tv.setText("考场详情");

        // initData sends its request through this presenter, so initView has to run before
        // initData.
        lawSocialPresenter = new LawSocialPresenter();
        lawSocialPresenter.attachView(this);
    }

    @Override
    public void initData() {
        examPaperId = getIntent().getIntExtra("expand_id", 0);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("examPaperId",""+examPaperId);
        // The id is sent twice, in the path and as a parameter. For id 15 the URL is PAPER_DETAIL
        // + "/15" and examPaperId is "15".
        lawSocialPresenter.getSocialNum(UrlConstant.PAPER_DETAIL+"/"+examPaperId, params);
    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.back_iv,R.id.lianxi_bt, R.id.dati_bt,R.id.continue_lianxi_bt,R.id.continue_dati_bt,
            R.id.re_dati_bt,R.id.continue_er_dati_bt,R.id.check_chengji_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.lianxi_bt://我要练习，判断是否需要密码
            case R.id.continue_lianxi_bt://继续练习

                // Practice taps before the detail has loaded do nothing.
                if (testDetailBean == null) {
                    return;
                }
                // A permission code of 2 means a password is needed.
                if (2 == testDetailBean.getPermission().getCode()) {//有密码
                    SelectPopupWindow  menuWindow = new SelectPopupWindow( this, this);
                    Rect frame = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    // The offset lifts the popup above the part of the decor view that lies below
                    // the visible frame. With a decor height of 1920 and a frame bottom of 1794,
                    // the popup sits 126 px above the bottom edge.
                    int decorHeight = getWindow().getDecorView().getHeight();
                    menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0,
                            decorHeight - frame.bottom);

                } else {//没有密码，直接进入
                    // No password is needed, so the item screen opens at once and this screen
                    // closes.
                    ItemDetailActivity.startItemDetail(this, testDetailBean.getExamPaperId());
                    finish();
                }


                break;
            case R.id.dati_bt:
            case R.id.continue_dati_bt:
            case R.id.continue_er_dati_bt:
            case R.id.re_dati_bt:
                // Each of these four answer states opens the same answering screen for this paper.
                StartTestActivity.startItemDetail(this, testDetailBean.getExamPaperId());
                finish();
            break;
            case R.id.check_chengji_bt:
                // The empty content string makes TestScoreActivity skip its success dialog.
                TestScoreActivity.startTestScore(this,testDetailBean.getExamPaperId(),"");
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
    public void onFailed(String url, int errorno, DataEntity errorData, BaseRep rep) {
        // Every failure, whatever its URL, goes to the shared error handler.
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int errorno, DataEntity m, BaseRep data) {
        // Replies are told apart by a URL substring. The detail URL includes the current id, so a
        // detail reply for another paper matches neither branch.
        if (url.contains(UrlConstant.PAPER_DETAIL+"/"+examPaperId)) {
            if (200 == errorno) {//考场详情
                testDetailBean = new Gson().fromJson(data.getData(), TestDetailBean.class);
                danwei_tv.setText(testDetailBean.getUserName());//用户名称
                test_room_tv.setText(testDetailBean.getRoomName());//考场名字
                money_test_tv.setText(testDetailBean.getTotalAmount()+"社保金");// 考试法治社保金
                residue_tv.setText(testDetailBean.getRestAmount()+"社保金");//剩余社保金
                test_num_tv.setText(""+testDetailBean.getQuestionNum());// 考题数量
                start_time_tv.setText(testDetailBean.getStartTime());//考试开始时间
                end_time_tv.setText(testDetailBean.getEndTime());//考试结束时间
                test_style_tv.setText(testDetailBean.getPaperAttribute());//考试类型

                //考试状态（1：我要练习，2：继续练习，3：我要答题，4：继续答题，5：重新答题，6：继续2级答题，7：查看成绩）

                switch (testDetailBean.getStatus()) {
                    // At most one button is made visible for statuses 1 to 7. Any other status
                    // reveals none, and this code never hides a button.
                    case 1:
                        lianxi_bt.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        continue_lianxi_bt.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        dati_bt.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        continue_dati_bt.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        re_dati_bt.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        continue_er_dati_bt.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        check_chengji_bt.setVisibility(View.VISIBLE);
                        break;
                }
            }


        } else if (url.contains(UrlConstant.PAPER_CHECKPERMISISS)) {
            if (200 == errorno) {//密码校验通过
                // A passed password check leads to the same screen as the path with no password.
                ItemDetailActivity.startItemDetail(this, testDetailBean.getExamPaperId());
                finish();
            }

        }
    }

    @Override
    public void onPwdListener(String pwd) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("examPaperId",""+testDetailBean.getExamPaperId());
        params.put("password",pwd);
        lawSocialPresenter.getSocialNum(UrlConstant.PAPER_CHECKPERMISISS, params);
    }

    @Override
    public void onPopWindowClickListener(String code, boolean confrim) {
        // A cancelled popup sends no request.
        if (confrim) {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("examPaperId",""+testDetailBean.getExamPaperId());
            params.put("password",code);
            lawSocialPresenter.getSocialNum(UrlConstant.PAPER_CHECKPERMISISS, params);
        }
    }
}
