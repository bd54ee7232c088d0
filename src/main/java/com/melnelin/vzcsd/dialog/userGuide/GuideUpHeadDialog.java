/*
 * Shows the content together with its coin reward. The button starts the image picker on the
 * hosting Activity, allowing camera and images but not video, with a single pick and at most one
 * item, under REQUEST_HEAD. The dialog then closes, so the picked image arrives later in that
 * Activity's result handler.
 */
package com.melnelin.vzcsd.dialog.userGuide;

import android.app.Activity;
import android.widget.TextView;

import app.imagepicker.ImagePickerBuilder;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.guide.DialogCompleteHeadBean;
import com.melnelin.vzcsd.dialog.BaseDialog;
import com.melnelin.vzcsd.utils.GlideLoader;

/**
 * 上传头像: asks for a real avatar; "去上传" opens the picker for one picture, whose result the
 * main screen hands to the "me" tab (CompressHeadEvent).
 */
public class GuideUpHeadDialog extends BaseDialog {
    /**
     * The result handler of the Activity must match this request code to recognise the avatar
     * pick.
     */
    public static final int REQUEST_HEAD = 0x2101;
    private final DialogCompleteHeadBean bean;

    public GuideUpHeadDialog(Activity context, DialogCompleteHeadBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_up_head;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getContent() + "（+" + bean.getCoin() + "金币）");
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            ImagePickerBuilder.getInstance()
                    .setTitle("图片")
                    .showCamera(true)
                    .showImage(true)
                    .showVideo(false)
                    .setSingleType(true)
                    .setMaxCount(1)
                    .setImageLoader(new GlideLoader())
                    .start((Activity) context, REQUEST_HEAD);
            // Closes right after the picker starts; the result goes to the Activity and does not
            // depend on this dialog.
            dismiss();
        });
    }
}
