/*
 * Holds a pager's pages in insertion order. Pages must be added before the adapter is set on the
 * pager, because getCount is read from the list.
 */
package com.melnelin.vzcsd.ui.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a pager, one fragment each, in the order they are added.
 */
public class MainTabAdpter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();

    public MainTabAdpter(FragmentManager fm) {
        // With this behavior the adapter keeps calling setUserVisibleHint on pages as the current
        // page changes.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    /**
     * Empties the page list; afterwards getCount reports 0.
     */
    public void clear() {
        mFragments.clear();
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
