/*
 * Connects DetailsRevenueActivity to its inflated layout in ButterKnife style. The constructor
 * looks up five required views by id in the source view, casts each one into the matching activity
 * field, and gives it a debouncing click listener that forwards to the activity's onClick. It also
 * keeps its own reference to every clicked view, so that unbind can later detach the listeners
 * even after the activity fields have been nulled. unbind may be called only once: it clears the
 * target first and throws if it finds the target already cleared.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class DetailsRevenueActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, and that null marks the binding as spent.
   */
  private DetailsRevenueActivity target;

  /**
   * This and the next four fields hold the clicked views separately from the activity's fields, so
   * unbind can still reach them after it nulls those fields.
   */
  private View backView;

  private View glView;

  private View syView;

  private View yqjlView;

  private View dllbView;

  @UiThread
  public DetailsRevenueActivity_ViewBinding(DetailsRevenueActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsRevenueActivity_ViewBinding(final DetailsRevenueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error; castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap does not, for
    // example, open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four rows repeat the same steps: find the view, cast it, remember it, and
    // forward its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.rl_revenue_gl, "field 'rl_revenue_gl' and method 'onClick'");
    target.rl_revenue_gl = Utils.castView(view, R.id.rl_revenue_gl, "field 'rl_revenue_gl'", LinearLayout.class);
    glView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_revenue_sy, "field 'rl_revenue_sy' and method 'onClick'");
    target.rl_revenue_sy = Utils.castView(view, R.id.rl_revenue_sy, "field 'rl_revenue_sy'", LinearLayout.class);
    syView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_revenue_yqjl, "field 'rl_revenue_yqjl' and method 'onClick'");
    target.rl_revenue_yqjl = Utils.castView(view, R.id.rl_revenue_yqjl, "field 'rl_revenue_yqjl'", LinearLayout.class);
    yqjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_revenue_dllb, "field 'rl_revenue_dllb' and method 'onClick'");
    target.rl_revenue_dllb = Utils.castView(view, R.id.rl_revenue_dllb, "field 'rl_revenue_dllb'", LinearLayout.class);
    dllbView = view;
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
    DetailsRevenueActivity target = this.target;
    // Guards against a second unbind: the first call nulls this.target, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references from the activity lets the views be released with the window.
    target.iv_back = null;
    target.rl_revenue_gl = null;
    target.rl_revenue_sy = null;
    target.rl_revenue_yqjl = null;
    target.rl_revenue_dllb = null;

    // Clearing each listener breaks the view-to-listener-to-activity reference chain before the
    // stored view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
    glView.setOnClickListener(null);
    glView = null;
    syView.setOnClickListener(null);
    syView = null;
    yqjlView.setOnClickListener(null);
    yqjlView = null;
    dllbView.setOnClickListener(null);
    dllbView = null;
  }
}
