/*
 * Wraps the dialog_voice_window layout: a RoundLinearLayout root and its single tvOk TextView.
 * inflate creates the tree and bind looks up tvOk, throwing when it is absent, so an instance
 * always carries a non-null tvOk.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.RoundLinearLayout;

public final class DialogVoiceWindowBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  private DialogVoiceWindowBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view by hand rather than attaching during inflation keeps the returned binding
    // tied to this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_voice_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceWindowBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a RoundLinearLayout.
      return new DialogVoiceWindowBinding((RoundLinearLayout) rootView, tvOk);
    }
    // With one lookup, id here is always R.id.tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
