package com.melnelin.vzcsd.ui.dynamic.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnelin.vzcsd.ui.dynamic.fragment.DynamicListFragment;

import app.config.AppConstants;

/**
 * The moments tab's pages, in the order of its titles: photos (while AppConstants.photoTabEnabled
 * is 1), picked moments and the moments of those I follow.
 */
public class DynamicHomeAdapter extends FragmentPagerAdapter {
    private final String[] types;

    public DynamicHomeAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        types = AppConstants.photoTabEnabled == 1 ? new String[]{"photo", "choice", "follow"} : new String[]{"choice", "follow"};
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return DynamicListFragment.getInstance(types[position]);
    }

    @Override
    public int getCount() {
        return types.length;
    }
}
