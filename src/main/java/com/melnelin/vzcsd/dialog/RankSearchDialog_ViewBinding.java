/*
 * Binds the eight view fields of RankSearchDialog from its layout by id and sends clicks on the
 * location, cancel and search views to the dialog's single onClick, which tells them apart by view
 * id. Each lookup throws if its view is missing or of the wrong type, and the message names the
 * field involved. unbind nulls every field, removes the three click listeners and throws if it is
 * called a second time.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.RangeAgeSeek;
import com.melnelin.vzcsd.utils.RangeSeek;

public class RankSearchDialog_ViewBinding implements Unbinder {
  private RankSearchDialog target;

  private View tvLocationView;

  private View cancelView;

  private View searchView;

  @UiThread
  public RankSearchDialog_ViewBinding(RankSearchDialog target, View source) {
    this.target = target;

    // Required lookups throw when the id is absent from the inflated layout, so a layout that
    // drops a view fails here at bind time rather than later with a null field.
    target.seekbar_age = Utils.findRequiredViewAsType(source, R.id.seekbar_age, "field 'seekbar_age'", RangeAgeSeek.class);
    // The location label is both a bound field and a click target, so its view is also kept in
    // tvLocationView for listener removal in unbind.
    View view = Utils.findRequiredView(source, R.id.tv_loca, "field 'tv_location' and method 'onClick'");
    target.tv_location = Utils.castView(view, R.id.tv_loca, "field 'tv_location'", TextView.class);
    tvLocationView = view;
    // Rapid repeat clicks are filtered here before reaching onClick; opening the city picker also
    // passes through the dialog's own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shengao = Utils.findRequiredViewAsType(source, R.id.tv_shengao, "field 'tv_shengao'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekbar_shengao = Utils.findRequiredViewAsType(source, R.id.seekbar_shengao, "field 'seekbar_shengao'", RangeSeek.class);
    target.checkbox_auth = Utils.findRequiredViewAsType(source, R.id.checkbox_auth, "field 'checkbox_auth'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankSearchDialog target = this.target;
    // target is nulled on the first call, so this check makes unbind usable once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekbar_age = null;
    target.tv_location = null;
    target.tv_shengao = null;
    target.tv_age = null;
    target.cancel = null;
    target.search = null;
    target.seekbar_shengao = null;
    target.checkbox_auth = null;

    // Removing the listeners releases the anonymous classes that capture the target dialog.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
