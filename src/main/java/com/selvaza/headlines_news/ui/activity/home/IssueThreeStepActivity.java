/*
 * Final step of publishing an item: it takes the title, content, tags and image or video URL
 * passed in by one of the three static starters and builds the JSON request that publishes it.
 * initData asks the presenter for the pinning fee terms (unit fee, unit of time, maximum span),
 * and onSuccess stores them. The picked start and end times turn those terms into a pinning fee in
 * total_money_tv. Edits to the per-read award and reader count give a reading total in
 * read_total_tv, and total() sums the two into allTotal. The publish button posts to an endpoint
 * chosen by mType, and a successful reply opens PayIncentivesActivity with allTotal.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.DateChangeListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.TopInfoBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.TimeUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布(咨询,视频)
 *
 */
public class IssueThreeStepActivity extends BaseActivity implements Presenter.IView<DataEntity>, DateChangeListener {
    @BindView(R.id.issue_title_tv)
    TextView mIssueTitleTv;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.money_day_tv)
    TextView money_day_tv;
    @BindView(R.id.total_money_tv)
    TextView total_money_tv;
    @BindView(R.id.choice_day_tv)
    TextView choice_day_tv;
    @BindView(R.id.num_money_et)
    EditText num_money_et;
    @BindView(R.id.man_num_et)
    EditText man_num_et;
    @BindView(R.id.read_total_tv)
    TextView read_total_tv;
    @BindView(R.id.all_total_tv)
    TextView all_total_tv;
    /**
     * unitFee, maxTime and unitTime stay 0, 0 and null until the fee-terms reply arrives in
     * onSuccess; the picker choice and the span and fee in onEndDateListener all read them.
     */
    private int unitFee;
    private int maxTime;
    private String unitTime;
    /**
     * Last sum written by total(); onSuccess hands it to PayIncentivesActivity, so it is only as
     * fresh as the last total() call.
     */
    private long allTotal;
    /**
     * Title of the rules dialog opened from rule_tv.
     */
    private String rule = "置顶规则";
    NewsListPresenter newsListPresenter;
    /**
     * Set by the start and end callbacks; cleared to "" by cancel and when a span is over the
     * limit, so an empty timeStart means no start has been picked.
     */
    private String timeStart;
    private String timeEnd;
    private String mTagId;
    private ArrayList<String> imagelist;
    private String mType;
    private String mShowRegion;
    private String mTitle;
    private String mImagUrl;
    private String mWebContent;
    private String mCoverType;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_issue_three_step;
    }


    /**
     * Passes a non-empty imgUrl under "imge_url", so initData requests TOP_VIDEO fee terms; no
     * tags or cover type are sent, so those fields stay null.
     */
    public static void startIssueLaw(Context context, String type, String showRegion, String title, String imgUrl, String webContent) {
        Intent intent = new Intent(context, IssueThreeStepActivity.class);
        intent.putExtra("type_name", type);
        intent.putExtra("showregion", showRegion);
        intent.putExtra("title", title);
        intent.putExtra("imge_url", imgUrl);
        intent.putExtra("web_content", webContent);
        context.startActivity(intent);
    }

    /**
     * Sends no "imge_url", so mImagUrl is null and initData requests TOP_INFO; images travel as a
     * string list under "image_list" for issueNewsInfo.
     */
    public static void startIssueLawList(Context context, String type, String tags, String coverType, String showRegion, String title, ArrayList<String> imglist, String webContent) {
        Intent intent = new Intent(context, IssueThreeStepActivity.class);
        intent.putExtra("type_name", type);
        intent.putExtra("tags_id", tags);
        intent.putExtra("cover_type", coverType);
        intent.putExtra("showregion", showRegion);
        intent.putExtra("title", title);
        intent.putStringArrayListExtra("image_list", imglist);
        intent.putExtra("web_content", webContent);
        context.startActivity(intent);
    }

    /**
     * The URL stored under "imge_url" is later sent as videoUrl by issueVideo; the tags string
     * must parse as an int there.
     */
    public static void startIssueVideo(Context context, String type, String title, String tags, String imgUrl) {
        Intent intent = new Intent(context, IssueThreeStepActivity.class);
        intent.putExtra("type_name", type);
        intent.putExtra("tags_id", tags);
        intent.putExtra("title", title);
        intent.putExtra("imge_url", imgUrl);
        context.startActivity(intent);
    }


    /**
     * The presenter attached here is used by initData's fee request and by every publish method,
     * so it has to exist before either runs.
     */
    @Override
    public void initView() {
        // The screen is added to mActivities, and every successful publish path ends with
        // finishAll().
        mActivities.add(this);
        mIssueTitleTv.setText("发布");
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);

    }

    @Override
    public void initData() {
        mTagId = getIntent().getStringExtra("tags_id");
        imagelist = getIntent().getStringArrayListExtra("image_list");
        mType = getIntent().getStringExtra("type_name");
        mShowRegion = getIntent().getStringExtra("showregion");
        mCoverType = getIntent().getStringExtra("cover_type");
        mTitle = getIntent().getStringExtra("title");
        mImagUrl = getIntent().getStringExtra("imge_url");
        mWebContent = getIntent().getStringExtra("web_content");
        // An empty map: the fee-terms request sends no parameters.
        LinkedHashMap<String, String> paramsView = new LinkedHashMap<>();
        //判断是新闻还是视频
        if (TextUtils.isEmpty(mImagUrl)) {
            newsListPresenter.getInformationList(UrlConstant.TOP_INFO, paramsView);
        } else {
            newsListPresenter.getInformationList(UrlConstant.TOP_VIDEO, paramsView);
        }

    }

    @Override
    public void initListener() {
        // Editing either award field calls jisuan, which rewrites read_total_tv; the watcher on
        // that view then calls total(), so one keystroke updates both totals.
        num_money_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                jisuan();

            }
        });
        man_num_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                jisuan();

            }
        });
        // total_money_tv has no watcher like this one, so every place that writes the pinning fee
        // must call total() itself.
        read_total_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                total();

            }
        });
    }

    /**
     * 总计
     */
    private void total() {

        // Both views hold plain digit strings or are empty, and an empty one counts as 0; for
        // example a fee of 30 and a reading total of 50 give allTotal 80.
        String readTotalText = read_total_tv.getText().toString().trim();
        String stickFeeText = total_money_tv.getText().toString().trim();
        long stickFee = !TextUtils.isEmpty(stickFeeText) ? Long.parseLong(stickFeeText) : 0;
        long readTotal = !TextUtils.isEmpty(readTotalText) ? Long.parseLong(readTotalText) : 0;
        allTotal = stickFee + readTotal;
        all_total_tv.setText(String.valueOf(allTotal));
    }

    /**
     * 计算阅读总计
     */
    private void jisuan() {

        String singleAwardText = num_money_et.getText().toString().trim();
        String rewardNumText = man_num_et.getText().toString().trim();
        // Each value is parsed as an int and widened to long before the product, so 5 per reader
        // and 20 readers give "100"; an empty field gives 0.
        long singleAward = TextUtils.isEmpty(singleAwardText) ? 0 : Integer.parseInt(singleAwardText);
        long rewardNum = !TextUtils.isEmpty(rewardNumText) ? Integer.parseInt(rewardNumText) : 0;
        read_total_tv.setText(String.valueOf(singleAward * rewardNum));


    }

    /**
     * Handles the toolbar, the rules link, both time rows, cancel and the publish button, all
     * bound through ButterKnife.
     */
    @OnClick({R.id.back_iv, R.id.rule_tv, R.id.time_ll, R.id.end_time_ll, R.id.go_pay_bt, R.id.cancel_up_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.time_ll:
                // The picker follows the fee unit: an hour unit opens the hour picker, while a day
                // unit or no terms yet opens the date picker. A unit with neither character opens
                // nothing; the end row below follows the same rule.
                if (TextUtils.isEmpty(unitTime)) {
                    DialogUtils.showTimerCard(IssueThreeStepActivity.this, start_time_tv, this).show();
                } else {
                    if (unitTime.contains("时")) {
                        DialogUtils.showTimers(IssueThreeStepActivity.this, start_time_tv, this).show();
                    } else {
                        if (unitTime.contains("天")) {
                            DialogUtils.showTimerCard(IssueThreeStepActivity.this, start_time_tv, this).show();
                        }
                    }
                }
                break;
            case R.id.end_time_ll:
                if (TextUtils.isEmpty(unitTime)) {
                    DialogUtils.showBirthEnd(IssueThreeStepActivity.this, end_time_tv, this).show();
                } else {
                    if (unitTime.contains("时")) {
                        DialogUtils.showTimerEnd(IssueThreeStepActivity.this, end_time_tv, this).show();
                    } else {
                        if (unitTime.contains("天")) {
                            DialogUtils.showBirthEnd(IssueThreeStepActivity.this, end_time_tv, this).show();
                        }
                    }
                }
                break;
            // Opens the rules dialog with rule as its title and the top-rule URL built from
            // RULE_RULE.
            case R.id.rule_tv:
                DialogUtils.showliu(IssueThreeStepActivity.this, rule, UrlConstant.RULE_RULE + "/RULE_INFO_TOP");
                break;
            // Restores the prompt texts that the publish methods treat as "not picked", drops the
            // pinning fee and recomputes the total, which then equals the reading total alone.
            case R.id.cancel_up_tv:
                end_time_tv.setText("请选择结束时间");
                start_time_tv.setText("请选择开始时间");
                total_money_tv.setText("");
                timeStart = "";
                timeEnd = "";
                total();
                break;
            case R.id.go_pay_bt:
                // Taps within 500 ms of the last one are dropped, so one tap cannot post the same
                // publish request twice.
                if (Utils.isFastDoubleClick(500)) {
                    return;
                }
                // "资讯" goes to the info endpoint and "视频" to the video endpoint; every other type,
                // including null, goes to goPay.
                if (TextUtils.equals(mType, "资讯")) {
                    issueNewsInfo();
                } else {
                    if (TextUtils.equals(mType, "视频")) {
                        issueVideo();
                    } else {
                        goPay();
                    }
                }

                break;
        }
    }

    /**
     * 发布视频
     */
    private void issueVideo() {
        // All inputs are read from the views, not from fields; only timeStart is kept as a field,
        // while the sent start time is the text shown on screen.
        String startTime = start_time_tv.getText().toString().trim();
        String endTime = end_time_tv.getText().toString().trim();
        String numMoneyEt = num_money_et.getText().toString().trim();
        String manNumEt = man_num_et.getText().toString().trim();
        String readTotalTv = read_total_tv.getText().toString().trim();
        String totalMoneyTv = total_money_tv.getText().toString().trim();
        // Only the two award fields are checked; the times and pinning fee are optional and are
        // left out of the JSON when missing.
        if (TextUtils.isEmpty(numMoneyEt)) {
            UIUtils.showToast("请填写阅读每条资讯可领取法治社保金");
            return;
        }
        if (TextUtils.isEmpty(manNumEt)) {
            UIUtils.showToast("请填写奖励人数");
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("videoTitle", mTitle);
            // An empty text or the prompt set by cancel both mean no time was chosen.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.equals(startTime, "请选择开始时间")) {
                obj.put("stickStartTime", startTime);
            }
            if (!TextUtils.isEmpty(endTime) && !TextUtils.equals(endTime, "请选择结束时间")) {
                obj.put("stickEndTime", endTime);
            }
            // jisuan keeps read_total_tv equal to the product of the two checked fields, so it
            // holds a number here.
            obj.put("award", Long.parseLong(readTotalTv));
            // Unlike issueNewsInfo, which sends the tags string as is, this endpoint gets tags as
            // an int.
            obj.put("tags", Integer.parseInt(mTagId));
            // A fee of "0" or none at all leaves stickAward out rather than sending zero.
            if (!TextUtils.isEmpty(totalMoneyTv) && !TextUtils.equals(totalMoneyTv, "0")) {
                obj.put("stickAward", Integer.parseInt(totalMoneyTv));
            }
            obj.put("singleAward", Integer.parseInt(numMoneyEt));

            obj.put("rewardNum", Integer.parseInt(manNumEt));

            obj.put("videoUrl", mImagUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        newsListPresenter.postInformationAttent(UrlConstant.VIDEO, obj.toString());

    }


    /**
     * 发布资讯
     */
    private void issueNewsInfo() {
        String startTime = start_time_tv.getText().toString().trim();
        String endTime = end_time_tv.getText().toString().trim();
        String numMoneyEt = num_money_et.getText().toString().trim();
        String manNumEt = man_num_et.getText().toString().trim();
        String readTotalTv = read_total_tv.getText().toString().trim();
        String totalMoneyTv = total_money_tv.getText().toString().trim();
        if (TextUtils.isEmpty(numMoneyEt)) {
            UIUtils.showToast("请填写阅读每条资讯可领取法治社保金");
            return;
        }
        if (TextUtils.isEmpty(manNumEt)) {
            UIUtils.showToast("请填写奖励人数");
            return;
        }
        // Same checks as issueVideo, but with this endpoint's keys: stickStartDate and
        // stickEndDate for the times and awardNumber for the reader count.
        JSONObject obj = new JSONObject();
        try {
            obj.put("title", mTitle);
            obj.put("content", mWebContent);
            if (!TextUtils.isEmpty(startTime) && !TextUtils.equals(startTime, "请选择开始时间")) {
                obj.put("stickStartDate", startTime);
            }
            if (!TextUtils.isEmpty(endTime) && !TextUtils.equals(endTime, "请选择结束时间")) {
                obj.put("stickEndDate", endTime);
            }
            obj.put("singleAward", Integer.parseInt(numMoneyEt));
            obj.put("awardNumber", Integer.parseInt(manNumEt));
            obj.put("award", Long.parseLong(readTotalTv));
            obj.put("coverType", mCoverType);
            // The remaining balance starts equal to the full reading award.
            obj.put("awardBlance", Long.parseLong(readTotalTv));
            obj.put("browseType", "BROWSE_ACTUAL");
            obj.put("tags", mTagId);
            obj.put("status", "WAIT_RELEASE");
            if (!TextUtils.isEmpty(totalMoneyTv) && !TextUtils.equals(totalMoneyTv, "0")) {
                obj.put("stickAward", Integer.parseInt(totalMoneyTv));
            }
            obj.put("showRegion", mShowRegion);
            // Every cover type other than IMAGE_NO sends one entry per URL in imagelist; that list
            // comes only from startIssueLawList.
            if (!TextUtils.equals(mCoverType, "IMAGE_NO")) {
                JSONArray array = new JSONArray();
                for (String imgurl : imagelist) {
                    JSONObject jsonObject = new JSONObject();
                    // Each image name is formatted from the time of the call, not from the file.
                    jsonObject.put("name", TimeUtils.getTimes(new Date()));
                    jsonObject.put("url", imgurl);
                    array.put(jsonObject);
                }
                obj.put("images", array);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        newsListPresenter.postInformationAttent(UrlConstant.INFO_ADD, obj.toString());


    }

    /**
     * 去支付
     */
    private void goPay() {
        String startTime = start_time_tv.getText().toString().trim();
        String endTime = end_time_tv.getText().toString().trim();
        String numMoneyEt = num_money_et.getText().toString().trim();
        String manNumEt = man_num_et.getText().toString().trim();
        String readTotalTv = read_total_tv.getText().toString().trim();
        String totalMoneyTv = total_money_tv.getText().toString().trim();
        if (TextUtils.isEmpty(numMoneyEt)) {
            UIUtils.showToast("请填写阅读每条资讯可领取法治社保金");
            return;
        }
        if (TextUtils.isEmpty(manNumEt)) {
            UIUtils.showToast("请填写奖励人数");
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("title", mTitle);
            obj.put("content", mWebContent);
            if (!TextUtils.isEmpty(startTime) && !TextUtils.equals(startTime, "请选择开始时间")) {
                obj.put("stickStartDate", startTime);
            }
            if (!TextUtils.isEmpty(endTime) && !TextUtils.equals(endTime, "请选择结束时间")) {
                obj.put("stickEndDate", endTime);
            }
            obj.put("singleAward", Integer.parseInt(numMoneyEt));
            obj.put("awardNumber", Integer.parseInt(manNumEt));
            obj.put("award", Long.parseLong(readTotalTv));
            // Unlike issueNewsInfo, the cover type is fixed and the single image is mImagUrl, with
            // no tags sent.
            obj.put("coverType", "IMAGE_ONE");
            obj.put("awardBlance", Long.parseLong(readTotalTv));
            obj.put("browseType", "BROWSE_ACTUAL");
            obj.put("status", "WAIT_RELEASE");
            if (!TextUtils.isEmpty(totalMoneyTv) && !TextUtils.equals(totalMoneyTv, "0")) {
                obj.put("stickAward", Integer.parseInt(totalMoneyTv));
            }
            obj.put("showRegion", mShowRegion);
            JSONArray array = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", TimeUtils.getTimes(new Date()));
            jsonObject.put("url", mImagUrl);
            array.put(jsonObject);
            obj.put("images", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Picks the endpoint by category name; a type matching none of the four cases builds the
        // JSON but sends nothing.
        switch (mType) {
            case "风险预防":
                newsListPresenter.postInformationAttent(UrlConstant.INFO_RISK, obj.toString());
                break;
            case "法治文库":
                newsListPresenter.postInformationAttent(UrlConstant.INFO_LAW_LIBRARY, obj.toString());
                break;
            case "法治预告":
                newsListPresenter.postInformationAttent(UrlConstant.INFO_LAY_NOTICE, obj.toString());
                break;
            case "案例普法":
                newsListPresenter.postInformationAttent(UrlConstant.INFO_CASE, obj.toString());
                break;

        }
    }

    @Override
    public void showLoading() {
        // The helper is got by context and shown or hidden around presenter requests; onDestroy
        // releases it.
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
    public void onFailed(String url, int code, DataEntity dataEntity, BaseRep baseRep) {
        // All failures, including a failed fee-terms request, go to the shared handler, so the fee
        // fields keep their defaults.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity dataEntity, BaseRep baseRep) {
        // Branches test URL substrings in order, so a URL containing an earlier constant is
        // handled by that branch first.
        if (url.contains(UrlConstant.INFO_LAW_LIBRARY)) {
            if (200 == code) {
                PayIncentivesActivity.startPayIncent(this, allTotal, "", baseRep.getData());
                // Closes this screen and the other screens in mActivities once the payment screen
                // is started with the total.
                finishAll();
            }
        } else if (url.contains(UrlConstant.TOP_INFO) || url.contains(UrlConstant.TOP_VIDEO)) {
            if (200 == code) {
                Gson gson = new Gson();
                // Stores the fee terms that the pickers and onEndDateListener depend on; for
                // example unitFee 10 with unit "天" shows "10法治社保金/天" in the label.
                TopInfoBean topInfoBean = gson.fromJson(baseRep.getData(), TopInfoBean.class);
                unitFee = topInfoBean.getUnitFee();
                unitTime = topInfoBean.getUnitTime();
                money_day_tv.setText(unitFee + "法治社保金" + "/" + unitTime);
                maxTime = topInfoBean.getMaxTime();
                choice_day_tv.setText("(最多可选择" + maxTime + unitTime + ")");

            }
        } else if (url.contains(UrlConstant.INFO_ADD)) {
            if (200 == code) {
                PayIncentivesActivity.startPayIncent(this, allTotal, "", baseRep.getData());
                finishAll();
            }
        } else if (url.contains(UrlConstant.INFO_RISK)) {
            if (200 == code) {
                PayIncentivesActivity.startPayIncent(this, allTotal, "", baseRep.getData());
                finishAll();
            }
        } else if (url.contains(UrlConstant.INFO_LAY_NOTICE)) {
            if (200 == code) {
                PayIncentivesActivity.startPayIncent(this, allTotal, "", baseRep.getData());
                finishAll();
            }
        } else if(url.contains(UrlConstant.INFO_CASE)) {
            if (200 == code) {
                PayIncentivesActivity.startPayIncent(this, allTotal, "", baseRep.getData());
                finishAll();
            }
        }else if (url.contains(UrlConstant.VIDEO)) {
            // The video branch starts payment without the 200 check that the other publish
            // branches make.
            PayIncentivesActivity.startPayIncent(this, allTotal, "", baseRep.getData());
            finishAll();
        }
    }

    @Override
    public void changeDateListener(String times) {
        // Only the value is stored here; the shown start time is left to the picker, which was
        // given start_time_tv.
        timeStart = times;
        // An end already picked is counted again from the new start, with its fee.
        String end = end_time_tv.getText().toString().trim();
        if (!TextUtils.isEmpty(end) && !TextUtils.equals(end, "请选择结束时间")) {
            onEndDateListener(end);
        }
    }

    @Override
    public void onEndDateListener(String time) {
        // Span stays 0 when no terms have arrived, and with maxTime also 0 the limit check passes.
        long span = 0;
        // An end picked before any start is refused, and its text is cleared.
        if (TextUtils.isEmpty(timeStart)) {
            UIUtils.showToast("请选择开始时间");
            end_time_tv.setText("");
            return;
        } else {
            timeEnd = time;
            // The span counts whole days or hours to match the unit from the top-fee response;
            // before it arrives the unit is empty and no span or fee is counted. An empty
            // timeStart was already rejected above.
            if (TextUtils.isEmpty(unitTime)) {
                span = 0;
            } else if (unitTime.contains("天")) {
                span = TimeUtils.getDaySub(timeStart, timeEnd);

            } else if (unitTime.contains("时")) {
                span = TimeUtils.getTimerSub(timeStart, timeEnd);
            }
            // A span over the allowed maximum clears both picked times and the sticky fee, so the
            // user has to choose the start again.
            if (span > maxTime) {
                end_time_tv.setText("");
                start_time_tv.setText("");
                timeStart = "";
                total_money_tv.setText("");
                total();

                UIUtils.showToast("最多可选择" + maxTime + unitTime);
                return;
            }
            // Fee is unit fee times span; for example unitFee 10 and a span of 3 give "30". An int
            // times a long is computed as a long.
            long stickFee = 0;
            if (!TextUtils.isEmpty(unitTime)) {
                if (unitTime.contains("时")) {
                    stickFee = unitFee * span;

                } else {
                    if (unitTime.contains("天")) {
                        stickFee = unitFee * span;
                    }
                }
                // A reversed range gives a negative span, which passes the maximum check above and
                // is caught here; with unitFee 0 the fee is 0, so a reversed range is accepted.
                if (stickFee < 0) {
                    UIUtils.showToast("结束时间不能小于开始时间");
                    end_time_tv.setText("");
                    total_money_tv.setText("");
                    total();
                    return;
                }
                // total_money_tv has no watcher, so total() is called to refresh allTotal and its
                // label.
                total_money_tv.setText("" + stickFee);
                total();
            }
        }
    }
}
