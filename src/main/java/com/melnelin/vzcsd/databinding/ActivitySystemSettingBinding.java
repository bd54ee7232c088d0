/*
 * Gives typed access to the activity_system_setting layout: eight cl* containers, each named
 * alongside a title TextView and a status TextView, plus ivBack, tvNote, tvTitle and the
 * ConstraintLayout root. Both inflate overloads end in bind, which can also be handed a view
 * inflated elsewhere. bind looks up all 27 children by id, one after another, and hands them to
 * the private constructor, so every field of an instance is set and final. A missing child makes
 * bind throw a NullPointerException naming that id.
 */
package com.melnelin.vzcsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnelin.vzcsd.R;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight cl* containers (background, camera, location, lock, notify, save, voice, window)
   * each have a *Title and a tvStatus* field named to match, and bind requires all three kinds.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final ConstraintLayout clNotify;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final ConstraintLayout clVoice;

  @NonNull
  public final ConstraintLayout clWindow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBackgroundTitle;

  @NonNull
  public final TextView tvCameraTitle;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvLockTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNotifyTitle;

  @NonNull
  public final TextView tvSaveTitle;

  /**
   * The tvStatus* fields come after the titles because fields follow alphabetical id order, which
   * also fixes the constructor's parameter order.
   */
  @NonNull
  public final TextView tvStatusBackground;

  @NonNull
  public final TextView tvStatusCamera;

  @NonNull
  public final TextView tvStatusLocation;

  @NonNull
  public final TextView tvStatusLock;

  @NonNull
  public final TextView tvStatusNotify;

  @NonNull
  public final TextView tvStatusSave;

  @NonNull
  public final TextView tvStatusVoice;

  @NonNull
  public final TextView tvStatusWindow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceTitle;

  @NonNull
  public final TextView tvWindowTitle;

  /**
   * Private and reached only from bind, which has null-checked each argument; since 18 of the
   * parameters are TextViews, swapping two of them in a call still compiles and mislabels the
   * views without any error.
   */
  private ActivitySystemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull ConstraintLayout clCamera,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clLock,
      @NonNull ConstraintLayout clNotify, @NonNull ConstraintLayout clSave,
      @NonNull ConstraintLayout clVoice, @NonNull ConstraintLayout clWindow,
      @NonNull ImageView ivBack, @NonNull TextView tvBackgroundTitle,
      @NonNull TextView tvCameraTitle, @NonNull TextView tvLocationTitle,
      @NonNull TextView tvLockTitle, @NonNull TextView tvNote, @NonNull TextView tvNotifyTitle,
      @NonNull TextView tvSaveTitle, @NonNull TextView tvStatusBackground,
      @NonNull TextView tvStatusCamera, @NonNull TextView tvStatusLocation,
      @NonNull TextView tvStatusLock, @NonNull TextView tvStatusNotify,
      @NonNull TextView tvStatusSave, @NonNull TextView tvStatusVoice,
      @NonNull TextView tvStatusWindow, @NonNull TextView tvTitle, @NonNull TextView tvVoiceTitle,
      @NonNull TextView tvWindowTitle) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.clCamera = clCamera;
    this.clLocation = clLocation;
    this.clLock = clLock;
    this.clNotify = clNotify;
    this.clSave = clSave;
    this.clVoice = clVoice;
    this.clWindow = clWindow;
    this.ivBack = ivBack;
    this.tvBackgroundTitle = tvBackgroundTitle;
    this.tvCameraTitle = tvCameraTitle;
    this.tvLocationTitle = tvLocationTitle;
    this.tvLockTitle = tvLockTitle;
    this.tvNote = tvNote;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvSaveTitle = tvSaveTitle;
    this.tvStatusBackground = tvStatusBackground;
    this.tvStatusCamera = tvStatusCamera;
    this.tvStatusLocation = tvStatusLocation;
    this.tvStatusLock = tvStatusLock;
    this.tvStatusNotify = tvStatusNotify;
    this.tvStatusSave = tvStatusSave;
    this.tvStatusVoice = tvStatusVoice;
    this.tvStatusWindow = tvStatusWindow;
    this.tvTitle = tvTitle;
    this.tvVoiceTitle = tvVoiceTitle;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, inflate would return the parent and bind
    // would search the wrong view. The parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares this labeled block: a null result breaks out to the throw below,
    // skipping the remaining lookups and the constructor, so a partly built binding is never
    // returned.
    missingId: {
      // id is written before each search so that, on a break, it still holds the id that failed;
      // for example, if all eight cl_* views exist but iv_back does not, id is R.id.iv_back.
      id = R.id.cl_background;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.cl_camera;
      ConstraintLayout clCamera = ViewBindings.findChildViewById(rootView, id);
      if (clCamera == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_lock;
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      id = R.id.cl_notify;
      ConstraintLayout clNotify = ViewBindings.findChildViewById(rootView, id);
      if (clNotify == null) {
        break missingId;
      }

      id = R.id.cl_save;
      ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }

      id = R.id.cl_voice;
      ConstraintLayout clVoice = ViewBindings.findChildViewById(rootView, id);
      if (clVoice == null) {
        break missingId;
      }

      id = R.id.cl_window;
      ConstraintLayout clWindow = ViewBindings.findChildViewById(rootView, id);
      if (clWindow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // From here the 18 TextView lookups run in alphabetical order of id name, so tv_note sits
      // between the lock and notify titles and tv_title comes after the status views; the first
      // missing one in this order is the one reported.
      id = R.id.tv_background_title;
      TextView tvBackgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.tv_camera_title;
      TextView tvCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_lock_title;
      TextView tvLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTitle == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_notify_title;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_title;
      TextView tvSaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTitle == null) {
        break missingId;
      }

      // The eight tv_status_* lookups follow the same topic order as the cl_* lookups above.
      id = R.id.tv_status_background;
      TextView tvStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBackground == null) {
        break missingId;
      }

      id = R.id.tv_status_camera;
      TextView tvStatusCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCamera == null) {
        break missingId;
      }

      id = R.id.tv_status_location;
      TextView tvStatusLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLocation == null) {
        break missingId;
      }

      id = R.id.tv_status_lock;
      TextView tvStatusLock = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLock == null) {
        break missingId;
      }

      id = R.id.tv_status_notify;
      TextView tvStatusNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusNotify == null) {
        break missingId;
      }

      id = R.id.tv_status_save;
      TextView tvStatusSave = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSave == null) {
        break missingId;
      }

      id = R.id.tv_status_voice;
      TextView tvStatusVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusVoice == null) {
        break missingId;
      }

      id = R.id.tv_status_window;
      TextView tvStatusWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusWindow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_title;
      TextView tvVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_window_title;
      TextView tvWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout, and the argument order must match the constructor
      // exactly.
      return new ActivitySystemSettingBinding((ConstraintLayout) rootView, clBackground, clCamera,
          clLocation, clLock, clNotify, clSave, clVoice, clWindow, ivBack, tvBackgroundTitle,
          tvCameraTitle, tvLocationTitle, tvLockTitle, tvNote, tvNotifyTitle, tvSaveTitle,
          tvStatusBackground, tvStatusCamera, tvStatusLocation, tvStatusLock, tvStatusNotify,
          tvStatusSave, tvStatusVoice, tvStatusWindow, tvTitle, tvVoiceTitle, tvWindowTitle);
    }
    // getResourceName gives the full resource name, for example "com.melnelin.vzcsd:id/tv_note" when
    // tv_note is missing. That name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind either returns a binding with every field set or no binding at all;
    // the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
