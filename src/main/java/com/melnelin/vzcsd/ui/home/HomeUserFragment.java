/*
 * Hosts a HomeUserSonFragment in its own fl_content container and tracks tab visibility. init()
 * keeps the arguments, and loadData() creates the child once with them, adding it on first use and
 * showing it again afterwards. Once the fragment exists, setUserVisibleHint logs a page event when
 * the tab becomes visible and stops audio when it is hidden.
 */
package com.melnelin.vzcsd.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.utils.AudioUtil;

public class HomeUserFragment extends BaseFragment {

    private HomeUserSonFragment homeUserSonFragment;
    private Bundle arguments;
    @Override
    public void init() {
        arguments = getArguments();
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_content, null);
    }

    public boolean isVisibleToUser() {
        // Always reports false, whatever hint was set.
        return false;
    }

    @Override
    protected void loadData() {
        if (homeUserSonFragment == null) {
            homeUserSonFragment = new HomeUserSonFragment();
            homeUserSonFragment.setArguments(arguments);
        }
        if (!homeUserSonFragment.isAdded()) {
            // commitAllowingStateLoss lets the transaction run even after state has been saved, so
            // it can be lost if the activity is later restored.
            getChildFragmentManager().beginTransaction().add(R.id.fl_content,homeUserSonFragment).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().show(homeUserSonFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isFragmentCreate() ) {
            if (isVisibleToUser) {
                mobclickAgentOnEvent("Skim_index_MeetTab_page");
            } else {
                AudioUtil.getInstance().stop();
            }
        }
    }
}
