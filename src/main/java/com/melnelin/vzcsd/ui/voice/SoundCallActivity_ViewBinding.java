/*
 * Attaches the call screen's views to fields of SoundCallActivity and routes taps on nine of them
 * to the activity's onClick. The two-argument constructor looks up each view by id under source
 * and assigns it to the matching target field. For each clickable view it also keeps the view in a
 * private field and sets a debouncing listener. unbind reverses this: it nulls every target field,
 * then removes each listener and drops the kept view, after which a further unbind throws. The
 * binding must be built after the activity's content view is set, because every lookup is required
 * and throws when the view is absent.
 */
package com.melnelin.vzcsd.ui.voice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.AutoPollRecyclerView;
import com.melnelin.vzcsd.view.CirImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class SoundCallActivity_ViewBinding implements Unbinder {
  private SoundCallActivity target;

  /**
   * The kept clickable views exist so unbind can remove their listeners; the target fields alone
   * could not reach tv_to_pay, which has no field.
   */
  private View viewCallingStop;

  private View viewCancel;

  private View viewHead;

  private View viewSmall;

  private View viewSound;

  private View viewSpeaker;

  private View viewGift;

  private View viewAccept;

  private View viewToPay;

  @UiThread
  public SoundCallActivity_ViewBinding(SoundCallActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundCallActivity_ViewBinding(final SoundCallActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view is not an
    // AutoPollRecyclerView.
    target.mRvTopNote = Utils.findRequiredViewAsType(source, R.id.rv_top_note, "field 'mRvTopNote'", AutoPollRecyclerView.class);
    View view;
    // Finding and casting are split so the same view object serves both the field and the
    // listener; the description names the field and onClick for the error message.
    view = Utils.findRequiredView(source, R.id.iv_calling_stop, "field 'mIvCallingStop' and method 'onClick'");
    target.mIvCallingStop = Utils.castView(view, R.id.iv_calling_stop, "field 'mIvCallingStop'", ImageView.class);
    viewCallingStop = view;
    // DebouncingOnClickListener drops any tap that arrives before the main thread has run the
    // re-enable it posts after an accepted tap. The guard is shared by every such listener, so a
    // quick second tap on this or any other bound button is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, so the view passed in is the
        // only thing that tells the buttons apart.
        target.onClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvIntimite = Utils.findRequiredViewAsType(source, R.id.tv_intimite, "field 'mTvIntimite'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // lineCity is looked up without a cast, so line_city may be any view class.
    target.lineCity = Utils.findRequiredView(source, R.id.line_city, "field 'lineCity'");
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
    // The field name differs from its id: rvTags is bound to rv_label.
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvTags'", RecyclerView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvCostNote = Utils.findRequiredViewAsType(source, R.id.tv_cost_note, "field 'mTvCostNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutNotCall = Utils.findRequiredViewAsType(source, R.id.layout_not_call, "field 'mLayoutNotCall'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCallingCost = Utils.findRequiredViewAsType(source, R.id.tv_calling_cost, "field 'mTvCallingCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small, "field 'mIvSmall' and method 'onClick'");
    target.mIvSmall = Utils.castView(view, R.id.iv_small, "field 'mIvSmall'", ImageView.class);
    viewSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'mIvSound' and method 'onClick'");
    target.mIvSound = Utils.castView(view, R.id.iv_sound, "field 'mIvSound'", ImageView.class);
    viewSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speaker, "field 'mIvSpeaker' and method 'onClick'");
    target.mIvSpeaker = Utils.castView(view, R.id.iv_speaker, "field 'mIvSpeaker'", ImageView.class);
    viewSpeaker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift' and method 'onClick'");
    target.mIvGift = Utils.castView(view, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutCalling = Utils.findRequiredViewAsType(source, R.id.layout_calling, "field 'mLayoutCalling'", ConstraintLayout.class);
    target.llToPay = Utils.findRequiredViewAsType(source, R.id.ll_to_pay, "field 'llToPay'", LinearLayout.class);
    // mSVGAImageView is bound to layout_svga, so a change to that id must be made here despite the
    // field's name.
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.layout_svga, "field 'mSVGAImageView'", SVGAImageView.class);
    target.mTvInvitateText = Utils.findRequiredViewAsType(source, R.id.tv_invitate_text, "field 'mTvInvitateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onClick'");
    target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    viewAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // clFlyAnim is bound to cl_content.
    target.clFlyAnim = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clFlyAnim'", ConstraintLayout.class);
    target.ivFlyGift = Utils.findRequiredViewAsType(source, R.id.iv_fly_gift, "field 'ivFlyGift'", CirImageView.class);
    target.tvFlyGiftName = Utils.findRequiredViewAsType(source, R.id.tv_fly_gift_name, "field 'tvFlyGiftName'", TextView.class);
    target.tvFlyName = Utils.findRequiredViewAsType(source, R.id.tv_fly_name, "field 'tvFlyName'", TextView.class);
    // tv_to_pay is bound only for its click; the activity has no field for it, so viewToPay is the
    // only reference to it here.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "method 'onClick'");
    viewToPay = view;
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
    // Copying to a local and nulling this.target before clearing anything makes a second call fail
    // at the null check instead of repeating the work.
    SoundCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbind.
    target.mRvTopNote = null;
    target.mIvCallingStop = null;
    target.mBanner = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mTvIntimite = null;
    target.mTvAge = null;
    target.mTvCity = null;
    target.lineCity = null;
    target.mTvSignature = null;
    target.rvTags = null;
    target.mTvHint = null;
    target.mTvCostNote = null;
    target.mTvCancel = null;
    target.mLayoutNotCall = null;
    target.mTvTime = null;
    target.mTvCallingCost = null;
    target.mIvHead = null;
    target.mIvSmall = null;
    target.mIvSound = null;
    target.mIvSpeaker = null;
    target.mIvGift = null;
    target.mLayoutCalling = null;
    target.llToPay = null;
    target.mSVGAImageView = null;
    target.mTvInvitateText = null;
    target.tvAccept = null;
    target.clFlyAnim = null;
    target.ivFlyGift = null;
    target.tvFlyGiftName = null;
    target.tvFlyName = null;

    // Each anonymous listener holds the target activity, so removing it stops the view from
    // reaching the activity; the kept view is then dropped.
    viewCallingStop.setOnClickListener(null);
    viewCallingStop = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewSmall.setOnClickListener(null);
    viewSmall = null;
    viewSound.setOnClickListener(null);
    viewSound = null;
    viewSpeaker.setOnClickListener(null);
    viewSpeaker = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
    viewAccept.setOnClickListener(null);
    viewAccept = null;
    viewToPay.setOnClickListener(null);
    viewToPay = null;
  }
}
