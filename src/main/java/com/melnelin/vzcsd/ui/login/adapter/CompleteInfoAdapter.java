/*
 * Serves a caller-supplied fragment list as pager pages in list order. The list is held by
 * reference, so later changes to it show up as pages.
 */
package com.melnelin.vzcsd.ui.login.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the profile-completion steps.
 */
public class CompleteInfoAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public CompleteInfoAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never asks getItem for a position.
        return mFragments == null ? 0 : mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
