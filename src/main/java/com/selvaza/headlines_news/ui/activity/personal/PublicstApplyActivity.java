/*
 * Shows the activity_publicst_apply layout through BaseActivity and adds nothing else.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;

public class PublicstApplyActivity extends BaseActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_publicst_apply;
    }
}
