/*
 * Feeds a fixed list of fragments, in list order, to a ViewPager through
 * FragmentStatePagerAdapter.
 */
package com.melnelin.vzcsd.ui.message.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MsgFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;

    public MsgFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero pages, so the pager never calls getItem.
        return mFragments == null ? 0 : mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // No bounds check here; the pager only requests positions below getCount.
        return mFragments.get(position);
    }

}
