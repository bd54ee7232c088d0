/*
 * Adapter for the revenue statistics list. It holds HelpCenterBean.ListDTO items in the inherited
 * mDatas and inflates item_revenue_statistics rows with the inherited mContext. ViewHolder finds
 * the icon, name and amount views once when a row is inflated, and reused rows keep them.
 */
package com.melnelin.vzcsd.ui.me.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.me.HelpCenterBean;

/**
 * 收益统计列表
 */
public class RevenueStatisticsAdapter extends BaseRecyclerMoreAdapter<HelpCenterBean.ListDTO> {

    public RevenueStatisticsAdapter(Context context){
        super(context);

    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, so it gets the
        // RecyclerView's layout params while the RecyclerView itself attaches it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_revenue_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HelpCenterBean.ListDTO item = mDatas.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
    }


    /**
     * Static, so it keeps no reference to the adapter; the found views stay with the holder when
     * it is recycled.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_earnings;
        private TextView tv_name, tv_amount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_earnings = itemView.findViewById(R.id.iv_earnings);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_amount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
