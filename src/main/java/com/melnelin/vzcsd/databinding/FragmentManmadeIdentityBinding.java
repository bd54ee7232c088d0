/*
 * Binds the manual identity form, which holds two text fields, three image views and a submit
 * button, into one object. Both inflate paths create the views and then call bind. bind finds each
 * of the six children in declaration order, and if any is missing it throws and reports only the
 * first one absent.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

/**
 * The views of R.layout.fragment_manmade_identity: name, ID number, the three ID photos and the submit button.
 */
public final class FragmentManmadeIdentityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCard;

  @NonNull
  public final EditText edName;

  @NonNull
  public final ImageView iconCardBackBg;

  @NonNull
  public final ImageView iconCardMainBg;

  @NonNull
  public final ImageView iconHandCard;

  @NonNull
  public final TextView tvSubmit;

  private FragmentManmadeIdentityBinding(@NonNull LinearLayout rootView, @NonNull EditText edCard,
      @NonNull EditText edName, @NonNull ImageView iconCardBackBg, @NonNull ImageView iconCardMainBg,
      @NonNull ImageView iconHandCard, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edCard = edCard;
    this.edName = edName;
    this.iconCardBackBg = iconCardBackBg;
    this.iconCardMainBg = iconCardMainBg;
    this.iconHandCard = iconHandCard;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManmadeIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManmadeIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and addView attaches it afterwards only when asked. In that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_manmade_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManmadeIdentityBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share this block. The first null result breaks out, and the lookups after it
    // never run.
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

      // The three image views are checked back, then main, then hand-held. The order matters only
      // for which missing id gets reported.
      id = R.id.icon_card_back_bg;
      ImageView iconCardBackBg = ViewBindings.findChildViewById(rootView, id);
      if (iconCardBackBg == null) {
        break missingId;
      }

      id = R.id.icon_card_main_bg;
      ImageView iconCardMainBg = ViewBindings.findChildViewById(rootView, id);
      if (iconCardMainBg == null) {
        break missingId;
      }

      id = R.id.icon_hand_card;
      ImageView iconHandCard = ViewBindings.findChildViewById(rootView, id);
      if (iconHandCard == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All six views were found by this point, so every @NonNull field really is non-null. The
      // root is cast to LinearLayout without a check.
      return new FragmentManmadeIdentityBinding((LinearLayout) rootView, edCard, edName,
          iconCardBackBg, iconCardMainBg, iconHandCard, tvSubmit);
    }
    // Example: if only icon_card_main_bg is missing, the first three lookups succeed. The fourth
    // then breaks out with id set to R.id.icon_card_main_bg, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
