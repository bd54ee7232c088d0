package com.melnelin.vzcsd.adapter;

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
import com.melnelin.vzcsd.bean.home.RecListBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

/**
 * The users of a batch greeting; a tap selects or unselects one.
 */
public class ManAccostAdapter extends BaseRecyclerMoreAdapter<RecListBean.ListBean> {

    public ManAccostAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccostHolder(LayoutInflater.from(mContext).inflate(R.layout.item_man_accost, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecListBean.ListBean bean = mDatas.get(position);
        AccostHolder accostHolder = (AccostHolder) holder;
        ImageLoadeUtils.loadImage(mContext, bean.getAvatar(), accostHolder.ivHead);
        accostHolder.tvName.setText(bean.getNick_name());
        accostHolder.ivSelect.setSelected(bean.isSelect());
        holder.itemView.setOnClickListener(v -> {
            bean.setSelect(!bean.isSelect());
            notifyItemChanged(position);
        });
    }

    static class AccostHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        ImageView ivSelect;
        TextView tvName;

        AccostHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            ivSelect = itemView.findViewById(R.id.iv_select);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
