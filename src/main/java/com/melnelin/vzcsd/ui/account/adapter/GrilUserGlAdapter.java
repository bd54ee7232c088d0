/*
 * Shows a list of users, one item_gril_user_gl row each, using the data list and context from
 * BaseRecyclerMoreAdapter. onCreateViewHolder inflates the row, and the holder binds its four
 * views when it is built. onBindViewHolder then fills them from the item at that position. Unlike
 * GrilUserAdapter, it sets no click handler and has no column hidden by a stored setting.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.account.bean.GrilUserGlBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

public class GrilUserGlAdapter extends BaseRecyclerMoreAdapter<GrilUserGlBean.ListDTO> {


    public GrilUserGlAdapter(Context context) {
        super(context);
    }


    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids change when items move.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GrilUserGlAdapter.ItemViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_gril_user_gl, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GrilUserGlAdapter.ItemViewHolder itemViewHolder = (GrilUserGlAdapter.ItemViewHolder) holder;
        itemViewHolder.bind(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }




    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_recommender_nickname)
        TextView tv_recommender_nickname;
        @BindView(R.id.tv_user_nickname)
        TextView tv_user_nickname;
        @BindView(R.id.tv_user_id)
        TextView tv_user_id;
        @BindView(R.id.civ_head)
        ImageView civ_head;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(GrilUserGlBean.ListDTO item) {
            // The guild name goes into the view that carries the recommender id.
            tv_recommender_nickname.setText(item.getGuild_name());
            ImageLoadeUtils.loadImage(item.getAvatar(), civ_head);
            // Appending an empty string makes the value text, so a null reads "null" and a number
            // is not treated as a resource id.
            tv_user_nickname.setText(item.getNick_name()+"");
            tv_user_id.setText(item.getUser_profile_id()+"");
        }
    }


}
