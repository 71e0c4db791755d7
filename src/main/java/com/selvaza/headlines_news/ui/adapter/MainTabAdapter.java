/*
 * Hands the ViewPager the tab fragments by position from a list the caller builds.
 */
package com.selvaza.headlines_news.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selvaza.headlines_news.base.BaseFragment;

import java.util.List;

/**
 * 首页底部各标签页的适配器，页面顺序即列表顺序。
 */
public class MainTabAdapter extends FragmentPagerAdapter {

    /**
     * FragmentPagerAdapter calls getItem only the first time a position is needed and reattaches
     * the kept fragment after that. Replacing entries here does not affect pages already created.
     */
    private List<BaseFragment> mFragments;

    public MainTabAdapter(List<BaseFragment> fragments, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
