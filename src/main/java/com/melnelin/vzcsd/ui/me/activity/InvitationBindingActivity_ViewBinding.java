/*
 * Connects InvitationBindingActivity to its layout. The constructor looks up five required views
 * by id and stores them in the activity's fields. It also sends clicks on the back and submit
 * views to the activity's onClick through debouncing listeners. unbind clears those fields and
 * detaches both listeners, so the binding can be released only once.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class InvitationBindingActivity_ViewBinding implements Unbinder {
  private InvitationBindingActivity target;

  private View viewBack;

  private View viewSubmit;

  @UiThread
  public InvitationBindingActivity_ViewBinding(InvitationBindingActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationBindingActivity_ViewBinding(final InvitationBindingActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is absent or the view has another type.
    // Binding therefore fails fast on a mismatched layout.
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.et_user_id_girl = Utils.findRequiredViewAsType(source, R.id.et_user_id_girl, "field 'et_user_id_girl'", EditText.class);
    target.et_user_id_male = Utils.findRequiredViewAsType(source, R.id.et_user_id_male, "field 'et_user_id_male'", EditText.class);
    target.rv_audit_records = Utils.findRequiredViewAsType(source, R.id.rv_audit_records, "field 'rv_audit_records'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // Both views route to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit, "method 'onClick'");
    viewSubmit = view;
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
    InvitationBindingActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_photo = null;
    target.tv_rule = null;
    target.et_user_id_girl = null;
    target.et_user_id_male = null;
    target.rv_audit_records = null;

    // Removing the listeners lets the views stop holding the activity through the click closures.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
