/*
 * Shows the reward after a successful daily sign-in: a gift image, the reward tip and a streak
 * line. DaySignDialog creates it with the RedPackSignBean and calls setSignDayNum before show, so
 * initView sees the streak. The close icon dismisses. The invite button opens
 * CommonWebViewActivity with the user's invite link and a fixed title, and does nothing when
 * Shareds holds no user info.
 */
package com.melnelin.vzcsd.dialog.redPack;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.redPack.RedPackSignBean;
import com.melnelin.vzcsd.dialog.BaseDialog;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.Shareds;

public class DaySignSuccessDialog extends BaseDialog {

    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.sign_day)
    TextView signDay;

    private RedPackSignBean signBean;
    private int signDayNum;

    public DaySignSuccessDialog(@NonNull Context context, RedPackSignBean signBean) {
        super(context);
        this.signBean = signBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_success;
    }

    @Override
    protected float getWidthRatio() {
        // A ratio of 1, against 0.827 for the sign-in dialog.
        return 1;
    }

    @Override
    protected void initView() {
        // With a null bean, the views keep whatever the layout defines.
        if (signBean != null) {
            ImageLoadeUtils.loadImage(context, signBean.getReward_icon(), mIvGift);
            // Concatenating with an empty string turns a null tip into the text "null" instead of
            // throwing.
            mTvNote.setText("" + signBean.getReward_tip());
            // signDayNum is the count from before today's sign-in, so one is added; for example, 4
            // becomes 5.
            signDay.setText("连续签到 " + (signDayNum + 1) + " 天");
        }
    }

    @OnClick({R.id.iv_del, R.id.tv_invitate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_invitate:
                // Without user info there is no invite link, so the tap is ignored and the dialog
                // stays open.
                if (Shareds.getInstance().getMyInfo() == null) break;
                Intent intent = new Intent(context, CommonWebViewActivity.class);
                intent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                intent.putExtra("title", "邀请有奖");
                context.startActivity(intent);
                dismiss();
                break;
        }
    }

    public void setSignDayNum(int signDayNum) {
        this.signDayNum = signDayNum;
    }
}
