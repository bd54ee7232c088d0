/*
 * Connects a ChatMsgDialog to its layout. The constructor looks up seven views by id and stores
 * them in the dialog's fields. It also attaches click listeners to rl_jump and tv_sure that
 * forward to the dialog's onClick. unbind reverses this once, clearing the fields and the
 * listeners, and a second call throws.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class ChatMsgDialog_ViewBinding implements Unbinder {
  private ChatMsgDialog target;

  private View rlJumpView;

  private View tvSureView;

  @UiThread
  public ChatMsgDialog_ViewBinding(ChatMsgDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's layout must already
    // be in the window or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatMsgDialog_ViewBinding(final ChatMsgDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has another type; the
    // quoted string names the field in that error.
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
    // rl_jump needs both a field and a click handler, so the view is fetched once, cast for the
    // field, and kept in rlJumpView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_jump, "field 'rl_jump' and method 'onClick'");
    target.rl_jump = Utils.castView(view, R.id.rl_jump, "field 'rl_jump'", RelativeLayout.class);
    rlJumpView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before calling doClick, which
    // passes the tapped view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_jump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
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
    ChatMsgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above instead of nulling the
    // fields again.
    this.target = null;

    target.tv_video = null;
    target.tv_voice = null;
    target.tv_word = null;
    target.rl_jump = null;
    target.tv_jump = null;
    target.checkbox = null;
    target.tv_sure = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so these views no
    // longer keep it reachable.
    rlJumpView.setOnClickListener(null);
    rlJumpView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
