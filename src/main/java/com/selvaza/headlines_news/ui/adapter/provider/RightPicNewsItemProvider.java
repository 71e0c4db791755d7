/*
 * Binds a news row with a single image beside the text. After the base class fills the shared
 * fields, it loads the first entry of the item's image list into iv_img.
 */
package com.selvaza.headlines_news.ui.adapter.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.entity.News;
import com.selvaza.headlines_news.ui.adapter.NewsListAdapter;
import com.selvaza.headlines_news.utils.GlideUtils;

public class RightPicNewsItemProvider extends BaseNewsItemProvider {
    public RightPicNewsItemProvider(String channelCode) {
        super(channelCode);
    }
    /**
     * Needs a non-null image list with at least one entry; only the first URL is used.
     */
    @Override
    protected void setData(BaseViewHolder helper, News data) {
        //左右单独一张图(右边默认)
        GlideUtils.load(mContext,  data.getImages().get(0).getUrl(), (ImageView) helper.getView(R.id.iv_img));
    }

    @Override
    public int viewType() {
        return NewsListAdapter.RIGHT_PIC_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_pic_video_news;
    }
}
