/*
 * Shows a fragment-based loading indicator: an image spun by an endlessly repeating rotation, plus
 * an optional message line. showDialog stores the text and cancel flag and then shows the
 * fragment. initView reads both fields, so they must be set before the view is built.
 * onDestroyView cancels the spin so it does not outlive the view.
 */
package com.melnelin.vzcsd.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.view.BaseDialogFragment;

import com.orhanobut.logger.Logger;

public class LoadingDialog extends BaseDialogFragment {
    @BindView(R.id.progress_wheel)
    ImageView progressWheel;
    @BindView(R.id.progress_msg)
    TextView tvMsg;
    private RotateAnimation animation;
    private String showTxt;
    private Boolean isCancelable;

    public static LoadingDialog newInstance() {
        Logger.d("newInstance");
        return new LoadingDialog();
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_loading_progress;
    }


    @Override
    public void initView() {
        // The animation object is reused if initView runs again, and its settings are applied
        // again each time.
        if (animation == null) {
            // Pivot type 1 is Animation.RELATIVE_TO_SELF with 0.5 on both axes, so the image turns
            // about its own centre. 720 degrees in 800 ms gives two full turns per cycle, repeated
            // without end.
            animation = new RotateAnimation(0.0F, 720.0F, 1, 0.5F, 1, 0.5F);
        }
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setDuration(800);
        animation.setFillAfter(false);
        animation.setRepeatCount(Animation.INFINITE);
        // Passes the stored flag on. showDialog assigns it before show, so this reads a set value.
        setOutCancel(isCancelable);
        // Null or empty text hides the message row, leaving only the spinning wheel.
        if (TextUtils.isEmpty(showTxt)) {
            tvMsg.setText("");
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(showTxt);
            tvMsg.setVisibility(View.VISIBLE);
        }
        progressWheel.startAnimation(animation);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The rotation repeats forever, so it is cancelled when the view goes away.
        if (animation != null) {
            animation.cancel();
        }
    }


    // the dialog is never cancelable, whatever isCancelable says
    public void showDialog(FragmentManager fragmentManager, String showTxt, boolean isCancelable) {
        this.showTxt = showTxt;
        this.isCancelable = Boolean.FALSE;
        show(fragmentManager);
    }
}
