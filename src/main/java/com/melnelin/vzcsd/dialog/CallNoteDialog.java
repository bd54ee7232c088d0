/*
 * Shows a two-choice dialog. The radio group maps its checked button to selection 0 or 1, and the
 * confirm view reports that value to the registered OnSelectListener before dismissing. initView()
 * resets the choice to the first button each time it runs, and the close view dismisses without
 * reporting anything.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.utils.ClickUtils;

public class CallNoteDialog extends BaseDialog{

    @BindView(R.id.rb_one)
    RadioButton mRbOne;
    @BindView(R.id.rb_two)
    RadioButton mRbTwo;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    /**
     * 0 when rb_one is checked and 1 for any other checked id, so a cleared group (id -1) would
     * also give 1.
     */
    private int selection;
    public OnSelectListener choiceListener;

    public CallNoteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_call_note;
    }

    @Override
    protected void initView() {
        // check() runs before the listener below is attached, so selection is set by hand to match
        // it.
        mRg.check(R.id.rb_one);
        selection = 0;
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.rb_one){
                    selection = 0;
                }else {
                    selection = 1;
                }
            }
        });
    }

    @OnClick({R.id.iv_del, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_sure:
                // Proceeds only when ClickUtils.isFastClick() returns true; otherwise the tap is
                // ignored and the dialog stays open.
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                if(choiceListener !=null){
                    choiceListener.onSelect(selection);
                }
                dismiss();
                break;
        }
    }

    public interface OnSelectListener{
        void onSelect(int data);
    }

    public void setOnChoiceListener(OnSelectListener listener){
        this.choiceListener = listener;
    }
}
