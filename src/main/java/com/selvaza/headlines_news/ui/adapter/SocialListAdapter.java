/*
 * Binds one test-paper entry per row, showing its attribute, name, answer time and validity. A tap
 * on the row opens a screen chosen by the entry's status at the time of the tap. Statuses 1 and 3
 * open the test detail screen, and status 2 opens the item detail screen. Statuses 4 and 5 open
 * the answering screen, status 6 opens the again-answer screen and status 7 opens the score
 * screen. Each screen receives the paper's exam id.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.response.SocialListBean;
import com.selvaza.headlines_news.ui.activity.social.AgainAnswerActivity;
import com.selvaza.headlines_news.ui.activity.social.ItemDetailActivity;
import com.selvaza.headlines_news.ui.activity.social.StartTestActivity;
import com.selvaza.headlines_news.ui.activity.social.TestDetailActivity;
import com.selvaza.headlines_news.ui.activity.social.TestScoreActivity;

import java.util.List;

public class SocialListAdapter extends BaseQuickAdapter<SocialListBean.ListBean, BaseViewHolder> {


    public SocialListAdapter(@Nullable List<SocialListBean.ListBean> data) {
        // The row layout is fixed here, so callers pass only the data list.
        super(R.layout.item_social_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SocialListBean.ListBean news) {
        RelativeLayout social_rl = helper.getView(R.id.social_rl);
        helper.setText(R.id.social_type_tv, news.getPaperAttribute());
        helper.setText(R.id.kaoshi_title_tv, news.getPaperName());
        // Appending an empty string makes the answer time text, so setText does not take it as a
        // resource id.
        helper.setText(R.id.fenzhong_tv, news.getAnswerTime() + "");
        helper.setText(R.id.validy_tv, "有效期: " + news.getValidity());
        // A new listener is set on every bind so that it captures this row's entry. The status is
        // read inside onClick, so the value the entry holds when tapped decides the screen.
        social_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A status outside 1 to 7 matches no case, and the tap does nothing.
                switch (news.getStatus()) {
                    case 1:  //测试
                        //测评开始
                        TestDetailActivity.startTestDetail(mContext, news.getExamPaperId());
                        break;
                    case 2:  //继续练习
                        ItemDetailActivity.startItemDetail(mContext, news.getExamPaperId());
                        break;
                    case 3:  //测评
                        //测评开始
                        TestDetailActivity.startTestDetail(mContext, news.getExamPaperId());
                        break;
                    case 4:  //继续答题
                    case 5:  //重新答题
                        //测评 - 答题
                        StartTestActivity.startItemDetail(mContext, news.getExamPaperId());
                        break;
                    case 6:  //继续答题
                        AgainAnswerActivity.startItemDetail(mContext, news.getExamPaperId());
                        break;
                    case 7:  //查看成绩
                        // The score screen gets an empty string as its third argument.
                        TestScoreActivity.startTestScore(mContext, news.getExamPaperId(), "");
                        break;
                }
            }
        });

    }
}
