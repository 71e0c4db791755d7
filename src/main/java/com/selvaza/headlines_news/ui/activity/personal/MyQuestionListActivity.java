/*
 * Shows the user's question sets as a list filtered by audit status, with one tab per status.
 * initView creates and attaches the presenter, then initData gives the adapter the shared
 * listBeans and selects the tab held in labelTag. refreshTabs restyles the tabs and, for the one
 * whose tag matches, calls getOrder, which maps the tag to auditStatus and requests the list.
 * onSuccess tells replies apart by URL. A list reply refills listBeans, and a cancel or delete
 * reply reloads the current tab. Row actions store the row and a pending action type, then open a
 * confirm dialog whose doneDialog sends the request.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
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
import com.selvaza.headlines_news.listener.QuestionItemListener;
import com.selvaza.headlines_news.listener.TestDialogListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.MyQuesBean;
import com.selvaza.headlines_news.presenter.LawSocialPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.MyQuestionListAdapter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @desc : 我的试题库列表
 */
public class MyQuestionListActivity extends BaseActivity implements Presenter.IView<DataEntity>, QuestionItemListener, TestDialogListener {
    /**
     * Each child is treated as a TextView whose String tag ("0" to "4") picks the audit status in
     * getOrder.
     */
    @BindView(R.id.tabs_layout_question_ll)
    LinearLayout mTabsQuestionLl;//导航栏布局

    @BindView(R.id.my_list_que_rv)
    RecyclerView my_list_que_rv;

    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;

    @BindView(R.id.que_zan_wu_tv)
    RelativeLayout que_zan_wu_tv;

    /**
     * Created in initView; it must exist before initData, because refreshTabs there sends the
     * first request.
     */
    LawSocialPresenter lawSocialPresenter;
    /**
     * Tag of the tab last requested; getOrder updates it, so refreshTabs(labelTag) after a cancel
     * or delete reloads the same tab.
     */
    String labelTag = "0";

    @BindView(R.id.wait_issue_tv)
    TextView wait_issue_tv;

    @BindView(R.id.yi_issue_tv)
    TextView yi_issue_tv;
    @BindView(R.id.shehe_tv)
    TextView shehe_tv;
    @BindView(R.id.fail_tv)
    TextView fail_tv;
    @BindView(R.id.cancel_is_tv)
    TextView cancel_is_tv;

    MyQuestionListAdapter myQuestionListAdapter;
    /**
     * Given to the adapter once in initData; onSuccess clears and refills this same list, not a
     * new one, before notifying the adapter.
     */
    List<MyQuesBean.ListBean> listBeans = new ArrayList<>();

    /**
     * Status sent with the list request and given to the adapter on each list reply; the default
     * matches tab "0".
     */
    private String auditStatus = "WAIT_RELESE";
    /**
     * Row picked by the last cancelIssue, deleteTest or againIssueTest call; cancel and delete
     * build their URLs from its exam paper id, and onSuccess matches replies against that same id.
     */
    private MyQuesBean.ListBean mListBean;

    public static void startMyQue(Context context) {
        Intent intent = new Intent(context, MyQuestionListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        issue_title_tv.setText("我的题库");
        lawSocialPresenter = new LawSocialPresenter();
        lawSocialPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // This activity is passed as the second argument, and the row callbacks cancelIssue,
        // deleteTest and againIssueTest are implemented here.
        myQuestionListAdapter = new MyQuestionListAdapter(listBeans, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        my_list_que_rv.setLayoutManager(manager);
        my_list_que_rv.setAdapter(myQuestionListAdapter);
        // Selecting the default tab both styles it and sends the first list request.
        refreshTabs(labelTag);
    }

    public void switchTab(View view) {
        // The view's tag must be a String; any other tag type makes this cast throw.
        String tag = (String) view.getTag();
        refreshTabs(tag);
    }

    /**
     * 刷新Tab导航
     */
    private void refreshTabs(String tag) {
        // Every child is cast to TextView. The matching tab gets the "on" underline at 15sp and
        // the others get the "off" one at 13sp, with the same text color in both cases. A tag that
        // matches no child leaves all tabs unselected and sends no request.
        for (int i = 0; i < mTabsQuestionLl.getChildCount(); i++) {
            TextView tab = (TextView) mTabsQuestionLl.getChildAt(i);
            if (TextUtils.equals((String) tab.getTag(), tag)) {
                Drawable drawable = getResources().getDrawable(R.drawable.bottem_red_line_on);
                // setCompoundDrawables draws the drawable only within bounds already set, so
                // without setBounds the underline would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tab.setCompoundDrawables(null, null, null, drawable);
                tab.setTextColor(getResources().getColor(R.color.color_333333));
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                getOrder(tag);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.bottem_red_line_off);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tab.setCompoundDrawables(null, null, null, drawable);
                tab.setTextColor(getResources().getColor(R.color.color_333333));
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            }
        }
    }

    private void getOrder(String tag) {
        // Example: tag "3" sets auditStatus to AUDIT_FAILURE and sends auditStatus=AUDIT_FAILURE,
        // pageNum=1, pageSize=20. An unmatched tag keeps the previous auditStatus but is still
        // stored in labelTag.
        labelTag = tag;
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        switch (tag) {
            case "0":
                auditStatus = "WAIT_RELESE";
                break;//待发布
            case "1":
                auditStatus = "AUDIT_SUCCESS";//已发布
                break;
            case "2":
                auditStatus = "WAIT_AUDIT";
                break;//审核中
            case "3":
                auditStatus = "AUDIT_FAILURE";//审核失败
                break;
            case "4":
                auditStatus = "CANCEL";//已取消
                break;
        }
        params.put("auditStatus", auditStatus);
        // Always the first page of 20; no later page is requested here.
        params.put("pageNum", "1");
        params.put("pageSize", "20");
        lawSocialPresenter.getSocialNum(UrlConstant.PAPER_MY, params);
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
        return R.layout.activity_my_question_list;
    }

    @Override
    public void initListener() {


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
        // Every failed request, whatever its URL, goes to the same handler.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        // The list URL is checked first. The cancel and delete branches look for mListBean's id in
        // the URL, so a reply is matched to the row picked last. A non-200 code does nothing in
        // any branch.
        if (url.contains(UrlConstant.PAPER_MY)) {
            if (200 == code) {
                MyQuesBean bean = new Gson().fromJson(baseRep.getData(), MyQuesBean.class);
                // A reply without data, or with an empty or null list, returns before listBeans is
                // cleared. The old rows stay in the adapter, but the list is hidden behind the
                // empty view.
                if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
                    que_zan_wu_tv.setVisibility(View.VISIBLE);
                    my_list_que_rv.setVisibility(View.GONE);
                    return;
                }
                que_zan_wu_tv.setVisibility(View.GONE);
                my_list_que_rv.setVisibility(View.VISIBLE);
                listBeans.clear();
                // The adapter gets the status of the latest request before the rows are refilled
                // and redrawn.
                myQuestionListAdapter.setStatus(auditStatus);
                listBeans.addAll(bean.getList());
                myQuestionListAdapter.notifyDataSetChanged();
            }
        } else if (url.contains(UrlConstant.PAPER_CANCEL + "/" + mListBean.getExamPaperId())) {
            if (200 == code) {
                UIUtils.showToast("取消发布成功");
                // A successful cancel reloads the current tab, which restyles the tabs and sends a
                // fresh list request.
                refreshTabs(labelTag);
            }

        } else if (url.contains(UrlConstant.PAPER + "/" + mListBean.getExamPaperId())) {
            if (200 == code) {
                UIUtils.showToast("删除成功");
                refreshTabs(labelTag);
            }

        }
    }

    @Override
    public void cancelIssue(MyQuesBean.ListBean listBean) {
        // Stores the row and the pending action; this activity is the dialog's listener, and
        // doneDialog reads type to choose the request.
        this.mListBean = listBean;
        type = "cancel";
        DialogUtils.ShowDeleteQuestion(this, "您确定取消发布该试题吗？", this);
    }

    @Override
    public void deleteTest(MyQuesBean.ListBean listBean) {
        this.mListBean = listBean;
        type = "delete";
        DialogUtils.ShowDeleteQuestion(this, "您确定删除该试题吗？", this);
    }

    @Override
    public void againIssueTest(MyQuesBean.ListBean listBean) {
        this.mListBean = listBean;
        type = "again";
    }

    /**
     * Pending action set by the row callbacks and read by doneDialog when the dialog is confirmed.
     */
    private String type;

    @Override
    public void doneDialog() {
        switch (type) {
            case "cancel":
                cancel();
                break;
            case "delete":
                delete();
                break;
            case "again":
                break;
        }
    }

    private void cancel() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The id goes both into the URL path and into the params.
        params.put("examPaperId", "" + mListBean.getExamPaperId());
        lawSocialPresenter.putQuestion(UrlConstant.PAPER_CANCEL + "/" + mListBean.getExamPaperId(), params);
    }

    private void delete() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("examPaperId", "" + mListBean.getExamPaperId());
        // Same request shape as cancel(), but sent through deleteQuestion to the PAPER path.
        lawSocialPresenter.deleteQuestion(UrlConstant.PAPER + "/" + mListBean.getExamPaperId(), params);
    }
}
