/*
 * Binds the user detail screen layout to typed view references so callers can reach each of its
 * views through a field rather than by id lookups. A caller either inflates the layout through one
 * of the two inflate methods or passes an existing root to bind, and both paths end in bind. bind
 * looks up every required child by id, stops at the first one it cannot find and throws, and
 * otherwise passes all the found views to the private constructor. The resulting object holds only
 * final references, so they cannot be reassigned after binding.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.pager2banner.Banner;

/**
 * Holds one final reference per bound view; every field is assigned once in the constructor, and
 * bind only calls the constructor after every lookup has returned a non-null view.
 */
public final class ActivityUserDetailCenterBinding implements ViewBinding {
  /**
   * The root that the layout was bound against, cast to NestedScrollView in bind; getRoot returns
   * it, and it is the same object as the public scroll field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView charmLevel;

  @NonNull
  public final TextView charmLevelName;

  @NonNull
  public final TextView charmLevelNum;

  @NonNull
  public final ImageView charmValue;

  @NonNull
  public final TextView charmValueName;

  @NonNull
  public final TextView charmValueNum;

  /**
   * Declared as a plain View, so the lookup for cv_view accepts whatever widget type carries that
   * id.
   */
  @NonNull
  public final View cvView;

  @NonNull
  public final RecyclerView dynamicList;

  @NonNull
  public final LinearLayout giftLlt;

  @NonNull
  public final RecyclerView imgRecyclerView;

  @NonNull
  public final TextView ivOnline;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivRealPhoto;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView labelGold;

  @NonNull
  public final ConstraintLayout levelLayout;

  @NonNull
  public final TextView likeGold;

  @NonNull
  public final LinearLayout likeLlt;

  @NonNull
  public final RecyclerView likeRv;

  @NonNull
  public final TextView likeSet;

  @NonNull
  public final ImageView llAddSocial;

  @NonNull
  public final TextView llAddTags;

  @NonNull
  public final TextView moreGift;

  @NonNull
  public final ImageView moreSetting;

  @NonNull
  public final LinearLayout myPhoto;

  @NonNull
  public final TextView photoGold;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvSocial;

  @NonNull
  public final RecyclerView rvTags;

  /**
   * Not found by an id search: bind assigns the root view itself here, so scroll and getRoot()
   * refer to one object.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout selfLabelLlt;

  @NonNull
  public final TextView tvIsHead;

  @NonNull
  public final TextView tvIsPhone;

  @NonNull
  public final TextView tvIsReal;

  @NonNull
  public final TextView tvIsWx;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitleSocial;

  @NonNull
  public final TextView tvTitleVerfy;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView userDetailTrends;

  @NonNull
  public final LinearLayout userInfoLlt;

  @NonNull
  public final ImageView verifySet;

  @NonNull
  public final LinearLayout viewGift;

  @NonNull
  public final LinearLayout viewTags;

  @NonNull
  public final LinearLayout voiceLlt;

  @NonNull
  public final TextView voiceSet;

  /**
   * Private, so instances come only from bind, which guarantees that no argument is null before
   * this runs.
   */
  private ActivityUserDetailCenterBinding(@NonNull NestedScrollView rootView,
      @NonNull Banner banner, @NonNull ImageView charmLevel, @NonNull TextView charmLevelName,
      @NonNull TextView charmLevelNum, @NonNull ImageView charmValue,
      @NonNull TextView charmValueName, @NonNull TextView charmValueNum, @NonNull View cvView,
      @NonNull RecyclerView dynamicList, @NonNull LinearLayout giftLlt,
      @NonNull RecyclerView imgRecyclerView, @NonNull TextView ivOnline,
      @NonNull ImageView ivRealName, @NonNull ImageView ivRealPhoto, @NonNull ImageView ivVip,
      @NonNull TextView labelGold, @NonNull ConstraintLayout levelLayout,
      @NonNull TextView likeGold, @NonNull LinearLayout likeLlt, @NonNull RecyclerView likeRv,
      @NonNull TextView likeSet, @NonNull ImageView llAddSocial, @NonNull TextView llAddTags,
      @NonNull TextView moreGift, @NonNull ImageView moreSetting, @NonNull LinearLayout myPhoto,
      @NonNull TextView photoGold, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvGift, @NonNull RecyclerView rvSocial, @NonNull RecyclerView rvTags,
      @NonNull NestedScrollView scroll, @NonNull LinearLayout selfLabelLlt,
      @NonNull TextView tvIsHead, @NonNull TextView tvIsPhone, @NonNull TextView tvIsReal,
      @NonNull TextView tvIsWx, @NonNull TextView tvNull, @NonNull TextView tvSex,
      @NonNull TextView tvSign, @NonNull TextView tvTitleSocial, @NonNull TextView tvTitleVerfy,
      @NonNull TextView tvUsername, @NonNull TextView userDetailTrends,
      @NonNull LinearLayout userInfoLlt, @NonNull ImageView verifySet,
      @NonNull LinearLayout viewGift, @NonNull LinearLayout viewTags,
      @NonNull LinearLayout voiceLlt, @NonNull TextView voiceSet) {
    this.rootView = rootView;
    this.banner = banner;
    this.charmLevel = charmLevel;
    this.charmLevelName = charmLevelName;
    this.charmLevelNum = charmLevelNum;
    this.charmValue = charmValue;
    this.charmValueName = charmValueName;
    this.charmValueNum = charmValueNum;
    this.cvView = cvView;
    this.dynamicList = dynamicList;
    this.giftLlt = giftLlt;
    this.imgRecyclerView = imgRecyclerView;
    this.ivOnline = ivOnline;
    this.ivRealName = ivRealName;
    this.ivRealPhoto = ivRealPhoto;
    this.ivVip = ivVip;
    this.labelGold = labelGold;
    this.levelLayout = levelLayout;
    this.likeGold = likeGold;
    this.likeLlt = likeLlt;
    this.likeRv = likeRv;
    this.likeSet = likeSet;
    this.llAddSocial = llAddSocial;
    this.llAddTags = llAddTags;
    this.moreGift = moreGift;
    this.moreSetting = moreSetting;
    this.myPhoto = myPhoto;
    this.photoGold = photoGold;
    this.refreshLayout = refreshLayout;
    this.rvGift = rvGift;
    this.rvSocial = rvSocial;
    this.rvTags = rvTags;
    this.scroll = scroll;
    this.selfLabelLlt = selfLabelLlt;
    this.tvIsHead = tvIsHead;
    this.tvIsPhone = tvIsPhone;
    this.tvIsReal = tvIsReal;
    this.tvIsWx = tvIsWx;
    this.tvNull = tvNull;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
    this.tvTitleSocial = tvTitleSocial;
    this.tvTitleVerfy = tvTitleVerfy;
    this.tvUsername = tvUsername;
    this.userDetailTrends = userDetailTrends;
    this.userInfoLlt = userInfoLlt;
    this.verifySet = verifySet;
    this.viewGift = viewGift;
    this.viewTags = viewTags;
    this.voiceLlt = voiceLlt;
    this.voiceSet = voiceSet;
  }

  /**
   * Returns the root held since construction without any lookup, so callers can pass it to
   * setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityUserDetailCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null, or
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityUserDetailCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToRoot false lets the inflater build layout params from
    // parent without adding the view. The view is added separately below, so that step is
    // controlled by attachToParent.
    View root = inflater.inflate(R.layout.activity_user_detail_center, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, so a parent that rejects children makes the call
      // fail before bind runs.
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child id makes the method throw even though
    // the view was already added to parent.
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. The root must be a NestedScrollView, or the cast below
   * fails with ClassCastException. Every required id must be found, or NullPointerException is
   * thrown naming the first missing id.
   */
  @NonNull
  public static ActivityUserDetailCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the exception
    // code. Because id is assigned before each lookup, it always holds the id that was not found
    // when control leaves the block.
    missingId: {
      // The lookup order decides which id is reported when several are missing: if banner is
      // present but both charm_level and tv_sex are absent, only charm_level is named.
      id = R.id.banner;
      // ViewBindings.findChildViewById returns null rather than throwing when no matching view
      // exists, which is what lets each null check below pick the failure path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.charm_level;
      ImageView charmLevel = ViewBindings.findChildViewById(rootView, id);
      if (charmLevel == null) {
        break missingId;
      }

      id = R.id.charm_level_name;
      TextView charmLevelName = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelName == null) {
        break missingId;
      }

      id = R.id.charm_level_num;
      TextView charmLevelNum = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelNum == null) {
        break missingId;
      }

      id = R.id.charm_value;
      ImageView charmValue = ViewBindings.findChildViewById(rootView, id);
      if (charmValue == null) {
        break missingId;
      }

      id = R.id.charm_value_name;
      TextView charmValueName = ViewBindings.findChildViewById(rootView, id);
      if (charmValueName == null) {
        break missingId;
      }

      id = R.id.charm_value_num;
      TextView charmValueNum = ViewBindings.findChildViewById(rootView, id);
      if (charmValueNum == null) {
        break missingId;
      }

      // Typed as a plain View, so this lookup succeeds for any widget carrying cv_view.
      id = R.id.cv_view;
      View cvView = ViewBindings.findChildViewById(rootView, id);
      if (cvView == null) {
        break missingId;
      }

      id = R.id.dynamic_list;
      RecyclerView dynamicList = ViewBindings.findChildViewById(rootView, id);
      if (dynamicList == null) {
        break missingId;
      }

      id = R.id.gift_llt;
      LinearLayout giftLlt = ViewBindings.findChildViewById(rootView, id);
      if (giftLlt == null) {
        break missingId;
      }

      id = R.id.img_recyclerView;
      RecyclerView imgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imgRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_online;
      TextView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_real_name;
      ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.iv_real_photo;
      ImageView ivRealPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRealPhoto == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.label_gold;
      TextView labelGold = ViewBindings.findChildViewById(rootView, id);
      if (labelGold == null) {
        break missingId;
      }

      id = R.id.level_layout;
      ConstraintLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.like_gold;
      TextView likeGold = ViewBindings.findChildViewById(rootView, id);
      if (likeGold == null) {
        break missingId;
      }

      id = R.id.like_llt;
      LinearLayout likeLlt = ViewBindings.findChildViewById(rootView, id);
      if (likeLlt == null) {
        break missingId;
      }

      id = R.id.like_rv;
      RecyclerView likeRv = ViewBindings.findChildViewById(rootView, id);
      if (likeRv == null) {
        break missingId;
      }

      id = R.id.like_set;
      TextView likeSet = ViewBindings.findChildViewById(rootView, id);
      if (likeSet == null) {
        break missingId;
      }

      id = R.id.ll_add_social;
      ImageView llAddSocial = ViewBindings.findChildViewById(rootView, id);
      if (llAddSocial == null) {
        break missingId;
      }

      id = R.id.ll_add_tags;
      TextView llAddTags = ViewBindings.findChildViewById(rootView, id);
      if (llAddTags == null) {
        break missingId;
      }

      id = R.id.more_gift;
      TextView moreGift = ViewBindings.findChildViewById(rootView, id);
      if (moreGift == null) {
        break missingId;
      }

      id = R.id.more_setting;
      ImageView moreSetting = ViewBindings.findChildViewById(rootView, id);
      if (moreSetting == null) {
        break missingId;
      }

      id = R.id.my_photo;
      LinearLayout myPhoto = ViewBindings.findChildViewById(rootView, id);
      if (myPhoto == null) {
        break missingId;
      }

      id = R.id.photo_gold;
      TextView photoGold = ViewBindings.findChildViewById(rootView, id);
      if (photoGold == null) {
        break missingId;
      }

      // SmartRefreshLayout is a third-party pull-to-refresh container; it is looked up like any
      // other child and must be present.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.rv_social;
      RecyclerView rvSocial = ViewBindings.findChildViewById(rootView, id);
      if (rvSocial == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      // The root itself is taken as scroll instead of searching for a child, so there is no null
      // check here. A root that is not a NestedScrollView throws ClassCastException at this point,
      // before the remaining ids are checked.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.self_label_llt;
      LinearLayout selfLabelLlt = ViewBindings.findChildViewById(rootView, id);
      if (selfLabelLlt == null) {
        break missingId;
      }

      id = R.id.tv_is_head;
      TextView tvIsHead = ViewBindings.findChildViewById(rootView, id);
      if (tvIsHead == null) {
        break missingId;
      }

      id = R.id.tv_is_phone;
      TextView tvIsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPhone == null) {
        break missingId;
      }

      id = R.id.tv_is_real;
      TextView tvIsReal = ViewBindings.findChildViewById(rootView, id);
      if (tvIsReal == null) {
        break missingId;
      }

      id = R.id.tv_is_wx;
      TextView tvIsWx = ViewBindings.findChildViewById(rootView, id);
      if (tvIsWx == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_title_social;
      TextView tvTitleSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSocial == null) {
        break missingId;
      }

      id = R.id.tv_title_verfy;
      TextView tvTitleVerfy = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVerfy == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.user_detail_trends;
      TextView userDetailTrends = ViewBindings.findChildViewById(rootView, id);
      if (userDetailTrends == null) {
        break missingId;
      }

      id = R.id.user_info_llt;
      LinearLayout userInfoLlt = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLlt == null) {
        break missingId;
      }

      id = R.id.verify_set;
      ImageView verifySet = ViewBindings.findChildViewById(rootView, id);
      if (verifySet == null) {
        break missingId;
      }

      id = R.id.view_gift;
      LinearLayout viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      id = R.id.view_tags;
      LinearLayout viewTags = ViewBindings.findChildViewById(rootView, id);
      if (viewTags == null) {
        break missingId;
      }

      id = R.id.voice_llt;
      LinearLayout voiceLlt = ViewBindings.findChildViewById(rootView, id);
      if (voiceLlt == null) {
        break missingId;
      }

      id = R.id.voice_set;
      TextView voiceSet = ViewBindings.findChildViewById(rootView, id);
      if (voiceSet == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null. The root is cast
      // again for the private rootView field, giving the same object as scroll.
      return new ActivityUserDetailCenterBinding((NestedScrollView) rootView, banner, charmLevel,
          charmLevelName, charmLevelNum, charmValue, charmValueName, charmValueNum, cvView,
          dynamicList, giftLlt, imgRecyclerView, ivOnline, ivRealName, ivRealPhoto, ivVip,
          labelGold, levelLayout, likeGold, likeLlt, likeRv, likeSet, llAddSocial, llAddTags,
          moreGift, moreSetting, myPhoto, photoGold, refreshLayout, rvGift, rvSocial, rvTags, scroll,
          selfLabelLlt, tvIsHead, tvIsPhone, tvIsReal, tvIsWx, tvNull, tvSex, tvSign,
          tvTitleSocial, tvTitleVerfy, tvUsername, userDetailTrends, userInfoLlt, verifySet,
          viewGift, viewTags, voiceLlt, voiceSet);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, of the form
    // package:id/entry. For example, a missing tv_sign yields a name ending in id/tv_sign.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended. For a missing voice_set the
    // message reads "Missing required view with ID: " followed by that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
