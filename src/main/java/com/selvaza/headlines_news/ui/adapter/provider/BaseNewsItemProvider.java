/*
 * Shared binding for the news list's item providers. convert fills the title, author, read count
 * and formatted create time common to all layouts. It then sets tag and meta visibility for one of
 * three cases (advert, pinned or plain) and finally calls setData so each subclass fills its own
 * images. Advert items return early with the advert's title and name shown and the meta row
 * hidden. Other items reset those views, since a row may have shown an advert before. Subclasses
 * supply viewType and layout to choose the row.
 */
package com.selvaza.headlines_news.ui.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.entity.News;
import com.selvaza.headlines_news.utils.TimeUtils;
import com.selvaza.headlines_news.utils.UIUtils;

/**
 * 新闻条目基类
 */
public abstract class BaseNewsItemProvider extends BaseItemProvider<News, BaseViewHolder> {

    private String mChannelCode;

    public BaseNewsItemProvider(String channelCode) {
        mChannelCode = channelCode;
    }

    /**
     * Every subclass layout must contain all the view ids looked up here, as each view is used
     * directly.
     */
    @Override
    public void convert(BaseViewHolder helper, News data, int position) {
        TextView titleTv = helper.getView(R.id.tv_title);
        TextView authorTv = helper.getView(R.id.tv_author);
        TextView commentNumTv = helper.getView(R.id.tv_comment_num);
        TextView timeTv = helper.getView(R.id.tv_time);
        TextView adTypeTv = helper.getView(R.id.ad_type_tv);




        titleTv.setText(data.getTitle());
        authorTv.setText(data.getHeadLinesName());
        // Despite the view's name, this shows the browse count followed by the read string
        // resource.
        commentNumTv.setText(data.getBrowseNum() + UIUtils.getString(R.string.read));
        // The literal text "null" is handled like a missing date, and the time view is left empty.
        if (data.getCreateDate() != null && !TextUtils.equals(data.getCreateDate(), "null")) {
            timeTv.setText(TimeUtils.getTimeCreate(data.getCreateDate()));
        } else {
            timeTv.setText("");
        }

        TextView tagTv = helper.getView(R.id.tv_tag);

        // Stays empty unless the advert or pinned branch sets it, so a plain item clears any tag
        // text left in a reused row.
        String topTitle = "";
        if (data.getSourceType() != null && TextUtils.equals(data.getSourceType().getName(), "ADVERT")) {
            //广告
            topTitle = UIUtils.getString(R.string.to_advert);
            // The advert title replaces the news title set above. Author, read count and time are
            // hidden, and the advert's user name appears in their place. A non-null advert DTO is
            // required whenever the type is "ADVERT".
            tagTv.setVisibility(View.VISIBLE);
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(data.getAdvertDTO().getTitle());
            authorTv.setVisibility(View.GONE);
            commentNumTv.setVisibility(View.GONE);
            timeTv.setVisibility(View.GONE);
            adTypeTv.setVisibility(View.VISIBLE);
            adTypeTv.setText(data.getAdvertDTO().getUserName());
            tagTv.setText(topTitle);
            // setData still runs before the early return, so subclasses can load the advert image.
            setData(helper, data);
            return;
        }

        // A row an advert used before shows the author, read count and time again, without the
        // advert's label.
        authorTv.setVisibility(View.VISIBLE);
        commentNumTv.setVisibility(View.VISIBLE);
        timeTv.setVisibility(View.VISIBLE);
        adTypeTv.setVisibility(View.GONE);
        // Null, empty or "null" end dates mean the item is not pinned, and its tag is hidden.
        if (data.getStickEndDate() == null || TextUtils.isEmpty(data.getStickEndDate())|| TextUtils.equals(data.getStickEndDate(),"null")) {
            tagTv.setVisibility(View.GONE);
        } else {
            //是否置顶
            topTitle = UIUtils.getString(R.string.to_top);
            // Pinned items get the to_top label and the full meta row; these visibility calls
            // repeat the reset above.
            tagTv.setVisibility(View.VISIBLE);
            titleTv.setVisibility(View.VISIBLE);
            authorTv.setVisibility(View.VISIBLE);
            commentNumTv.setVisibility(View.VISIBLE);
            timeTv.setVisibility(View.VISIBLE);
            adTypeTv.setVisibility(View.GONE);
        }

        tagTv.setText(topTitle);
        setData(helper, data);
    }

    /**
     * Called last with the same holder, after the common fields are set; subclasses load images or
     * do nothing.
     */
    protected abstract void setData(BaseViewHolder helper, News data);
}
