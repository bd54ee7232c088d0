/*
 * Turns the alerts layout into one object with typed fields for its two check boxes. inflate
 * builds the view tree and bind finds each required child once. If a child is absent, bind fails
 * at once, naming the missing view's resource.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

/**
 * The views of R.layout.activity_call_alerts: the ring and vibrate switches of incoming calls.
 */
public final class ActivityCallAlertsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox shakeChk;

  @NonNull
  public final CheckBox soundChk;

  private ActivityCallAlertsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox shakeChk,
      @NonNull CheckBox soundChk) {
    this.rootView = rootView;
    this.shakeChk = shakeChk;
    this.soundChk = soundChk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and only added afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_call_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallAlertsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the first view that
    // was not found.
    missingId: {
      id = R.id.shake_chk;
      CheckBox shakeChk = ViewBindings.findChildViewById(rootView, id);
      if (shakeChk == null) {
        break missingId;
      }

      id = R.id.sound_chk;
      CheckBox soundChk = ViewBindings.findChildViewById(rootView, id);
      if (soundChk == null) {
        break missingId;
      }

      // The root is cast directly, so a layout whose root is not a LinearLayout fails here with a
      // ClassCastException.
      return new ActivityCallAlertsBinding((LinearLayout) rootView, shakeChk, soundChk);
    }
    // Converts the numeric id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
