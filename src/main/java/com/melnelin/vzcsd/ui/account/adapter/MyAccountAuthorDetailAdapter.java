/*
 * Shows a list of labelled totals, one item_account_day_detail row each, using the data and
 * context from BaseRecyclerMoreAdapter. Every row is a DayViewHolder whose title and total views
 * are found once at creation and refilled on each bind.
 */
package com.melnelin.vzcsd.ui.account.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.account.AuthorDetailBean;

public class MyAccountAuthorDetailAdapter extends BaseRecyclerMoreAdapter<AuthorDetailBean> {

    public MyAccountAuthorDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a DayViewHolder.
        DayViewHolder dayHolder = (DayViewHolder) holder;
        AuthorDetailBean bean = mDatas.get(position);
        dayHolder.tvTotal.setText(bean.getValue());
        // A unit that is null or empty leaves the title as the bare type. Otherwise the unit is
        // appended in brackets, so type "Calls" with unit "min" gives "Calls(min)".
        if (!TextUtils.isEmpty(bean.getUnit())) {
            dayHolder.tvTitle.setText(bean.getType() + "("+ bean.getUnit()+ ")");
        } else {
            dayHolder.tvTitle.setText(bean.getType());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_account_day_detail, parent, false));
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvTotal;


        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_total_title);
            tvTotal = itemView.findViewById(R.id.tv_total);
        }
    }
}
