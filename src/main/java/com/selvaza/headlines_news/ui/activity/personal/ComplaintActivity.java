/*
 * Collects complaint or suggestion text and posts it as a JSON object with a single content field
 * to the complaint endpoint. The request goes through a MinePresenter attached in initView. Only a
 * 200 reply for the complaint URL shows a toast and closes the screen. Failures go to
 * Utils.failInData and leave the typed text in place for another try.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉建议
 */
public class ComplaintActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    MinePresenter minePresenter;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.complaint_et)
    EditText complaint_et;

    /**
     * Static starter usable from any Context.
     */
    public static void startComplain(Context context) {
        context.startActivity(new Intent(context, ComplaintActivity.class));
    }

    @Override
    public void initView() {
        issue_title_tv.setText("投诉建议");
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_complaint;
    }

    @OnClick({R.id.back_iv, R.id.complaint_commit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.complaint_commit_tv:
                commit();
                break;
            default:
                break;
        }
    }

    /**
     * The text is trimmed before the check, so input of only spaces or line breaks is rejected
     * with a toast and nothing is sent. For example, "  " trims to "" and stops here.
     */
    private void commit() {
        String content = complaint_et.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            UIUtils.showToast("请输入投诉建议内容");
            return;
        }
        // JSONObject escapes quotes and line breaks in the content when it is turned into the body
        // string.
        JSONObject object = new JSONObject();
        try {
            object.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        minePresenter.postFocus(UrlConstant.COMPLAINT, object.toString());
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
        // Releases the loading helper for this activity as the activity is destroyed.
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onFailed(String url, int code, DataEntity data, BaseRep baseRep) {
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        // The URL check limits this handler to the complaint request. A reply code other than 200
        // is not treated as success.
        if (url.contains(UrlConstant.COMPLAINT)) {
            if (HttpURLConnection.HTTP_OK == code) {
                UIUtils.showToast("提交成功");
                finish();
            }
        }
    }
}
