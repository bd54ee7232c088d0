/*
 * Edits one user's recharge percentage inside a guild, in whole steps from 0 to 40. The starting
 * value is parsed from the string given to the constructor and held in currentRatio. The plus and
 * minus buttons change currentRatio, and save posts it together with the guild and user ids. On a
 * success that carries data, it broadcasts RatioInfo and ChangFlag on the EventBus and dismisses.
 */
package com.melnelin.vzcsd.ui.account.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.BaseDialog;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import app.config.ApiConfig;
import com.orhanobut.logger.Logger;
import app.model.ChangFlag;
import app.model.RatioInfo;
import app.model.SimpleResponse;

public class EditUserDialog  extends BaseDialog {

    @BindView(R.id.tv_ratio)
    TextView tv_ratio;
    @BindView(R.id.tv_add1)
    TextView tv_add1;
    @BindView(R.id.tv_ajj1)
    TextView tv_ajj1;
    @BindView(R.id.edit_save)
    TextView edit_save;

    @BindView(R.id.dialog_cancel)
    ImageView dialog_cancel;

    private  int currentRatio;

    /**
     * Fixed bounds: the steppers keep a value that starts inside 0..40 within that range.
     */
    private static final double MIN_RATIO = 0;
    private static final double MAX_RATIO = 40;
    private int userId;
    private double ratioValue;
    private FragmentActivity activity;
    private String rechargeProportion;
    private String guildId;

    /**
     * rechargeProportion must be plain integer text. Input such as "12.5" or null makes
     * Integer.parseInt throw NumberFormatException, so the dialog is never built.
     */
    public EditUserDialog(@NonNull Context context, String guild, int userId, String rechargeProportion) {
        super(context, 1, ScreenUtils.getScreenWidth(context));
        this.guildId = guild;
        this.userId = userId;
        this.rechargeProportion = rechargeProportion;
        this.currentRatio = Integer.parseInt(rechargeProportion);
    }

    /**
     * The parameter shadows the field of the same name, so the RatioInfo posted on success carries
     * exactly the string that was sent.
     */
    private void submitRecharge(String rechargeProportion) {
        OkGo.<LzyResponse<SimpleResponse>>post(ApiConfig.updateHostInfoUrl)
                .params("guild_id", guildId)
                .params("user_id", userId)
                .params("recharge_proportion", rechargeProportion)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SimpleResponse>>() {
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SimpleResponse>> response) {
                        Log.e("yyyy", "onCacheSuccess");
                        onSuccess(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<SimpleResponse>> response) {
                        // Drops the result once the dialog no longer has a context.
                        if (EditUserDialog.this.context == null)
                            return;
                        Logger.d(" getData -->>  onSuccess ");
                        // Only a body with non-null data counts as success; any other reply leaves
                        // the dialog open with no message.
                        if (response != null && response.body().data != null) {
                            ToastUtil.showToast("修改成功");
                            EventBus.getDefault().post(new RatioInfo(rechargeProportion));
                            EventBus.getDefault().post(new ChangFlag(true));
                            EditUserDialog.this.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<SimpleResponse>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_user;
    }

    @Override
    protected void initView() {

        tv_ratio.setText("" + currentRatio);
        tv_add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From 39 one tap reaches 40 and the next only shows the maximum toast. The string
                // field is kept as the text of the new value.
                if (currentRatio < MAX_RATIO) {
                    currentRatio = currentRatio + 1;
                    rechargeProportion = currentRatio + "";
                    tv_ratio.setText("" + currentRatio);
                } else {
                    Toast.makeText(getContext(), "已达到最大比例", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_ajj1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From 1 one tap reaches 0 and the next only shows the minimum toast.
                if (currentRatio > MIN_RATIO) {
                    currentRatio = currentRatio - 1;
                    rechargeProportion = currentRatio + "";
                    tv_ratio.setText("" + currentRatio);
                } else {
                    Toast.makeText(getContext(), "已达到最小比例", Toast.LENGTH_SHORT).show();
                }
            }
        });

        edit_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends currentRatio as text, for example "25", not the string field.
                submitRecharge(currentRatio+"");
            }
        });

    }

}
