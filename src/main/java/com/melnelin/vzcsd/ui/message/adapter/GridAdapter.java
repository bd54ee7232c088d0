/*
 * Shows recommended users in a grid with every one preselected. The constructor seeds mSelected
 * with each user's id as a string. onBindViewHolder draws a user's check mark from whether the id
 * is in that list, and a tap toggles the id, redraws the cell and hands the same live list to the
 * SelectionListener. getUserIdList returns that list too, so the caller and the listener always
 * see the current selection without copies.
 */
package com.melnelin.vzcsd.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.message.UserRecListBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One round of recommended users; all start selected, a tap toggles one and reports the ids still
 * selected.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.GridHolder> {
    private final Context mContext;
    /**
     * A null list becomes an empty one; otherwise the caller's list is kept as it is, so its size
     * is the item count.
     */
    private final List<UserRecListBean.ListBean> mUsers;
    /**
     * Ids are stored as strings. An id selected again goes to the end. A user_id shared by two
     * users is added twice here, and a tap removes only one copy.
     */
    private final List<String> mSelected = new ArrayList<>();
    private SelectionListener mListener;

    public GridAdapter(Context context, List<UserRecListBean.ListBean> users) {
        this.mContext = context;
        this.mUsers = users == null ? new ArrayList<>() : users;
        for (UserRecListBean.ListBean user : mUsers) {
            mSelected.add(String.valueOf(user.getUser_id()));
        }
    }

    /**
     * The live list, not a copy: changing it changes which cells bind as selected.
     */
    public List<String> getUserIdList() {
        return mSelected;
    }

    public void setListener(SelectionListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public GridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridHolder(LayoutInflater.from(mContext).inflate(R.layout.item_man_accost, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GridHolder holder, int position) {
        UserRecListBean.ListBean user = mUsers.get(position);
        String id = String.valueOf(user.getUser_id());
        ImageLoadeUtils.loadImage(mContext, user.getAvatar(), holder.ivHead);
        holder.tvName.setText(user.getNick_name());
        holder.ivSelect.setSelected(mSelected.contains(id));
        holder.itemView.setOnClickListener(v -> {
            // remove returns false when the id was not selected, so one tap flips the state: a
            // selected id "42" is dropped, and an unselected one is appended.
            if (!mSelected.remove(id)) {
                mSelected.add(id);
            }
            notifyItemChanged(position);
            if (mListener != null) {
                mListener.onClick(mSelected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    public interface SelectionListener {
        void onClick(List<String> selectedPositions);
    }

    static class GridHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        ImageView ivSelect;
        TextView tvName;

        GridHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            ivSelect = itemView.findViewById(R.id.iv_select);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
