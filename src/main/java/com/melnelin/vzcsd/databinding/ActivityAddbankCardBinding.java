/*
 * Binds the activity_addbank_card layout to twelve final view fields under a LinearLayout root.
 * inflate builds the tree with the inflater, optionally adds it to a parent, and always hands it
 * to bind. bind checks each ID in turn and calls the private constructor only after every lookup
 * succeeds. As a result, a returned binding never holds a null view, and a layout missing any
 * listed ID produces an exception instead.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class ActivityAddbankCardBinding implements ViewBinding {
  /**
   * Returned by getRoot to meet the ViewBinding contract; kept private so callers cannot swap it.
   * bind casts the inflated root to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankCard;

  @NonNull
  public final TextView bankCardNumber;

  /**
   * Declared as CheckBox, so the element with ID cb_check in the layout must be a CheckBox or a
   * subclass of it.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final EditText etBankCardNumber;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Every parameter comes from a successful lookup in bind, so all fields are non-null from
   * construction onward.
   */
  private ActivityAddbankCardBinding(@NonNull LinearLayout rootView, @NonNull TextView bankCard,
      @NonNull TextView bankCardNumber, @NonNull CheckBox cbCheck,
      @NonNull EditText etBankCardNumber, @NonNull EditText etIdCard, @NonNull EditText etName,
      @NonNull TextView idCard, @NonNull ImageView ivBack, @NonNull LinearLayout llNote,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvSave, @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.bankCard = bankCard;
    this.bankCardNumber = bankCardNumber;
    this.cbCheck = cbCheck;
    this.etBankCardNumber = etBankCardNumber;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.idCard = idCard;
    this.ivBack = ivBack;
    this.llNote = llNote;
    this.tvBottomTitle = tvBottomTitle;
    this.tvSave = tvSave;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddbankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and its layout params are not sized against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddbankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be generated from it. Attaching is left
    // to the addView call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_addbank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddbankCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any null result jumps past the return to the code after this block. At that point id still
    // names the view that was not found.
    missingId: {
      id = R.id.bank_card;
      TextView bankCard = ViewBindings.findChildViewById(rootView, id);
      if (bankCard == null) {
        break missingId;
      }

      id = R.id.bank_card_number;
      TextView bankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumber == null) {
        break missingId;
      }

      id = R.id.cb_check;
      // The lookup result is assigned to a CheckBox local, so a layout element of another type
      // under this ID throws ClassCastException here rather than returning null.
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.et_bank_card_number;
      EditText etBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBankCardNumber == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.id_card;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast fails with ClassCastException if
      // the layout's root element is not a LinearLayout.
      return new ActivityAddbankCardBinding((LinearLayout) rootView, bankCard, bankCardNumber,
          cbCheck, etBankCardNumber, etIdCard, etName, idCard, ivBack, llNote, tvBottomTitle,
          tvSave, tvXieyi);
    }
    // For example, if tv_xieyi is the first ID that is absent, the message names it as
    // package:id/tv_xieyi, even when later IDs are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
