/*
 * Gives typed access to the views of the activity_add_alipay layout, whose root is a LinearLayout.
 * inflate creates the view tree, optionally adds it to a parent, and passes the root to bind. bind
 * fetches each of the thirteen child views by id, in field order. It either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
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

public final class ActivityAddAlipayBinding implements ViewBinding {

  /**
   * This is the view passed to bind, narrowed to LinearLayout. A layout with another root class
   * makes bind fail with a ClassCastException.
   */
  @NonNull

  private final LinearLayout rootView;



  @NonNull

  public final TextView bankCard;



  @NonNull

  public final TextView bankCardNumber;



  /**
   * The CheckBox and the three EditText fields only give access to the widgets. This class reads
   * no text or checked state from them.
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

  public final TextView tvTitle;



  @NonNull

  public final TextView tvXieyi;



  /**
   * Only bind calls this, after confirming that each view is non-null, so no further checks are
   * made here.
   */
  private ActivityAddAlipayBinding(@NonNull LinearLayout rootView, @NonNull TextView bankCard,

      @NonNull TextView bankCardNumber, @NonNull CheckBox cbCheck,

      @NonNull EditText etBankCardNumber, @NonNull EditText etIdCard, @NonNull EditText etName,

      @NonNull TextView idCard, @NonNull ImageView ivBack, @NonNull LinearLayout llNote,

      @NonNull TextView tvBottomTitle, @NonNull TextView tvSave, @NonNull TextView tvTitle,

      @NonNull TextView tvXieyi) {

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

    this.tvTitle = tvTitle;

    this.tvXieyi = tvXieyi;

  }



  @Override

  @NonNull

  public LinearLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ActivityAddAlipayBinding inflate(@NonNull LayoutInflater inflater) {

    // Passes a null parent and no attaching, so the root's own layout_width and layout_height are
    // not turned into layout params here.
    return inflate(inflater, null, false);

  }



  @NonNull

  public static ActivityAddAlipayBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // attachToRoot stays false so that inflate returns the layout root rather than parent.
    // Attaching, if asked for, is done by the next step.
    View root = inflater.inflate(R.layout.activity_add_alipay, parent, false);

    if (attachToParent) {

      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ActivityAddAlipayBinding bind(@NonNull View rootView) {

    // Each lookup records its id so that a missing view can be reported by name.

    int id;

    // A null from any lookup breaks out of this block, so the constructor call at its end is
    // reached only when all thirteen views exist.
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



      id = R.id.tv_title;

      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

      if (tvTitle == null) {

        break missingId;

      }



      id = R.id.tv_xieyi;

      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);

      if (tvXieyi == null) {

        break missingId;

      }



      // The root cast comes last, after every child lookup has passed.
      return new ActivityAddAlipayBinding((LinearLayout) rootView, bankCard, bankCardNumber,

          cbCheck, etBankCardNumber, etIdCard, etName, idCard, ivBack, llNote, tvBottomTitle,

          tvSave, tvTitle, tvXieyi);

    }

    // id names the failed lookup. For example, a layout lacking tv_xieyi yields
    // "com.melnelin.vzcsd:id/tv_xieyi" in the message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
