/*
 * Date picker dialog that reports a chosen date string through OnSureClickListener. initView
 * presets the picker and selectedDate, and the picker's listener rewrites selectedDate on each
 * selection. The confirm button hands the latest value to the listener before closing, while
 * cancel closes without reporting.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.view.DatePickerView;

import com.orhanobut.logger.Logger;

public class DateDialog extends BaseDialog {

    @BindView(R.id.dateview)
    DatePickerView mDateview;
    private OnSureClickListener sureClickListener;
    /**
     * Built by joining three numbers with hyphens and no zero padding. It is preset so that
     * confirming without scrolling still reports a value.
     */
    private String selectedDate;

    public DateDialog(@NonNull Context context) {
        // The third argument is the screen width less ScreenUtils.dip2px of 40, both read from the
        // application instance rather than the passed context.
        super(context, 0, ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 40));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_date;
    }

    @Override
    protected void initView() {
        // Starts the picker at 1991, 6, 1, the date confirmed until the user picks another.
        mDateview.setSelectYear(1991);
        mDateview.setSelectMonth(6);
        mDateview.setSelectDay(1);
        selectedDate = "1991-6-1";
        mDateview.setSelectedListener(new DatePickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // For example, an array of {2000, 3, 9} gives "2000-3-9"; any further array
                // entries are ignored.
                selectedDate = dates[0] + "-" + dates[1] + "-" + dates[2];
                Logger.d(" date-->> " + selectedDate);
            }

            // A cancel from the picker leaves selectedDate unchanged.
            @Override
            public void onCancel() {

            }
        });
    }

    public OnSureClickListener getOnSureClickListener() {
        // Returns null until setOnSureClickListener is called.
        return sureClickListener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_sure:
                // Without a listener, the dialog just closes.
                if (sureClickListener != null)
                    sureClickListener.onSure(selectedDate);
                this.dismiss();
                break;
        }
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    public void setOnSureClickListener(OnSureClickListener listener) {
        this.sureClickListener = listener;
    }

    /**
     * Receives selectedDate when the confirm button is tapped.
     */
    public interface OnSureClickListener {
        public void onSure(String date);
    }
}
