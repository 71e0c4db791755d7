/*
 * Runs a timed exam screen: it loads one question of a paper, lets the user pick an option, moves
 * between questions, submits the paper and reports the time left. initData requests the paper
 * through LawSocialPresenter, and each reply returns to onSuccess or onFailed, which pick a branch
 * by which UrlConstant the url contains. The first question's reply also starts a once-a-second
 * countdown driven by handler and update_thread, which initListener creates and which handlerStop
 * or onDestroy stop. The chosen option arrives through chociceAnswer and is sent with each
 * previous, next or finish request.
 */
package com.selvaza.headlines_news.ui.activity.social;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.ItemDetailListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.TestliaixiBean;
import com.selvaza.headlines_news.presenter.LawSocialPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.StartTestAdapter;
import com.selvaza.headlines_news.ui.widget.MyListView;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.ListUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AgainAnswerActivity extends BaseActivity implements Presenter.IView<DataEntity>,ItemDetailListener {
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv; // 时间   还剩多少分钟
    @BindView(R.id.detail_back_iv)
    ImageView detail_back_iv;
    @BindView(R.id.right_txt_tv)
    TextView right_txt_tv; //右边题目个数
    @BindView(R.id.test_namt_tv)
    TextView test_namt_tv;
    @BindView(R.id.test_answer_lv)
    MyListView test_answer_lv;

    @BindView(R.id.content_ad_ll)
    LinearLayout content_ad_ll;
    @BindView(R.id.content_ad_img_iv)
    ImageView content_ad_img_iv;
    @BindView(R.id.ad_user_name)
    TextView ad_user_name;
    @BindView(R.id.ad_time_tv)
    TextView ad_time_tv;
    @BindView(R.id.ad_title_tv)
    TextView ad_title_tv;

    @BindView(R.id.up_to_bt)
    Button up_to_bt;
    @BindView(R.id.next_to_bt)
    Button next_to_bt;

    @BindView(R.id.parse_again_tv)
    TextView parse_again_tv; // 正确答案
    @BindView(R.id.answer_parse_tv)
    TextView answer_parse_tv; // 试题解析

    /**
     * Option chosen for the question on screen; it is cleared on every successful reply, so each
     * newly loaded question needs a fresh choice before previous or next is accepted.
     */
    private String answer;
    LawSocialPresenter lawSocialPresenter;
    /**
     * Paper id from the "expand_id" extra, 0 when the extra is absent.
     */
    int examPaperId;
    /**
     * Null until the first OPERATE reply; onClick and residue return early while it is null.
     */
    TestliaixiBean testliaixiBean;
    StartTestAdapter adapter;

    /**
     * Puts the paper id under "expand_id", the key initData reads back.
     */
    public static void startItemDetail(Context context, final int expand_id){
        Intent intent = new Intent(context,AgainAnswerActivity.class);
        intent.putExtra("expand_id",expand_id);
        context.startActivity(intent);
    }
    @Override
    public void initView() {
        // attachView makes this activity the receiver of the presenter's onSuccess and onFailed
        // calls.
        lawSocialPresenter = new LawSocialPresenter();
        lawSocialPresenter.attachView(this);
    }

    @Override
    public void initData() {
        examPaperId = getIntent().getIntExtra("expand_id",0);
        adapter = new StartTestAdapter(this,this);
        test_answer_lv.setAdapter(adapter);
        // 答题详情，
        Map<String, String> map = new LinkedHashMap<>();
        map.put("examPaperId",examPaperId + "");
        // The paper id goes both in the path and as the examPaperId parameter; the reply is
        // handled in the OPERATE branch of onSuccess.
        lawSocialPresenter.getSocialNum(UrlConstant.OPERATE + "/" +examPaperId, map);

    }

    @Override
    public void initListener() {
        // handler and update_thread must exist before the OPERATE reply arrives, since onSuccess
        // posts update_thread on handler, and before onDestroy, which removes it.
        handler = new Handler();
        update_thread = new Runnable() {
            // Each tick subtracts a second before testing, so 0 is never shown: with leftTime 2
            // the first tick shows 1 and reschedules, the next reaches 0 and sends message 1 to
            // handlerStop instead.
            public void run() {
                //每次减1
                leftTime--;
                //时间未到则继续计时，否则停止
                if(leftTime >0){
                    String time = Utils.formatLongToTimeStr(leftTime);
                    issue_title_tv .setText(time);
                    handler.postDelayed(this, 1000);
                }else{
                    Message message = new Message();
                    message.what = 1;
                    handlerStop.sendMessage(message);
                }
            }
        };
    }
    @OnClick({R.id.detail_back_iv,R.id.up_to_bt,R.id.next_to_bt})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.detail_back_iv:
                residue();
                DialogUtils.showDoneCancel(this, this);
                break;
            case R.id.up_to_bt:
                if (null == testliaixiBean){
                    return;
                }
                if (TextUtils.isEmpty(answer)){
                    UIUtils.showToast("请选择答案");
                    return;
                }
                // Previous also sends the current choice, so moving back saves the answer on
                // screen; the reply lands in the PAPER_NEXT branch.
                nextTo(testliaixiBean.getPreviousSerial());
                break;
            case R.id.next_to_bt:
                if (null == testliaixiBean){
                    return;
                }
                if (TextUtils.isEmpty(answer)){
                    UIUtils.showToast("请选择答案");
                    return;
                }
                // On the last question the same button submits the paper instead of moving on;
                // showContents relabels it then.
                if (testliaixiBean.isEndFlag()){
                    // 完成
                    done();
                }else {
                    nextTo(testliaixiBean.getNextSerial());
                }
                break;
        }
    }

    /**
     * Same body as nextTo without nextSerial, posted to PAPER_COMMIT; a success opens the score
     * screen and finishes this one.
     */
    private void done(){
        JSONObject object = new JSONObject();
        try {
            object.put("examPaperId",testliaixiBean.getExamPaperId());
            object.put("questionBankId",testliaixiBean.getQuestionBankId());
            object.put("currentSerial",testliaixiBean.getSerial());
            object.put("choose",answer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        lawSocialPresenter.PostQuestion(UrlConstant.PAPER_COMMIT,object.toString());
    }
    /**
     * Sends the current question and choice plus the serial to show next; the reply replaces
     * testliaixiBean and redraws through showContents.
     */
    private void nextTo(int targetSerial){
        JSONObject object = new JSONObject();
        try {
            object.put("examPaperId",testliaixiBean.getExamPaperId());
            object.put("questionBankId",testliaixiBean.getQuestionBankId());
            object.put("currentSerial",testliaixiBean.getSerial());
            object.put("nextSerial",targetSerial);
            object.put("choose",answer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        lawSocialPresenter.PostQuestion(UrlConstant.PAPER_NEXT,object.toString());

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Zeroing leftTime and removing update_thread keeps a pending tick from running after the
        // activity is gone.
        leftTime = 0;
        handler.removeCallbacks(update_thread);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open until the RECORD reply
        // succeeds; with no question loaded residue sends nothing and the key has no further
        // effect.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击的是 返回键
            residue = "resi";
            residue();
            return true;
        } else {
            //照常处理
            return super.onKeyDown(keyCode, event);
        }
    }

    // 上报剩余答题时间（分钟，至少 1）
    private void residue(){
        if (null == testliaixiBean){
            return;
        }
        // Integer division to whole minutes: 125 seconds gives 2, and anything under 60 gives 0,
        // which is raised to 1 below.
        long resiTime = leftTime/60;
        Map<String, String> map = new LinkedHashMap<>();
        if (resiTime < 1){
            resiTime = 1;
        }
        // The record id and the minutes both go in the path; the map stays empty.
        lawSocialPresenter.putQuestion(UrlConstant.RECORD+ "/" + testliaixiBean.getExamRecordId() + "/" + resiTime,map);
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void onFailed(String url, int tag, DataEntity t, BaseRep rep) {
        Utils.failInData(rep);
        // Clearing the flag on a failed report leaves the screen open; pressing back again sets it
        // and retries.
        if (url.contains(UrlConstant.RECORD)){
            residue = "";
        }
    }
    @Override
    public void onSuccess(String url, int tag, DataEntity t, BaseRep rep) {
        // Runs for every successful reply, including RECORD, so the stored choice never outlives a
        // response.
        answer = "";
        // Branches are tested in order by substring, so a url containing more than one constant is
        // handled by the earliest matching branch.
        if (url.contains(UrlConstant.OPERATE)){
            if (200 == tag){
                // 试题解析
                testliaixiBean = new Gson().fromJson(rep.getData(),TestliaixiBean.class);
                // answerTime is in minutes: 30 gives 1800 seconds, and the first tick one second
                // later shows 1799.
                leftTime = testliaixiBean.getAnswerTime() * 60;
                handler.postDelayed(update_thread, 1000);
                // runOnUiThread runs the body at once when already on the main thread and posts it
                // otherwise, so views are touched only on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showContents(testliaixiBean);
                    }
                });
            }
        }else if (url.contains(UrlConstant.PAPER_NEXT)){
            if (200 == tag){
                testliaixiBean = new Gson().fromJson(rep.getData(),TestliaixiBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showContents(testliaixiBean);
                    }
                });


            }
        }else if (url.contains(UrlConstant.PAPER_COMMIT)){
            if (200 == tag){
                // 完成, 查看答题
                TestScoreActivity.startTestScore(this,testliaixiBean.getExamPaperId(),"content");
                finish();
            }
        }else if (url.contains(UrlConstant.RECORD)){
            // Only the back key's report closes the screen; after the back icon the dialog decides.
            if (200 == tag && TextUtils.equals(residue, "resi")){
                residue = "";
                finish();
            }

        }
    }


    private void showContents(TestliaixiBean testliaixiBean){
        int serial = testliaixiBean.getSerial();
        // Progress such as "3/20" from the serial and the question count.
        right_txt_tv.setText(serial + "/" + testliaixiBean.getQuestionNum());
        parse_again_tv.setText("正确答案: " + testliaixiBean.getAnswer());
        answer_parse_tv.setText(testliaixiBean.getAnalysis());
        String types = testliaixiBean.getQuestionType();
        String content = serial + ".【"+ types + "】" + testliaixiBean.getQuestionTitle();
        SpannableString spanStr = new SpannableString(content);
        // Colours the prefix up to and including "】". For example, serial 3 with type 单选 gives
        // "3.【单选】": 1 + 3 + 2 = 6 chars, span 0 to 6; serial 10 gives 7.
        spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_d41012)), 0, String.valueOf(serial).length() + 3 + types.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        test_namt_tv.setText(spanStr);

        // The option list gets the options, the type, the answer flag and the submitted result;
        // the redraw happens once at the end through notifyDataSetChanged.
        adapter.addAllDetail(testliaixiBean.getOptionList(),testliaixiBean.getQuestionType(),testliaixiBean.isAnswerFlag(),testliaixiBean.getResultSubmit());

        // Previous is hidden on the last question and on serial 1 and shown otherwise; on the last
        // question next becomes the finish button.
        if (testliaixiBean.isEndFlag()){
            up_to_bt.setVisibility(View.GONE);
            next_to_bt.setText("完成");
        }else {
            if (1 == testliaixiBean.getSerial()){
                up_to_bt.setVisibility(View.GONE);
            }else {
                up_to_bt.setVisibility(View.VISIBLE);
            }
        }

        if (null == testliaixiBean.getAdvertDTO()){
            content_ad_ll.setVisibility(View.GONE);
        }else {
            content_ad_ll.setVisibility(View.VISIBLE);
            // Only the first advert image is shown, when there is one.
            if (!ListUtils.isEmpty(testliaixiBean.getAdvertDTO().getImages())){
                GlideUtils.load(this,testliaixiBean.getAdvertDTO().getImages().get(0),content_ad_img_iv);
            }
            ad_user_name.setText(testliaixiBean.getAdvertDTO().getUserName());
            ad_time_tv.setText(testliaixiBean.getAdvertDTO().getTime());
            ad_title_tv.setText(testliaixiBean.getAdvertDTO().getTitle());
        }

        adapter.notifyDataSetChanged();
    }


    private Runnable update_thread;

    /**
     * Seconds left in the countdown, set from answerTime on the OPERATE reply and zeroed when the
     * count stops.
     */
    private long leftTime;
    private Handler handler;
    /**
     * Set to "resi" only by the back key; the RECORD branch finishes only on that value, and both
     * RECORD outcomes clear it.
     */
    private String residue;
    /**
     * Bound to the looper of the thread that constructs the activity, so stop messages from
     * update_thread are handled there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 时间到，停止计时
            if (msg.what == 1) {
                leftTime = 0;
                handler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Called through ItemDetailListener, which the adapter receives in initData; the latest pick
     * replaces any earlier one.
     */
    @Override
    public void chociceAnswer(String answer) {
        this.answer = answer;

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_again_answer;
    }
}
