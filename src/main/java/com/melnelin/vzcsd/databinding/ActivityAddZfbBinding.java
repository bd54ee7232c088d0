/*
 * Holds typed references to the views of the activity_add_zfb layout, so callers do not repeat
 * lookups by ID. Both inflate methods create the view tree and then pass it to bind. bind looks up
 * each required child and builds an instance only when all ten are present. The root is a
 * ConstraintLayout, returned by getRoot. The public view fields are final and set once by the
 * private constructor.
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

public final class ActivityAddZfbBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its type is ConstraintLayout because bind casts the
   * root to that type before building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addSave;

  @NonNull
  public final EditText inputCard;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputZfb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final View view10;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityAddZfbBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addSave,
      @NonNull EditText inputCard, @NonNull EditText inputName, @NonNull EditText inputZfb,
      @NonNull ImageView ivBack, @NonNull ImageView ivCheck, @NonNull View line,
      @NonNull LinearLayout llBottom, @NonNull TextView tvNote, @NonNull View view10) {
    this.rootView = rootView;
    this.addSave = addSave;
    this.inputCard = inputCard;
    this.inputName = inputName;
    this.inputZfb = inputZfb;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.line = line;
    this.llBottom = llBottom;
    this.tvNote = tvNote;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddZfbBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root whose layout params do not come from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // by addView below, so parent must then be non-null or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_zfb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddZfbBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw. Lookups run in the listed order, so only the first missing view is reported.
    missingId: {
      id = R.id.add_save;
      // findChildViewById searches inside rootView, not rootView itself, so a root that carries
      // this ID does not satisfy the lookup.
      TextView addSave = ViewBindings.findChildViewById(rootView, id);
      if (addSave == null) {
        break missingId;
      }

      id = R.id.input_card;
      EditText inputCard = ViewBindings.findChildViewById(rootView, id);
      if (inputCard == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_zfb;
      EditText inputZfb = ViewBindings.findChildViewById(rootView, id);
      if (inputZfb == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even when every child was found.
      return new ActivityAddZfbBinding((ConstraintLayout) rootView, addSave, inputCard, inputName,
          inputZfb, ivBack, ivCheck, line, llBottom, tvNote, view10);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/name. For example, a
    // layout without tv_note produces a message ending in id/tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
