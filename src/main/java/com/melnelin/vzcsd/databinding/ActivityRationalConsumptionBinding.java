/*
 * Gives typed, non-null references to the root ConstraintLayout and the fourteen child views of
 * the activity_rational_consumption layout. Both inflate overloads funnel into the three-argument
 * inflate, which inflates the layout and passes its root to bind. bind resolves every child id and
 * hands the results to the private constructor, the only place the final fields are set. A caller
 * holding an already inflated view can call bind directly, and the resulting object never changes
 * afterwards.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class ActivityRationalConsumptionBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast so getRoot can return the concrete ConstraintLayout
   * type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auth;

  @NonNull
  public final LinearLayout authGo;

  @NonNull
  public final LinearLayout authStatus;

  @NonNull
  public final TextView im1;

  @NonNull
  public final TextView im2;

  @NonNull
  public final TextView im3;

  @NonNull
  public final TextView isAuth;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView rcsName;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView tationalValue;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityRationalConsumptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auth, @NonNull LinearLayout authGo, @NonNull LinearLayout authStatus,
      @NonNull TextView im1, @NonNull TextView im2, @NonNull TextView im3, @NonNull TextView isAuth,
      @NonNull ImageView ivBack, @NonNull TextView rcsName, @NonNull TextView t1,
      @NonNull TextView t3, @NonNull TextView tationalValue, @NonNull RelativeLayout title,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.auth = auth;
    this.authGo = authGo;
    this.authStatus = authStatus;
    this.im1 = im1;
    this.im2 = im2;
    this.im3 = im3;
    this.isAuth = isAuth;
    this.ivBack = ivBack;
    this.rcsName = rcsName;
    this.t1 = t1;
    this.t3 = t3;
    this.tationalValue = tationalValue;
    this.title = title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRationalConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails with NullPointerException at addView,
   * so a parent is required whenever attaching.
   */
  @NonNull
  public static ActivityRationalConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent; the parent, if given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_rational_consumption, parent, false);
    if (attachToParent) {
      // Attaching by hand afterwards keeps root pointing at the layout root that bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent id, or with ClassCastException if
   * rootView itself is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityRationalConsumptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, so only a
    // complete set of lookups reaches the return. Example: if both t1 and t3 are absent, the t1
    // check breaks first and the message names t1.
    missingId: {
      id = R.id.auth;
      TextView auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.auth_go;
      LinearLayout authGo = ViewBindings.findChildViewById(rootView, id);
      if (authGo == null) {
        break missingId;
      }

      id = R.id.auth_status;
      LinearLayout authStatus = ViewBindings.findChildViewById(rootView, id);
      if (authStatus == null) {
        break missingId;
      }

      id = R.id.im1;
      TextView im1 = ViewBindings.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.im2;
      TextView im2 = ViewBindings.findChildViewById(rootView, id);
      if (im2 == null) {
        break missingId;
      }

      id = R.id.im3;
      TextView im3 = ViewBindings.findChildViewById(rootView, id);
      if (im3 == null) {
        break missingId;
      }

      id = R.id.is_auth;
      TextView isAuth = ViewBindings.findChildViewById(rootView, id);
      if (isAuth == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcs_name;
      TextView rcsName = ViewBindings.findChildViewById(rootView, id);
      if (rcsName == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.tational_value;
      TextView tationalValue = ViewBindings.findChildViewById(rootView, id);
      if (tationalValue == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // ahead of a wrong root type.
      return new ActivityRationalConsumptionBinding((ConstraintLayout) rootView, auth, authGo,
          authStatus, im1, im2, im3, isAuth, ivBack, rcsName, t1, t3, tationalValue, title,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
