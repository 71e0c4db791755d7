/*
 * Binds the current user's own news posts, showing the first image or a cleared image view, the
 * title, author name, date and the description of the post's status. A tap anywhere on the row
 * opens the personal detail screen for that post's information id.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.response.MyNewsBean;
import com.selvaza.headlines_news.ui.activity.personal.MyInfoDetailActivity;
import com.selvaza.headlines_news.utils.GlideUtils;

import java.util.List;

public class MyNewsListAdapter extends BaseQuickAdapter<MyNewsBean.ListBean, BaseViewHolder> {
    public MyNewsListAdapter(int layoutResId, @Nullable List<MyNewsBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final MyNewsBean.ListBean news) {
        ImageView caseIv=helper.getView(R.id.case_iv);
        LinearLayout newsMyLl=helper.getView(R.id.news_my_ll);
        // Expects a non-null image list and, below, a non-null status. Only the first image is
        // loaded; a post without images clears the picture a recycled row showed.
        if (news.getImages().size()!=0){
            GlideUtils.load(mContext,news.getImages().get(0).getUrl(),caseIv);
        }else {
            // Clearing through Glide also cancels any load still running for this reused view, so
            // a late image from an earlier item cannot appear on this row.
            Glide.with(mContext).clear(caseIv);
        }
        helper.setText(R.id.lawcase_title_tv,news.getTitle());
        helper.setText(R.id.head_name_tv,news.getHeadLinesName());
        helper.setText(R.id.date_tv,news.getCreateDate());
        // The status is an object, and only its description text is shown.
        helper.setText(R.id.status_tv,news.getStatus().getDesc());
        newsMyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click listener is replaced on every bind, so it always carries the
                // information id of the item now in the row.
                MyInfoDetailActivity.startMyInfoDetail(mContext,news.getInformationId());
            }
        });
    }

}
