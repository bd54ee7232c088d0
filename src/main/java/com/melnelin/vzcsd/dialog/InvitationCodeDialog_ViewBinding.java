/*
 * Binds the invitation-code dialog's delete icon, code input and confirm text to its fields
 * through ButterKnife. Both clickable views forward to the dialog's onClick. The one-argument
 * constructor searches the dialog window's decor view, and unbind releases the fields and
 * listeners once.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class InvitationCodeDialog_ViewBinding implements Unbinder {
  private InvitationCodeDialog target;

  private View viewIvDel;

  private View viewTvSure;

  @UiThread
  public InvitationCodeDialog_ViewBinding(InvitationCodeDialog target) {
    // The decor view is the root of the whole dialog window, so each id below is looked up inside
    // the dialog's own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeDialog_ViewBinding(final InvitationCodeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
    target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    viewIvDel = view;
    // The debouncing listener drops a click that comes too soon after another, then passes the
    // clicked view to the dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    viewTvSure = view;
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
    InvitationCodeDialog target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDel = null;
    target.mEdCode = null;
    target.mTvSure = null;

    // Detaching the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer reach it.
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
