/*
 * Turns a list of invited users into rows of avatar, nickname and profile id. Each holder inflates
 * one row layout, and every bind fills it from the base adapter's data.
 */
package com.melnelin.vzcsd.ui.me.adapter;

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
import com.melnelin.vzcsd.bean.account.bean.GrilUserBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

/**
 * 用户邀请日报: one row per invited user.
 */
public class InviteDailyAdapter extends BaseRecyclerMoreAdapter<GrilUserBean.ListDTO> {

    public InviteDailyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached; RecyclerView attaches
        // the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_invite_daily, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GrilUserBean.ListDTO item = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoadeUtils.loadImage(item.getAvatar(), viewHolder.civ_head);
        // Nickname and id are set on every bind, overwriting text left by the row's previous user.
        viewHolder.tv_user_nickname.setText(item.getNick_name());
        // The id is prefixed, e.g. profile id 52 shows as ID:52.
        viewHolder.tv_user_id.setText("ID:" + item.getUser_profile_id());
    }

    /**
     * Looks up the avatar and the two text views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView civ_head;
        private TextView tv_user_nickname, tv_user_id;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_user_nickname = itemView.findViewById(R.id.tv_user_nickname);
            tv_user_id = itemView.findViewById(R.id.tv_user_id);
        }
    }
}
