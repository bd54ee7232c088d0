/*
 * Binds the security-center screen's views into the activity's fields and wires three of them (the
 * back icon and two text labels) to the activity's shared onClick. unbind undoes all of this. The
 * one-argument constructor uses the window's decor view as the search root and passes it to the
 * two-argument constructor. That constructor looks up each id in turn and fails at once if a
 * required view is missing or has the wrong type. The clickable views are also kept in their own
 * fields, so unbind can still detach their listeners after the activity fields are nulled.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.PopCircleProgress;
import com.to.aboomy.pager2banner.Banner;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value afterwards marks the binding
   * as already released.
   */
  private SecurityCenterActivity activity;

  private View backView;
  private View fenjinView;
  private View xingweiView;

  @UiThread
  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity activity, View view) {
    this.activity = activity;

    View view1;
    view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    activity.iv_back = Utils.castView(view1, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view1;
    // The debouncing listener filters rapid repeated taps before forwarding them to
    // activity.onClick, which receives the tapped view and must tell the three sources apart by
    // it.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.dy_banner = Utils.findRequiredViewAsType(view, R.id.dy_banner, "field 'dy_banner'", Banner.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.tv_null = Utils.findRequiredViewAsType(view, R.id.tv_null, "field 'tv_null'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.safe_fenjin, "field 'safe_fenjin' and method 'onClick'");
    activity.safe_fenjin = Utils.castView(view1, R.id.safe_fenjin, "field 'safe_fenjin'", TextView.class);
    fenjinView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_safe_xingwei, "field 'tv_safe_xingwei' and method 'onClick'");
    activity.tv_safe_xingwei = Utils.castView(view1, R.id.tv_safe_xingwei, "field 'tv_safe_xingwei'", TextView.class);
    xingweiView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // The field is named tv_safe_score but is bound to the safe_score id, so renaming either side
    // must keep this pairing.
    activity.tv_safe_score = Utils.findRequiredViewAsType(view, R.id.safe_score, "field 'tv_safe_score'", TextView.class);
    activity.circleProgressBar = Utils.findRequiredViewAsType(view, R.id.circle_progress, "field 'circleProgressBar'", PopCircleProgress.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCenterActivity target = activity;
    // A second unbind call throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.iv_back = null;
    target.dy_banner = null;
    target.recyclerView = null;
    target.tv_null = null;
    target.safe_fenjin = null;
    target.tv_safe_xingwei = null;
    target.tv_safe_score = null;
    target.circleProgressBar = null;

    // Listeners are removed through the saved view references, because the activity fields
    // pointing at these views were already nulled above.
    backView.setOnClickListener(null);
    backView = null;
    fenjinView.setOnClickListener(null);
    fenjinView = null;
    xingweiView.setOnClickListener(null);
    xingweiView = null;
  }
}
