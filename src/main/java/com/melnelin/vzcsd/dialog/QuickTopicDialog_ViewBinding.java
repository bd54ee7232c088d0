/*
 * Binds the four view fields of QuickTopicDialog from its layout and sends clicks on the close and
 * greeting-settings views to the dialog's onClick. The constructor finds each view by id and
 * throws if one is missing or of the wrong type. unbind clears the fields and listeners and works
 * only once.
 */
package com.melnelin.vzcsd.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuickTopicDialog_ViewBinding implements Unbinder {
  private QuickTopicDialog target;

  private View ivDelView;

  private View tvHiView;

  @UiThread
  public QuickTopicDialog_ViewBinding(QuickTopicDialog target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    View view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
    target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    ivDelView = view;
    // The debouncing listener drops rapid repeat clicks before passing the view to target.onClick,
    // which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_hi, "field 'mTvHi' and method 'onClick'");
    target.mTvHi = Utils.castView(view, R.id.tv_hi, "field 'mTvHi'", TextView.class);
    tvHiView = view;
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
    QuickTopicDialog target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mIvDel = null;
    target.mViewPager = null;
    target.mTvHi = null;

    // Listeners are removed through the view references kept here, because the target's own fields
    // were nulled just above.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvHiView.setOnClickListener(null);
    tvHiView = null;
  }
}
