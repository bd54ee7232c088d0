/*
 * Shows each bound-account entry as a row with the account's name and a bound/unbound label. The
 * entries (mDatas) and the inflating context (mContext) come from BaseRecyclerAdapter. Each row's
 * view lookups are done once per holder and reused on every bind.
 */
package com.melnelin.vzcsd.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerAdapter;
import com.melnelin.vzcsd.bean.login.BindOtherAccountBean;

/**
 * 其他登录方式的绑定状态
 */
public class BindOtherAccountAdapter extends BaseRecyclerAdapter<BindOtherAccountBean, BindOtherAccountAdapter.ViewHolder> {

    public BindOtherAccountAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bind_other_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BindOtherAccountBean bean = mDatas.get(position);
        holder.tvName.setText(bean.getName());
        // Only is_bind == 1 counts as bound. Any other value, for example 0 or 2, leaves the label
        // unselected and shows 未绑定. The selected state drives any state-based styling of the
        // label.
        holder.tvState.setSelected(bean.getIs_bind() == 1);
        holder.tvState.setText(bean.getIs_bind() == 1 ? "已绑定" : "未绑定");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvState;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }
}
