/*
 * Shows ranking rows from RankListBean items. Each row's place comes from its position in the
 * list, not from the data, so the list has to arrive already in rank order. The rank type fixed at
 * construction picks the score label for every row. A tap opens the user's detail screen by user
 * id.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.home.RankListBean;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

import java.util.List;

/**
 * One board, in rank order: place, avatar, name and the score (魅力值 or 财富值 by rank_type). A tap
 * opens the profile.
 */
public class RankingListAdapter extends BaseRecyclerMoreAdapter<RankListBean.ListBean> {
    /**
     * Fixed for the adapter's lifetime. The value 2 selects the 财富值 label, and any other value
     * selects 魅力值.
     */
    private final int rankType;

    public RankingListAdapter(Activity context, int rankType) {
        super(context);
        this.rankType = rankType;
    }

    /**
     * Hands the list to the base class's updateItems. Places are worked out again from the new
     * positions on the next bind.
     */
    public void setRankListBeans(List<RankListBean.ListBean> list) {
        updateItems(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ranking_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RankListBean.ListBean bean = mDatas.get(position);
        RankHolder rankHolder = (RankHolder) holder;
        // The place is one-based: position 0 shows 1, and position 9 shows 10.
        rankHolder.tvRank.setText(String.valueOf(position + 1));
        ImageLoadeUtils.loadOvalImage(mContext, bean.getAvatar(), rankHolder.ivHead);
        rankHolder.tvName.setText(bean.getNick_name());
        // Example: rankType 2 with score 350 shows "财富值 350", and rankType 1 with the same score
        // shows "魅力值 350".
        rankHolder.tvScore.setText((rankType == 2 ? "财富值 " : "魅力值 ") + bean.getScore());
        holder.itemView.setOnClickListener(v -> UserDetailNewActivity.toActivity(mContext, bean.getUser_id()));
    }

    static class RankHolder extends RecyclerView.ViewHolder {
        TextView tvRank;
        ImageView ivHead;
        TextView tvName;
        TextView tvScore;

        RankHolder(@NonNull View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_rank);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvScore = itemView.findViewById(R.id.tv_score);
        }
    }
}
