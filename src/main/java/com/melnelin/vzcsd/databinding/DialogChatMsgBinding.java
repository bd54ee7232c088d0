/*
 * Gives typed access to the twelve child views of the dialog_chat_msg layout, whose root is a
 * plain LinearLayout. Inflation goes through bind, which looks each view up by id in a fixed
 * order. It builds the binding only when all twelve are found, so no field of a built binding is
 * ever null. The views are a CheckBox, three ImageViews, a RelativeLayout and seven TextViews.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class DialogChatMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivEmo;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final RelativeLayout rlJump;

  @NonNull
  public final TextView tvJiaoyoufangpian;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvWord;

  /**
   * Seven parameters share the type TextView, so only the argument order in bind keeps each field
   * tied to its own id. Two swapped arguments would still compile.
   */
  private DialogChatMsgBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView image, @NonNull ImageView ivEmo, @NonNull ImageView ivHint,
      @NonNull RelativeLayout rlJump, @NonNull TextView tvJiaoyoufangpian, @NonNull TextView tvJump,
      @NonNull TextView tvSure, @NonNull TextView tvText, @NonNull TextView tvVideo,
      @NonNull TextView tvVoice, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.ivEmo = ivEmo;
    this.ivHint = ivHint;
    this.rlJump = rlJump;
    this.tvJiaoyoufangpian = tvJiaoyoufangpian;
    this.tvJump = tvJump;
    this.tvSure = tvSure;
    this.tvText = tvText;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent but attachToParent false, then adds the root by hand, so the parent
   * shapes the root's layout parameters either way. A true flag requires a non-null parent.
   */
  @NonNull
  public static DialogChatMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, so the first absent id decides the message. If tv_sure and
    // tv_word are both missing, id holds R.id.tv_sure when the block is left and the exception
    // names tv_sure.
    missingId: {
      id = R.id.checkbox;
      // findChildViewById is generic, so each local's declared type acts as a cast. A view of
      // another type under that id throws ClassCastException instead of being reported as missing.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_emo;
      ImageView ivEmo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmo == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.rl_jump;
      RelativeLayout rlJump = ViewBindings.findChildViewById(rootView, id);
      if (rlJump == null) {
        break missingId;
      }

      id = R.id.tv_jiaoyoufangpian;
      TextView tvJiaoyoufangpian = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaoyoufangpian == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, since the cast throws for any other root type.
      return new DialogChatMsgBinding((LinearLayout) rootView, checkbox, image, ivEmo, ivHint,
          rlJump, tvJiaoyoufangpian, tvJump, tvSure, tvText, tvVideo, tvVoice, tvWord);
    }
    // getResourceName gives the package:type/entry form, so the message ends in, for example,
    // id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
