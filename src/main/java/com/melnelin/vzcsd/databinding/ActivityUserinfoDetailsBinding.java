/*
 * Binds seven child views of the activity_userinfo_details layout, plus its ConstraintLayout root,
 * into final fields. Either inflate overload inflates the layout detached, adds it to the given
 * parent only when asked, and then calls bind. Bind looks up each id among the root's descendants
 * in declaration order. A binding is created only if all seven views are found; otherwise the
 * first missing id, as a full resource name, ends up in a NullPointerException.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melnelin.vzcsd.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUserinfoDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final LinearLayout llHi;

  @NonNull
  public final LinearLayout llTell;

  @NonNull
  public final LinearLayout llVideoCall;

  @NonNull
  public final MagicIndicator magicIndicator1;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that every instance comes from bind, after all seven lookups have succeeded.
   */
  private ActivityUserinfoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout layoutChat, @NonNull LinearLayout llHi,
      @NonNull LinearLayout llTell, @NonNull LinearLayout llVideoCall,
      @NonNull MagicIndicator magicIndicator1, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutChat = layoutChat;
    this.llHi = llHi;
    this.llTell = llTell;
    this.llVideoCall = llVideoCall;
    this.magicIndicator1 = magicIndicator1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, which
    // bind later casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_userinfo_details, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checking stops at the first absent id: if the layout lacks both ll_hi and view_pager, the
      // message names ll_hi.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.ll_hi;
      LinearLayout llHi = ViewBindings.findChildViewById(rootView, id);
      if (llHi == null) {
        break missingId;
      }

      id = R.id.ll_tell;
      LinearLayout llTell = ViewBindings.findChildViewById(rootView, id);
      if (llTell == null) {
        break missingId;
      }

      id = R.id.ll_video_call;
      LinearLayout llVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCall == null) {
        break missingId;
      }

      id = R.id.magic_indicator1;
      MagicIndicator magicIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator1 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityUserinfoDetailsBinding((ConstraintLayout) rootView, appBar, layoutChat,
          llHi, llTell, llVideoCall, magicIndicator1, viewPager);
    }
    // Turns the stored int id into its resource name so that the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
