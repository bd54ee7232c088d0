/*
 * Edits a guild's share percentage as a whole number, changed one step at a time with plus and
 * minus buttons. The value starts from the fraction passed in and is held in currentRatio; the
 * three steppers and the save button all read and write it. initView runs after binding, reads the
 * upper bound from Shareds and fills the labels. Save posts the value with OkGo. On a success that
 * carries data, it broadcasts RatioInfo and ChangFlag on the EventBus and closes the dialog.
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
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import app.config.ApiConfig;
import com.orhanobut.logger.Logger;
import app.model.ChangFlag;
import app.model.RatioInfo;
import app.model.SimpleResponse;

public class EditProxyDialog  extends BaseDialog {

    @BindView(R.id.tv_ratio)
    TextView tv_ratio;
    @BindView(R.id.tv_add1)
    TextView tv_add1;
    @BindView(R.id.tv_ajj1)
    TextView tv_ajj1;
    @BindView(R.id.yszbl)
    TextView yszbl;
    @BindView(R.id.syfcbl)
    TextView syfcbl;
    @BindView(R.id.zfcbl)
    TextView zfcbl;
    @BindView(R.id.edit_save)
    TextView edit_save;
    @BindView(R.id.dialog_cancel)
    ImageView dialog_cancel;

    private int currentRatio;

    /**
     * Lower bound for the minus button, compared against the int currentRatio.
     */
    private  double MIN_RATIO = 0.0;
    /**
     * The 17 default is replaced in initView by the stored "guild_share_ratio_num", or 0 when that
     * key is absent. A bound of 0 blocks every increase.
     */
    private double maxRatio = 17.0;
    /**
     * Kept equal to currentRatio / 100 after each step, but the request sends currentRatio, not
     * this fraction.
     */
    private double ratioValue;
    private FragmentActivity activity;
    private String guildId;

    /**
     * rateValue is a fraction turned into a whole percentage by rounding. For example 0.125 gives
     * round(12.5) = 13, and 0.07 gives round(7.000000000000001) = 7.
     */
    public EditProxyDialog(@NonNull Context context, String guildId, double rateValue) {
        super(context, 1, ScreenUtils.getScreenWidth(context));
        this.guildId = guildId;
        this.ratioValue = rateValue;

        currentRatio = (int) Math.round(rateValue * 100);
    }

    /**
     * Tagging the request with the dialog lets OkGo cancel it by that tag.
     */
    private void submitRatio(String ratioVal) {
        OkGo.<LzyResponse<SimpleResponse>>post(ApiConfig.hostUpdateProportionUrl)
                .params("guild_id", guildId)
                .params("guild_share_ratio", ratioVal)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SimpleResponse>>() {
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SimpleResponse>> response) {
                        // A cached response goes through the same handling as a network response.
                        Log.e("yyyy", "onCacheSuccess");
                        onSuccess(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<SimpleResponse>> response) {
                        // Drops the result once the dialog no longer has a context.
                        if (EditProxyDialog.this.context == null)
                            return;
                        Logger.d(" getData -->>  onSuccess ");
                        // Only a body with non-null data counts as success; any other reply leaves
                        // the dialog open with no message.
                        if (response != null && response.body().data != null) {
                            ToastUtil.showToast("修改成功");
                            // Listeners receive the submitted percentage string, such as "13", not
                            // the fraction.
                            EventBus.getDefault().post(new RatioInfo(ratioVal));
                            EventBus.getDefault().post(new ChangFlag(true));
                            EditProxyDialog.this.dismiss();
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
        return R.layout.dialog_edit_proxy;
    }

    @Override
    protected void initView() {

        // The stored int widens to double, so the labels print it with a decimal. For example, a
        // bound of 17 with currentRatio 13 shows "17.0%" total and "4.0%" remaining.
        maxRatio = Shareds.getInstance().getInt("guild_share_ratio_num", 0);
        Log.e("TAG009", "MAX_RATIO  guild_share_ratio: "+maxRatio);
        tv_ratio.setText("" + currentRatio);
        zfcbl.setText("可设置总分成比例：" + maxRatio + "%");
        yszbl.setText("当前已设置分成比例：" + currentRatio + "%");
        syfcbl.setText("剩余分成比例：" + (maxRatio - currentRatio) + "%");
        tv_add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the int with the double bound. From 16 with a bound of 17, one tap
                // reaches 17 and the next tap shows the maximum toast. If the starting value is
                // already above the bound, only decreases work and the remaining label goes
                // negative.
                if (currentRatio < maxRatio) {
                    currentRatio += 1;
                    ratioValue = currentRatio / 100.0;
                    tv_ratio.setText("" + currentRatio);

                    yszbl.setText("当前已设置分成比例：" + currentRatio+ "%");
                    syfcbl.setText("剩余分成比例：" + (maxRatio - currentRatio)+ "%");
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
                // Steps stop at 0; a tap at 0 only shows the minimum toast.
                if (currentRatio > MIN_RATIO) {
                    currentRatio -= 1;
                    ratioValue = currentRatio / 100.0;
                    tv_ratio.setText("" + currentRatio);
                    yszbl.setText("当前已设置分成比例：" + currentRatio+ "%");
                    syfcbl.setText("剩余分成比例：" + (maxRatio - currentRatio)+ "%");
                } else {
                    Toast.makeText(getContext(), "已达到最小比例", Toast.LENGTH_SHORT).show();
                }
            }
        });

        edit_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the whole percentage as a decimal string, for example "13".
                submitRatio(currentRatio+"");
            }
        });

    }

}
