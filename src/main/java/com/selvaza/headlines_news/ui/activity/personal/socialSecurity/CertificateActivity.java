/*
 * Screen that only inflates activity_certificate; everything else comes from BaseActivity.
 */
package com.selvaza.headlines_news.ui.activity.personal.socialSecurity;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;

/**
 * 缴费凭证页
 */
public class CertificateActivity extends BaseActivity {

    /**
     * 获取布局的文件
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_certificate;
    }
}
