/*
 * Looks up each view of a dynamic list row by its resource id and stores it in the matching field
 * of a DynamicItemAdapter.DynamicItemViewHolder, then clears those fields again on unbind. The
 * constructor must run once, with the row's root view, before the holder reads any view field.
 * unbind may run once afterwards; a second call throws because the stored target is already null.
 */
package com.melnelin.vzcsd.ui.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.LineWaveVoiceView;
import com.melnelin.vzcsd.view.SmallGSYVideoPlayer;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

import net.center.blurview.ShapeBlurView;

public class DynamicItemAdapter$DynamicItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; set to null by unbind, and that null is also how a repeated
     * unbind is detected.
     */
    private DynamicItemAdapter.DynamicItemViewHolder target;

    @UiThread
    public DynamicItemAdapter$DynamicItemViewHolder_ViewBinding(DynamicItemAdapter.DynamicItemViewHolder target, View source) {
        this.target = target;

        target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.mIvHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'mIvHeadBg'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", ExpandableTextView.class);
        // Bound as a plain View with no cast, so any view type under ll_voice is accepted; the
        // field name differs from the id it is bound to.
        target.iv_voice_bg = Utils.findRequiredView(source, R.id.ll_voice, "field 'iv_voice_bg'");
        target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
        target.tv_voice_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
        target.startVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice_bt, "field 'startVoice'", ImageView.class);
        target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
        target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
        target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
        target.iv_four = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'iv_four'", ImageView.class);
        target.iv_five = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'iv_five'", ImageView.class);
        target.iv_six = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'iv_six'", ImageView.class);
        target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
        target.tv_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
        target.photo_price = Utils.findRequiredViewAsType(source, R.id.photo_price, "field 'photo_price'", TextView.class);
        target.layout_is_lock = Utils.findRequiredViewAsType(source, R.id.layout_is_lock, "field 'layout_is_lock'", LinearLayout.class);
        target.bur_im = Utils.findRequiredViewAsType(source, R.id.bur_im, "field 'bur_im'", ShapeBlurView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoPlayer'", SmallGSYVideoPlayer.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
        // Also a plain View with no type check; the holder only toggles its visibility.
        target.ll_online = Utils.findRequiredView(source, R.id.ll_online, "field 'll_online'");
        target.ivChatAccose = Utils.findRequiredViewAsType(source, R.id.view_chat_accost, "field 'ivChatAccose'", ImageView.class);
        // Plain View; the holder only shows or hides it and sets a click listener on it.
        target.more = Utils.findRequiredView(source, R.id.more, "field 'more'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicItemAdapter.DynamicItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field is set to null so the holder no longer references the row's views once
        // it is unbound.
        target.tv_attention = null;
        target.iv_head = null;
        target.mIvHeadBg = null;
        target.tv_name = null;
        target.tv_sex = null;
        target.tv_time = null;
        target.tv_content = null;
        target.iv_voice_bg = null;
        target.lvv = null;
        target.tv_voice_time = null;
        target.progress = null;
        target.ivVip = null;
        target.ivRealName = null;
        target.startVoice = null;
        target.iv_one = null;
        target.iv_two = null;
        target.iv_three = null;
        target.iv_four = null;
        target.iv_five = null;
        target.iv_six = null;
        target.tv_zan = null;
        target.tv_pinglun = null;
        target.photo_price = null;
        target.layout_is_lock = null;
        target.bur_im = null;
        target.tv_status = null;
        target.mVideoPlayer = null;
        target.tvSign = null;
        target.llSign = null;
        target.tvSignTime = null;
        target.ll_online = null;
        target.ivChatAccose = null;
        target.more = null;
    }
}
