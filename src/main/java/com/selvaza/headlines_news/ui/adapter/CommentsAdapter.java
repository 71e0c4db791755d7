/*
 * Binds one comment per row, putting the avatar, nickname, time text and comment body straight
 * into their views, and shows a badge on comments whose creator id matches the id given through
 * setUserById. That id starts at 0, so it should be set before the list binds, and changing it
 * later only affects rows bound afterwards unless the list is refreshed.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.response.NewDetailBean;
import com.selvaza.headlines_news.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<NewDetailBean.CommentBean.ListBean, BaseViewHolder> {

    private Context mContext;
    private int userById;

    public CommentsAdapter(Context mContext, int layoutResId, @Nullable List<NewDetailBean.CommentBean.ListBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewDetailBean.CommentBean.ListBean item) {
        LinearLayout item_comments_ll = helper.getView(R.id.item_comments_ll);
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        TextView issue_people_tv = helper.getView(R.id.issue_people_tv);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time_create = helper.getView(R.id.tv_time_create);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView ad_pic_iv = helper.getView(R.id.ad_pic_iv);

        GlideUtils.load(mContext, item.getHeadImg(), iv_avatar);
        tv_name.setText(item.getNickName());
        tv_time_create.setText(item.getCreateTime());
        tv_content.setText(item.getComment());

        // Both branches set visibility, because a recycled row may still carry the badge from the
        // comment it showed before.
        if (userById == item.getCreateBy()) {
            issue_people_tv.setVisibility(View.VISIBLE);
        } else {
            issue_people_tv.setVisibility(View.GONE);
        }
    }

    public void setUserById(int userById) {
        this.userById = userById;
    }
}
