/*
 * Adds nothing to ChannelPagerAdapter. Its constructor only narrows the fragments to
 * VideoChildListFragment and passes everything straight through.
 */
package com.selvaza.headlines_news.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.selvaza.headlines_news.model.entity.Channel;
import com.selvaza.headlines_news.ui.fragment.video.VideoChildListFragment;

import java.util.List;

public class ChannelPagerVideoAdapter extends ChannelPagerAdapter {
    public ChannelPagerVideoAdapter(List<VideoChildListFragment> fragments, List<Channel> channels, FragmentManager fm) {
        super(fragments, channels, fm);
    }
}
