/*
 * Binds one submitted-test record per row, showing paper name, submission time, question count,
 * correct count and amount. A tap anywhere on the row opens the score screen for that record's
 * paper.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.response.RecordBean;
import com.selvaza.headlines_news.ui.activity.social.TestScoreActivity;

import java.util.List;

public class QuestionRecordAdapter extends BaseQuickAdapter<RecordBean.ListBean, BaseViewHolder> {

    /**
     * The layout id comes from the caller and must contain every view id that convert looks up.
     */
    public QuestionRecordAdapter(int layoutResId, @Nullable List<RecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean.ListBean listBean) {
        helper.setText(R.id.paper_name_tv, listBean.getPaperName());
        // The end time is followed by a space and a fixed label.
        helper.setText(R.id.date_time_tv, listBean.getEndTime() + " " + "提交试题");
        // Counts are turned into text by appending an empty string, so they are not read as
        // resource ids.
        helper.setText(R.id.ti_num_tv, listBean.getTotalNum() + "");
        helper.setText(R.id.right_num_tv, listBean.getRightNum() + "");
        helper.setText(R.id.goden_num_tv, listBean.getAmount() + "");

        LinearLayout layout = helper.getView(R.id.record_ll);
        // The listener is replaced on each bind so that it captures this row's record.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TestScoreActivity.startTestScore(mContext, listBean.getExamPaperId(), "");
            }
        });

    }
}
