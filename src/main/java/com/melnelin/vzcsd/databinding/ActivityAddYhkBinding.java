/*
 * Gives typed access to the views of the activity_add_yhk layout, whose root is a
 * ConstraintLayout. inflate builds the tree from the layout resource and hands its root to bind.
 * bind looks up ten child views by id in field order. It either returns a binding holding all of
 * them or throws a NullPointerException naming the first id that is absent.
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

public final class ActivityAddYhkBinding implements ViewBinding {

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



  /**
   * line and view10 are typed as plain View, so their lookups cannot fail on the view's class.
   * Only a missing id stops bind for these two.
   */
  @NonNull

  public final View line;



  @NonNull

  public final LinearLayout llBottom;



  @NonNull

  public final TextView tvNote;



  @NonNull

  public final View view10;



  /**
   * Reached only from bind, once all ten lookups have returned non-null views.
   */
  private ActivityAddYhkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addSave,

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

  public static ActivityAddYhkBinding inflate(@NonNull LayoutInflater inflater) {

    // Uses no parent, so the root is left detached and gets no layout params built from its
    // layout_ attributes.
    return inflate(inflater, null, false);

  }



  @NonNull

  public static ActivityAddYhkBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // Inflating without attaching makes inflate return the layout root itself. With attaching it
    // would return parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_add_yhk, parent, false);

    if (attachToParent) {

      // Needs a non-null parent when attachToParent is true, because a null parent throws
      // NullPointerException here.
      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ActivityAddYhkBinding bind(@NonNull View rootView) {

    // Each lookup records its id so that a missing view can be reported by name.

    int id;

    // Breaking out of this block on a null lookup skips the return and leaves id pointing at the
    // absent view for the message below.
    missingId: {

      id = R.id.add_save;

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



      // The ConstraintLayout cast on the root is checked only now, so a wrong root class shows up
      // as a ClassCastException after all children were found.
      return new ActivityAddYhkBinding((ConstraintLayout) rootView, addSave, inputCard, inputName,

          inputZfb, ivBack, ivCheck, line, llBottom, tvNote, view10);

    }

    String missingId = rootView.getResources().getResourceName(id);

    // An unchecked exception here, rather than a null result, keeps the @NonNull contract of bind
    // and of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
