/*
 * Binds the three-picture news row. It loads the item's first three image URLs into three image
 * views after the base class sets the shared fields.
 */
package com.selvaza.headlines_news.ui.adapter.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.entity.News;
import com.selvaza.headlines_news.ui.adapter.NewsListAdapter;
import com.selvaza.headlines_news.utils.GlideUtils;

public class ThreePicNewsItemProvider extends BaseNewsItemProvider {
    public ThreePicNewsItemProvider(String channelCode) {
        super(channelCode);
    }
    /**
     * The image list must hold at least three entries, since indexes 0 to 2 are read unchecked;
     * any further entries are ignored.
     */
    @Override
    protected void setData(BaseViewHolder helper, News data) {
        GlideUtils.load(mContext,  data.getImages().get(0).getUrl(), (ImageView) helper.getView(R.id.iv_img1));
        GlideUtils.load(mContext,  data.getImages().get(1).getUrl(), (ImageView) helper.getView(R.id.iv_img2));
        GlideUtils.load(mContext,  data.getImages().get(2).getUrl(), (ImageView) helper.getView(R.id.iv_img3));
    }

    @Override
    public int viewType() {
        return NewsListAdapter.THREE_PICS_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_three_pics_news;
    }
}
