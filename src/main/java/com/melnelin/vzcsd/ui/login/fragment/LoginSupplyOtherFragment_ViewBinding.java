/*
 * Binds the fragment's layout views to its fields and sends clicks on six of them to its onClick
 * method. The constructor looks up each required view, casts it to the field's type, and wraps its
 * click handling in a DebouncingOnClickListener. The clickable views are also kept here so that
 * unbind can remove their listeners. Bindings can be released once: unbind clears the target's
 * view fields and these references, and a second call throws IllegalStateException.
 */
package com.melnelin.vzcsd.ui.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class LoginSupplyOtherFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as released.
   */
  private LoginSupplyOtherFragment target;

  private View tvCodeView;
  private View tvBirthdayView;
  private View tvCompleteView;
  private View ivHeadView;
  private View mTvManView;
  private View mTvWomanView;

  @UiThread
  public LoginSupplyOtherFragment_ViewBinding(final LoginSupplyOtherFragment target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers fail if the id is missing from the inflated layout, and the
    // description string names the field in that error.
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name field and the root layout get no click listener, so no reference to them is kept
    // for unbind.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'mTvMan' and method 'onClick'");
    target.mTvMan = Utils.castView(view, R.id.tv_man, "field 'mTvMan'", TextView.class);
    mTvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'mTvWoman' and method 'onClick'");
    target.mTvWoman = Utils.castView(view, R.id.tv_woman, "field 'mTvWoman'", TextView.class);
    mTvWomanView = view;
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
    LoginSupplyOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later unbind call fails fast.
    this.target = null;

    target.clMain = null;
    target.tvCode = null;
    target.tvBirthday = null;
    target.edName = null;
    target.tvComplete = null;
    target.ivHead = null;
    target.mTvMan = null;
    target.mTvWoman = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    mTvManView.setOnClickListener(null);
    mTvManView = null;
    mTvWomanView.setOnClickListener(null);
    mTvWomanView = null;
  }
}
