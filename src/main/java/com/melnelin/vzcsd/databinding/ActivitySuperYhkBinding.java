/*
 * Holds typed references to seven views of the activity_super_yhk layout plus its ConstraintLayout
 * root. Both inflate overloads end in bind, which can also be called on a view that is already
 * inflated. bind resolves each child by id in a fixed order and passes the results to the private
 * constructor, so every instance has all fields set. A missing child stops binding with a
 * NullPointerException that names its id.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class ActivitySuperYhkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inputCard;

  @NonNull
  public final TextView inputName;

  @NonNull
  public final TextView inputZfb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView jiebang;

  @NonNull
  public final View line;

  @NonNull
  public final View view10;

  private ActivitySuperYhkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView inputCard,
      @NonNull TextView inputName, @NonNull TextView inputZfb, @NonNull ImageView ivBack,
      @NonNull TextView jiebang, @NonNull View line, @NonNull View view10) {
    this.rootView = rootView;
    this.inputCard = inputCard;
    this.inputName = inputName;
    this.inputZfb = inputZfb;
    this.ivBack = ivBack;
    this.jiebang = jiebang;
    this.line = line;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperYhkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperYhkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent rather
    // than the layout root, and bind would then be handed the wrong view; attaching happens on the
    // next lines instead.
    View root = inflater.inflate(R.layout.activity_super_yhk, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperYhkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id not found: if
    // input_card and input_name resolve but input_zfb does not, the message names input_zfb and
    // the last four ids are never tried.
    missingId: {
      id = R.id.input_card;
      TextView inputCard = ViewBindings.findChildViewById(rootView, id);
      if (inputCard == null) {
        break missingId;
      }

      id = R.id.input_name;
      TextView inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_zfb;
      TextView inputZfb = ViewBindings.findChildViewById(rootView, id);
      if (inputZfb == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jiebang;
      TextView jiebang = ViewBindings.findChildViewById(rootView, id);
      if (jiebang == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast needs the inflated root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivitySuperYhkBinding((ConstraintLayout) rootView, inputCard, inputName,
          inputZfb, ivBack, jiebang, line, view10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
