/*
 * Shows a web page in a WebView. startUserMent puts the URL in the intent under "user_ment", and
 * initData reads it back, applies Utils.setting to the WebView and loads the page. The back icon
 * closes the screen.
 */
package com.selvaza.headlines_news.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.utils.Utils;

public class UserMentActivity extends BaseActivity {


    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.user_ment_wv)
    WebView user_ment_wv;
    private String webUrl;

    /**
     * The extra key must stay equal to the one read in initData.
     */
    public static void startUserMent(Context context,String url){
        Intent intent= new Intent(context,UserMentActivity.class);
        intent.putExtra("user_ment",url);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

    }
    @Override
    public void initData() {
        webUrl = getIntent().getStringExtra("user_ment");
        // The settings are applied before loadUrl so they take effect for the first page.
        Utils.setting(user_ment_wv);
        user_ment_wv.loadUrl(webUrl);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_ment;
    }

    @OnClick(R.id.back_iv)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
