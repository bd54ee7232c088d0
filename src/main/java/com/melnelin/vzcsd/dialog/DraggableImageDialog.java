/*
 * Offers two choices for an image, select or delete, and forwards the tapped choice to an
 * ImageSelectListener before closing. The views and click handlers are built in the constructor,
 * while onCreate attaches the view to a centered window that closes on an outside tap. A listener
 * must be set with setOnItemClickLis before either option is tapped, since both handlers call it
 * without a check.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;

public class DraggableImageDialog extends Dialog {

    private View contentView;
    private TextView selectText;
    private TextView deleteText;
    private ImageSelectListener listener;

    public DraggableImageDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_draggable_image, null);
        selectText = contentView.findViewById(R.id.tv_select_image);
        selectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickSelect();
                dismiss();
            }
        });

        deleteText = contentView.findViewById(R.id.tv_del_image);
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickDel();
                dismiss();
            }
        });
    }

    private void setupWindow() {
        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    public void setOnItemClickLis(ImageSelectListener listener) {
        this.listener = listener;
    }

    public interface ImageSelectListener {
        void onClickDel();

        void onClickSelect();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden delete option takes no space. This works before or
     * after show, because the view exists from construction.
     */
    public void setShowDeleteButton(boolean f) {
        if (f) {
            deleteText.setVisibility(View.VISIBLE);
        } else {
            deleteText.setVisibility(View.GONE);
        }
    }
}
