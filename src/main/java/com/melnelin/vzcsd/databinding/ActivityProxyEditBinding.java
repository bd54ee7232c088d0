/*
 * Resolves eleven child views of the activity_proxy_edit layout by id and keeps them in typed
 * final fields under a LinearLayout root. Either inflate overload builds the tree and passes its
 * root to bind, which can also take a tree inflated elsewhere. bind checks the ids in field order
 * and either builds the instance or throws and names the first missing id. The fields point at the
 * views in that tree, so updates through them show on screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class ActivityProxyEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tjDate;

  @NonNull
  public final TextView tjFcbl;

  @NonNull
  public final ImageView tjFcblEdit;

  @NonNull
  public final TextView tjId;

  @NonNull
  public final TextView tjName;

  @NonNull
  public final TextView tjNickName;

  @NonNull
  public final TextView tjPeoName;

  @NonNull
  public final TextView tjSfz;

  @NonNull
  public final TextView tjStatus;

  @NonNull
  public final TextView tjTgid;

  /**
   * Private, so only bind creates instances; parameters follow the field order, and with nine
   * TextView parameters among them a swapped pair would compile yet mislabel views.
   */
  private ActivityProxyEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tjDate, @NonNull TextView tjFcbl, @NonNull ImageView tjFcblEdit,
      @NonNull TextView tjId, @NonNull TextView tjName, @NonNull TextView tjNickName,
      @NonNull TextView tjPeoName, @NonNull TextView tjSfz, @NonNull TextView tjStatus,
      @NonNull TextView tjTgid) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tjDate = tjDate;
    this.tjFcbl = tjFcbl;
    this.tjFcblEdit = tjFcblEdit;
    this.tjId = tjId;
    this.tjName = tjName;
    this.tjNickName = tjNickName;
    this.tjPeoName = tjPeoName;
    this.tjSfz = tjSfz;
    this.tjStatus = tjStatus;
    this.tjTgid = tjTgid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProxyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProxyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attachToRoot stays false so the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_proxy_edit, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a failed lookup still leaves it inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProxyEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // Example: with iv_back found but tj_date missing, the break leaves id equal to R.id.tj_date,
    // and the message names tj_date.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tj_date;
      TextView tjDate = ViewBindings.findChildViewById(rootView, id);
      if (tjDate == null) {
        break missingId;
      }

      id = R.id.tj_fcbl;
      TextView tjFcbl = ViewBindings.findChildViewById(rootView, id);
      if (tjFcbl == null) {
        break missingId;
      }

      id = R.id.tj_fcbl_edit;
      // The found view is cast to the declared ImageView; if the layout puts another view class
      // under tj_fcbl_edit, the failure is a ClassCastException, not the missing-view message.
      ImageView tjFcblEdit = ViewBindings.findChildViewById(rootView, id);
      if (tjFcblEdit == null) {
        break missingId;
      }

      id = R.id.tj_id;
      TextView tjId = ViewBindings.findChildViewById(rootView, id);
      if (tjId == null) {
        break missingId;
      }

      id = R.id.tj_name;
      TextView tjName = ViewBindings.findChildViewById(rootView, id);
      if (tjName == null) {
        break missingId;
      }

      id = R.id.tj_nick_name;
      TextView tjNickName = ViewBindings.findChildViewById(rootView, id);
      if (tjNickName == null) {
        break missingId;
      }

      id = R.id.tj_peo_name;
      TextView tjPeoName = ViewBindings.findChildViewById(rootView, id);
      if (tjPeoName == null) {
        break missingId;
      }

      id = R.id.tj_sfz;
      TextView tjSfz = ViewBindings.findChildViewById(rootView, id);
      if (tjSfz == null) {
        break missingId;
      }

      id = R.id.tj_status;
      TextView tjStatus = ViewBindings.findChildViewById(rootView, id);
      if (tjStatus == null) {
        break missingId;
      }

      id = R.id.tj_tgid;
      TextView tjTgid = ViewBindings.findChildViewById(rootView, id);
      if (tjTgid == null) {
        break missingId;
      }

      return new ActivityProxyEditBinding((LinearLayout) rootView, ivBack, tjDate, tjFcbl,
          tjFcblEdit, tjId, tjName, tjNickName, tjPeoName, tjSfz, tjStatus, tjTgid);
    }
    // Reached only through a break; id is the single lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so the missing id can be traced back to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
