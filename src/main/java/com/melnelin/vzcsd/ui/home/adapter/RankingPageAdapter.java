/*
 * Supplies two pages, each a new RankingListFragment whose rank type is the position plus one, so
 * page 0 gets 1 and page 1 gets 2.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnelin.vzcsd.ui.home.RankingListFragment;

/**
 * The two boards: 魅力榜 (rank_type 1) and 富豪榜 (rank_type 2).
 */
public class RankingPageAdapter extends FragmentPagerAdapter {

    public RankingPageAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call. FragmentPagerAdapter only calls getItem when it has
        // no fragment for that position yet, so no cache is kept here.
        return new RankingListFragment(position + 1);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
