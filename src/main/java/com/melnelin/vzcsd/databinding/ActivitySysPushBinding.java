/*
 * Gives typed access to the views of the activity_sys_push layout, among them a
 * SwipeRefreshLayout, a RecyclerView and two TextViews. Both inflate overloads end in bind, which
 * resolves each child by id and takes the root field from the root view itself. It then builds the
 * immutable binding. A missing child makes bind throw a NullPointerException naming the id it was
 * looking for.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class ActivitySysPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvTitle;

  private ActivitySysPushBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvChatList, @NonNull TextView tvNull, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.rvChatList = rvChatList;
    this.tvNull = tvNull;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false keeps the
    // return value as the layout root that bind expects; with attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_sys_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysPushBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, and id is updated before each one, so the
    // exception names the first absent id in that order, for example rv_chat_list when it is the
    // only missing view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // root is not searched for, because the child lookup skips rootView itself; the root view is
      // cast and stored, so root and getRoot() return the same object, and id keeps its previous
      // value here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySysPushBinding((ConstraintLayout) rootView, ivBack, refreshLayout, root,
          rvChatList, tvNull, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
