package com.melnelin.vzcsd.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.AutoPollRecyclerView;
import com.melnelin.vzcsd.view.CirImageView;
import com.melnelin.vzcsd.view.DragView.BaseDragView;
import com.melnelin.vzcsd.view.MyTextView;
import com.melnelin.vzcsd.view.SmallGSYVideoPlayer;
import com.melnelin.vzcsd.widget.SystemMessageRecycler;
import com.opensource.svgaplayer.SVGAImageView;

public class VideoCallActivity_ViewBinding implements Unbinder {
  private VideoCallActivity target;

  private View viewIvCallingStop;
  private View viewIvSound;
  private View viewIvFace;
  private View viewIvChange;
  private View viewIvMute;
  private View viewIvSmall;
  private View viewIvHead;
  private View viewFlCallCancel;
  private View viewFlCallAccept;
  private View viewIvGift;
  private View viewTvFastPay;
  private View viewTvHeartValue;
  private View viewTvPrivateCall;
  private View viewIvPraviteMode;
  private View viewViewManTime;
  private View viewClRoot;

  @UiThread
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    this.target = target;

    View view;
    target.bigContainer = Utils.findRequiredViewAsType(source, R.id.fl_big, "field 'bigContainer'", FrameLayout.class);
    target.clFlyAnim = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clFlyAnim'", ConstraintLayout.class);
    target.flCallAccept = Utils.findRequiredViewAsType(source, R.id.fl_call_accept, "field 'flCallAccept'", FrameLayout.class);
    target.flLocal = Utils.findRequiredViewAsType(source, R.id.fl_local, "field 'flLocal'", FrameLayout.class);
    target.mIvCallingStop = Utils.findRequiredViewAsType(source, R.id.iv_calling_stop, "field 'mIvCallingStop'", ImageView.class);
    target.mIvChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'mIvChange'", ImageView.class);
    target.mIvFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'mIvFace'", ImageView.class);
    target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    target.mIvMute = Utils.findRequiredViewAsType(source, R.id.iv_mute, "field 'mIvMute'", ImageView.class);
    target.mIvSmall = Utils.findRequiredViewAsType(source, R.id.iv_small, "field 'mIvSmall'", ImageView.class);
    target.mIvSpeaker = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'mIvSpeaker'", ImageView.class);
    target.mLayoutConnecting = Utils.findRequiredViewAsType(source, R.id.layout_connecting, "field 'mLayoutConnecting'", ConstraintLayout.class);
    target.mLayoutNotConnect = Utils.findRequiredViewAsType(source, R.id.layout_not_connect, "field 'mLayoutNotConnect'", ConstraintLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvCallingCost = Utils.findRequiredViewAsType(source, R.id.tv_calling_cost, "field 'mTvCallingCost'", TextView.class);
    target.mTvManTime = Utils.findRequiredViewAsType(source, R.id.tv_man_time, "field 'mTvManTime'", MyTextView.class);
    target.smallContainer = Utils.findRequiredViewAsType(source, R.id.layout_small, "field 'smallContainer'", BaseDragView.class);
    target.smallPlayer = Utils.findRequiredViewAsType(source, R.id.sp_video, "field 'smallPlayer'", SmallGSYVideoPlayer.class);
    target.systemMessageRecycler = Utils.findRequiredViewAsType(source, R.id.systemMessageRecycler, "field 'systemMessageRecycler'", SystemMessageRecycler.class);
    target.mTvWoManTime = Utils.findRequiredViewAsType(source, R.id.tv_woman_time, "field 'mTvWoManTime'", TextView.class);
    target.mTvInvitateText = Utils.findRequiredViewAsType(source, R.id.tv_invitate_text, "field 'mTvInvitateText'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", CirImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIntimite = Utils.findRequiredViewAsType(source, R.id.tv_heart_value, "field 'mTvIntimite'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.lineCity = Utils.findRequiredView(source, R.id.line_city, "field 'lineCity'");
    target.mViewManTime = Utils.findRequiredView(source, R.id.view_man_time, "field 'mViewManTime'");
    target.mViewSubsidy = Utils.findRequiredView(source, R.id.view_subsidy, "field 'mViewSubsidy'");
    target.mTvSubsidyTime = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_time, "field 'mTvSubsidyTime'", TextView.class);
    target.mTvSubsidyCoin = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_coin, "field 'mTvSubsidyCoin'", TextView.class);
    target.ivPrivateMode = Utils.findRequiredViewAsType(source, R.id.iv_pravite_mode, "field 'ivPrivateMode'", ImageView.class);
    target.tvPrivateCall = Utils.findRequiredViewAsType(source, R.id.tv_private_call, "field 'tvPrivateCall'", TextView.class);
    target.tvIsOpenPrivate = Utils.findRequiredViewAsType(source, R.id.tv_is_open_private, "field 'tvIsOpenPrivate'", TextView.class);
    target.mTvManTimeStatus = Utils.findRequiredViewAsType(source, R.id.tv_man_time_status, "field 'mTvManTimeStatus'", MyTextView.class);
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.layout_svga, "field 'mSVGAImageView'", SVGAImageView.class);
    target.mRvTopNote = Utils.findRequiredViewAsType(source, R.id.rv_top_note, "field 'mRvTopNote'", AutoPollRecyclerView.class);
    target.ivNomalGift = Utils.findRequiredViewAsType(source, R.id.iv_normal_gift, "field 'ivNomalGift'", ImageView.class);
    target.tvYellowNote = Utils.findRequiredViewAsType(source, R.id.tv_yellow_note, "field 'tvYellowNote'", TextView.class);
    target.ivFlyGift = Utils.findRequiredViewAsType(source, R.id.iv_fly_gift, "field 'ivFlyGift'", CirImageView.class);
    target.tvFlyName = Utils.findRequiredViewAsType(source, R.id.tv_fly_name, "field 'tvFlyName'", TextView.class);
    target.tvFlyGiftName = Utils.findRequiredViewAsType(source, R.id.tv_fly_gift_name, "field 'tvFlyGiftName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_calling_stop, "method 'onClick'");
    viewIvCallingStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound, "method 'onClick'");
    viewIvSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face, "method 'onClick'");
    viewIvFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "method 'onClick'");
    viewIvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mute, "method 'onClick'");
    viewIvMute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small, "method 'onClick'");
    viewIvSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "method 'onClick'");
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_call_cancel, "method 'onClick'");
    viewFlCallCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_call_accept, "method 'onClick'");
    viewFlCallAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "method 'onClick'");
    viewIvGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fast_pay, "method 'onClick'");
    viewTvFastPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heart_value, "method 'onClick'");
    viewTvHeartValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_call, "method 'onClick'");
    viewTvPrivateCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pravite_mode, "method 'onClick'");
    viewIvPraviteMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_man_time, "method 'onClick'");
    viewViewManTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_root, "method 'onClick'");
    viewClRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigContainer = null;
    target.clFlyAnim = null;
    target.flCallAccept = null;
    target.flLocal = null;
    target.mIvCallingStop = null;
    target.mIvChange = null;
    target.mIvFace = null;
    target.mIvGift = null;
    target.mIvMute = null;
    target.mIvSmall = null;
    target.mIvSpeaker = null;
    target.mLayoutConnecting = null;
    target.mLayoutNotConnect = null;
    target.mLlBottom = null;
    target.mTvCallingCost = null;
    target.mTvManTime = null;
    target.smallContainer = null;
    target.smallPlayer = null;
    target.systemMessageRecycler = null;
    target.mTvWoManTime = null;
    target.mTvInvitateText = null;
    target.mIvCover = null;
    target.mIvUserHead = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvIntimite = null;
    target.mTvLevel = null;
    target.mTvAge = null;
    target.mTvCity = null;
    target.lineCity = null;
    target.mViewManTime = null;
    target.mViewSubsidy = null;
    target.mTvSubsidyTime = null;
    target.mTvSubsidyCoin = null;
    target.ivPrivateMode = null;
    target.tvPrivateCall = null;
    target.tvIsOpenPrivate = null;
    target.mTvManTimeStatus = null;
    target.mSVGAImageView = null;
    target.mRvTopNote = null;
    target.ivNomalGift = null;
    target.tvYellowNote = null;
    target.ivFlyGift = null;
    target.tvFlyName = null;
    target.tvFlyGiftName = null;

    viewIvCallingStop.setOnClickListener(null);
    viewIvCallingStop = null;

    viewIvSound.setOnClickListener(null);
    viewIvSound = null;

    viewIvFace.setOnClickListener(null);
    viewIvFace = null;

    viewIvChange.setOnClickListener(null);
    viewIvChange = null;

    viewIvMute.setOnClickListener(null);
    viewIvMute = null;

    viewIvSmall.setOnClickListener(null);
    viewIvSmall = null;

    viewIvHead.setOnClickListener(null);
    viewIvHead = null;

    viewFlCallCancel.setOnClickListener(null);
    viewFlCallCancel = null;

    viewFlCallAccept.setOnClickListener(null);
    viewFlCallAccept = null;

    viewIvGift.setOnClickListener(null);
    viewIvGift = null;

    viewTvFastPay.setOnClickListener(null);
    viewTvFastPay = null;

    viewTvHeartValue.setOnClickListener(null);
    viewTvHeartValue = null;

    viewTvPrivateCall.setOnClickListener(null);
    viewTvPrivateCall = null;

    viewIvPraviteMode.setOnClickListener(null);
    viewIvPraviteMode = null;

    viewViewManTime.setOnClickListener(null);
    viewViewManTime = null;

    viewClRoot.setOnClickListener(null);
    viewClRoot = null;
  }
}
