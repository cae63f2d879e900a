/*
 * Serves a fixed list of fragments to a ViewPager by position. getCount follows the list's size.
 */
package com.example.doctorhousekeeper.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页 ViewPager 的 Fragment 适配器
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> list;

    public FragmentAdapter(List<Fragment> list, FragmentManager fm) {
        super(fm);
        // The list is stored as passed, not copied, so the caller still owns it. A position
        // outside it throws in getItem.
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
