/*
 * Wires the views of a HomeAllFragment layout into the fragment's fields and routes clicks on five
 * views to the fragment's onClick. The constructor looks each view up by id in the given root,
 * casts it to the field's type and attaches a debouncing listener wherever a click handler is
 * bound. Those five clicked views are also kept in fields here. unbind reverses this once: it
 * nulls the fragment's view fields, detaches every listener and drops the stored views, and a
 * second call throws.
 */
package com.melnelin.vzcsd.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.to.aboomy.pager2banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeAllFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HomeAllFragment target;

  /**
   * Held only so unbind can remove the listener; the same applies to the other four view fields
   * below.
   */
  private View clMtNoteView;

  private View freeCallView;

  private View searchView;

  private View closeView;

  private View openView;

  @UiThread
  public HomeAllFragment_ViewBinding(final HomeAllFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the quoted text names the field in that error; a
    // view of the wrong type fails the same way.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mDyBanner = Utils.findRequiredViewAsType(source, R.id.dy_banner, "field 'mDyBanner'", Banner.class);
    target.rvTopList = Utils.findRequiredViewAsType(source, R.id.rv_top_list, "field 'rvTopList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cl_mt_note, "field 'clMtNote' and method 'onClick'");
    target.clMtNote = Utils.castView(view, R.id.cl_mt_note, "field 'clMtNote'", ConstraintLayout.class);
    clMtNoteView = view;
    // The anonymous listener captures target, so it keeps the fragment reachable from the view
    // until unbind clears it; the debouncing base class drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMtHead = Utils.findRequiredViewAsType(source, R.id.iv_mt_head, "field 'ivMtHead'", ImageView.class);
    target.tvMtNickName = Utils.findRequiredViewAsType(source, R.id.tv_mt_nick_name, "field 'tvMtNickName'", TextView.class);
    target.tvMtTotal = Utils.findRequiredViewAsType(source, R.id.tv_mt_total, "field 'tvMtTotal'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_free_call, "field 'iv_free_call' and method 'onClick'");
    target.iv_free_call = Utils.castView(view, R.id.iv_free_call, "field 'iv_free_call'", ImageView.class);
    freeCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.homeRui = Utils.findRequiredViewAsType(source, R.id.home_rui, "field 'homeRui'", TextView.class);
    // Bound for its click only, so no fragment field receives this view; the same holds for
    // iv_close and open.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open, "method 'onClick'");
    openView = view;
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
    HomeAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else makes any later unbind hit the check above.
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.mDyBanner = null;
    target.rvTopList = null;
    target.clMtNote = null;
    target.ivMtHead = null;
    target.tvMtNickName = null;
    target.tvMtTotal = null;
    target.mCardView = null;
    target.iv_free_call = null;
    target.homeRui = null;

    // Removing each listener breaks the view-to-fragment reference held by the captured target.
    clMtNoteView.setOnClickListener(null);
    clMtNoteView = null;
    freeCallView.setOnClickListener(null);
    freeCallView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
