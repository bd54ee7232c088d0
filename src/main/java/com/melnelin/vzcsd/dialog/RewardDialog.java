/*
 * Shows a BaseDialog whose title, coin and description texts come from the JSONObject passed in,
 * under the keys "title", "coin" and "content". initView looks up the views, makes the close icon
 * dismiss and fills the texts. onCreate stops outside touches from closing the dialog.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.R;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 奖励弹窗
 */

public class RewardDialog extends BaseDialog {
    private View closeView;
    private TextView titleView;
    private TextView coinView;
    private TextView descView;

    private JSONObject data;


    public RewardDialog(@NonNull @NotNull Context context , JSONObject data) {
        super(context);
        this.data = data;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_boy_msgreward;
    }

    @Override
    protected float getWidthRatio() {
        return 0.613f;
    }

    @Override
    protected void initView() {
        closeView = (View)findViewById(R.id.iv_close);
        titleView = (TextView)findViewById(R.id.tv_title);
        coinView = (TextView)findViewById(R.id.tv_coin);
        descView = (TextView)findViewById(R.id.tv_desc);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if(data != null){
            // getString throws when a key is missing, which stops filling at that point: with no
            // "coin" key, the title is set but coin and description keep the layout's text. With
            // null data nothing is filled.
            try {
                titleView.setText(data.getString("title"));
                coinView.setText(data.getString("coin"));
                descView.setText(data.getString("content"));
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
    }
}
