/*
 * Binds review records of invited users. Each row shows the user number with an ID prefix, the
 * submission time, and a label mapped from the status code.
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
import com.melnelin.vzcsd.bean.invite.AuditRecordsBean;

/**
 * 审核记录: the invited users I submitted, with the review state of each (0 审核中, 1 已通过,
 * 2 未通过).
 */
public class InvitationBindingAdapter extends BaseRecyclerMoreAdapter<AuditRecordsBean.ListBean> {

    public InvitationBindingAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_audit_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AuditRecordsBean.ListBean item = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // For b_user_no 10086 the row reads ID:10086.
        viewHolder.tv_user_id.setText("ID:" + item.getB_user_no());
        viewHolder.tv_time.setText(item.getCreated_at());
        // Only 1 and 2 have their own labels; every other code, e.g. 0 or an unexpected 5, falls
        // to default and reads 审核中, so a new server status would show as pending.
        switch (item.getStatus()) {
            case 1:
                viewHolder.tv_status.setText("已通过");
                break;
            case 2:
                viewHolder.tv_status.setText("未通过");
                break;
            default:
                viewHolder.tv_status.setText("审核中");
                break;
        }
    }

    /**
     * Finds the three text views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_user_id, tv_time, tv_status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_user_id = itemView.findViewById(R.id.tv_user_id);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }
}
