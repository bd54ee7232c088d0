/*
 * Gives typed access to the views of the dialog_search_id layout: an EditText, a RecyclerView, two
 * TextViews and the viewSerach LinearLayout under a RoundLinearLayout root. Both inflate overloads
 * end in bind, which finds each child once and passes them to the private constructor, so no
 * half-filled binding is ever returned.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.RoundLinearLayout;

public final class DialogSearchIdBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final EditText edAccount;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final LinearLayout viewSerach;

  private DialogSearchIdBinding(@NonNull RoundLinearLayout rootView, @NonNull EditText edAccount,
      @NonNull RecyclerView rvContent, @NonNull TextView tvSearch, @NonNull TextView tvSure,
      @NonNull LinearLayout viewSerach) {
    this.rootView = rootView;
    this.edAccount = edAccount;
    this.rvContent = rvContent;
    this.tvSearch = tvSearch;
    this.tvSure = tvSure;
    this.viewSerach = viewSerach;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchIdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done below so bind gets the
    // layout's own root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_search_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Views are checked in field order, so if several are absent the first one checked decides the
    // error; each search covers the root's descendants but not the root itself.
    missingId: {
      id = R.id.ed_account;
      EditText edAccount = ViewBindings.findChildViewById(rootView, id);
      if (edAccount == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_serach;
      LinearLayout viewSerach = ViewBindings.findChildViewById(rootView, id);
      if (viewSerach == null) {
        break missingId;
      }

      return new DialogSearchIdBinding((RoundLinearLayout) rootView, edAccount, rvContent, tvSearch,
          tvSure, viewSerach);
    }
    // Example: with only tv_search absent, id still holds R.id.tv_search at the break, so the
    // message ends with a name of the form package:id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
