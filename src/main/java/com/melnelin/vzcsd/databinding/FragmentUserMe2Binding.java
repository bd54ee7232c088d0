/*
 * Binds the fragment_user_me2 layout, a NestedScrollView root with 33 required descendant views,
 * into typed public fields. Both inflate overloads build the tree and pass its root to bind. bind
 * looks the views up one at a time in a fixed order, each with the class its field declares. Only
 * after all 33 are found does bind call the private constructor; the first failed lookup ends the
 * search with an exception, so a partly filled binding never exists.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.CirImageView;
import com.melnelin.vzcsd.view.MyTextView;

public final class FragmentUserMe2Binding implements ViewBinding {
  /**
   * Root of the inflated tree; the cast in bind makes it a NestedScrollView, and every public
   * field below is a view found beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView anquanzhongx;

  @NonNull
  public final TextView editInfo;

  @NonNull
  public final FrameLayout flHead;

  /**
   * Although its name starts with fl, this field is a ConstraintLayout, and the view under fl_sign
   * must be one for the typed lookup in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout flSign;

  @NonNull
  public final ImageView imVipAll;

  @NonNull
  public final ImageView imVipIcon;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ConstraintLayout layoutAccount;

  @NonNull
  public final ConstraintLayout layoutTopUpMoney;

  @NonNull
  public final LinearLayout llAttentionAbout;

  @NonNull
  public final LinearLayout llMenu0;

  @NonNull
  public final LinearLayout llMenu1;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final ImageView meRedPack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvId;

  /**
   * tvIsIdentity and tvIsReal are ImageView fields despite the tv prefix, so they take images
   * rather than text.
   */
  @NonNull
  public final ImageView tvIsIdentity;

  @NonNull
  public final ImageView tvIsReal;

  @NonNull
  public final TextView tvIsVip;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignCount;

  @NonNull
  public final MyTextView tvSignTitle;

  @NonNull
  public final TextView tvVipTime;

  /**
   * viewHeadVerify is a TextView and viewName below is a LinearLayout; go by these declared types,
   * not by the names.
   */
  @NonNull
  public final TextView viewHeadVerify;

  @NonNull
  public final LinearLayout viewName;

  @NonNull
  public final ConstraintLayout vipCenter;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Private and reached only from bind after every argument has been found, so each field is
   * non-null; arguments follow the order of the fields.
   */
  private FragmentUserMe2Binding(@NonNull NestedScrollView rootView,
      @NonNull TextView anquanzhongx, @NonNull TextView editInfo, @NonNull FrameLayout flHead,
      @NonNull ConstraintLayout flSign, @NonNull ImageView imVipAll, @NonNull ImageView imVipIcon,
      @NonNull CirImageView ivHead, @NonNull ImageView ivHeadBg, @NonNull ImageView ivSex,
      @NonNull ConstraintLayout layoutAccount, @NonNull ConstraintLayout layoutTopUpMoney,
      @NonNull LinearLayout llAttentionAbout, @NonNull LinearLayout llMenu0,
      @NonNull LinearLayout llMenu1, @NonNull LinearLayout llNormal, @NonNull ImageView meRedPack,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvTop, @NonNull TextView tvCopy,
      @NonNull TextView tvId, @NonNull ImageView tvIsIdentity, @NonNull ImageView tvIsReal,
      @NonNull TextView tvIsVip, @NonNull TextView tvLevel, @NonNull TextView tvMyAccount,
      @NonNull TextView tvName, @NonNull TextView tvSignCount, @NonNull MyTextView tvSignTitle,
      @NonNull TextView tvVipTime, @NonNull TextView viewHeadVerify, @NonNull LinearLayout viewName,
      @NonNull ConstraintLayout vipCenter, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.anquanzhongx = anquanzhongx;
    this.editInfo = editInfo;
    this.flHead = flHead;
    this.flSign = flSign;
    this.imVipAll = imVipAll;
    this.imVipIcon = imVipIcon;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivSex = ivSex;
    this.layoutAccount = layoutAccount;
    this.layoutTopUpMoney = layoutTopUpMoney;
    this.llAttentionAbout = llAttentionAbout;
    this.llMenu0 = llMenu0;
    this.llMenu1 = llMenu1;
    this.llNormal = llNormal;
    this.meRedPack = meRedPack;
    this.recyclerView = recyclerView;
    this.rvTop = rvTop;
    this.tvCopy = tvCopy;
    this.tvId = tvId;
    this.tvIsIdentity = tvIsIdentity;
    this.tvIsReal = tvIsReal;
    this.tvIsVip = tvIsVip;
    this.tvLevel = tvLevel;
    this.tvMyAccount = tvMyAccount;
    this.tvName = tvName;
    this.tvSignCount = tvSignCount;
    this.tvSignTitle = tvSignTitle;
    this.tvVipTime = tvVipTime;
    this.viewHeadVerify = viewHeadVerify;
    this.viewName = viewName;
    this.vipCenter = vipCenter;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root with its concrete NestedScrollView type, narrower than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentUserMe2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container applies the root's XML layout parameters; call the
    // three-argument form with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMe2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself: the parent, if present, only supplies layout parameters.
    // addView runs afterwards only when attachToParent is true, and then it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_user_me2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMe2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The id variable is declared outside the labeled block so that, after any break, it still
      // holds the id of the lookup that failed.
      id = R.id.anquanzhongx;
      TextView anquanzhongx = ViewBindings.findChildViewById(rootView, id);
      if (anquanzhongx == null) {
        break missingId;
      }

      id = R.id.edit_info;
      TextView editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.fl_sign;
      ConstraintLayout flSign = ViewBindings.findChildViewById(rootView, id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.im_vip_all;
      ImageView imVipAll = ViewBindings.findChildViewById(rootView, id);
      if (imVipAll == null) {
        break missingId;
      }

      id = R.id.im_vip_icon;
      ImageView imVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (imVipIcon == null) {
        break missingId;
      }

      // The lookup is generic, so the found view is cast to CirImageView on assignment; a view of
      // another class under iv_head throws ClassCastException rather than being reported as
      // missing.
      id = R.id.iv_head;
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      // Example: if iv_sex is the only absent view, the first eight lookups succeed and id is set
      // to R.id.iv_sex here. The break then skips the remaining 24 lookups and the constructor,
      // and the exception names iv_sex.
      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.layout_account;
      ConstraintLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_top_up_money;
      ConstraintLayout layoutTopUpMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopUpMoney == null) {
        break missingId;
      }

      id = R.id.ll_attention_about;
      LinearLayout llAttentionAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAttentionAbout == null) {
        break missingId;
      }

      id = R.id.ll_menu_0;
      LinearLayout llMenu0 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu0 == null) {
        break missingId;
      }

      id = R.id.ll_menu_1;
      LinearLayout llMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu1 == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.me_red_pack;
      ImageView meRedPack = ViewBindings.findChildViewById(rootView, id);
      if (meRedPack == null) {
        break missingId;
      }

      // recyclerView and rvTop are two separate RecyclerView ids; both must be present, and a
      // missing recycler_view is reported before rv_top is checked.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // Looked up as an ImageView to match the field type; a TextView under tv_is_identity would
      // fail the cast on assignment instead of breaking out.
      id = R.id.tv_is_identity;
      ImageView tvIsIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIsIdentity == null) {
        break missingId;
      }

      id = R.id.tv_is_real;
      ImageView tvIsReal = ViewBindings.findChildViewById(rootView, id);
      if (tvIsReal == null) {
        break missingId;
      }

      id = R.id.tv_is_vip;
      TextView tvIsVip = ViewBindings.findChildViewById(rootView, id);
      if (tvIsVip == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_my_account;
      TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign_count;
      TextView tvSignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignCount == null) {
        break missingId;
      }

      // Typed as MyTextView, so the view under tv_sign_title must be of that class or a subclass
      // of it for the assignment to succeed.
      id = R.id.tv_sign_title;
      MyTextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.view_head_verify;
      TextView viewHeadVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadVerify == null) {
        break missingId;
      }

      id = R.id.view_name;
      LinearLayout viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.vip_center;
      ConstraintLayout vipCenter = ViewBindings.findChildViewById(rootView, id);
      if (vipCenter == null) {
        break missingId;
      }

      // Last of the 33 lookups; when it succeeds, the block ends in the return below and the code
      // after the block is never reached.
      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The cast requires the root itself to be a NestedScrollView, and it is checked only after
      // all child lookups have succeeded.
      return new FragmentUserMe2Binding((NestedScrollView) rootView, anquanzhongx, editInfo, flHead,
          flSign, imVipAll, imVipIcon, ivHead, ivHeadBg, ivSex, layoutAccount, layoutTopUpMoney,
          llAttentionAbout, llMenu0, llMenu1, llNormal, meRedPack, recyclerView, rvTop, tvCopy,
          tvId, tvIsIdentity, tvIsReal, tvIsVip, tvLevel, tvMyAccount, tvName, tvSignCount,
          tvSignTitle, tvVipTime, viewHeadVerify, viewName, vipCenter, vipIcon);
    }
    // getResourceName returns the package:type/entry form, so a missing vip_icon is reported as
    // com.melnelin.vzcsd:id/vip_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so bind never returns null; callers get either a full
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
