/*
 * Binds a layout that has no children with ids, so the binding holds only its LinearLayout root.
 * Both inflate overloads end in bind.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnelin.vzcsd.R;

/**
 * Binding for R.layout.voice_start_progress, the voice bar included in a moment's row.
 */
public final class VoiceStartProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VoiceStartProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceStartProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceStartProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.voice_start_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceStartProgressBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so the only checks are for a null root and for the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new VoiceStartProgressBinding((LinearLayout) rootView);
  }
}
