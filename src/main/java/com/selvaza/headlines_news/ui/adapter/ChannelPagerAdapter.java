/*
 * Serves prebuilt fragments and tab titles to a ViewPager by position, reading the fragment list
 * and the channel list side by side.
 */
package com.selvaza.headlines_news.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selvaza.headlines_news.model.entity.Channel;

import java.util.List;

/**
 * 频道页适配器：第 i 页是 fragments 的第 i 个，标签文字是 channels 第 i 个的 label。
 * 换搜索词时页面会用新建的 fragment 和新的适配器重建；State 适配器在换适配器时移除旧 fragment，
 * 新适配器总是取新 fragment，不会把旧的重新挂上。
 */
public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The page count comes from this list. The channel list must be at least as long, or
     * getPageTitle throws for the extra positions.
     */
    private List<? extends Fragment> mFragments;
    private List<Channel> mChannels;

    public ChannelPagerAdapter(List<? extends Fragment> fragments, List<Channel> channels, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
        mChannels = channels;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the caller's instance as is. The state adapter asks for it only when it holds no
        // fragment for that position.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).getLabel();
    }
}
