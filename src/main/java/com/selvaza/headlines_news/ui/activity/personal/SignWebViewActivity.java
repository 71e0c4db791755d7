/*
 * Shows a web page in a WebView under a fixed title. initData loads UrlConstant.WEBHOSTS joined
 * with a fixed relative path, and the back icon closes the screen.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;

public class SignWebViewActivity extends BaseActivity {

    /**
     * Joined to WEBHOSTS by plain string concatenation in initData, with no separator added.
     */
    private String mWebUrl = "/signin/index.html";
    @BindView(R.id.sign_web_view)
    WebView mSignWebView;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;

    public static void startSignWV(Context mContext) {
        mContext.startActivity(new Intent(mContext, SignWebViewActivity.class));
    }

    @Override
    public void initView() {
        issue_title_tv.setText("签到");
    }

    @Override
    public void initData() {
        // Needs mSignWebView already bound. For example, a host string H gives
        // H/signin/index.html.
        mSignWebView.loadUrl(UrlConstant.WEBHOSTS + mWebUrl);
    }

    @OnClick({R.id.back_iv})
    public void onClick(View view) {
        // The binding attaches this handler only to back_iv, so the default branch is never
        // reached through it.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_sign_webview;
    }

}
