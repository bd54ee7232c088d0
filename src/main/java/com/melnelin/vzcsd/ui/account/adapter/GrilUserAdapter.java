/*
 * Shows a list of users in a RecyclerView, one item_gril_user row each, using the data list and
 * context kept by BaseRecyclerMoreAdapter. onCreateViewHolder inflates a row and builds an
 * ItemViewHolder, which binds its views and sets up its click handler. onBindViewHolder then fills
 * that holder from the item at the bound position. A tap on a row passes the current item to the
 * listener given through setOnItemClickListener, and a stored parent_guild_id value decides
 * whether the reward column shows.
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
import com.melnelin.vzcsd.bean.account.bean.GrilUserBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.Shareds;

public class GrilUserAdapter extends BaseRecyclerMoreAdapter<GrilUserBean.ListDTO> {


    /**
     * Null until setOnItemClickListener is called, and while it is null taps are ignored.
     */
    private GrilUserItemClickListener listener;

    public GrilUserAdapter(Context context) {
        super(context);
    }


    @Override
    public long getItemId(int position) {
        // Ids follow the position, so an item that moves gets a new id.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GrilUserAdapter.ItemViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_gril_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GrilUserAdapter.ItemViewHolder itemViewHolder = (GrilUserAdapter.ItemViewHolder) holder;
        itemViewHolder.bind(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(GrilUserItemClickListener listener) {
        this.listener = listener;
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_recommender_nickname)
        TextView tv_recommender_nickname;
        @BindView(R.id.tv_user_nickname)
        TextView tv_user_nickname;
        @BindView(R.id.tv_user_id)
        TextView tv_user_id;
        @BindView(R.id.tv_promotion_id)
        TextView tv_promotion_id;
        @BindView(R.id.tv_recharge_proportion)
        TextView tv_recharge_proportion;
        @BindView(R.id.civ_head)
        ImageView civ_head;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 设置整个 itemView 的点击监听
            itemView.setOnClickListener(v -> {
                // The position is read at tap time, so the click reports the item shown now and
                // not the one bound first. NO_POSITION, such as while the row is being removed, is
                // skipped.
                int position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    Log.e("TAG","ItemViewHolder: ");
                    listener.onItemClick(mDatas.get(position));
                }
            });
            // Read once per holder. A stored 0, which is also the default when nothing is saved,
            // shows the reward view, and any other value hides it. Holders made before the value
            // changes keep their old visibility, because bind does not touch it.
            if (Shareds.getInstance().getInt("parent_guild_id",0)==0) {
                tv_recharge_proportion.setVisibility(View.VISIBLE);
            }else {
                tv_recharge_proportion.setVisibility(View.GONE);
            }
        }

        public void bind(GrilUserBean.ListDTO item) {
            tv_recommender_nickname.setText(item.getTui_name());
            ImageLoadeUtils.loadImage(item.getAvatar(), civ_head);
            // Appending an empty string turns the value into text, so a null shows as "null" and a
            // number is not taken as a resource id.
            tv_user_nickname.setText(item.getNick_name()+"");
            tv_user_id.setText(item.getUser_profile_id()+"");
            tv_promotion_id.setText(item.getHost_share_income()+"");
            tv_recharge_proportion.setText(String.valueOf(item.getReward_coin()));
        }
    }


    public interface GrilUserItemClickListener {
         void onItemClick(GrilUserBean.ListDTO item);
    }

}
