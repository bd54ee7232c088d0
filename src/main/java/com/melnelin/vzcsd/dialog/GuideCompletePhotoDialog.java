package com.melnelin.vzcsd.dialog;

import android.app.Activity;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.home.UserEditInfoActivity;

/**
 * 超女必填形象照: a host must upload her photos; "去上传" opens the profile editor. Closing it tells
 * the close listener.
 */
public class GuideCompletePhotoDialog extends GuideCompleteIdentityDialog {

    public GuideCompletePhotoDialog(Activity context) {
        super(context, R.layout.dialog_guide_complete_photo, UserEditInfoActivity.class);
    }
}
