/*
 * Adds nothing to ChannelPagerAdapter. Its constructor only narrows the fragments to
 * SearchListFragment and passes everything straight through.
 */
package com.selvaza.headlines_news.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.selvaza.headlines_news.model.entity.Channel;
import com.selvaza.headlines_news.ui.activity.home.fragment.SearchListFragment;

import java.util.List;

public class ChannelPagerSearchAdapter extends ChannelPagerAdapter {
    public ChannelPagerSearchAdapter(List<SearchListFragment> fragments, List<Channel> channels, FragmentManager fm) {
        super(fragments, channels, fm);
    }
}
