/*
 * Binds the title, sure and note text views of FastMatchNoteDialog into its fields. It attaches
 * debouncing listeners to tv_sure and tv_cancel, and both call onClick, which switches on the view
 * id. Only the two clickable views are kept here. unbind can then remove their listeners after
 * nulling the three dialog fields; calling unbind twice throws.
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

public class FastMatchNoteDialog_ViewBinding implements Unbinder {
  private FastMatchNoteDialog target;

  private View viewTvSure;

  private View viewTvCancel;

  @UiThread
  public FastMatchNoteDialog_ViewBinding(FastMatchNoteDialog target) {
    // Uses the window decor view as the search root, so the note layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastMatchNoteDialog_ViewBinding(final FastMatchNoteDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup supplies both the mtvSure field and the listener target.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mtvSure' and method 'onClick'");
    target.mtvSure = Utils.castView(view, R.id.tv_sure, "field 'mtvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // tv_cancel has no dialog field; it is bound only for its click and kept so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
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
    FastMatchNoteDialog target = this.target;
    // A second unbind fails here with IllegalStateException before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mtvSure = null;
    target.tvNote = null;

    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
