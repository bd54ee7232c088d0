/*
 * Binds ChargeSettingActivity's views. The constructor resolves sixteen views by id into the
 * activity's fields and gives nine of them debouncing click listeners, all of which call the same
 * onClick, so that method has to tell them apart by view id. Each clicked view is also kept in a
 * private field here, because unbind must remove exactly those listeners. unbind clears the target
 * reference, then nulls all sixteen activity fields and detaches the nine listeners; calling it a
 * second time throws IllegalStateException.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class ChargeSettingActivity_ViewBinding implements Unbinder {
  private ChargeSettingActivity target;

  /**
   * Each of the nine view fields holds a clicked view only between construction and unbind, so
   * that its listener can be removed.
   */
  private View viewIvBack;

  private View viewLayoutCallMoney;

  private View viewLayoutPrivateMsg;

  private View viewLayoutVideoMoney;

  private View viewLayoutCall;

  private View viewLayoutVideo;

  private View viewLayoutPhoto;

  private View viewLayoutVideoDy;

  private View viewTvCostWeb;

  @UiThread
  public ChargeSettingActivity_ViewBinding(ChargeSettingActivity target) {
    // Searches from the window's decor view, which covers everything the activity has set as its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeSettingActivity_ViewBinding(final ChargeSettingActivity target, View source) {
    this.target = target;

    View view;
    // When the id is absent, the lookup raises an error whose message includes the description
    // string naming the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so the activity's onClick receives the exact view
        // and can switch on its id.
        target.onClick(v);
      }
    });
    // Views bound only as fields get no listener and no stored view entry in this class.
    target.iv_call_on = Utils.findRequiredViewAsType(source, R.id.iv_call_on, "field 'iv_call_on'", ImageView.class);
    target.iv_video_on = Utils.findRequiredViewAsType(source, R.id.iv_video_on, "field 'iv_video_on'", ImageView.class);
    target.tv_call_money = Utils.findRequiredViewAsType(source, R.id.tv_call_money, "field 'tv_call_money'", TextView.class);
    target.tv_video_money = Utils.findRequiredViewAsType(source, R.id.tv_video_money, "field 'tv_video_money'", TextView.class);
    // The field tv_chat_money is filled from the view with id tv_private_msg, while
    // layout_private_msg is bound separately as rlMsgSetting.
    target.tv_chat_money = Utils.findRequiredViewAsType(source, R.id.tv_private_msg, "field 'tv_chat_money'", TextView.class);
    // Views bound both as fields and as click sources are found, cast, stored and given a
    // listener, in that order, all from the same single lookup.
    view = Utils.findRequiredView(source, R.id.layout_call_money, "field 'rlSoundCallSetting' and method 'onClick'");
    target.rlSoundCallSetting = Utils.castView(view, R.id.layout_call_money, "field 'rlSoundCallSetting'", RelativeLayout.class);
    viewLayoutCallMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_private_msg, "field 'rlMsgSetting' and method 'onClick'");
    target.rlMsgSetting = Utils.castView(view, R.id.layout_private_msg, "field 'rlMsgSetting'", RelativeLayout.class);
    viewLayoutPrivateMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video_money, "field 'rlVideoSetting' and method 'onClick'");
    target.rlVideoSetting = Utils.castView(view, R.id.layout_video_money, "field 'rlVideoSetting'", RelativeLayout.class);
    viewLayoutVideoMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_call, "field 'layout_call' and method 'onClick'");
    target.layout_call = Utils.castView(view, R.id.layout_call, "field 'layout_call'", RelativeLayout.class);
    viewLayoutCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video, "field 'layout_video' and method 'onClick'");
    target.layout_video = Utils.castView(view, R.id.layout_video, "field 'layout_video'", RelativeLayout.class);
    viewLayoutVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvCostWeb is the only TextView here that is also a click source; the other clickable views
    // are iv_back and the RelativeLayouts.
    view = Utils.findRequiredView(source, R.id.tv_cost_web, "field 'tvCostWeb' and method 'onClick'");
    target.tvCostWeb = Utils.castView(view, R.id.tv_cost_web, "field 'tvCostWeb'", TextView.class);
    viewTvCostWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_photo_money = Utils.findRequiredViewAsType(source, R.id.tv_photo_money, "field 'tv_photo_money'", TextView.class);
    target.tv_video_dy_money = Utils.findRequiredViewAsType(source, R.id.tv_video_dy_money, "field 'tv_video_dy_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_photo, "field 'layout_photo' and method 'onClick'");
    target.layout_photo = Utils.castView(view, R.id.layout_photo, "field 'layout_photo'", RelativeLayout.class);
    viewLayoutPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video_dy, "field 'layout_video_dy' and method 'onClick'");
    target.layout_video_dy = Utils.castView(view, R.id.layout_video_dy, "field 'layout_video_dy'", RelativeLayout.class);
    viewLayoutVideoDy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeSettingActivity target = this.target;
    // Reading and clearing target before any other step makes a repeated unbind throw at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, sixteen in all, so the activity no longer holds
    // these views after unbinding.
    target.iv_back = null;
    target.iv_call_on = null;
    target.iv_video_on = null;
    target.tv_call_money = null;
    target.tv_video_money = null;
    target.tv_chat_money = null;
    target.rlSoundCallSetting = null;
    target.rlMsgSetting = null;
    target.rlVideoSetting = null;
    target.layout_call = null;
    target.layout_video = null;
    target.tvCostWeb = null;
    target.tv_photo_money = null;
    target.tv_video_dy_money = null;
    target.layout_photo = null;
    target.layout_video_dy = null;

    // Listeners are detached before the stored views are dropped; without these stored references
    // the clicked views could not be reached here.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutCallMoney.setOnClickListener(null);
    viewLayoutCallMoney = null;
    viewLayoutPrivateMsg.setOnClickListener(null);
    viewLayoutPrivateMsg = null;
    viewLayoutVideoMoney.setOnClickListener(null);
    viewLayoutVideoMoney = null;
    viewLayoutCall.setOnClickListener(null);
    viewLayoutCall = null;
    viewLayoutVideo.setOnClickListener(null);
    viewLayoutVideo = null;
    viewTvCostWeb.setOnClickListener(null);
    viewTvCostWeb = null;
    viewLayoutPhoto.setOnClickListener(null);
    viewLayoutPhoto = null;
    viewLayoutVideoDy.setOnClickListener(null);
    viewLayoutVideoDy = null;
  }
}
