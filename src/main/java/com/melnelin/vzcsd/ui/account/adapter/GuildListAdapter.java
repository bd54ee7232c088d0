/*
 * Lists guild entries, one item_proxylist row each, using the data and context held by
 * BaseRecyclerMoreAdapter. Each ItemViewHolder binds its views when it is created and wires a tap
 * on the row to the listener given by setOnItemClickListener. It also shows or hides the
 * share-ratio view once, based on the stored parent_guild_id. onBindViewHolder then fills the
 * texts from the item at the bound position, with the ratio formatted by PercentageUtils.
 */
package com.melnelin.vzcsd.ui.account.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.account.bean.GuildListBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.PercentageUtils;
import com.melnelin.vzcsd.utils.Shareds;

public class GuildListAdapter extends BaseRecyclerMoreAdapter<GuildListBean.ListDTO> {

    /**
     * While this is null, taps on rows do nothing.
     */
    private GuildListItemClickListener listener;

    public GuildListAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so moving an item changes its id.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuildListAdapter.ItemViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_proxylist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GuildListAdapter.ItemViewHolder itemViewHolder = (GuildListAdapter.ItemViewHolder) holder;
        itemViewHolder.bind(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(GuildListItemClickListener listener) {
        this.listener = listener;
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recommender_nickname)
        TextView tv_recommender_nickname;
        @BindView(R.id.tv_user_id)
        TextView tv_user_id;
        @BindView(R.id.tv_yq_sy)
        TextView tv_yq_sy;
        @BindView(R.id.tv_sj_sy)
        TextView tv_sj_sy;
        @BindView(R.id.tv_bl)
        TextView tv_bl;
        @BindView(R.id.civ_head)
        ImageView civ_head;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // Looks up the position when tapped, so the listener gets the item now in that
                // row. A row with NO_POSITION, such as one being removed, is ignored.
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    Log.e("TAG","ItemViewHolder: ");
                    listener.onItemClick(mDatas.get(position));
                }
            });
            // A stored value of 0, which is also the default when nothing is saved, shows the
            // ratio, and any other value hides it. The choice is made only here, so a holder keeps
            // it across rebinds.
            if (Shareds.getInstance().getInt("parent_guild_id",0)==0) {
                tv_bl.setVisibility(View.VISIBLE);
            }else {
                tv_bl.setVisibility(View.GONE);
            }

        }

        public void bind(GuildListBean.ListDTO item) {
            ImageLoadeUtils.loadImage(item.getAvatar(), civ_head);
            tv_recommender_nickname.setText(item.getName());
            // The empty-string append turns each value into text, so a null shows as "null" and a
            // number is not read as a resource id.
            tv_user_id.setText(item.getUser_profile_id()+"");
            tv_yq_sy.setText(item.getinvite_reward()+"");
            tv_sj_sy.setText(item.getSocial_benefits()+"");
            tv_bl.setText(PercentageUtils.toPercentage(item.getGuild_share_ratio())+"");
        }
    }


    public interface GuildListItemClickListener {
        void onItemClick(GuildListBean.ListDTO item);
    }
}
