package com.melnelin.vzcsd.view.reward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.gift.ReWardBean;

/**
 * Builds the banner RewardLayout shows for one reward.
 */
public class GiftAdapter {
    private final Context context;

    public GiftAdapter(Context context) {
        this.context = context;
    }

    public View onCreateView(ViewGroup parent, ReWardBean bean) {
        return LayoutInflater.from(context).inflate(R.layout.item_reward_gift, parent, false);
    }
}
