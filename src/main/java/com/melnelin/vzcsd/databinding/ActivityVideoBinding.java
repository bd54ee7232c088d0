/*
 * Wraps the activity_video layout, whose ConstraintLayout root must contain a FullGSYVideoPlayer
 * descendant with id player. The inflate overloads inflate the layout detached, add it to a parent
 * only on request, and hand off to bind. Bind either returns a binding that holds both views or
 * throws a NullPointerException naming the player id.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.FullGSYVideoPlayer;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FullGSYVideoPlayer player;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FullGSYVideoPlayer player) {
    this.rootView = rootView;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root, which bind needs to cast.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.player;
      FullGSYVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the player
      // lookup has already passed.
      return new ActivityVideoBinding((ConstraintLayout) rootView, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
