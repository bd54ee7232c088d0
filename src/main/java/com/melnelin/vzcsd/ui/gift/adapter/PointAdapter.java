/*
 * Shows one dot for each PointBean, drawn from item_point and selected when its bean reports
 * isSelect, so moving the highlight means changing the beans.
 */
package com.melnelin.vzcsd.ui.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.gift.PointBean;

/**
 * The page indicator of the gift panel: one dot a page, the current page's dot selected.
 */
public class PointAdapter extends BaseRecyclerMoreAdapter<PointBean> {

    public PointAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_point, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the selected state is set here; how each state looks comes from the item_point
        // layout.
        holder.itemView.setSelected(mDatas.get(position).isSelect());
    }
}
