/*
 * Fills coin-history rows with a title, a creation time and a signed coin amount, taken from the
 * base adapter's data.
 */
package com.melnelin.vzcsd.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.me.MoneyDetailBean;

/**
 * Coin detail rows: what the coins went to or came from, when, and the change (+ in, - out).
 */
public class MoneyDetailAdapter extends BaseRecyclerMoreAdapter<MoneyDetailBean.ListEntity> {

    public MoneyDetailAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_money_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Read by position from the base adapter's list, which must hold at least position + 1
        // items.
        MoneyDetailBean.ListEntity bean = mDatas.get(position);
        viewHolder.tvTitle.setText(bean.getTitle());
        viewHolder.tvTime.setText(bean.getCreate_time());
        // Only positive amounts get an added '+': 5 reads +5, -3 keeps its own minus as -3, and 0
        // reads 0 with no sign.
        viewHolder.tvCoin.setText((bean.getCoin() > 0 ? "+" : "") + bean.getCoin());
    }

    /**
     * Holds the three text views, found once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvCoin;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCoin = itemView.findViewById(R.id.tv_coin);
        }
    }
}
