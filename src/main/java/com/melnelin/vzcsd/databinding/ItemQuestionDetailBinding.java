/*
 * Binds the item_question_detail layout: a LinearLayout root holding a FrameLayout and three
 * TextViews. Both inflate overloads build the tree and defer to bind. bind resolves the four
 * children by ID in a fixed order and either returns the binding or throws, naming the first ID it
 * could not find.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class ItemQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, the only container among the bound children, so callers get container
   * methods without a cast.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  private ItemQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView tvAdd, @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvAdd = tvAdd;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching is done by hand below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order fl_content, tv_add, tv_answer, tv_question. id is assigned before
    // each search, so a break leaves it holding the first ID that returned null.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ItemQuestionDetailBinding((LinearLayout) rootView, flContent, tvAdd, tvAnswer,
          tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with getResourceName's result, for example the full name
    // of tv_answer when that view is missing. getResourceName itself throws if the ID has no
    // matching resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
