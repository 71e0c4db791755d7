/*
 * Shows a menu of four identity types and starts the application screen for whichever one is
 * tapped; back closes the menu. It keeps no state and waits for no result, so it stays underneath
 * while an application screen is open.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;

/**
 * 身份认证：选择要申请的身份类型，进入对应的申请页
 */
public class ChoiceCardActivity extends BaseActivity {

    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;

    @Override
    public void initView() {
        issue_title_tv.setText("身份认证");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_choice_card;
    }

    @OnClick({R.id.back_iv, R.id.government_ll, R.id.enterprise_ll, R.id.propaganda_ll, R.id.publicst_ll})
    public void onClick(View view) {
        // Each option id starts exactly one activity. Ids not listed fall to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.government_ll://政府机构
                startActivity(new Intent(this, GovernmentActivity.class));
                break;
            case R.id.enterprise_ll://企业
                startActivity(new Intent(this, EnterpriseActivity.class));
                break;
            case R.id.propaganda_ll://公益普法宣传员
                startActivity(new Intent(this, PropagandaActivity.class));
                break;
            case R.id.publicst_ll://普法宣传员
                startActivity(new Intent(this, PublicstApplyActivity.class));
                break;
            default:
                break;
        }
    }
}
