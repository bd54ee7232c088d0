/*
 * Looks up ChatActivity's view fields in a source view and wires five clicks to
 * ChatActivity.onClick. unbind takes all of that apart again. The constructor has to run before
 * the activity touches any of those fields, and unbind may be called only once per binding. Views
 * that carry a click listener are also kept here, so unbind can remove the listener that points
 * back at the activity.
 */
package com.melnelin.vzcsd.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.ChatInput;
import com.melnelin.vzcsd.view.reward.RewardLayout;
import com.opensource.svgaplayer.SVGAImageView;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private ChatActivity target;

  /**
   * These five fields hold the views that got a click listener, one per listener, so unbind can
   * detach each listener later.
   */
  private View view7f0a0378;
  private View view7f0a04b9;
  private View view7f0a02fd;
  private View view7f0a09a8;
  private View view7f0a0401;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root of every lookup, so the activity's content view
    // must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds and casts the view; the quoted field name is only
    // used in the error raised when the view is missing or has another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_tell = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'tv_tell'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tvChatHint = Utils.findRequiredViewAsType(source, R.id.tv_chat_hint, "field 'tvChatHint'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    // ivOnline and viewRecordFloat are taken as plain Views, so no type check is made for them.
    target.ivOnline = Utils.findRequiredView(source, R.id.iv_online, "field 'ivOnline'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_chat_list = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rv_chat_list'", RecyclerView.class);
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.input_panel = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'input_panel'", ChatInput.class);
    target.viewRecordFloat = Utils.findRequiredView(source, R.id.view_record_float, "field 'viewRecordFloat'");
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
    target.llNextMsgRead = Utils.findRequiredViewAsType(source, R.id.ll_next_msg_read, "field 'llNextMsgRead'", LinearLayout.class);
    target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.svga_image_for_chat_rview, "field 'mSVGAImageView'", SVGAImageView.class);
    target.mRewardLayout = Utils.findRequiredViewAsType(source, R.id.layout_reward, "field 'mRewardLayout'", RewardLayout.class);
    target.clFlyAnim = Utils.findRequiredViewAsType(source, R.id.cl_moon_fly_main, "field 'clFlyAnim'", ConstraintLayout.class);
    target.ivMoonOneHead = Utils.findRequiredViewAsType(source, R.id.iv_moon_one_head, "field 'ivMoonOneHead'", ImageView.class);
    target.ivMoonTwoHead = Utils.findRequiredViewAsType(source, R.id.iv_moon_two_head, "field 'ivMoonTwoHead'", ImageView.class);
    target.tvMoonContent = Utils.findRequiredViewAsType(source, R.id.tv_moon_content, "field 'tvMoonContent'", TextView.class);
    // This view is known only by its numeric id. It is bound to no field of the activity and only
    // gets the shared click handler.
    view = Utils.findRequiredView(source, 2131362680, "method 'onClick'");
    view7f0a0378 = view;
    // A DebouncingOnClickListener drops further clicks until the re-enable it posts has run on the
    // main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same target.onClick with the clicked view. That method must tell
        // them apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363001, "method 'onClick'");
    view7f0a04b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362557, "method 'onClick'");
    view7f0a02fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131364264, "method 'onClick'");
    view7f0a09a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362817, "method 'onClick'");
    view7f0a0401 = view;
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
    // Copies target to a local first, because the field is cleared before the view fields are
    // released.
    ChatActivity target = this.target;
    // A second call to unbind throws here instead of clearing fields of an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every one of these fields in ChatActivity is null, so code that runs after
    // unbind and still uses them fails with a NullPointerException.
    target.iv_back = null;
    target.tv_tell = null;
    target.tv_video = null;
    target.iv_vip = null;
    target.tvChatHint = null;
    target.iv_more = null;
    target.tvUserName = null;
    target.ivOnline = null;
    target.refreshLayout = null;
    target.rv_chat_list = null;
    target.rvTopic = null;
    target.input_panel = null;
    target.viewRecordFloat = null;
    target.tv_msg_count = null;
    target.llNextMsgRead = null;
    target.mSVGAImageView = null;
    target.mRewardLayout = null;
    target.clFlyAnim = null;
    target.ivMoonOneHead = null;
    target.ivMoonTwoHead = null;
    target.tvMoonContent = null;

    // Removes the anonymous listener, which holds the activity, so the view no longer keeps the
    // activity alive. The field is then dropped as well.
    view7f0a0378.setOnClickListener(null);
    view7f0a0378 = null;

    view7f0a04b9.setOnClickListener(null);
    view7f0a04b9 = null;

    view7f0a02fd.setOnClickListener(null);
    view7f0a02fd = null;

    view7f0a09a8.setOnClickListener(null);
    view7f0a09a8 = null;

    view7f0a0401.setOnClickListener(null);
    view7f0a0401 = null;
  }
}
