/*
 * Inflates one banner per reward from item_reward_gift without attaching it, loads the avatar and
 * gift icon through ImageLoadeUtils, and fills in the nickname, the gift name after 送出 and the
 * count after x, so a count of 3 reads x3.
 */
package com.melnelin.vzcsd.view.reward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.gift.ReWardBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

/**
 * Builds the banner RewardLayout shows for one received gift: the sender, the gift and the count.
 */
public class GiftAdapter {
    private final Context context;

    public GiftAdapter(Context context) {
        this.context = context;
    }

    public View onCreateView(ViewGroup parent, ReWardBean bean) {
        // The parent only supplies layout params; RewardLayout adds the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_reward_gift, parent, false);
        ImageLoadeUtils.loadImage(context, bean.getAvatar(), (ImageView) view.findViewById(R.id.iv_avatar));
        ImageLoadeUtils.loadImage(context, bean.getGift_icon(), (ImageView) view.findViewById(R.id.iv_gift));
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getNick_name());
        ((TextView) view.findViewById(R.id.tv_gift_name)).setText("送出" + bean.getGift_name());
        ((TextView) view.findViewById(R.id.tv_num)).setText("x" + bean.getGift_num());
        return view;
    }
}
