/*
 * Holds typed references to the fifteen required child views of the activity_say_hello_setting
 * layout and to its `LinearLayout` root. `inflate` creates the view tree and delegates to `bind`.
 * `bind` checks each id in a fixed order and builds the binding only after every lookup succeeds;
 * otherwise it throws, naming the first id it could not find. The fields are final and filled
 * once, so each binding describes exactly one inflated tree.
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
import com.melnelin.vzcsd.view.RoundRelativeLayout;
import com.coorchice.library.SuperTextView;

public final class ActivitySayHelloSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundRelativeLayout rrlPic;

  @NonNull
  public final RoundRelativeLayout rrlText;

  @NonNull
  public final RoundRelativeLayout rrlVideo;

  @NonNull
  public final RoundRelativeLayout rrlVoice;

  @NonNull
  public final SuperTextView stvHelloPicture;

  @NonNull
  public final SuperTextView stvHelloText;

  @NonNull
  public final SuperTextView stvHelloVideo;

  @NonNull
  public final SuperTextView stvHelloVoice;

  @NonNull
  public final ImageView tvPivt;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ImageView tvTextt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tvVideot;

  @NonNull
  public final ImageView tvVoicet;

  /**
   * Private, so instances come only from `bind`, which has already checked all fifteen child views
   * for null.
   */
  private ActivitySayHelloSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RoundRelativeLayout rrlPic, @NonNull RoundRelativeLayout rrlText,
      @NonNull RoundRelativeLayout rrlVideo, @NonNull RoundRelativeLayout rrlVoice,
      @NonNull SuperTextView stvHelloPicture, @NonNull SuperTextView stvHelloText,
      @NonNull SuperTextView stvHelloVideo, @NonNull SuperTextView stvHelloVoice,
      @NonNull ImageView tvPivt, @NonNull TextView tvSubTitle, @NonNull ImageView tvTextt,
      @NonNull TextView tvTitle, @NonNull ImageView tvVideot, @NonNull ImageView tvVoicet) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rrlPic = rrlPic;
    this.rrlText = rrlText;
    this.rrlVideo = rrlVideo;
    this.rrlVoice = rrlVoice;
    this.stvHelloPicture = stvHelloPicture;
    this.stvHelloText = stvHelloText;
    this.stvHelloVideo = stvHelloVideo;
    this.stvHelloVoice = stvHelloVoice;
    this.tvPivt = tvPivt;
    this.tvSubTitle = tvSubTitle;
    this.tvTextt = tvTextt;
    this.tvTitle = tvTitle;
    this.tvVideot = tvVideot;
    this.tvVoicet = tvVoicet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to `bind`, already cast to `LinearLayout` there.
    return rootView;
  }

  @NonNull
  public static ActivitySayHelloSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySayHelloSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation. An attaching inflate returns the parent rather than the
    // new root, and `bind` needs the layout's own top view.
    View root = inflater.inflate(R.layout.activity_say_hello_setting, parent, false);
    if (attachToParent) {
      // A null parent with `attachToParent` true throws here, so callers asking to attach must
      // supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySayHelloSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rrl_pic;
      // The generic lookup casts on assignment, so a view with id rrl_pic must be a
      // `RoundRelativeLayout` or a subclass. A different type throws `ClassCastException` rather
      // than the missing-view exception.
      RoundRelativeLayout rrlPic = ViewBindings.findChildViewById(rootView, id);
      if (rrlPic == null) {
        break missingId;
      }

      id = R.id.rrl_text;
      RoundRelativeLayout rrlText = ViewBindings.findChildViewById(rootView, id);
      if (rrlText == null) {
        break missingId;
      }

      id = R.id.rrl_video;
      RoundRelativeLayout rrlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rrlVideo == null) {
        break missingId;
      }

      id = R.id.rrl_voice;
      RoundRelativeLayout rrlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rrlVoice == null) {
        break missingId;
      }

      id = R.id.stv_hello_picture;
      SuperTextView stvHelloPicture = ViewBindings.findChildViewById(rootView, id);
      if (stvHelloPicture == null) {
        break missingId;
      }

      id = R.id.stv_hello_text;
      SuperTextView stvHelloText = ViewBindings.findChildViewById(rootView, id);
      if (stvHelloText == null) {
        break missingId;
      }

      id = R.id.stv_hello_video;
      SuperTextView stvHelloVideo = ViewBindings.findChildViewById(rootView, id);
      if (stvHelloVideo == null) {
        break missingId;
      }

      id = R.id.stv_hello_voice;
      SuperTextView stvHelloVoice = ViewBindings.findChildViewById(rootView, id);
      if (stvHelloVoice == null) {
        break missingId;
      }

      id = R.id.tv_pivt;
      // This field is typed `ImageView`, as are tv_textt, tv_videot and tv_voicet below. The views
      // carrying these ids must be `ImageView` instances, or the implicit cast throws
      // `ClassCastException`.
      ImageView tvPivt = ViewBindings.findChildViewById(rootView, id);
      if (tvPivt == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_textt;
      ImageView tvTextt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_videot;
      ImageView tvVideot = ViewBindings.findChildViewById(rootView, id);
      if (tvVideot == null) {
        break missingId;
      }

      id = R.id.tv_voicet;
      ImageView tvVoicet = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicet == null) {
        break missingId;
      }

      // The root must be a `LinearLayout`. Another top-level type makes this cast throw, even
      // though every child lookup succeeded.
      return new ActivitySayHelloSettingBinding((LinearLayout) rootView, ivBack, rrlPic, rrlText,
          rrlVideo, rrlVoice, stvHelloPicture, stvHelloText, stvHelloVideo, stvHelloVoice, tvPivt,
          tvSubTitle, tvTextt, tvTitle, tvVideot, tvVoicet);
    }
    // The message carries the resource name of the first failing id in check order. With rrl_text
    // and tv_voicet both absent, it names rrl_text, and tv_voicet is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
