/*
 * Binds the user's exam-paper rows and picks which buttons and notices appear from a single status
 * string held by the adapter, not from each item. Each bind first sets the failure notices and the
 * re-apply button to GONE, then lets the status switch show them again, so a recycled row keeps
 * nothing from a different status. Cancel, delete and re-apply clicks go to the
 * QuestionItemListener passed in the constructor. The detail button and the row body both open the
 * question detail screen for the paper id. setStatus must be called before rows are bound, because
 * convert switches on the stored value.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.listener.QuestionItemListener;
import com.selvaza.headlines_news.model.response.MyQuesBean;
import com.selvaza.headlines_news.ui.activity.social.QuestionDetailActivity;

import java.util.List;

public class MyQuestionListAdapter extends BaseQuickAdapter<MyQuesBean.ListBean, BaseViewHolder> {

    /**
     * Gets the tapped item for cancel, delete and re-apply actions; it is set once, in the
     * constructor.
     */
    QuestionItemListener mListener;

    public MyQuestionListAdapter(@Nullable List<MyQuesBean.ListBean> data, QuestionItemListener listener) {
        // The row layout is fixed here, so callers pass only the data and the listener.
        super(R.layout.item_my_question_view,data);
        this.mListener=listener;
    }

    /**
     * One status covers all rows, so each list using this adapter is expected to hold items of a
     * single audit status.
     */
    private String mStatus;

    @Override
    protected void convert(BaseViewHolder helper, final MyQuesBean.ListBean listBean) {
        RelativeLayout contentQueRl=helper.getView(R.id.content_que_rl);
        ImageView mGuoqiIv=helper.getView(R.id.guoqi_iv);
        TextView mLoseTv=helper.getView(R.id.lose_tv);
        TextView mTuihuiTv=helper.getView(R.id.tuihui_tv);
        LinearLayout mTimeLongLl=helper.getView(R.id.time_long_ll);
        helper.setText(R.id.social_type_tv,listBean.getTagsName());
        helper.setText(R.id.my_que_title_tv,listBean.getPaperName());
        // Joining with "" turns the answer time into a String before it is set as text.
        helper.setText(R.id.fen_time_tv,""+listBean.getAnswerTime());
        helper.setText(R.id.my_que_vialy_tv,"有效期:"+listBean.getValidity());
        Button mCancelBt=helper.getView(R.id.cancel_isu_bt);
        Button mDeleteBt=helper.getView(R.id.delete_bt);
        Button mCheckDetailBt=helper.getView(R.id.check_detail_bt);
        Button mAgainApply=helper.getView(R.id.again_apply_bt);
        // The guoqi image appears only when isValidity() returns true.
        if (listBean.isValidity()){
            mGuoqiIv.setVisibility(View.VISIBLE);
        }else {
            mGuoqiIv.setVisibility(View.GONE);
        }
        // These three views are reset to GONE on every bind; only the AUDIT_FAILURE case below
        // shows them again.
        mLoseTv.setVisibility(View.GONE);
        mTuihuiTv.setVisibility(View.GONE);
        mAgainApply.setVisibility(View.GONE);
        //                    * WAIT_AUDIT(待审核状态)
//     * AUDIT_FAILURE(审核失败状态)
//     * AUDIT_SUCCESS(审核成功状态)
// * CANCEL(撤销申请状态)
        switch (mStatus){
            case "CANCEL":
                mCancelBt.setVisibility(View.GONE);
                mDeleteBt.setVisibility(View.VISIBLE);
                mCheckDetailBt.setVisibility(View.VISIBLE);
                mTimeLongLl.setVisibility(View.GONE);
                break;
            case "WAIT_AUDIT":
                mCancelBt.setVisibility(View.GONE);
                mDeleteBt.setVisibility(View.GONE);
                mCheckDetailBt.setVisibility(View.VISIBLE);
                mTimeLongLl.setVisibility(View.GONE);
                break;
            // Only this status shows the lose text with the item's remark, the tuihui notice and
            // the re-apply button.
            case "AUDIT_FAILURE":
                mCancelBt.setVisibility(View.GONE);
                mDeleteBt.setVisibility(View.VISIBLE);
                mCheckDetailBt.setVisibility(View.VISIBLE);
                mTimeLongLl.setVisibility(View.GONE);
                mLoseTv.setVisibility(View.VISIBLE);
                mTuihuiTv.setVisibility(View.VISIBLE);
                mAgainApply.setVisibility(View.VISIBLE);
                mLoseTv.setText(listBean.getRemark());
                break;
            case "AUDIT_SUCCESS":
                mCancelBt.setVisibility(View.GONE);
                mDeleteBt.setVisibility(View.VISIBLE);
                mCheckDetailBt.setVisibility(View.VISIBLE);
                mTimeLongLl.setVisibility(View.GONE);
                break;
            // Only this status shows the cancel button and the time row; every status listed here
            // shows the detail button.
            case  "WAIT_RELESE":
                mCancelBt.setVisibility(View.VISIBLE);
                mDeleteBt.setVisibility(View.VISIBLE);
                mCheckDetailBt.setVisibility(View.VISIBLE);
                mTimeLongLl.setVisibility(View.VISIBLE);
                break;
        }

        // Listeners are set again on every bind so each click refers to the item now in the row,
        // not the one the view showed before.
        mCancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              mListener.cancelIssue(listBean);
            }
        });
        mDeleteBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.deleteTest(listBean);
            }
        });
        mCheckDetailBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen for the same exam paper.
                QuestionDetailActivity.startQusDetail(mContext,listBean.getExamPaperId());
            }
        });
        mAgainApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.againIssueTest(listBean);
            }
        });

        contentQueRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuestionDetailActivity.startQusDetail(mContext,listBean.getExamPaperId());
            }
        });

    }


    /**
     * Only rows bound after this call use the new value; rows already on screen keep their buttons
     * until they are bound again.
     */
    public void setStatus(String auditStatus){
        mStatus=auditStatus;
    }

}
