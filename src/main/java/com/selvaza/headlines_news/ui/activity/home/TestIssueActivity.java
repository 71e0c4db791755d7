/*
 * Collects the first step of publishing a test paper and passes it all to TestAdActivity. initData
 * asks DICTVALUELIST twice, and onSuccess fills mRoomList or mTagList. The room and category
 * pickers need those lists before they open. The pickers report back through the MoldListener
 * callbacks, which store the chosen ids. The answer permission, password and region codes come
 * from TestPermissionActivity as the "permission" event. nextTo validates the form in a fixed
 * order. When every check passes, it starts TestAdActivity with the parsed numbers and the reward
 * total, which a TextWatcher also keeps shown in total_tv.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.MoldListener;
import com.selvaza.headlines_news.model.entity.Channel;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.LawSocialPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.EventMng;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 发布试题第一步：试卷名称、答题房间、试题分类、有效期、答题时长、题目数量、奖励和答题权限，
 * 填完后进入广告页 TestAdActivity
 */
public class TestIssueActivity extends BaseActivity implements Presenter.IView<DataEntity>, MoldListener {
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.paper_name_et)
    EditText paper_name_et;
    @BindView(R.id.room_tv)
    TextView room_tv;
    @BindView(R.id.tags_tv)
    TextView tags_tv;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    @BindView(R.id.answer_time_et)
    EditText answer_time_et;
    @BindView(R.id.question_num_et)
    EditText question_num_et;
    @BindView(R.id.average_et)
    EditText average_et;
    @BindView(R.id.reward_num_et)
    EditText reward_num_et;
    @BindView(R.id.total_tv)
    TextView total_tv;
    @BindView(R.id.permission_tv)
    TextView permission_tv;

    LawSocialPresenter lawSocialPresenter;
    /**
     * 答题房间 (ROOM_TYPE) and 试题分类 (LAW_TYPE), both from DICTVALUELIST.
     */
    private List<Channel> mRoomList = new ArrayList<>();
    private List<Channel> mTagList = new ArrayList<>();
    /**
     * Both stay 0 until a picker callback sets them, and nextTo reads 0 as not chosen.
     */
    private int roomId;
    private int tagsId;
    /**
     * The rest comes from TestPermissionActivity's "permission" event; permission stays null until
     * the user has set it.
     */
    private String permission;
    private String mPwd;
    private String provinceCode;
    private String cityCode;
    private String countyCode;

    /**
     * Also the re-apply of a failed paper: its id waits in the "exampaper_id" preference, and
     * TestAdActivity deletes that paper before posting the new one.
     */
    public static void startIssueLaw(Context context) {
        Intent intent = new Intent(context, TestIssueActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_test_issue;
    }

    @Override
    public void initView() {
        // TestAdActivity and the payment screen end with finishAll(), which closes this form too.
        mActivities.add(this);
        issue_title_tv.setText("发布试题");
        lawSocialPresenter = new LawSocialPresenter();
        lawSocialPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Both replies come back on DICTVALUELIST and are told apart by the dictType in the URL.
        LinkedHashMap<String, String> roomMap = new LinkedHashMap<>();
        // The two requests are independent, so the lists can fill in either order. A picker tapped
        // before its reply arrives does nothing.
        roomMap.put("dictType", "ROOM_TYPE");
        lawSocialPresenter.getSocialNum(UrlConstant.DICTVALUELIST, roomMap);
        LinkedHashMap<String, String> tagMap = new LinkedHashMap<>();
        tagMap.put("dictType", "LAW_TYPE");
        lawSocialPresenter.getSocialNum(UrlConstant.DICTVALUELIST, tagMap);
    }

    @Override
    public void initListener() {
        // One watcher serves both reward fields and recomputes the total after each edit in
        // either.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 5 in average_et and 20 in reward_num_et show 100. Clearing either field
                // shows 0.
                total_tv.setText(getTotal() + "");
            }
        };
        average_et.addTextChangedListener(watcher);
        reward_num_et.addTextChangedListener(watcher);

        // Each event overwrites all five values. A key absent from the bundle sets its field to
        // null.
        EventMng.registObserver(new EventMng.EventObserver("permission") {
            @Override
            public void onNotify(Bundle bundle) {
                permission = bundle.getString("mission");
                mPwd = bundle.getString("pwd");
                provinceCode = bundle.getString("provinceCode");
                cityCode = bundle.getString("cityCode");
                countyCode = bundle.getString("countyCode");
                // Any other value, null included, is shown as ordinary answering.
                if (TextUtils.equals(permission, "PASSWORD")) {
                    permission_tv.setText("密码答题");
                } else {
                    permission_tv.setText("普通答题");
                }
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.room_ll, R.id.tags_ll, R.id.start_time_ll, R.id.end_time_ll, R.id.permission_ll, R.id.next_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.room_ll://答题房间
                // An empty list means the ROOM_TYPE reply has not arrived or did not succeed, so
                // the tap is ignored.
                if (mRoomList.size() == 0) {
                    return;
                }
                // This activity is the listener, so the chosen room arrives in onRoomListener.
                DialogUtils.showNewsTypeDialog(this, 0, mRoomList, this);
                break;
            case R.id.tags_ll://试题分类
                if (mTagList.size() == 0) {
                    return;
                }
                // The chosen category arrives in onMoldListener.
                DialogUtils.showCategoryDialog(this, mTagList, this);
                break;
            case R.id.start_time_ll:
                // nextTo reads the start and end times back from these TextViews, not from a
                // field.
                DialogUtils.showTimer(this, start_time_tv).show();
                break;
            case R.id.end_time_ll:
                DialogUtils.showTimer(this, end_time_tv).show();
                break;
            case R.id.permission_ll://答题权限
                // The result comes back as the "permission" event registered in initListener.
                TestPermissionActivity.startTestPermission(this);
                break;
            case R.id.next_bt:
                nextTo();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first gap. Empty reward fields count as 0, so a paper
     * without reward goes on with a total of 0.
     */
    private void nextTo() {
        // Text is trimmed, so a field holding only spaces counts as empty.
        String paperName = paper_name_et.getText().toString().trim();
        String startTime = start_time_tv.getText().toString().trim();
        String endTime = end_time_tv.getText().toString().trim();
        String answerTime = answer_time_et.getText().toString().trim();
        String questionNum = question_num_et.getText().toString().trim();
        if (TextUtils.isEmpty(paperName)) {
            UIUtils.showToast("请输入试卷名称");
            return;
        }
        if (0 == roomId) {
            UIUtils.showToast("请选择答题房间");
            return;
        }
        if (0 == tagsId) {
            UIUtils.showToast("请选择试题分类");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            UIUtils.showToast("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            UIUtils.showToast("请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(answerTime)) {
            UIUtils.showToast("请输入答题时长");
            return;
        }
        if (TextUtils.isEmpty(questionNum)) {
            UIUtils.showToast("请输入题目数量");
            return;
        }
        // permission is null until the event arrives, and TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(permission)) {
            UIUtils.showToast("请设置答题权限");
            return;
        }
        // answerTime and questionNum are parsed only after their emptiness checks. The reward
        // fields go through getNumber, so empty ones become 0.
        TestAdActivity.startTestAd(this, paperName, startTime, endTime, Integer.parseInt(answerTime),
                Integer.parseInt(questionNum), tagsId, roomId, permission, mPwd, getTotal(),
                getNumber(reward_num_et), getNumber(average_et), provinceCode, cityCode, countyCode);
    }

    /**
     * 奖励总额 = 每人奖励 × 奖励人数
     */
    private long getTotal() {
        // The first factor is cast to long before multiplying, so 100000 × 100000 gives
        // 10000000000 instead of wrapping as an int product would.
        return (long) getNumber(average_et) * getNumber(reward_num_et);
    }

    /**
     * Empty or blank text gives 0. Otherwise the trimmed text is parsed as a base-10 int.
     */
    private int getNumber(EditText editText) {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        return Integer.parseInt(text);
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
        // Unregistering stops the permission observer from writing to this form after it is
        // destroyed.
        EventMng.unRegitst("permission");
    }

    @Override
    public void onFailed(String url, int code, DataEntity data, BaseRep rep) {
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep rep) {
        if (url.contains(UrlConstant.DICTVALUELIST)) {
            if (200 == code) {
                // Both dictionary replies parse to the same List<Channel> shape.
                List<Channel> channels = new Gson().fromJson(rep.getData(), new TypeToken<List<Channel>>() {
                }.getType());
                // Any reply whose url lacks ROOM_TYPE fills the category list. Clearing first
                // makes a repeated reply replace the list rather than append to it.
                if (url.contains("ROOM_TYPE")) {
                    mRoomList.clear();
                    mRoomList.addAll(channels);
                } else {
                    mTagList.clear();
                    mTagList.addAll(channels);
                }
            }
        }
    }

    //答题房间
    @Override
    public void onRoomListener(Channel channel) {
        // The id is kept for the request to TestAdActivity, and the label is what the user sees.
        roomId = channel.getDictValueId();
        room_tv.setText(channel.getLabel());
    }

    @Override
    public void onTimerListener(String time) {

    }

    //试题分类
    @Override
    public void onMoldListener(Channel channel) {
        // The same pattern as the room callback. The id goes to nextTo's check and the label to
        // the screen.
        tagsId = channel.getDictValueId();
        tags_tv.setText(channel.getLabel());
    }
}
