/*
 * Wraps the item_proxylist layout so callers reach its six child views through typed fields
 * instead of repeated ID lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each child by ID, stops at the first one missing, and only builds the instance
 * when all six are present. A caller that already has an inflated view can call bind directly.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.CirImageView;

public final class ItemProxylistBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each public field here, this is set once in the constructor from a lookup that bind has
   * already checked for null.
   */
  @NonNull
  public final CirImageView civHead;

  @NonNull
  public final TextView tvBl;

  @NonNull
  public final TextView tvRecommenderNickname;

  @NonNull
  public final TextView tvSjSy;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvYqSy;

  private ItemProxylistBinding(@NonNull LinearLayout rootView, @NonNull CirImageView civHead,
      @NonNull TextView tvBl, @NonNull TextView tvRecommenderNickname, @NonNull TextView tvSjSy,
      @NonNull TextView tvUserId, @NonNull TextView tvYqSy) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.tvBl = tvBl;
    this.tvRecommenderNickname = tvRecommenderNickname;
    this.tvSjSy = tvSjSy;
    this.tvUserId = tvUserId;
    this.tvYqSy = tvYqSy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProxylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing
    // gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProxylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is always
    // false here and is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_proxylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProxylistBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view in declaration order. For example, if civ_head is found and tv_bl is missing,
    // the exception names tv_bl and the later IDs are never checked.
    missingId: {
      id = R.id.civ_head;
      CirImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.tv_bl;
      TextView tvBl = ViewBindings.findChildViewById(rootView, id);
      if (tvBl == null) {
        break missingId;
      }

      id = R.id.tv_recommender_nickname;
      TextView tvRecommenderNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommenderNickname == null) {
        break missingId;
      }

      id = R.id.tv_sj_sy;
      TextView tvSjSy = ViewBindings.findChildViewById(rootView, id);
      if (tvSjSy == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_yq_sy;
      TextView tvYqSy = ViewBindings.findChildViewById(rootView, id);
      if (tvYqSy == null) {
        break missingId;
      }

      return new ItemProxylistBinding((LinearLayout) rootView, civHead, tvBl,
          tvRecommenderNickname, tvSjSy, tvUserId, tvYqSy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
