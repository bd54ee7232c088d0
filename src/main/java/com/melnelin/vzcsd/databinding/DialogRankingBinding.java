/*
 * Binds the dialog_ranking layout to typed fields: a RoundLinearLayout root holding six TextViews,
 * a CheckBox, a RangeAgeSeek and a RangeSeek. Both inflate overloads inflate the layout detached,
 * optionally attach it, and hand the root to bind. bind looks up all nine children in declaration
 * order and builds the instance only once every one is found, so the final fields are never null.
 * When a child is absent, the first missing one in that order is reported by resource name.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.RangeAgeSeek;
import com.melnelin.vzcsd.utils.RangeSeek;
import com.melnelin.vzcsd.view.RoundLinearLayout;

public final class DialogRankingBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CheckBox checkboxAuth;

  @NonNull
  public final TextView dlTitle;

  @NonNull
  public final TextView search;

  @NonNull
  public final RangeAgeSeek seekbarAge;

  @NonNull
  public final RangeSeek seekbarShengao;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvLoca;

  @NonNull
  public final TextView tvShengao;

  private DialogRankingBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView cancel,
      @NonNull CheckBox checkboxAuth, @NonNull TextView dlTitle, @NonNull TextView search,
      @NonNull RangeAgeSeek seekbarAge, @NonNull RangeSeek seekbarShengao, @NonNull TextView tvAge,
      @NonNull TextView tvLoca, @NonNull TextView tvShengao) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkboxAuth = checkboxAuth;
    this.dlTitle = dlTitle;
    this.search = search;
    this.seekbarAge = seekbarAge;
    this.seekbarShengao = seekbarShengao;
    this.tvAge = tvAge;
    this.tvLoca = tvLoca;
    this.tvShengao = tvShengao;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // Returned as RoundLinearLayout, the narrowed type of the root, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached form; layout_ attributes on the root take effect only once the caller places
    // the view in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind casts; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankingBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.cancel;
      // Each lookup searches beneath rootView; an id placed on the root itself is not found.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkbox_auth;
      // The assignment casts to CheckBox; a view with id checkbox_auth of another type raises
      // ClassCastException rather than the missing-view exception.
      CheckBox checkboxAuth = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAuth == null) {
        break missingId;
      }

      id = R.id.dl_title;
      TextView dlTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlTitle == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.seekbar_age;
      // seekbar_age and seekbar_shengao are assigned to their declared types, RangeAgeSeek and
      // RangeSeek, so each id must be on a view of the matching type.
      RangeAgeSeek seekbarAge = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAge == null) {
        break missingId;
      }

      id = R.id.seekbar_shengao;
      RangeSeek seekbarShengao = ViewBindings.findChildViewById(rootView, id);
      if (seekbarShengao == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_loca;
      TextView tvLoca = ViewBindings.findChildViewById(rootView, id);
      if (tvLoca == null) {
        break missingId;
      }

      id = R.id.tv_shengao;
      TextView tvShengao = ViewBindings.findChildViewById(rootView, id);
      if (tvShengao == null) {
        break missingId;
      }

      // Six arguments here are TextViews, so a swap among them compiles but binds the wrong view;
      // the order must match the constructor's parameters.
      return new DialogRankingBinding((RoundLinearLayout) rootView, cancel, checkboxAuth, dlTitle,
          search, seekbarAge, seekbarShengao, tvAge, tvLoca, tvShengao);
    }
    // If the layout lacks tv_loca and tv_shengao, the lookups pass through tv_age, break at
    // tv_loca, and only tv_loca is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
