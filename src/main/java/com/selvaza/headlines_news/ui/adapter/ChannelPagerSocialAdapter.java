/*
 * Adds nothing to ChannelPagerAdapter. Its constructor only narrows the fragments to
 * SocialChildListFragment and passes everything straight through.
 */
package com.selvaza.headlines_news.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.selvaza.headlines_news.model.entity.Channel;
import com.selvaza.headlines_news.ui.fragment.social.SocialChildListFragment;

import java.util.List;

public class ChannelPagerSocialAdapter extends ChannelPagerAdapter {
    public ChannelPagerSocialAdapter(List<SocialChildListFragment> fragments, List<Channel> channels, FragmentManager fm) {
        super(fragments, channels, fm);
    }
}
