/*
 * Daily sign-in reward dialog whose showing waits on the network. showDialog posts to
 * signinPopUrl. Only when a reply succeeds with data and the host activity is still alive does it
 * store the RedPackRewardBean, call show, and refresh the views if they are initialized. updateUI
 * fills a four-column grid of days, tags the first unsigned day, and enables the sign button only
 * when the user has not signed today. Signing posts to signinUrl: a result of 1 opens
 * DaySignSuccessDialog, dismisses this dialog and calls closeListener, while any other result
 * shows a toast.
 */
package com.melnelin.vzcsd.dialog.redPack;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.redPack.RedPackRewardBean;
import com.melnelin.vzcsd.bean.redPack.RedPackSignBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.BaseDialog;
import com.melnelin.vzcsd.ui.redPack.EveryRedPackActivity;
import com.melnelin.vzcsd.ui.redPack.adapter.RedPackSignAdapter;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import com.lzy.okgo.request.base.Request;

import java.util.List;

import app.config.ApiConfig;

import app.callback.DismissListener;

public class DaySignDialog extends BaseDialog {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.tv_title)
    TextView tvSignDays;

    /**
     * Serves as the context for the adapter, the grid and the success dialog, and is checked for a
     * finishing state before network callbacks touch the UI.
     */
    private Activity activity;

    private RedPackSignAdapter adapter;
    private List<RedPackRewardBean.SigninListDTO> signinList;
    /**
     * The streak read in the last updateUI; toSign passes it to the success dialog, which adds
     * one.
     */
    private int signDays;
    private RedPackRewardBean rewardBean;
    /**
     * Must be set through setCloseListener before a sign succeeds, because toSign calls onDismiss
     * on it without a null check.
     */
    private DismissListener closeListener;

    public DaySignDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }


    private void requestSignInfo() {
        ((Request) OkGo.post(ApiConfig.signinPopUrl)
                .tag(this)).execute(new JsonCallback<LzyResponse<RedPackRewardBean>>() {
            @Override
            public void onError(Response<LzyResponse<RedPackRewardBean>> response) {
                super.onError(response);
                Logger.d(" onError -->> ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<RedPackRewardBean>> response) {
                Logger.d(" onSuccess -->> ");
                // The reply can arrive after the activity has closed, and showing a dialog on a
                // finishing or destroyed activity fails, so such replies are dropped.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                if (response != null && response.body().data != null) {
                    rewardBean = response.body().data;
                    // show runs first; when the views are already initialized, updateUI redraws
                    // them with the new bean, and otherwise initView reads rewardBean when it
                    // runs.
                    show();
                    if (initialized) {
                        updateUI();
                    }
                }
            }
        });
    }


    /**
     * For example, signDays 5 gives the prefix, then "5" drawn by HighlightSpan, then the suffix.
     */
    private SpannableStringBuilder buildSignDaysText(int signDays) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("已连续签到 ");
        SpannableString ss = new SpannableString("" + signDays);
        // EXCLUSIVE_EXCLUSIVE keeps the highlight from spreading onto the suffix appended next.
        ss.setSpan(new HighlightSpan(), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(ss);
        spannableStringBuilder.append(" 天");
        return spannableStringBuilder;
    }


    private void initAdapter() {
        // The guard keeps a single adapter and layout manager if initView runs more than once.
        if (adapter == null) {
            adapter = new RedPackSignAdapter(activity, 0);
            // Four columns, with position 6 spanning two: positions 0 to 3 fill the first row, and
            // 4, 5 and 6 fill the second (1 + 1 + 2 = 4).
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    if (i == 6) {
                        return 2;
                    }
                    return 1;
                }
            });

            mRvList.setLayoutManager(layoutManager);
            mRvList.setAdapter(adapter);
        }
    }

    private void updateUI() {
        Logger.d(" initUI -->> ");

        // Returns when no data has arrived yet or the views are not bound; initView hits this on
        // the first show before the reply is stored.
        if (rewardBean == null || mRvList == null) {
            return;
        }
        signinList = rewardBean.getSignin_list();
        signDays = rewardBean.getSignin_days();
        int signinToday = rewardBean.getSignin_today();

        /**
         * 设置当前是第几天
         */
        for (int i = 0; i < signinList.size(); i++) {
            // Only the first entry with signined 0 is tagged. For flags 1,1,0,0, index 2 gets the
            // tip; if every day is signed, none does. Tips set by an earlier call are not cleared.
            RedPackRewardBean.SigninListDTO signinListDTO = signinList.get(i);
            if (signinListDTO.getSignined() == 0) {
                signinList.get(i).setTips(true);
                break;
            }
        }
        if (adapter != null) {
            adapter.updateItems(signinList);
            adapter.setSignin_today(signinToday);
        }

        tvSignDays.setText(buildSignDaysText(signDays));
        // The button is enabled only for signin_today 0, and the signed label appears only for
        // exactly 1, so any other value shows the sign label on a disabled button.
        mTvSign.setEnabled(signinToday == 0);
        mTvSign.setText(signinToday == 1 ? "今日已签" : "签到");


        if (adapter != null) {
            adapter.setSignin_today(signinToday);
        }
    }

    private void toSign() {
        Logger.d("  toSign -->> ");
        ((Request) OkGo.post(ApiConfig.signinUrl)
                .tag(this)).execute(new JsonCallback<LzyResponse<RedPackSignBean>>() {
            @Override
            public void onError(Response<LzyResponse<RedPackSignBean>> response) {
                super.onError(response);
                Logger.d(" onError -->> ");
            }

            @Override
            public void onSuccess(Response<LzyResponse<RedPackSignBean>> response) {
                Logger.d(" onSuccess -->> ");

                // The isShowing check also drops replies that arrive after the user has closed the
                // dialog, so no success dialog appears in that case.
                if (activity == null || activity.isFinishing() || activity.isDestroyed() || !isShowing()) {
                    return;
                }
                if (response != null && response.body().data != null) {
                    RedPackSignBean signBean = response.body().data;
                    if (signBean.getResult() == 1) {
                        DaySignSuccessDialog successDialog = new DaySignSuccessDialog(activity, signBean);
                        // signDays is the streak from before this sign-in; the success dialog adds
                        // one to it.
                        successDialog.setSignDayNum(signDays);
                        successDialog.show();
                        // The success dialog is shown before this one is dismissed, so the user
                        // sees no gap between them.
                        dismiss();
                        closeListener.onDismiss();
                    } else {
                        // Falls back to a fixed failure text when the server sends no res_info.
                        if (response.body().res_info != null) {
                            ToastUtil.showToast(response.body().res_info);
                        } else {
                            ToastUtil.showToast("签到失败");
                        }
                    }
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_day_sign;
    }

    @Override
    protected float getWidthRatio() {
        return 0.827f;
    }

    @Override
    protected void initView() {
        initAdapter();
        updateUI();
    }

    public DismissListener getCloseListener() {
        return closeListener;
    }

    @OnClick({R.id.iv_del, R.id.to_red_pack, R.id.tv_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.to_red_pack:
                // Gates both actions on isFastClick returning true, so rapid repeated taps are
                // ignored.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                EveryRedPackActivity.toActivity();
                break;
            case R.id.tv_sign:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toSign();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With back and outside touch disabled, the dialog closes only through the close icon or a
        // successful sign-in.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    public void setCloseListener(DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * 显示弹窗
     */
    public void showDialog() {
        // Nothing is shown until signinPopUrl replies with data; an error or an empty reply leaves
        // the dialog hidden.
        requestSignInfo();
    }


    /**
     * A ClickableSpan used only for how the streak number is drawn: no underline, the sp_20 size
     * and a fixed colour, with an empty onClick. It is an inner class because it reads activity.
     */
    public class HighlightSpan extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.sp_20));
            ds.setColor(Color.parseColor("#FDF251"));
        }
        @Override
        public void onClick(@NonNull View widget) {
        }
    }
}
