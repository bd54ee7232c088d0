/*
 * Serves two feed pages by position, each a HomeItemFragment built for the matching string in
 * TYPES, and keeps each page after it is first created.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnelin.vzcsd.ui.home.fragment.HomeItemFragment;

/**
 * The home feed's pages: "推荐" (type rec) and "新人" (type new), each a HomeItemFragment.
 */
public class HomeTabAdapter extends FragmentPagerAdapter {
    private static final String[] TYPES = {"rec", "new"};
    /**
     * A cache indexed like TYPES. A slot is filled on the first getItem for that position, so
     * later calls return the same fragment instead of building a new one.
     */
    private final Fragment[] mFragments = new Fragment[TYPES.length];

    public HomeTabAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (mFragments[position] == null) {
            mFragments[position] = HomeItemFragment.getInstance(TYPES[position]);
        }
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return TYPES.length;
    }
}
