/*
 * Attaches the code input, phone label and countdown label of YouthForgetCodeActivity by id; click
 * handling there is set up in code, so no listeners are bound here. unbind clears the three fields
 * and throws if called a second time.
 */
package com.melnelin.vzcsd.ui.youthmode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.VerCodeInputView;

public class YouthForgetCodeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call throws.
   */
  private YouthForgetCodeActivity target;

  @UiThread
  public YouthForgetCodeActivity_ViewBinding(YouthForgetCodeActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthForgetCodeActivity_ViewBinding(YouthForgetCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.viv_code = Utils.findRequiredViewAsType(source, R.id.viv_code, "field 'viv_code'", VerCodeInputView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthForgetCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the binding no longer holds the activity's views.
    target.viv_code = null;
    target.tv_phone = null;
    target.tv_time = null;
  }
}
