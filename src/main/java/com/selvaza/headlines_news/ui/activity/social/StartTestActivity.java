package com.selvaza.headlines_news.ui.activity.social;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * 正式答题：the answering screen of AgainAnswerActivity, one question at a time under a countdown,
 * with the answer and analysis box hidden. Commit opens the score screen.
 */
public class StartTestActivity extends AgainAnswerActivity {

    public static void startItemDetail(Context context, int expand_id) {
        Intent intent = new Intent(context, StartTestActivity.class);
        intent.putExtra("expand_id", expand_id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        ((View) parse_again_tv.getParent()).setVisibility(View.GONE);
    }
}
