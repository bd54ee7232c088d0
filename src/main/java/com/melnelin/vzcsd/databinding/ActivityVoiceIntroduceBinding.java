/*
 * Binds the activity_voice_introduce layout to twenty typed children, among them a
 * CircleButtonView, two LineWaveVoiceViews, a RoundRelativeLayout and one EditText. The inflate
 * methods build the tree from the layout resource and hand its root to bind. bind looks up each id
 * in turn and, only when all twenty are present, passes them to the private constructor. Callers
 * therefore get either an object whose every field is a view under getRoot or a
 * NullPointerException naming the first missing id. No listeners or state are set here; the
 * binding only holds references.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.CircleButtonView;
import com.melnelin.vzcsd.view.LineWaveVoiceView;
import com.melnelin.vzcsd.view.RoundRelativeLayout;

public final class ActivityVoiceIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleButtonView cbv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelBig;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final ImageView ivVoiceDel;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout llVoiceHistory;

  /**
   * Typed as RoundRelativeLayout, not LinearLayout, though its name starts like the LinearLayout
   * fields; code reading it must use that type.
   */
  @NonNull
  public final RoundRelativeLayout llVoiceSign;

  @NonNull
  public final LineWaveVoiceView lvv;

  @NonNull
  public final LineWaveVoiceView lvvTop;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvTest;

  /**
   * Holds an EditText rather than a TextView, so its text can be edited by the user. The field
   * type is what bind's assignment checks.
   */
  @NonNull
  public final EditText tvTextContent;

  @NonNull
  public final TextView tvTextTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private so that instances exist only via bind. It stores the references as given and does no
   * checks of its own, relying on bind having rejected nulls.
   */
  private ActivityVoiceIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleButtonView cbv, @NonNull ImageView ivBack, @NonNull ImageView ivDelBig,
      @NonNull ImageView ivMic, @NonNull ImageView ivSub, @NonNull ImageView ivVoiceDel,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llVoice,
      @NonNull LinearLayout llVoiceHistory, @NonNull RoundRelativeLayout llVoiceSign,
      @NonNull LineWaveVoiceView lvv, @NonNull LineWaveVoiceView lvvTop,
      @NonNull TextView tvExchange, @NonNull TextView tvTest, @NonNull EditText tvTextContent,
      @NonNull TextView tvTextTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeHint,
      @NonNull TextView tvTitle, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.cbv = cbv;
    this.ivBack = ivBack;
    this.ivDelBig = ivDelBig;
    this.ivMic = ivMic;
    this.ivSub = ivSub;
    this.ivVoiceDel = ivVoiceDel;
    this.llBottom = llBottom;
    this.llVoice = llVoice;
    this.llVoiceHistory = llVoiceHistory;
    this.llVoiceSign = llVoiceSign;
    this.lvv = lvv;
    this.lvvTop = lvvTop;
    this.tvExchange = tvExchange;
    this.tvTest = tvTest;
    this.tvTextContent = tvTextContent;
    this.tvTextTitle = tvTextTitle;
    this.tvTime = tvTime;
    this.tvTimeHint = tvTimeHint;
    this.tvTitle = tvTitle;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is attached nowhere.
    // Placing it, for example via getRoot, is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than
    // parent; that root is what bind searches and casts.
    View root = inflater.inflate(R.layout.activity_voice_introduce, parent, false);
    // With attachToParent true, parent must be non-null; a null parent throws NullPointerException
    // from addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For twenty lookups, the single labeled block avoids twenty separate throw sites: any null
    // jumps past the return to the shared error path below.
    missingId: {
      id = R.id.cbv;
      CircleButtonView cbv = ViewBindings.findChildViewById(rootView, id);
      if (cbv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del_big;
      ImageView ivDelBig = ViewBindings.findChildViewById(rootView, id);
      if (ivDelBig == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.iv_voice_del;
      ImageView ivVoiceDel = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceDel == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice_history;
      LinearLayout llVoiceHistory = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceHistory == null) {
        break missingId;
      }

      id = R.id.ll_voice_sign;
      RoundRelativeLayout llVoiceSign = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceSign == null) {
        break missingId;
      }

      // lvv and lvvTop are two separate LineWaveVoiceView instances found under different ids, and
      // both must exist for binding to succeed.
      id = R.id.lvv;
      LineWaveVoiceView lvv = ViewBindings.findChildViewById(rootView, id);
      if (lvv == null) {
        break missingId;
      }

      id = R.id.lvv_top;
      LineWaveVoiceView lvvTop = ViewBindings.findChildViewById(rootView, id);
      if (lvvTop == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // If the layout gives tv_text_content a plain TextView, the assignment to EditText throws
      // ClassCastException instead of breaking out with a missing-id message.
      id = R.id.tv_text_content;
      EditText tvTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextContent == null) {
        break missingId;
      }

      id = R.id.tv_text_title;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_hint;
      TextView tvTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root cast to ConstraintLayout throws
      // ClassCastException if the layout's root is of another type.
      return new ActivityVoiceIntroduceBinding((ConstraintLayout) rootView, cbv, ivBack, ivDelBig,
          ivMic, ivSub, ivVoiceDel, llBottom, llVoice, llVoiceHistory, llVoiceSign, lvv, lvvTop,
          tvExchange, tvTest, tvTextContent, tvTextTitle, tvTime, tvTimeHint, tvTitle, tvVoiceTime);
    }
    // If id was left at R.id.tv_voice_time because that last lookup failed, the message reads
    // "Missing required view with ID: " followed by that id's package:id/tv_voice_time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
