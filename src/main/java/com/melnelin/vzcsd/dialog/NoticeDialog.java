/*
 * Shows the home-page notice popup. The constructor inflates the layout and fills the title and
 * content from the HomeNotice stored in Shareds, colouring the title with the notice's colour
 * string. onCreate installs that view and sizes the window to 80% of the screen width, centred,
 * and cancellable by an outside touch.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.login.InitParamBean;
import com.melnelin.vzcsd.utils.Shareds;

public class NoticeDialog extends Dialog {
    private TextView titleText, contentText;

    private View contentView;

    public NoticeDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_main_gonggao, null);
        contentText = (TextView) contentView.findViewById(R.id.tv_content);
        titleText = (TextView) contentView.findViewById(R.id.tv_title);

        // Shareds must already hold a HomeNotice. Its colour must be a format Color.parseColor
        // accepts, such as #RRGGBB, #AARRGGBB or a colour name, or an IllegalArgumentException is
        // thrown.
        InitParamBean.HomeNotice homeNotice = Shareds.getInstance().getHomeNotice();
        contentText.setText(homeNotice.getContent());
        titleText.setText(homeNotice.getTitle());
        titleText.setTextColor(Color.parseColor(homeNotice.getColor()));
    }

    private void initWindow() {
        setContentView(contentView);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 80% of the display width in pixels; for example, 720 px gives 576 px.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }
}
