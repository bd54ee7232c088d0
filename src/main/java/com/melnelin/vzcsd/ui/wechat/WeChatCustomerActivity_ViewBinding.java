/*
 * Connects WeChatCustomerActivity's four view fields and its two handlers to the views by id.
 * iv_wechat is both a field and the long-press target: the same view is cast to ImageView and also
 * kept in viewIvWechat. iv_back and tv_copy share onClick through DebouncingOnClickListener, which
 * drops rapid repeat clicks. unbind nulls target first so a second call throws, then clears the
 * fields and removes every listener it set, so no view keeps a reference to the activity.
 */
package com.melnelin.vzcsd.ui.wechat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class WeChatCustomerActivity_ViewBinding implements Unbinder {
  private WeChatCustomerActivity target;

  private View viewIvWechat;

  private View viewIvBack;

  private View viewTvCopy;

  @UiThread
  public WeChatCustomerActivity_ViewBinding(WeChatCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatCustomerActivity_ViewBinding(final WeChatCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWechatText = Utils.findRequiredViewAsType(source, R.id.tv_wechat_text, "field 'tvWechatText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWeChat' and method 'onLongClick'");
    target.ivWeChat = Utils.castView(view, R.id.iv_wechat, "field 'ivWeChat'", ImageView.class);
    viewIvWechat = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick();
        // Returning true marks the long press as consumed, so the view does not go on to treat it
        // as a click.
        return true;
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_wechat_note, "field 'tvNote'", TextView.class);
    // iv_back and tv_copy have no fields of their own. Only their views are kept, in viewIvBack
    // and viewTvCopy, so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    viewTvCopy = view;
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
    WeChatCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWechatText = null;
    target.ivWeChat = null;
    target.tvNote = null;

    // Listeners are removed before the view references are dropped, because afterwards there would
    // be no handle left to detach them.
    viewIvWechat.setOnLongClickListener(null);
    viewIvWechat = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
