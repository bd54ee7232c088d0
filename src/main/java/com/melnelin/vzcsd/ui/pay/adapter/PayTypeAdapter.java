/*
 * Shows payment channels as icon rows in a RecyclerView and passes the tapped channel's bean to a
 * listener. Rows read the inherited mDatas and mContext. Each row picks its icon by a substring
 * match on the channel. The click handler reads mOnItemClickListener only when a tap happens, so
 * the listener may be set before or after the rows are bound. isHaveAliPay scans the same list
 * that the rows draw from.
 */
package com.melnelin.vzcsd.ui.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.pay.PayTypeBean;

public class PayTypeAdapter extends BaseRecyclerMoreAdapter<PayTypeBean> {

    public PayTypeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row's layout params come from the
        // RecyclerView while RecyclerView itself attaches the row.
        return new PayViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_of_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PayViewHolder payViewHolder = (PayViewHolder) holder;
        PayTypeBean payType = mDatas.get(position);
        if (payType.getChannel().contains("wechat")) {
            payViewHolder.ivIcon.setImageResource(R.mipmap.weixin_pay);
        }
        // The alipay check runs after the wechat check. A channel containing both strings
        // therefore ends up with the Alipay icon.
        if (payType.getChannel().contains("alipay")) {
            payViewHolder.ivIcon.setImageResource(R.mipmap.zhifubao_pay);
        }
        payViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, not at bind time, so rows bound earlier still
                // reach a listener that is set later.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItem(payType);
                }
            }
        });
    }

    public static class PayViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;

        public PayViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }
    }

    public interface OnItemClickListener {
        void onItem(PayTypeBean item);
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * Stops at the first channel containing "alipay". An empty list returns false.
     */
    public boolean isHaveAliPay() {
        boolean isHave = false;
        for (PayTypeBean item : mDatas) {
            if (item.getChannel().contains("alipay")) {
                isHave = true;
                break;
            }
        }
        return isHave;
    }
}
