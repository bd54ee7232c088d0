/*
 * Adapter for the withdrawal details list. onCreateViewHolder inflates item_withdrawal_details
 * into a ViewHolder, which looks up its name, amount received, state and date TextViews once, at
 * construction. onBindViewHolder reads the HelpCenterBean.ListDTO at the row's position from
 * mDatas and casts the holder to ViewHolder.
 */
package com.melnelin.vzcsd.ui.me.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.me.HelpCenterBean;

public class WithdrawalDetailsAdapter extends BaseRecyclerMoreAdapter<HelpCenterBean.ListDTO> {


    public WithdrawalDetailsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_withdrawal_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // mDatas.get throws IndexOutOfBoundsException if the position lies outside the list.
        HelpCenterBean.ListDTO bean = mDatas.get(position);
        ViewHolder mHolder = (ViewHolder) holder;
    }

    /**
     * Static nested, so a holder keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_amount_received;
        private TextView tv_state;
        private TextView tv_date;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null when the id is missing from the inflated layout, so any of
            // these fields can be null.
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_amount_received = itemView.findViewById(R.id.tv_amount_received);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
