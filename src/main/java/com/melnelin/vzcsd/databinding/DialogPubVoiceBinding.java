/*
 * Binds the dialog_pub_voice layout to typed fields: a LinearLayout root holding a
 * CircleButtonView, a LineWaveVoiceView, a nested LinearLayout, two ImageViews and two TextViews.
 * The inflate overloads inflate the layout detached, attach it by hand when asked, and pass the
 * root to bind. bind resolves the seven children one by one and constructs the instance only after
 * every lookup succeeds, so a returned binding never holds a null view.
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
import com.melnelin.vzcsd.view.CircleButtonView;
import com.melnelin.vzcsd.view.LineWaveVoiceView;

public final class DialogPubVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleButtonView cbv;

  @NonNull
  public final ImageView ivDelBig;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LineWaveVoiceView lvv;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTimeBottom;

  private DialogPubVoiceBinding(@NonNull LinearLayout rootView, @NonNull CircleButtonView cbv,
      @NonNull ImageView ivDelBig, @NonNull ImageView ivSub, @NonNull LinearLayout llBottom,
      @NonNull LineWaveVoiceView lvv, @NonNull TextView tvTest, @NonNull TextView tvTimeBottom) {
    this.rootView = rootView;
    this.cbv = cbv;
    this.ivDelBig = ivDelBig;
    this.ivSub = ivSub;
    this.llBottom = llBottom;
    this.lvv = lvv;
    this.tvTest = tvTest;
    this.tvTimeBottom = tvTimeBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPubVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPubVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout itself; when attachToParent is true
    // the addView below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_pub_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPubVoiceBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.cbv;
      // The generic result is cast to the variable's type at this assignment, so a view with id
      // cbv that is not a CircleButtonView raises ClassCastException instead of being reported
      // missing.
      CircleButtonView cbv = ViewBindings.findChildViewById(rootView, id);
      if (cbv == null) {
        break missingId;
      }

      id = R.id.iv_del_big;
      ImageView ivDelBig = ViewBindings.findChildViewById(rootView, id);
      if (ivDelBig == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // ll_bottom is a LinearLayout nested inside the LinearLayout root; it is found the same way
      // as the leaf views.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lvv;
      LineWaveVoiceView lvv = ViewBindings.findChildViewById(rootView, id);
      if (lvv == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_time_bottom;
      TextView tvTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBottom == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the two ImageViews and the two
      // TextViews share types, so swapping a pair still compiles but binds the wrong views.
      return new DialogPubVoiceBinding((LinearLayout) rootView, cbv, ivDelBig, ivSub, llBottom, lvv,
          tvTest, tvTimeBottom);
    }
    // With seven lookups, a layout lacking only tv_time_bottom passes the first six and breaks
    // with id set to tv_time_bottom, which becomes the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
