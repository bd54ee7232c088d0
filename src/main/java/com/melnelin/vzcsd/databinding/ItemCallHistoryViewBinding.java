/*
 * Binds item_call_history_view, whose whole layout is a single TextView, so the root view and
 * tvCallEvaluteStatus are the same object. inflate builds the view and passes it to bind, which
 * only checks and casts it.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnelin.vzcsd.R;

public final class ItemCallHistoryViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCallEvaluteStatus;

  private ItemCallHistoryViewBinding(@NonNull TextView rootView,
      @NonNull TextView tvCallEvaluteStatus) {
    this.rootView = rootView;
    this.tvCallEvaluteStatus = tvCallEvaluteStatus;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallHistoryViewBinding bind(@NonNull View rootView) {
    // An explicit null check despite the annotation, so a null root fails here with the message
    // rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root itself is the status text; the cast throws if the
    // layout root is any other view type.
    TextView tvCallEvaluteStatus = (TextView) rootView;

    return new ItemCallHistoryViewBinding((TextView) rootView, tvCallEvaluteStatus);
  }
}
