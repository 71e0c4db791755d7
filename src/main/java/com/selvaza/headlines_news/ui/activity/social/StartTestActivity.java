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
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 正式答题：one question at a time under a countdown, with no answer or analysis shown. Commit
 * opens the score screen.
 */
public class StartTestActivity extends BaseActivity implements Presenter.IView<DataEntity>, ItemDetailListener {
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv; // 剩余时间
    @BindView(R.id.detail_back_iv)
    ImageView detail_back_iv;
    @BindView(R.id.right_txt_tv)
    TextView right_txt_tv; // x/x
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

    private String answer;
    LawSocialPresenter lawSocialPresenter;
    int examPaperId;
    TestliaixiBean testliaixiBean;
    StartTestAdapter adapter;

    public static void startItemDetail(Context context, int expand_id) {
        Intent intent = new Intent(context, StartTestActivity.class);
        intent.putExtra("expand_id", expand_id);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_start_test;
    }

    @Override
    public void initView() {
        lawSocialPresenter = new LawSocialPresenter();
        lawSocialPresenter.attachView(this);
    }

    @Override
    public void initData() {
        examPaperId = getIntent().getIntExtra("expand_id", 0);
        adapter = new StartTestAdapter(this, this);
        test_answer_lv.setAdapter(adapter);
        // 答题详情
        Map<String, String> map = new LinkedHashMap<>();
        map.put("examPaperId", examPaperId + "");
        lawSocialPresenter.getSocialNum(UrlConstant.OPERATE + "/" + examPaperId, map);
    }

    @Override
    public void initListener() {
        // onSuccess posts update_thread and onDestroy removes it, so both are made here first.
        handler = new Handler();
        update_thread = new Runnable() {
            public void run() {
                //每次减1
                leftTime--;
                //时间未到则继续计时，否则停止
                if (leftTime > 0) {
                    issue_title_tv.setText(Utils.formatLongToTimeStr(leftTime));
                    handler.postDelayed(this, 1000);
                } else {
                    Message message = new Message();
                    message.what = 1;
                    handlerStop.sendMessage(message);
                }
            }
        };
    }

    @OnClick({R.id.detail_back_iv, R.id.up_to_bt, R.id.next_to_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_back_iv:
                residue();
                DialogUtils.showDoneCancel(this, this);
                break;
            case R.id.up_to_bt:
                if (null == testliaixiBean) {
                    return;
                }
                if (TextUtils.isEmpty(answer)) {
                    UIUtils.showToast("请选择答案");
                    return;
                }
                nextTo(testliaixiBean.getPreviousSerial());
                break;
            case R.id.next_to_bt:
                if (null == testliaixiBean) {
                    return;
                }
                if (TextUtils.isEmpty(answer)) {
                    UIUtils.showToast("请选择答案");
                    return;
                }
                // On the last question "next" commits the paper.
                if (testliaixiBean.isEndFlag()) {
                    done();
                } else {
                    nextTo(testliaixiBean.getNextSerial());
                }
                break;
        }
    }

    private void done() {
        JSONObject object = new JSONObject();
        try {
            object.put("examPaperId", testliaixiBean.getExamPaperId());
            object.put("questionBankId", testliaixiBean.getQuestionBankId());
            object.put("currentSerial", testliaixiBean.getSerial());
            object.put("choose", answer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        lawSocialPresenter.PostQuestion(UrlConstant.PAPER_COMMIT, object.toString());
    }

    private void nextTo(int serial) {
        JSONObject object = new JSONObject();
        try {
            object.put("examPaperId", testliaixiBean.getExamPaperId());
            object.put("questionBankId", testliaixiBean.getQuestionBankId());
            object.put("currentSerial", testliaixiBean.getSerial());
            object.put("nextSerial", serial);
            object.put("choose", answer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        lawSocialPresenter.PostQuestion(UrlConstant.PAPER_NEXT, object.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        leftTime = 0;
        handler.removeCallbacks(update_thread);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reports the remaining time; the RECORD reply closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            residue();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // 上报剩余答题时间（分钟，至少 1）
    private void residue() {
        if (null == testliaixiBean) {
            return;
        }
        long resiTime = leftTime / 60;
        if (resiTime < 1) {
            resiTime = 1;
        }
        Map<String, String> map = new LinkedHashMap<>();
        lawSocialPresenter.putQuestion(UrlConstant.RECORD + "/" + testliaixiBean.getExamRecordId() + "/" + resiTime, map);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void onFailed(String url, int code, DataEntity data, BaseRep rep) {
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep rep) {
        // Every reply discards the current choice, so each question needs a fresh one.
        answer = "";
        if (url.contains(UrlConstant.OPERATE)) {
            if (200 == code) {
                testliaixiBean = new Gson().fromJson(rep.getData(), TestliaixiBean.class);
                // The countdown starts from the first question only.
                leftTime = testliaixiBean.getAnswerTime() * 60;
                handler.postDelayed(update_thread, 1000);
                showContents(testliaixiBean);
            }
        } else if (url.contains(UrlConstant.PAPER_NEXT)) {
            if (200 == code) {
                testliaixiBean = new Gson().fromJson(rep.getData(), TestliaixiBean.class);
                showContents(testliaixiBean);
            }
        } else if (url.contains(UrlConstant.PAPER_COMMIT)) {
            if (200 == code) {
                // 完成，查看成绩
                TestScoreActivity.startTestScore(this, testliaixiBean.getExamPaperId(), "content");
                finish();
            }
        } else if (url.contains(UrlConstant.RECORD)) {
            if (200 == code) {
                finish();
            }
        }
    }

    private void showContents(TestliaixiBean testliaixiBean) {
        int serial = testliaixiBean.getSerial();
        right_txt_tv.setText(serial + "/" + testliaixiBean.getQuestionNum());
        String types = testliaixiBean.getQuestionType();
        String content = serial + ".【" + types + "】" + testliaixiBean.getQuestionTitle();
        SpannableString spanStr = new SpannableString(content);
        // Colours the prefix "serial.【type】".
        spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_d41012)), 0,
                String.valueOf(serial).length() + 3 + types.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        test_namt_tv.setText(spanStr);

        adapter.addAllDetail(testliaixiBean.getOptionList(), testliaixiBean.getQuestionType(), testliaixiBean.isAnswerFlag(), testliaixiBean.getResultSubmit());

        if (testliaixiBean.isEndFlag()) {
            up_to_bt.setVisibility(View.GONE);
            next_to_bt.setText("完成");
        } else {
            if (1 == testliaixiBean.getSerial()) {
                up_to_bt.setVisibility(View.GONE);
            } else {
                up_to_bt.setVisibility(View.VISIBLE);
            }
        }

        if (null == testliaixiBean.getAdvertDTO()) {
            content_ad_ll.setVisibility(View.GONE);
        } else {
            content_ad_ll.setVisibility(View.VISIBLE);
            GlideUtils.load(this, testliaixiBean.getAdvertDTO().getImages().get(0), content_ad_img_iv);
            ad_user_name.setText(testliaixiBean.getAdvertDTO().getUserName());
            ad_time_tv.setText(testliaixiBean.getAdvertDTO().getTime());
            ad_title_tv.setText(testliaixiBean.getAdvertDTO().getTitle());
        }

        adapter.notifyDataSetChanged();
    }

    private Runnable update_thread;
    private long leftTime;
    private Handler handler;

    /**
     * Message 1 ends the countdown when time runs out.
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

    @Override
    public void chociceAnswer(String answer) {
        this.answer = answer;
    }
}
