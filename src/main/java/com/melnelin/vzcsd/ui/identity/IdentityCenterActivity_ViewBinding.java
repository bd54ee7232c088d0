/*
 * Looks up the identity-center screen's views in a root view, stores some of them in the
 * activity's fields and sends clicks on five views to the activity's single onClick(View), which
 * must branch on the clicked view's id. The constructor runs on the UI thread once the layout
 * exists. unbind() reverses this by nulling the fields and detaching every listener, and it may be
 * called only once.
 */
package com.melnelin.vzcsd.ui.identity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class IdentityCenterActivity_ViewBinding implements Unbinder {
  private IdentityCenterActivity target;

  /**
   * Each view* field keeps a clickable view only so that unbind() can detach its listener. The
   * phone, no-card and head rows are not exposed on the activity at all.
   */
  private View viewBack;

  private View viewWeChat;

  private View viewPhone;

  private View viewNoCard;

  private View viewHead;

  @UiThread
  public IdentityCenterActivity_ViewBinding(IdentityCenterActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityCenterActivity_ViewBinding(final IdentityCenterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here rather than leaving a null field, and the description string
    // becomes part of that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // Each listener is a debouncing wrapper that only forwards the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.mTvHeadNot = Utils.findRequiredViewAsType(source, R.id.tv_head_not, "field 'mTvHeadNot'", TextView.class);
    target.mTvWechatNot = Utils.findRequiredViewAsType(source, R.id.tv_wechat_not, "field 'mTvWechatNot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_identity_wechat, "field 'rlWeChat' and method 'onClick'");
    target.rlWeChat = view;
    viewWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_identity_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_identity_no_card, "method 'onClick'");
    viewNoCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_identity_head, "method 'onClick'");
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    IdentityCenterActivity target = this.target;
    // Clearing target first means a second unbind() throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPhone = null;
    target.tvCardNo = null;
    target.mTvHeadNot = null;
    target.mTvWechatNot = null;
    target.rlWeChat = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, so a retained
    // binding does not keep the activity alive.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWeChat.setOnClickListener(null);
    viewWeChat = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewNoCard.setOnClickListener(null);
    viewNoCard = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
  }
}
