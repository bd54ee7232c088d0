/*
 * Wires a PrivacySettingActivity to its layout. It finds each required view by id and stores it in
 * the activity's field. For clickable ids it installs a debouncing listener that forwards to the
 * activity's single onClick. unbind reverses this once, clearing both the fields and the
 * listeners.
 */
package com.melnelin.vzcsd.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners. iv_back has no field
   * in the activity, so backView is its only reference.
   */
  private View locationOnView;
  private View mlOnView;
  private View wallOnView;
  private View nameOnView;
  private View backView;

  @UiThread
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    // Uses the decor view as the search root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and reused both as the typed field and as the click source. The description
    // string names both uses for the error that a missing id raises.
    view = Utils.findRequiredView(source, R.id.iv_location_on, "field 'ivLocationOn' and method 'onClick'");
    target.ivLocationOn = Utils.castView(view, R.id.iv_location_on, "field 'ivLocationOn'", ImageView.class);
    locationOnView = view;
    // All five listeners pass the clicked view to the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ml_on, "field 'ivMLOn' and method 'onClick'");
    target.ivMLOn = Utils.castView(view, R.id.iv_ml_on, "field 'ivMLOn'", ImageView.class);
    mlOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wall_on, "field 'ivWallOn' and method 'onClick'");
    target.ivWallOn = Utils.castView(view, R.id.iv_wall_on, "field 'ivWallOn'", ImageView.class);
    wallOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name_on, "field 'ivNameOn' and method 'onClick'");
    target.ivNameOn = Utils.castView(view, R.id.iv_name_on, "field 'ivNameOn'", ImageView.class);
    nameOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.levelName = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'levelName'", TextView.class);
    // Bound as a plain View, with no click handling.
    target.rlGiftWall = Utils.findRequiredView(source, R.id.rl_gift_wall, "field 'rlGiftWall'");
    target.iv_recommend_on = Utils.findRequiredViewAsType(source, R.id.iv_recommend_on, "field 'iv_recommend_on'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    PrivacySettingActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLocationOn = null;
    target.ivMLOn = null;
    target.ivWallOn = null;
    target.ivNameOn = null;
    target.levelName = null;
    target.rlGiftWall = null;
    target.iv_recommend_on = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    locationOnView.setOnClickListener(null);
    locationOnView = null;
    mlOnView.setOnClickListener(null);
    mlOnView = null;
    wallOnView.setOnClickListener(null);
    wallOnView = null;
    nameOnView.setOnClickListener(null);
    nameOnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
