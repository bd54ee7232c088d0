/*
 * Attaches a CloudAccountDialog to its layout: mTvTitle and mTvSure are stored in the dialog, and
 * tv_sure and tv_cancel get listeners that call its onClick. tv_cancel has no field, so its view
 * is held only here for unbind. unbind clears the two fields and both listeners, and it throws if
 * repeated.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class CloudAccountDialog_ViewBinding implements Unbinder {
  private CloudAccountDialog target;

  private View tvSureView;

  private View tvCancelView;

  @UiThread
  public CloudAccountDialog_ViewBinding(CloudAccountDialog target) {
    // Looks views up under the dialog window's decor view, so the layout must already be set
    // there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudAccountDialog_ViewBinding(final CloudAccountDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message names only the method because tv_cancel is needed only as a click source.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    CloudAccountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into the exception above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvSure = null;

    // Detaching the listeners releases the inner classes that reference the dialog.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
