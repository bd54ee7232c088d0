package com.melnelin.vzcsd.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melnelin.vzcsd.R;

public class LoginUserActivity_ViewBinding implements Unbinder {
  private LoginUserActivity target;

  private View viewTvWechat;
  private View viewTvQq;
  private View viewFlLoginAutoPhone;
  private View viewTvLoginPhone;
  private View viewIvCheck;

  @UiThread
  public LoginUserActivity_ViewBinding(LoginUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginUserActivity_ViewBinding(final LoginUserActivity target, View source) {
    this.target = target;

    View view;
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    viewTvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    viewTvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_login_auto_phone, "method 'onClick'");
    viewFlLoginAutoPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "method 'onClick'");
    viewTvLoginPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "method 'onClick'");
    viewIvCheck = view;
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
    LoginUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvNote = null;

    viewTvWechat.setOnClickListener(null);
    viewTvWechat = null;

    viewTvQq.setOnClickListener(null);
    viewTvQq = null;

    viewFlLoginAutoPhone.setOnClickListener(null);
    viewFlLoginAutoPhone = null;

    viewTvLoginPhone.setOnClickListener(null);
    viewTvLoginPhone = null;

    viewIvCheck.setOnClickListener(null);
    viewIvCheck = null;
  }
}
