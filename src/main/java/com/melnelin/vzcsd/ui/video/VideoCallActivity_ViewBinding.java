/*
 * Binds VideoCallActivity's views to its fields and routes its taps. The constructor looks up each
 * view by id under a source view, casts it to the field's type and assigns it. For clickable views
 * it also keeps the view in a field of this class and attaches a debouncing listener that calls
 * target.onClick with the tapped view. unbind may run once: afterwards the activity's fields are
 * null and every listener set here is removed. All sixteen clickable views share the one onClick,
 * which tells them apart by the view it receives.
 */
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

/**
 * Implements Unbinder, so the owner can hold it and call unbind without knowing the activity type.
 */
public class VideoCallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private VideoCallActivity target;

  /**
   * Held only so that unbind can detach their click listeners. The views that also fill activity
   * fields are cleared there separately.
   */
  private View flCallAcceptView;
  private View ivCallingStopView;
  private View ivChangeView;
  private View ivFaceView;
  private View ivGiftView;
  private View ivMuteView;
  private View ivSmallView;
  private View ivSoundView;
  private View ivHeadView;
  private View tvHeartValueView;
  private View viewManTimeView;
  private View ivPraviteModeView;
  private View tvPrivateCallView;
  private View flCallCancelView;
  private View tvFastPayView;
  private View clRootView;

  /**
   * Must run on the main thread. It uses the window's decor view as the root, so the activity's
   * content view has to be set first, or the required lookups fail.
   */
  @UiThread
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same found instance gets the field, the kept
    // reference and the listener.
    View view;
    // Views that take no clicks are found and cast in one step, with no kept reference.
    target.bigContainer = Utils.findRequiredViewAsType(source, R.id.fl_big, "field 'bigContainer'", FrameLayout.class);
    target.clFlyAnim = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clFlyAnim'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_call_accept, "field 'flCallAccept' and method 'onClick'");
    // castView checks the found view against FrameLayout and throws with the same description on a
    // mismatch.
    target.flCallAccept = Utils.castView(view, R.id.fl_call_accept, "field 'flCallAccept'", FrameLayout.class);
    flCallAcceptView = view;
    // The debounce is shared across views: after one click, further clicks on any debounced view
    // are ignored until the main thread re-enables them on its next pass. A double tap on accept
    // therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, the only way onClick can tell which control fired.
        target.onClick(p0);
      }
    });
    target.flLocal = Utils.findRequiredViewAsType(source, R.id.fl_local, "field 'flLocal'", FrameLayout.class);
    // Each clickable block repeats one pattern: find, cast and assign, keep the view, attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_calling_stop, "field 'mIvCallingStop' and method 'onClick'");
    target.mIvCallingStop = Utils.castView(view, R.id.iv_calling_stop, "field 'mIvCallingStop'", ImageView.class);
    ivCallingStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'mIvChange' and method 'onClick'");
    target.mIvChange = Utils.castView(view, R.id.iv_change, "field 'mIvChange'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'mIvFace' and method 'onClick'");
    target.mIvFace = Utils.castView(view, R.id.iv_face, "field 'mIvFace'", ImageView.class);
    ivFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onClick'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    ivGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mute, "field 'mIvMute' and method 'onClick'");
    target.mIvMute = Utils.castView(view, R.id.iv_mute, "field 'mIvMute'", ImageView.class);
    ivMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small, "field 'mIvSmall' and method 'onClick'");
    target.mIvSmall = Utils.castView(view, R.id.iv_small, "field 'mIvSmall'", ImageView.class);
    ivSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'mIvSpeaker' and method 'onClick'");
    target.mIvSpeaker = Utils.castView(view, R.id.iv_sound, "field 'mIvSpeaker'", ImageView.class);
    ivSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutConnecting = Utils.findRequiredViewAsType(source, R.id.layout_connecting, "field 'mLayoutConnecting'", ConstraintLayout.class);
    target.mLayoutNotConnect = Utils.findRequiredViewAsType(source, R.id.layout_not_connect, "field 'mLayoutNotConnect'", ConstraintLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvCallingCost = Utils.findRequiredViewAsType(source, R.id.tv_calling_cost, "field 'mTvCallingCost'", TextView.class);
    // Types come from the app's own widgets where the field needs them, such as MyTextView and
    // BaseDragView. The cast fails if the layout puts a different view class under these ids.
    target.mTvManTime = Utils.findRequiredViewAsType(source, R.id.tv_man_time, "field 'mTvManTime'", MyTextView.class);
    target.smallContainer = Utils.findRequiredViewAsType(source, R.id.layout_small, "field 'smallContainer'", BaseDragView.class);
    target.smallPlayer = Utils.findRequiredViewAsType(source, R.id.sp_video, "field 'smallPlayer'", SmallGSYVideoPlayer.class);
    target.systemMessageRecycler = Utils.findRequiredViewAsType(source, R.id.systemMessageRecycler, "field 'systemMessageRecycler'", SystemMessageRecycler.class);
    // mTvWoManTime and mTvManTime are separate views; the clickable area for the latter is
    // view_man_time below.
    target.mTvWoManTime = Utils.findRequiredViewAsType(source, R.id.tv_woman_time, "field 'mTvWoManTime'", TextView.class);
    target.mTvInvitateText = Utils.findRequiredViewAsType(source, R.id.tv_invitate_text, "field 'mTvInvitateText'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    // mIvUserHead and mIvHead are separate views, iv_user_head and iv_head, and only the second
    // takes taps.
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", CirImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // Field names differ from ids here and elsewhere: tv_heart_value fills mTvIntimite, iv_sound
    // fills mIvSpeaker and iv_pravite_mode fills ivPrivateMode. Search by id when changing the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_heart_value, "field 'mTvIntimite' and method 'onClick'");
    target.mTvIntimite = Utils.castView(view, R.id.tv_heart_value, "field 'mTvIntimite'", TextView.class);
    tvHeartValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // A plain View, so no cast is needed.
    target.lineCity = Utils.findRequiredView(source, R.id.line_city, "field 'lineCity'");
    view = Utils.findRequiredView(source, R.id.view_man_time, "field 'mViewManTime' and method 'onClick'");
    // Also a plain View: the found view goes straight into the field and into the kept reference.
    target.mViewManTime = view;
    viewManTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewSubsidy = Utils.findRequiredView(source, R.id.view_subsidy, "field 'mViewSubsidy'");
    target.mTvSubsidyTime = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_time, "field 'mTvSubsidyTime'", TextView.class);
    target.mTvSubsidyCoin = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_coin, "field 'mTvSubsidyCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pravite_mode, "field 'ivPrivateMode' and method 'onClick'");
    target.ivPrivateMode = Utils.castView(view, R.id.iv_pravite_mode, "field 'ivPrivateMode'", ImageView.class);
    ivPraviteModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_call, "field 'tvPrivateCall' and method 'onClick'");
    target.tvPrivateCall = Utils.castView(view, R.id.tv_private_call, "field 'tvPrivateCall'", TextView.class);
    tvPrivateCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIsOpenPrivate = Utils.findRequiredViewAsType(source, R.id.tv_is_open_private, "field 'tvIsOpenPrivate'", TextView.class);
    target.mTvManTimeStatus = Utils.findRequiredViewAsType(source, R.id.tv_man_time_status, "field 'mTvManTimeStatus'", MyTextView.class);
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.layout_svga, "field 'mSVGAImageView'", SVGAImageView.class);
    target.mRvTopNote = Utils.findRequiredViewAsType(source, R.id.rv_top_note, "field 'mRvTopNote'", AutoPollRecyclerView.class);
    target.ivNomalGift = Utils.findRequiredViewAsType(source, R.id.iv_normal_gift, "field 'ivNomalGift'", ImageView.class);
    target.tvYellowNote = Utils.findRequiredViewAsType(source, R.id.tv_yellow_note, "field 'tvYellowNote'", TextView.class);
    target.ivFlyGift = Utils.findRequiredViewAsType(source, R.id.iv_fly_gift, "field 'ivFlyGift'", CirImageView.class);
    target.tvFlyName = Utils.findRequiredViewAsType(source, R.id.tv_fly_name, "field 'tvFlyName'", TextView.class);
    target.tvFlyGiftName = Utils.findRequiredViewAsType(source, R.id.tv_fly_gift_name, "field 'tvFlyGiftName'", TextView.class);
    // The next three ids have no activity field. Their only binding is the click route, so unbind
    // just detaches their listeners.
    view = Utils.findRequiredView(source, R.id.fl_call_cancel, "method 'onClick'");
    flCallCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fast_pay, "method 'onClick'");
    tvFastPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root is clickable too. Taps on children that have their own listeners are handled by
    // those children and do not reach it.
    view = Utils.findRequiredView(source, R.id.cl_root, "method 'onClick'");
    clRootView = view;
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
    // Read into a local so that the fields can still be cleared after this.target is set to null.
    VideoCallActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the activity no longer holds the views, and any later use of them
    // meets null.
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

    // Each listener holds the activity, so clearing it cuts the view's reference to the activity;
    // the kept reference is then dropped as well.
    flCallAcceptView.setOnClickListener(null);
    flCallAcceptView = null;

    ivCallingStopView.setOnClickListener(null);
    ivCallingStopView = null;

    ivChangeView.setOnClickListener(null);
    ivChangeView = null;

    ivFaceView.setOnClickListener(null);
    ivFaceView = null;

    ivGiftView.setOnClickListener(null);
    ivGiftView = null;

    ivMuteView.setOnClickListener(null);
    ivMuteView = null;

    ivSmallView.setOnClickListener(null);
    ivSmallView = null;

    ivSoundView.setOnClickListener(null);
    ivSoundView = null;

    ivHeadView.setOnClickListener(null);
    ivHeadView = null;

    tvHeartValueView.setOnClickListener(null);
    tvHeartValueView = null;

    viewManTimeView.setOnClickListener(null);
    viewManTimeView = null;

    ivPraviteModeView.setOnClickListener(null);
    ivPraviteModeView = null;

    tvPrivateCallView.setOnClickListener(null);
    tvPrivateCallView = null;

    flCallCancelView.setOnClickListener(null);
    flCallCancelView = null;

    tvFastPayView.setOnClickListener(null);
    tvFastPayView = null;

    clRootView.setOnClickListener(null);
    // After this the binding holds nothing, and binding again needs a new instance.
    clRootView = null;
  }
}
