/*
 * Asks the user to confirm deleting one comment. The constructor inflates the layout and wires the
 * buttons: delete passes the given comment to the listener and then closes, while cancel only
 * closes. onCreate applies the layout and sizes the window to 70% of screen width, centred. A tap
 * outside also closes it without calling the listener.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.dynamic.CommentListBean;

public class RemoveCommentDialog extends AlertDialog {

    private View view;
    private TextView tv_del;
    private View v_line;
    private TextView tv_cancal;
    private DeleteClickListener actionDialogClick;


    public RemoveCommentDialog(Context context, CommentListBean.ListEntity comment, DeleteClickListener deleteClickListener) {
        super(context, R.style.CustomDialogStyle);
        // Inflated without a parent so that init can set it as the whole content view.
        this.view = LayoutInflater.from(context).inflate(R.layout.remove_comment_dialog, null);
        tv_del = view.findViewById(R.id.tv_del);
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss and receives the comment captured at
                // construction. deleteClickListener must not be null, because it is called without
                // a check.
                deleteClickListener.onDeleteClick(comment);
                dismiss();
            }
        });

        v_line = view.findViewById(R.id.v_line);

        tv_cancal = view.findViewById(R.id.tv_cancal);
        tv_cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Runs from onCreate, after setContentView, when the window is available; for example, a
     * screen 1080 pixels wide gives a dialog 756 pixels wide.
     */
    private void init() {
        setContentView(view);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.7);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }




    /**
     * Receives the comment picked for deletion; the dialog dismisses itself right after the call.
     */
    public interface DeleteClickListener {
        void onDeleteClick(CommentListBean.ListEntity comment);
    }
}
