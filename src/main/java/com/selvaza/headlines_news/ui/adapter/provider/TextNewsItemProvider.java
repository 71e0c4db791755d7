/*
 * Registers the text-only news row. It adds nothing to the base binding, so title, author, read
 * count, time and tag come from BaseNewsItemProvider alone.
 */
package com.selvaza.headlines_news.ui.adapter.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.model.entity.News;
import com.selvaza.headlines_news.ui.adapter.NewsListAdapter;

public class TextNewsItemProvider extends BaseNewsItemProvider {
    public TextNewsItemProvider(String channelCode) {
        super(channelCode);
    }
    @Override
    public int viewType() {
        return NewsListAdapter.TEXT_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_text_news;
    }

    /**
     * Left empty because the text layout has no image views to fill.
     */
    @Override
    protected void setData(BaseViewHolder helper, News data) {

    }
}
