package com.selvaza.headlines_news.ui.adapter.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.entity.News;
import com.selvaza.headlines_news.ui.adapter.NewsListAdapter;
import com.selvaza.headlines_news.utils.GlideUtils;

public class CenterPicNewsItemProvider extends BaseNewsItemProvider {
    public CenterPicNewsItemProvider(String channelCode) {
        super(channelCode);
    }
    @Override
    protected void setData(BaseViewHolder helper, News data) {
        // With no advert the image block is hidden, and an advert shows it again. With an advert
        // whose image list is not null, that list needs at least one entry.
        if (data.getAdvertDTO() == null) {
            helper.setGone(R.id.img_rl, false);
        } else {
            helper.setGone(R.id.img_rl, true);
            if (data.getAdvertDTO().getImages() != null) {
                GlideUtils.load(mContext, data.getAdvertDTO().getImages().get(0), (ImageView) helper.getView(R.id.iv_img));
            }
        }
    }

    @Override
    public int viewType() {
        // Must differ from the other providers' types (100, 300, 400) so each row gets its own
        // layout.
        return NewsListAdapter.CENTER_SINGLE_PIC_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_center_pic_news;
    }
}
