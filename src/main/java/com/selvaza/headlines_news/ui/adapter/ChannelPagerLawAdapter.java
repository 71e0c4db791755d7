/*
 * Adds nothing to ChannelPagerAdapter. Its constructor only narrows the fragments to
 * PreVueListFragment and passes everything straight through.
 */
package com.selvaza.headlines_news.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.selvaza.headlines_news.model.entity.Channel;
import com.selvaza.headlines_news.ui.activity.home.fragment.PreVueListFragment;

import java.util.List;

public class ChannelPagerLawAdapter extends ChannelPagerAdapter {
    public ChannelPagerLawAdapter(List<PreVueListFragment> fragments, List<Channel> channels, FragmentManager fm) {
        super(fragments, channels, fm);
    }
}
