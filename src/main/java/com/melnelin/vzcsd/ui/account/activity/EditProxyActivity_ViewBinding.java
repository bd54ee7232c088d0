/*
 * Binds EditProxyActivity's ten views in ButterKnife style. The constructor looks up each id in
 * the source view, the decor view by default, and stores it in the activity field with the
 * expected type. No listeners are attached here; the edit icon's click handler is set by the
 * activity itself. unbind nulls the target first, so a second call throws, and then nulls every
 * field it filled.
 */
package com.melnelin.vzcsd.ui.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

public class EditProxyActivity_ViewBinding implements Unbinder {
  private EditProxyActivity target;

  @UiThread
  public EditProxyActivity_ViewBinding(EditProxyActivity target) {
    // The decor view is searched, so the activity must have set its content before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProxyActivity_ViewBinding(EditProxyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, and throws, naming the field, if the id is
    // absent or the view has another type.
    target.tj_nick_name = Utils.findRequiredViewAsType(source, R.id.tj_nick_name, "field 'tj_nick_name'", TextView.class);
    target.tj_id = Utils.findRequiredViewAsType(source, R.id.tj_id, "field 'tj_id'", TextView.class);
    target.tj_tgid = Utils.findRequiredViewAsType(source, R.id.tj_tgid, "field 'tj_tgid'", TextView.class);
    target.tj_status = Utils.findRequiredViewAsType(source, R.id.tj_status, "field 'tj_status'", TextView.class);
    target.tj_date = Utils.findRequiredViewAsType(source, R.id.tj_date, "field 'tj_date'", TextView.class);
    target.tj_peo_name = Utils.findRequiredViewAsType(source, R.id.tj_peo_name, "field 'tj_peo_name'", TextView.class);
    target.tj_fcbl = Utils.findRequiredViewAsType(source, R.id.tj_fcbl, "field 'tj_fcbl'", TextView.class);
    target.tj_name = Utils.findRequiredViewAsType(source, R.id.tj_name, "field 'tj_name'", TextView.class);
    target.tj_sfz = Utils.findRequiredViewAsType(source, R.id.tj_sfz, "field 'tj_sfz'", TextView.class);
    target.tj_fcbl_edit = Utils.findRequiredViewAsType(source, R.id.tj_fcbl_edit, "field 'tj_fcbl_edit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProxyActivity target = this.target;
    // this.target is cleared on the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are cleared; no listeners were registered, so nothing else needs
    // detaching.
    target.tj_nick_name = null;
    target.tj_id = null;
    target.tj_tgid = null;
    target.tj_status = null;
    target.tj_date = null;
    target.tj_peo_name = null;
    target.tj_fcbl = null;
    target.tj_name = null;
    target.tj_sfz = null;
    target.tj_fcbl_edit = null;
  }
}
