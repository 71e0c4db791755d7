package com.selvaza.headlines_news.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.response.CollectNewBean;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.TimeUtils;

import java.util.List;

/**
 * 收藏新闻列表
 */
public class CollectNewsListAdapter extends BaseQuickAdapter<CollectNewBean.ListBean, BaseViewHolder> {

    public CollectNewsListAdapter(int layoutResId, @Nullable List<CollectNewBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectNewBean.ListBean item) {
        ImageView collects_news_iv = helper.getView(R.id.collects_news_iv);
        // Only the first image is loaded. A null or empty image list clears the picture a
        // recycled row showed.
        if (item.getImages() != null && item.getImages().size() != 0) {
            GlideUtils.load(mContext, item.getImages().get(0).getImagePath(), collects_news_iv);
        } else {
            Glide.with(mContext).clear(collects_news_iv);
        }
        helper.setText(R.id.news_title_tv, item.getTitle());
        TextView news_zhiding_tv = helper.getView(R.id.news_zhiding_tv);
        helper.setText(R.id.name_head_tv, item.getHeadLinesName());
        helper.setText(R.id.news_reads_tv, item.getBrowseNum() + "阅读");
        // The date is left empty when it is null or the literal text "null", so the formatter
        // never receives either.
        if (item.getCreateDate() != null && !TextUtils.equals(item.getCreateDate(), "null")) {
            helper.setText(R.id.time_create_tv, TimeUtils.getTimeCreate(item.getCreateDate()));
        } else {
            helper.setText(R.id.time_create_tv, "");
        }

    }
}
