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
import com.selvaza.headlines_news.utils.Utils;

/**
 * 关于我们：网页 WEBHOSTS/aboutus/aboutus.html
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.about_us_wv)
    WebView about_us_wv;

    public static void startUserMent(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public void initView() {
        issue_title_tv.setText("关于我们");
    }

    @Override
    public void initData() {
        Utils.setting(about_us_wv);
        about_us_wv.loadUrl(UrlConstant.WEBHOSTS + "/aboutus/aboutus.html");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about_us;
    }

    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
