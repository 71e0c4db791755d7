/*
 * Picks a row layout per news item and lets the provider registered for that view type bind it.
 * getViewType maps each item to one of the four type numbers, and the delegate looks providers up
 * by that number. Every provider is built with this adapter's channel code.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.selvaza.headlines_news.model.entity.News;
import com.selvaza.headlines_news.ui.adapter.provider.CenterPicNewsItemProvider;
import com.selvaza.headlines_news.ui.adapter.provider.RightPicNewsItemProvider;
import com.selvaza.headlines_news.ui.adapter.provider.TextNewsItemProvider;
import com.selvaza.headlines_news.ui.adapter.provider.ThreePicNewsItemProvider;

import java.util.List;

/**
 * 新闻列表，按条目选布局：带图的广告是大图，其余按图片数量分为纯文字、右侧单图、三图。
 */
public class NewsListAdapter extends MultipleItemRvAdapter<News, BaseViewHolder> {

    /** 纯文字 */
    public static final int TEXT_NEWS = 100;
    /** 居中大图（广告） */
    public static final int CENTER_SINGLE_PIC_NEWS = 200;
    /** 右侧单图 */
    public static final int RIGHT_PIC_NEWS = 300;
    /** 三张图 */
    public static final int THREE_PICS_NEWS = 400;

    /**
     * Passed to every provider at registration, so it stays fixed for the adapter's lifetime.
     */
    private String mChannelCode;

    public NewsListAdapter(String channelCode, List<News> data) {
        super(data);
        mChannelCode = channelCode;
        // Registration needs mChannelCode, so it runs only now.
        finishInitialize();
    }

    @Override
    protected int getViewType(News news) {
        // Adverts are recognized by their source type's name and checked before the picture count.
        // An advert therefore never gets the right-hand or three-picture layout.
        if (news.getSourceType() != null && TextUtils.equals(news.getSourceType().getName(), "ADVERT")) {
            // An advert without a picture still shows its title and tag as a text row.
            News.AdvertDTOBean advert = news.getAdvertDTO();
            if (advert != null && advert.getImages() != null && !advert.getImages().isEmpty()) {
                return CENTER_SINGLE_PIC_NEWS;
            }
            return TEXT_NEWS;
        }
        if (news.getImages() == null || news.getImages().isEmpty()) {
            return TEXT_NEWS;
        }
        // One or two pictures give the right-hand layout, and three or more give the three-picture
        // one. For example, 2 images give RIGHT_PIC_NEWS and 5 give THREE_PICS_NEWS.
        if (news.getImages().size() < 3) {
            return RIGHT_PIC_NEWS;
        }
        return THREE_PICS_NEWS;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TextNewsItemProvider(mChannelCode));
        mProviderDelegate.registerProvider(new CenterPicNewsItemProvider(mChannelCode));
        mProviderDelegate.registerProvider(new RightPicNewsItemProvider(mChannelCode));
        mProviderDelegate.registerProvider(new ThreePicNewsItemProvider(mChannelCode));
    }
}
