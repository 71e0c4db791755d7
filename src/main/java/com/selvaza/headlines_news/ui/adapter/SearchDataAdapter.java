/*
 * Binds search results to rows that show either an advertisement block or a news item. A news item
 * has an optional thumbnail, title, source name, read count and creation date. An entry is an
 * advertisement only when its source type exists and is named ADVERT. In that case, the news
 * fields are left unset and hidden.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.entity.News;
import com.selvaza.headlines_news.utils.GlideUtils;

import java.util.List;

public class SearchDataAdapter extends BaseQuickAdapter<News, BaseViewHolder> {


    public SearchDataAdapter(int layoutResId, @Nullable List<News> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, News news) {
        ImageView iv = helper.getView(R.id.search_data_iv);
        LinearLayout dataSearchLl = helper.getView(R.id.data_search_ll);
        LinearLayout contentAdLl = helper.getView(R.id.content_ad_ll);
        if (news.getSourceType() != null) {
            if (TextUtils.equals("ADVERT", news.getSourceType().getName())) {
                // Both containers are set on every bind because a recycled row may switch between
                // the two kinds.
                contentAdLl.setVisibility(View.VISIBLE);
                dataSearchLl.setVisibility(View.GONE);

                ImageView adImageIv = helper.getView(R.id.content_ad_img_iv);
                // Only the first advertisement image is used.
                GlideUtils.load(mContext, news.getAdvertDTO().getImages().get(0), adImageIv);

                helper.setText(R.id.ad_user_name, news.getAdvertDTO().getUserName());
                helper.setText(R.id.ad_time_tv, news.getAdvertDTO().getTime());
                helper.setText(R.id.ad_title_tv, news.getAdvertDTO().getTitle());
                return;
            }
        }

        contentAdLl.setVisibility(View.GONE);
        dataSearchLl.setVisibility(View.VISIBLE);

        // A null or empty image list hides the thumbnail so the text takes the row's width.
        // Otherwise the URL of the first image is loaded.
        if (news.getImages() == null || news.getImages().size() == 0) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            GlideUtils.load(mContext, news.getImages().get(0).getUrl(), iv);
        }
        helper.setText(R.id.search_title, news.getTitle());
        helper.setText(R.id.head_name_tv, news.getHeadLinesName());
        // The read count is followed by a fixed suffix; a count of 12 is shown as 12 with that
        // suffix appended.
        helper.setText(R.id.read_num_tv, news.getBrowseNum() + "阅读");
        helper.setText(R.id.create_time_tv, news.getCreateDate());
    }
}
