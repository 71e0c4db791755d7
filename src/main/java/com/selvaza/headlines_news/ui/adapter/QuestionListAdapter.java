/*
 * Binds each test-paper entry to a list row, showing either an advertisement block or a paper
 * card. For a paper card, the entry's status code from 1 to 7 decides which one of seven action
 * buttons is visible. Each button opens a screen for the paper's exam id. Rows are recycled, so
 * every bind sets the visibility of all three content areas and all seven buttons again. It also
 * attaches new click listeners that capture the current entry.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.entity.TestTiBean;
import com.selvaza.headlines_news.ui.activity.social.AgainAnswerActivity;
import com.selvaza.headlines_news.ui.activity.social.ItemDetailActivity;
import com.selvaza.headlines_news.ui.activity.social.StartTestActivity;
import com.selvaza.headlines_news.ui.activity.social.TestDetailActivity;
import com.selvaza.headlines_news.ui.activity.social.TestScoreActivity;
import com.selvaza.headlines_news.utils.GlideUtils;

import java.util.List;

public class QuestionListAdapter extends BaseQuickAdapter<TestTiBean, BaseViewHolder> {

    /**
     * The row layout is fixed here, so callers pass only the data list.
     */
    public QuestionListAdapter(@Nullable List<TestTiBean> data) {
        super(R.layout.item_question_list_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestTiBean news) {

        LinearLayout clickeLl = helper.getView(R.id.clicke_ll);
        RelativeLayout contentQueRl = helper.getView(R.id.content_que_rl);
        LinearLayout contentAdLl = helper.getView(R.id.content_ad_ll);
        // A missing source type is not an error; the entry is drawn as a paper card.
        if (news.getSourceType() != null) {
            if (TextUtils.equals("ADVERT", news.getSourceType().getName())) {
                clickeLl.setVisibility(View.GONE);
                contentQueRl.setVisibility(View.GONE);
                contentAdLl.setVisibility(View.VISIBLE);

                ImageView adImageIv = helper.getView(R.id.content_ad_img_iv);
                // Only the first advertisement image is loaded into the row.
                GlideUtils.load(mContext, news.getAdvertDTO().getImages().get(0), adImageIv);

                helper.setText(R.id.ad_user_name, news.getAdvertDTO().getUserName());
                helper.setText(R.id.ad_time_tv, news.getAdvertDTO().getTime());
                helper.setText(R.id.ad_title_tv, news.getAdvertDTO().getTitle());
                // Returning here leaves the paper texts and buttons as they were, but they stay
                // out of sight because their containers are hidden above.
                return;
            }
        }
        // These three calls undo the advertisement layout that a recycled row may still carry from
        // an earlier bind.
        clickeLl.setVisibility(View.VISIBLE);
        contentQueRl.setVisibility(View.VISIBLE);
        contentAdLl.setVisibility(View.GONE);
        helper.setText(R.id.test_name_tv, news.getPaperName());
        // Appending an empty string turns the value into a String, so the text overload of setText
        // is used. A bare int would be taken as a string resource id.
        helper.setText(R.id.test_time_tv, news.getAnswerTime() + "");
        // The validity and the author name are each shown after a fixed label.
        helper.setText(R.id.valitys_tv, "有效期: " + news.getValidity());
        helper.setText(R.id.author_tv, "出题人: " + news.getAuthorName());
        helper.setText(R.id.social_type_tv, news.getPaperAttribute());


        Button startLianxiBt = helper.getView(R.id.start_lianxi_bt);
        Button startDatiBt = helper.getView(R.id.start_dati_bt);
        Button checkChengjiBt = helper.getView(R.id.check_chengji_bt);
        Button reDatiBt = helper.getView(R.id.re_dati_bt);
        Button continueDatiBt = helper.getView(R.id.continue_dati_bt);
        Button continueLianxiBt = helper.getView(R.id.continue_lianxi_bt);
        Button continueErDatiBt = helper.getView(R.id.continue_er_dati_bt);

        // Each case from 1 to 7 shows exactly one button and hides the other six. For example,
        // status 5 leaves only reDatiBt visible, and its click opens the answering screen.
        // Statuses 1 and 3 lead to the same test detail screen, and statuses 4 and 5 lead to the
        // same answering screen.
        switch (news.getStatus()) {
            case 1:
                startLianxiBt.setVisibility(View.VISIBLE);
                startDatiBt.setVisibility(View.GONE);
                checkChengjiBt.setVisibility(View.GONE);
                reDatiBt.setVisibility(View.GONE);
                continueDatiBt.setVisibility(View.GONE);
                continueLianxiBt.setVisibility(View.GONE);
                continueErDatiBt.setVisibility(View.GONE);
                break;
            case 2:

                startLianxiBt.setVisibility(View.GONE);
                startDatiBt.setVisibility(View.GONE);
                checkChengjiBt.setVisibility(View.GONE);
                reDatiBt.setVisibility(View.GONE);
                continueDatiBt.setVisibility(View.GONE);
                continueLianxiBt.setVisibility(View.VISIBLE);
                continueErDatiBt.setVisibility(View.GONE);
                break;
            case 3:
                startLianxiBt.setVisibility(View.GONE);
                startDatiBt.setVisibility(View.VISIBLE);
                checkChengjiBt.setVisibility(View.GONE);
                reDatiBt.setVisibility(View.GONE);
                continueLianxiBt.setVisibility(View.GONE);
                continueDatiBt.setVisibility(View.GONE);
                continueErDatiBt.setVisibility(View.GONE);
                break;
            case 4:
                //继续答题 --测评
                continueDatiBt.setVisibility(View.VISIBLE);
                startLianxiBt.setVisibility(View.GONE);
                startDatiBt.setVisibility(View.GONE);
                checkChengjiBt.setVisibility(View.GONE);
                reDatiBt.setVisibility(View.GONE);
                continueLianxiBt.setVisibility(View.GONE);
                continueErDatiBt.setVisibility(View.GONE);
                break;
            case 5:
                //重新答题
                startLianxiBt.setVisibility(View.GONE);
                startDatiBt.setVisibility(View.GONE);
                checkChengjiBt.setVisibility(View.GONE);
                reDatiBt.setVisibility(View.VISIBLE);
                continueLianxiBt.setVisibility(View.GONE);
                continueErDatiBt.setVisibility(View.GONE);
                continueDatiBt.setVisibility(View.GONE);
                break;
            case 6:
                //继续答题
                startLianxiBt.setVisibility(View.GONE);
                startDatiBt.setVisibility(View.GONE);
                checkChengjiBt.setVisibility(View.GONE);
                reDatiBt.setVisibility(View.GONE);
                continueLianxiBt.setVisibility(View.GONE);
                continueErDatiBt.setVisibility(View.VISIBLE);
                continueDatiBt.setVisibility(View.GONE);
                break;
            case 7:
                startLianxiBt.setVisibility(View.GONE);
                startDatiBt.setVisibility(View.GONE);
                checkChengjiBt.setVisibility(View.VISIBLE);
                reDatiBt.setVisibility(View.GONE);
                continueLianxiBt.setVisibility(View.GONE);
                continueErDatiBt.setVisibility(View.GONE);
                continueDatiBt.setVisibility(View.GONE);
                break;
        }

        // Listeners are set on all seven buttons on every bind, even the hidden ones. This way a
        // recycled button never keeps a listener that points at an earlier entry's paper id.
        startLianxiBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TestDetailActivity.startTestDetail(mContext, news.getExamPaperId());
            }
        });
        startDatiBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button opens the same test detail screen as startLianxiBt; only the status
                // that makes it visible differs.
                TestDetailActivity.startTestDetail(mContext, news.getExamPaperId());
            }
        });
        checkChengjiBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The score screen receives the paper id and an empty string as its third
                // argument.
                TestScoreActivity.startTestScore(mContext, news.getExamPaperId(), "");
            }
        });
        reDatiBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 5 (reDatiBt) and status 4 (continueDatiBt) both open this answering
                // screen with the same id.
                StartTestActivity.startItemDetail(mContext, news.getExamPaperId());
            }
        });
        continueDatiBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartTestActivity.startItemDetail(mContext, news.getExamPaperId());
            }
        });
        continueLianxiBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemDetailActivity.startItemDetail(mContext, news.getExamPaperId());
            }
        });
        continueErDatiBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 6 makes this button visible, so only that status reaches this
                // screen.
                AgainAnswerActivity.startItemDetail(mContext, news.getExamPaperId());
            }
        });

    }


}
