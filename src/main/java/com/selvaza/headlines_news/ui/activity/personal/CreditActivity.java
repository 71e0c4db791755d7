/*
 * Shows a fixed credit page that only sets its title and closes on the back button; it makes no
 * requests and keeps no data.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;

/**
 * 信用：没有信用接口，也没有保存过信用值，只是一个带标题栏的页面
 */
public class CreditActivity extends BaseActivity {

    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;

    @Override
    public void initView() {
        issue_title_tv.setText("信用");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_credit;
    }

    @OnClick(R.id.back_iv)
    public void onClick(View view) {
        // Any view id other than back_iv does nothing.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
