/*
 * Shows a ranking list, one item_account_rank row each, using the data and context from
 * BaseRecyclerMoreAdapter. Each ViewHolder finds its number, avatar, name and rank-text views
 * once, and onBindViewHolder fills them from the bean at that position. Row count and ids come
 * from the base class, since they are not overridden here.
 */
package com.melnelin.vzcsd.ui.account.adapter;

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
import com.melnelin.vzcsd.bean.account.AccountRankBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

public class MyAccountRankAdapter extends BaseRecyclerMoreAdapter<AccountRankBean> {
    public MyAccountRankAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        AccountRankBean bean = mDatas.get(position);
        // The sum is computed before the append, so the number shown is the position plus 4: the
        // first row reads "4" and the second "5".
        viewHolder.tvNum.setText(position + 4 + "");
        // The avatar is loaded as an oval image using the adapter's context.
        ImageLoadeUtils.loadOvalImage(mContext, bean.getAvatar(), viewHolder.ivHead);
        viewHolder.tvName.setText(bean.getNick_name() + "");
        viewHolder.tvCallMinute.setText(bean.getRank_text() + "");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_account_rank, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView ivHead;
        private TextView tvNum;
        private TextView tvCallMinute;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvCallMinute = itemView.findViewById(R.id.tv_call_minute);
        }
    }
}
