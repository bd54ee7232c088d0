/*
 * Binds the identity-card form layout: two text fields and the next button, each held as a typed
 * field. inflate delegates to bind. bind checks the children in the order ed_card, ed_name,
 * tv_next and stops at the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

/**
 * The views of R.layout.fragment_identify_card: name, ID number and the button that starts the face check.
 */
public final class FragmentIdentifyCardBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCard;

  @NonNull
  public final EditText edName;

  @NonNull
  public final TextView tvNext;

  private FragmentIdentifyCardBinding(@NonNull LinearLayout rootView, @NonNull EditText edCard,
      @NonNull EditText edName, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.edCard = edCard;
    this.edName = edName;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentifyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentifyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view only if requested. A null parent with
    // attachToParent set would fail at addView.
    View root = inflater.inflate(R.layout.fragment_identify_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentifyCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor. This keeps the binding from ever holding a
    // null view.
    missingId: {
      id = R.id.ed_card;
      EditText edCard = ViewBindings.findChildViewById(rootView, id);
      if (edCard == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      // This is the last required child. If it is missing, the two fields found before it are
      // dropped and the binding is not built.
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout. That holds only while the layout's root
      // element is one.
      return new FragmentIdentifyCardBinding((LinearLayout) rootView, edCard, edName, tvNext);
    }
    // If ed_card and ed_name exist but tv_next does not, id equals R.id.tv_next, and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
