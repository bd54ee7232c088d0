/*
 * Connects MyFragment to its profile page layout. The constructor finds each required view under
 * source and stores it in a fragment field. For eight clickable views it also installs a
 * debouncing listener that forwards to target.onClick(v), and keeps the view here. unbind must
 * follow the constructor and may run once: it clears every fragment field, then removes the
 * listeners and drops the kept views.
 */
package com.melnelin.vzcsd.ui.me.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.MyTextView;
import com.to.aboomy.pager2banner.Banner;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; nulled at the start of unbind, which makes a second unbind throw.
   */
  private MyFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each listener captures the
   * fragment, so leaving one attached keeps the fragment reachable from its view.
   */
  private View headView;

  private View editInfoView;

  private View signTitleView;

  private View vipCenterView;

  private View layoutAccountView;

  private View layoutTopUpMoneyView;

  private View copyView;

  private View viewNameView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View first, then cast, stored and given a
    // listener.
    View view;
    // findRequiredView throws IllegalStateException when iv_head is absent; the text names the
    // field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a change of type in the layout
    // fails here, at bind time.
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    headView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on the main thread, so
    // a quick double tap reaches onClick once. Every clickable view here routes to the same
    // target.onClick, which has to tell views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored as a plain View with no type check, so any view type under this id is accepted.
    target.mHeadVerify = Utils.findRequiredView(source, R.id.view_head_verify, "field 'mHeadVerify'");
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    // The nickname field is filled from the tv_name id; the id and the field name differ.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvNickname'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mTvIsReal = Utils.findRequiredView(source, R.id.tv_is_real, "field 'mTvIsReal'");
    target.im_vip_all = Utils.findRequiredViewAsType(source, R.id.im_vip_all, "field 'im_vip_all'", ImageView.class);
    target.mTvIsIdentity = Utils.findRequiredView(source, R.id.tv_is_identity, "field 'mTvIsIdentity'");
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.meRedPack = Utils.findRequiredView(source, R.id.me_red_pack, "field 'meRedPack'");
    view = Utils.findRequiredView(source, R.id.edit_info, "field 'editInfo' and method 'onClick'");
    target.editInfo = Utils.castView(view, R.id.edit_info, "field 'editInfo'", TextView.class);
    editInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.anquanzhongx = Utils.findRequiredViewAsType(source, R.id.anquanzhongx, "field 'anquanzhongx'", TextView.class);
    // Cast only to ViewGroup, so any container type under these ids passes.
    target.ll_attention_about = Utils.findRequiredViewAsType(source, R.id.ll_attention_about, "field 'll_attention_about'", ViewGroup.class);
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_normal'", ViewGroup.class);
    target.ll_menu_0 = Utils.findRequiredViewAsType(source, R.id.ll_menu_0, "field 'll_menu_0'", ViewGroup.class);
    target.ll_menu_1 = Utils.findRequiredViewAsType(source, R.id.ll_menu_1, "field 'll_menu_1'", ViewGroup.class);
    // Banner comes from the pager2banner library; a view of any other type under ad_banner fails
    // the cast.
    target.mADBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'mADBanner'", Banner.class);
    target.mRvSign = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvSign'", RecyclerView.class);
    target.flSign = Utils.findRequiredView(source, R.id.fl_sign, "field 'flSign'");
    view = Utils.findRequiredView(source, R.id.tv_sign_title, "field 'tvSignTitle' and method 'onClick'");
    target.tvSignTitle = Utils.castView(view, R.id.tv_sign_title, "field 'tvSignTitle'", MyTextView.class);
    signTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vip_center, "field 'vip_center' and method 'onClick'");
    target.vip_center = Utils.castView(view, R.id.vip_center, "field 'vip_center'", ConstraintLayout.class);
    vipCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account, "field 'layout_account' and method 'onClick'");
    target.layout_account = Utils.castView(view, R.id.layout_account, "field 'layout_account'", ConstraintLayout.class);
    layoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_top_up_money, "field 'layout_top_up_money' and method 'onClick'");
    target.layout_top_up_money = Utils.castView(view, R.id.layout_top_up_money, "field 'layout_top_up_money'", ConstraintLayout.class);
    layoutTopUpMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_is_vip = Utils.findRequiredViewAsType(source, R.id.tv_is_vip, "field 'tv_is_vip'", TextView.class);
    target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
    target.tv_my_account = Utils.findRequiredViewAsType(source, R.id.tv_my_account, "field 'tv_my_account'", TextView.class);
    target.im_vip_icon = Utils.findRequiredViewAsType(source, R.id.im_vip_icon, "field 'im_vip_icon'", ImageView.class);
    // tv_copy and view_name get only a click listener and no fragment field, so the fragment
    // reaches them only through onClick's argument.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_name, "method 'onClick'");
    viewNameView = view;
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
    MyFragment target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so if a later step throws, the binding still counts as unbound.
    this.target = null;

    target.mIvHead = null;
    target.mHeadVerify = null;
    target.ivHeadBg = null;
    target.mTvNickname = null;
    target.mTvId = null;
    target.mTvIsReal = null;
    target.im_vip_all = null;
    target.mTvIsIdentity = null;
    target.tvLevel = null;
    target.ivSex = null;
    target.meRedPack = null;
    target.editInfo = null;
    target.anquanzhongx = null;
    target.ll_attention_about = null;
    target.ll_normal = null;
    target.ll_menu_0 = null;
    target.ll_menu_1 = null;
    target.mADBanner = null;
    target.mRvSign = null;
    target.flSign = null;
    target.tvSignTitle = null;
    target.tvSignCount = null;
    target.mRecyclerView = null;
    target.vip_center = null;
    target.layout_account = null;
    target.layout_top_up_money = null;
    target.tv_is_vip = null;
    target.tv_vip_time = null;
    target.tv_my_account = null;
    target.im_vip_icon = null;

    // Listeners are removed after the fields are cleared, and each kept view is nulled as well, so
    // afterwards this binding holds no view and no fragment.
    headView.setOnClickListener(null);
    headView = null;
    editInfoView.setOnClickListener(null);
    editInfoView = null;
    signTitleView.setOnClickListener(null);
    signTitleView = null;
    vipCenterView.setOnClickListener(null);
    vipCenterView = null;
    layoutAccountView.setOnClickListener(null);
    layoutAccountView = null;
    layoutTopUpMoneyView.setOnClickListener(null);
    layoutTopUpMoneyView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    viewNameView.setOnClickListener(null);
    viewNameView = null;
  }
}
