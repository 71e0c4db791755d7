/*
 * Shows the result of one exam paper. The result includes counts, the answered share, the reward
 * and the rank, plus a ranking list, an optional advert and a list of wrong answers. The paper id
 * and an optional content string come from the intent. A non-empty content shows a success dialog
 * first. initData creates both list adapters and then requests the grade. onSuccess parses the
 * reply into TestScoreBean, fills the views and shows or hides each section depending on whether
 * its data is empty. The retry button opens AgainAnswerActivity and keeps this screen open.
 */
package com.selvaza.headlines_news.ui.activity.social;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import com.selvaza.headlines_news.model.response.TestScoreBean;
import com.selvaza.headlines_news.presenter.LawSocialPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.ErrorAdapter;
import com.selvaza.headlines_news.ui.adapter.RankingAdapter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.ui.widget.MyListView;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.ListUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 *描述：试题成绩
 */
public class TestScoreActivity extends BaseActivity implements Presenter.IView<DataEntity>{
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.total_tv)
    TextView total_tv;
    @BindView(R.id.dadui_tv)
    TextView dadui_tv;
    @BindView(R.id.datilv_tv)
    TextView datilv_tv;
    @BindView(R.id.duilv_tv)
    TextView duilv_tv;
    @BindView(R.id.name_test_tv)
    TextView name_test_tv;
    @BindView(R.id.time_commit_tv)
    TextView time_commit_tv;
    @BindView(R.id.shichang_tv)
    TextView shichang_tv;
    @BindView(R.id.jiangli_tv)
    TextView jiangli_tv;
    @BindView(R.id.jiming_tv)
    TextView jiming_tv;
    @BindView(R.id.dui_rv)
    RecyclerView dui_rv;
    @BindView(R.id.all_dui_bt)
    Button all_dui_bt;
    @BindView(R.id.again_da_ti_bt)
    Button again_da_ti_bt;
    @BindView(R.id.ad_user_name)
    TextView ad_user_name;
    @BindView(R.id.ad_time_tv)
    TextView ad_time_tv;
    @BindView(R.id.ad_title_tv)
    TextView ad_title_tv;
    @BindView(R.id.analysis_rl)
    RelativeLayout analysis_rl;

    @BindView(R.id.score_mylistview)
    MyListView score_mylistview;
    @BindView(R.id.score_scroll)
    NestedScrollView score_scroll;
    @BindView(R.id.list_ll)
    LinearLayout list_ll;
    @BindView(R.id.mingci_ll)
    LinearLayout mingci_ll;
    @BindView(R.id.content_ad_ll)
    LinearLayout content_ad_ll;
    @BindView(R.id.content_ad_img_iv)
    ImageView content_ad_img_iv;
    @BindView(R.id.panghang_iv)
    ImageView panghang_iv;
    @BindView(R.id.mingci_rl)
    RelativeLayout mingci_rl;




    /**
     * Read from "expand_id" with a default of 0. It is used in the grade request path and by the
     * retry button.
     */
    private int examPaperId;
    /**
     * Only its emptiness matters: TestDetailActivity passes "" and so gets no dialog.
     */
    private String content;


    LawSocialPresenter lawSocialPresenter;

    /**
     * The same list object is handed to RankingAdapter, so rows must be added to this list and
     * then notified, not replaced with a new list.
     */
    List<TestScoreBean.RankDTOListBean> rankDTOListBeans = new ArrayList<>();

    RankingAdapter adapter;

    ErrorAdapter errorAdapter;


    /**
     * Stores the paper id under "expand_id" and the content under "content", the keys that
     * initData reads.
     */
    public static void startTestScore(Context context, int expandId,String content) {
        Intent intent = new Intent(context, TestScoreActivity.class);
        intent.putExtra("expand_id", expandId);
        intent.putExtra("content", content);
        context.startActivity(intent);

    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_test_score;
    }

    @Override
    public void initView() {
        issue_title_tv.setText("试题成绩");

        // initData requests the grade through this presenter, so initView must run first.
        lawSocialPresenter = new LawSocialPresenter();
        lawSocialPresenter.attachView(this);
    }

    @Override
    public void initData() {
        content = getIntent().getStringExtra("content");
        examPaperId = getIntent().getIntExtra("expand_id", 0);
        if (!TextUtils.isEmpty(content)) {
            // A null or empty content skips this dialog.
            DialogUtils.showGoSuccess(this);
        }

        // Both adapters are set up before the request is sent, so onSuccess only has to add rows
        // and notify.
        adapter = new RankingAdapter(R.layout.item_rank_list_view,rankDTOListBeans);
        LinearLayoutManager  mlg = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        dui_rv.setLayoutManager(mlg);
        dui_rv.setAdapter(adapter);

        errorAdapter = new ErrorAdapter(this);
        score_mylistview.setAdapter(errorAdapter);


        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("examPaperId",""+examPaperId);
        // For id 15 the request goes to PAPER_VIEWGRADE + "/15" with examPaperId "15".
        lawSocialPresenter.getSocialNum(UrlConstant.PAPER_VIEWGRADE+"/"+examPaperId, params);
    }

    @Override
    public void initListener() {

    }


    @OnClick({ R.id.back_iv, R.id.again_da_ti_bt})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_iv:
                finish();
                break;
            case R.id.again_da_ti_bt:
                // Unlike the detail screen, this screen is not finished, so Back returns to the
                // result.
                AgainAnswerActivity.startItemDetail(this, examPaperId);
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
        // Failures go to the shared error handler without checking the URL.
        Utils.failInData(rep);


    }

    @Override
    public void onSuccess(String url, int errorno, DataEntity m, BaseRep data) {
        // The match ignores the id, so any grade reply is taken to belong to this paper.
        if (url.contains(UrlConstant.PAPER_VIEWGRADE)) {
            if (200 == errorno) {
                TestScoreBean testScoreBean = new Gson().fromJson(data.getData(), TestScoreBean.class);
                // Concatenating with "" turns a numeric count into text. If the getter returns a
                // number, passing it bare to setText would make it be read as a string resource
                // id.
                total_tv.setText(""+testScoreBean.getTotalNum());//总题数量
                dadui_tv.setText(""+testScoreBean.getRightNum());//答对数量
                datilv_tv.setText(testScoreBean.getRightCorrect());//正确率
                all_dui_bt.setText(testScoreBean.getRemark());//答题状态

                name_test_tv.setText(testScoreBean.getPaperTitle());//名字
                time_commit_tv.setText(testScoreBean.getSubmitTime());//提交时间
                shichang_tv.setText(testScoreBean.getAnswerTime());//时长
                jiangli_tv.setText(testScoreBean.getAmount()+ "法治社保金");//法治社保金金额
                jiming_tv.setText(testScoreBean.getRank());//名次


                // A null or empty ranking hides the list header, the list, the ranking image and
                // the rank row together.
                if (testScoreBean.getRankDTOList() == null
                        || testScoreBean.getRankDTOList().size() == 0) {
                    list_ll.setVisibility(View.GONE);
                    dui_rv.setVisibility(View.GONE);
                    panghang_iv.setVisibility(View.GONE);
                    mingci_ll.setVisibility(View.GONE);
                } else {
                    panghang_iv.setVisibility(View.VISIBLE);
                    list_ll.setVisibility(View.VISIBLE);
                    dui_rv.setVisibility(View.VISIBLE);
                    mingci_ll.setVisibility(View.VISIBLE);
                    // Rows are appended, so a second successful reply adds its entries after the
                    // ones already shown.
                    rankDTOListBeans.addAll(testScoreBean.getRankDTOList());
                    adapter.notifyDataSetChanged();
                }

                // Only the first advert image is loaded, when there is one.
                if (testScoreBean.getAdvertDTO() == null) {
                    content_ad_ll.setVisibility(View.GONE);
                } else {
                    // A non-null advert is shown even when it has no images, and then only its
                    // text fields are filled.
                    content_ad_ll.setVisibility(View.VISIBLE);
                    if (!ListUtils.isEmpty(testScoreBean.getAdvertDTO().getImages())) {
                        GlideUtils.load(this,testScoreBean.getAdvertDTO().getImages().get(0),content_ad_img_iv);//第一个图
                    }
                    ad_user_name.setText(testScoreBean.getAdvertDTO().getUserName());//用户名字
                    ad_time_tv.setText(testScoreBean.getAdvertDTO().getTime());//时间
                    ad_title_tv.setText(testScoreBean.getAdvertDTO().getTitle());//文章
                }

                // With no wrong answers there is nothing to analyse, so the analysis area and the
                // retry button are both hidden.
                if (testScoreBean.getErrorDTOList() == null
                        ||testScoreBean.getErrorDTOList().size() == 0) {
                    analysis_rl.setVisibility(View.GONE);
                    again_da_ti_bt.setVisibility(View.GONE);
                } else {
                    again_da_ti_bt.setVisibility(View.VISIBLE);
                    analysis_rl.setVisibility(View.VISIBLE);

                    // Rows are added to the list adapter's existing rows and then redrawn.
                    errorAdapter.addAll(testScoreBean.getErrorDTOList());
                    errorAdapter.notifyDataSetChanged();

                }


            }
        }
    }
}
