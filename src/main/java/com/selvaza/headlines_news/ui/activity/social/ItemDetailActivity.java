/*
 * Runs a timed exam paper one question at a time. initData fetches the opening question for the
 * paper id passed in the intent. Each reply is parsed into testliaixiBean, and later requests read
 * their paper, bank, serial and record ids from it. The adapter reports the picked option through
 * chociceAnswer into answer, which the previous and next buttons require and send; on the last
 * question the answer is submitted instead. A once-per-second Runnable counts leftTime down in the
 * title, and leaving reports the remaining minutes to the record endpoint.
 */
package com.selvaza.headlines_news.ui.activity.social;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.selvaza.headlines_news.ui.adapter.ItemDetailAdapter;
import com.selvaza.headlines_news.ui.widget.MyListView;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.ListUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemDetailActivity extends BaseActivity implements Presenter.IView<DataEntity>, ItemDetailListener {
    //剩余时间
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.detail_back_iv)
    ImageView detail_back_iv;
    //x/x
    @BindView(R.id.right_txt_tv)
    TextView right_txt_tv;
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
    //上一题
    @BindView(R.id.up_to_bt)
    Button up_to_bt;
    //下一题
    @BindView(R.id.next_to_bt)
    Button next_to_bt;
    //标题
    @BindView(R.id.ad_title_tv)
    TextView ad_title_tv;

    ItemDetailAdapter adapter;
    LawSocialPresenter lawSocialPresenter;
    /**
     * Read from the "expand_id" extra in initData; it is 0 when the extra is absent.
     */
    int examPaperId;

    TestliaixiBean testliaixiBean;
    /**
     * Option reported by the adapter. Every successful reply clears it, so each question needs a
     * fresh pick before the buttons will move on.
     */
    private String answer;
    /**
     * Seconds left, set to getAnswerTime() times 60 when the first question loads, so 30 minutes
     * gives 1800.
     */
    private long leftTime;
    /**
     * Set to "resi" only by the back key. It tells the record reply in onSuccess to finish the
     * screen, and onFailed clears it.
     */
    private String residue;

    public static void startItemDetail(Context context, int expandId) {
        Intent intent = new Intent(context, ItemDetailActivity.class);
        intent.putExtra("expand_id", expandId);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_item_detail;
    }


    @Override
    public void initView() {
        lawSocialPresenter = new LawSocialPresenter();
        // Attaching routes the presenter's replies to onSuccess and onFailed below.
        lawSocialPresenter.attachView(this);

    }

    @Override
    public void initData() {
        examPaperId = getIntent().getIntExtra("expand_id", 0);
        // The activity is passed twice: once as the context and once as the ItemDetailListener
        // through which chociceAnswer receives selections.
        adapter = new ItemDetailAdapter(this, this);
        test_answer_lv.setAdapter(adapter);

        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("examPaperId", "" + examPaperId);
        // The paper id goes both into the path and into the query map; the reply is handled by the
        // OPERATE branch of onSuccess.
        lawSocialPresenter.getSocialNum(UrlConstant.OPERATE + "/" + examPaperId, map);
    }

    private Runnable update_thread;
    private Handler handler;

    @Override
    public void initListener() {

        //倒计时
        handler = new Handler();
        // Each run takes one second off and reschedules itself. When leftTime reaches 0 it stops
        // through handlerStop instead of showing a new value, so from 3 it shows 2, then 1, then
        // stops.
        update_thread = new Runnable() {
            public void run() {
                leftTime--;
                if (leftTime > 0) {
                    String str = Utils.formatLongToTimeStr(leftTime);
                    issue_title_tv.setText(str);
                    handler.postDelayed(this, 1000);// 间隔1秒再调用Runnable
                } else {
                    Message rawMessage = new Message();
                    rawMessage.what = 1;
                    handlerStop.sendMessage(rawMessage);
                }
            }
        };


    }

    @SuppressLint("HandlerLeak")
    private Handler handlerStop = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                leftTime = 0;
                // Zeroing leftTime and removing pending posts ends the countdown; onDestroy does
                // the same.
                handler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }

    };


    @OnClick({R.id.detail_back_iv, R.id.up_to_bt, R.id.next_to_bt, R.id.light_jixi_ll})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.detail_back_iv:
                // The remaining minutes are reported without marking residue, so the record reply
                // leaves the screen open.
                residue();
                //显示对话框
                DialogUtils.showDoneCancel(this, this);
                break;

            case R.id.up_to_bt: //上一题
                if (testliaixiBean == null) return;

                if (TextUtils.isEmpty(answer)) {
                    UIUtils.showToast("请选择答案");
                    return;
                }
                // Going back also needs a picked option, and that option is sent with the request
                // for the earlier serial.
                nextTo(testliaixiBean.getPreviousSerial());
                break;
            case R.id.next_to_bt: //下一题
                if (testliaixiBean == null) return;

                if (TextUtils.isEmpty(answer)) {
                    UIUtils.showToast("请选择答案");
                    return;
                }
                // On the last question the button submits through done() instead of loading
                // another serial.
                if (testliaixiBean.isEndFlag()) {
                    //最后一题，提交
                    done();
                } else {
                    nextTo(testliaixiBean.getNextSerial());
                }

                break;
            case R.id.light_jixi_ll://解析查看
                if (testliaixiBean == null) return;
                //解析
                DialogUtils.showAnswerParse(this, testliaixiBean);
                break;

        }
    }

    /**
     * Builds the same body as nextTo without nextSerial and posts it to PAPER_COMMIT; the reply
     * opens the formal answer dialog in onSuccess. On a JSONException the body posted holds only
     * the fields set before it.
     */
    private void done() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("examPaperId", testliaixiBean.getExamPaperId());
            obj.put("questionBankId", testliaixiBean.getQuestionBankId());
            obj.put("currentSerial", testliaixiBean.getSerial());
            obj.put("choose", answer);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        lawSocialPresenter.PostQuestion(UrlConstant.PAPER_COMMIT, obj.toString());
    }

    /**
     * targetSerial is the serial to load, either the previous or the next one. The current choice goes
     * along with it, and the reply replaces testliaixiBean.
     */
    private void nextTo(int targetSerial) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("examPaperId", testliaixiBean.getExamPaperId());
            obj.put("questionBankId", testliaixiBean.getQuestionBankId());
            obj.put("currentSerial", testliaixiBean.getSerial());
            obj.put("nextSerial", targetSerial);
            obj.put("choose", answer);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        lawSocialPresenter.PostQuestion(UrlConstant.PAPER_NEXT, obj.toString());

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        leftTime = 0;
        // Removing the pending post keeps update_thread from running after the activity is
        // destroyed.
        handler.removeCallbacks(update_thread);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            residue = "resi";
            residue();
            // Returning true consumes the key, so the activity closes only when the record reply
            // succeeds in onSuccess.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void residue() {
        if (testliaixiBean == null) return;

        // Integer division drops partial minutes: 125 seconds gives 2. A value of 30 seconds gives
        // 0, which the next check raises to 1, so at least one minute is always reported.
        long minutes = leftTime / 60;
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (minutes < 1) minutes = 1;
        lawSocialPresenter.putQuestion(UrlConstant.RECORD
                + "/" + testliaixiBean.getExamRecordId() + "/" + minutes, map);
    }

    @Override
    public void onFailed(String url, int code, DataEntity reqModel, BaseRep baseRep) {
        Utils.failInData(baseRep);
        // Clearing the back-key mark keeps a later record reply from closing the screen after this
        // failed one.
        if (url.contains(UrlConstant.RECORD)) {
            residue = "";
        }
    }

    @Override
    public void onSuccess(String url, int code, DataEntity reqModel, BaseRep baseRep) {
        // This clears the answer on every successful reply, including record and commit replies.
        answer="";//清空已选答案

        if (url.contains(UrlConstant.OPERATE)) {

            if (200 == code) {
                testliaixiBean = new Gson().fromJson(baseRep.getData(), TestliaixiBean.class);
                //初始化
                leftTime = testliaixiBean.getAnswerTime() * 60;
                // Needs handler and update_thread, which initListener creates, to exist before
                // this reply is delivered.
                handler.postDelayed(update_thread, 1000);

                // runOnUiThread keeps the view updates on the UI thread, whichever thread delivers
                // the reply.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showContents(testliaixiBean);
                    }
                });

            }
        } else if (url.contains(UrlConstant.PAPER_NEXT)) {

            if (200 == code) {
                // The loaded question replaces the current one, while the countdown keeps running
                // across questions.
                testliaixiBean = new Gson().fromJson(baseRep.getData(), TestliaixiBean.class);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showContents(testliaixiBean);
                    }
                });

            }
        } else if (url.contains(UrlConstant.PAPER_COMMIT)) {

            if (200 == code) {
                // Uses the bean of the last question shown, which still holds the paper id.
                DialogUtils.showFormalAnswer(this, testliaixiBean.getExamPaperId());
            }
        } else if (url.contains(UrlConstant.RECORD)) {
            // Only the back key's report closes the screen; after the back icon the dialog decides.
            if (200 == code && TextUtils.equals(residue, "resi")) {
                //提交返回
                residue = "";
                finish();
            }
        }
    }

    //显示数据
    private void showContents(TestliaixiBean questionBean) {
        // The coloured span covers the "serial.【type】" prefix. With serial 3 and type 单选, the
        // prefix "3.【单选】" is 6 characters, which is 1 + 3 + 2; serial 10 gives 7.
        int serial = questionBean.getSerial();
        // The progress text shows the serial and the total, such as "3/10".
        right_txt_tv.setText(serial + "/" + questionBean.getQuestionNum());
        String questionType = questionBean.getQuestionType();
        String content = serial + ".【" + questionType + "】" + questionBean.getQuestionTitle();
        SpannableString styledText = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_d41012));
        styledText.setSpan(foregroundColorSpan, 0, String.valueOf(serial).length() + 3 + questionType.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        test_namt_tv.setText(styledText);

        // The adapter gets the options, type, answered flag and submitted result;
        // notifyDataSetChanged at the end of this method redraws the list.
        adapter.addAllDetail(questionBean.getOptionList(), questionType ,questionBean.isAnswerFlag(),questionBean.getResultSubmit());

        //显示控件
        if (questionBean.isEndFlag()) {
            //最后一题
            up_to_bt.setVisibility(View.GONE);
            // The last question hides the previous button and relabels next, whose click then
            // calls done().
            next_to_bt.setText("完成");
        } else {
            //第一道
            if (1 == questionBean.getSerial()) {
                // Serial 1 has no previous question, so its button is hidden.
                up_to_bt.setVisibility(View.GONE);
            } else {
                up_to_bt.setVisibility(View.VISIBLE);
            }
        }

        if (questionBean.getAdvertDTO() == null) {
            // With no advert the whole advert block is hidden.
            content_ad_ll.setVisibility(View.GONE);
        } else {
            content_ad_ll.setVisibility(View.VISIBLE);
            // Only the first advert image is shown, when there is one.
            if (!ListUtils.isEmpty(questionBean.getAdvertDTO().getImages())) {
                GlideUtils.load(this, questionBean.getAdvertDTO().getImages().get(0), content_ad_img_iv);
            }
            ad_user_name.setText(questionBean.getAdvertDTO().getUserName());
            ad_time_tv.setText(questionBean.getAdvertDTO().getTime());
            ad_title_tv.setText(questionBean.getAdvertDTO().getTitle());
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void chociceAnswer(String s) {
        // Called by the adapter when an option is picked. The value is kept until the next
        // successful reply clears it.
        answer = s;
    }

}
