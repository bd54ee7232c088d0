/*
 * Shows PhotoWallBean slots in two layouts chosen by each bean's type. Type 1 gets the normal
 * layout with its link loaded as a rounded picture, and any other type gets the empty add layout.
 * updateItems keeps the caller's list itself, so changes the caller makes to that list appear
 * after the next notify. A tap on any slot reports its current adapter position to the single
 * listener.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerAdapter;
import com.melnelin.vzcsd.bean.home.PhotoWallBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

import java.util.List;

/**
 * Screenshot slots of the invitation form: an empty slot (type 0) shows the add cell, a filled
 * one (type 1) its picture. Tapping a slot picks a picture for it.
 */
public class UserPhotoInviteAdapter extends BaseRecyclerAdapter<PhotoWallBean, RecyclerView.ViewHolder> {
    /**
     * Any type other than 1 maps to this value, so unknown types show as empty slots.
     */
    private static final int ITEM_TYPE_EMPTY = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    private OnItemClickListener mOnClickItemListener;

    public UserPhotoInviteAdapter(Context context) {
        super(context);
    }

    /**
     * Shows items itself, not a copy: the drag helper reorders the same list.
     */
    public void updateItems(List<PhotoWallBean> items) {
        mDatas = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType() == 1 ? ITEM_TYPE_NORMAL : ITEM_TYPE_EMPTY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Example: a bean of type 1 gets item_photo_wall_add_normal, while type 0 or 2 gets
        // item_photo_wall_add_empty.
        int layout = viewType == ITEM_TYPE_NORMAL ? R.layout.item_photo_wall_add_normal : R.layout.item_photo_wall_add_empty;
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoWallBean bean = mDatas.get(position);
        // Only the normal layout has a picture to load. Empty slots are bound with just the click
        // handler.
        if (getItemViewType(position) == ITEM_TYPE_NORMAL) {
            ImageView ivImg = holder.itemView.findViewById(R.id.iv_img);
            ImageLoadeUtils.loadCornerImage(mContext, bean.getLink(), 12, ivImg);
        }
        holder.itemView.setOnClickListener(v -> {
            if (mOnClickItemListener != null) {
                // The position is read at tap time, so the index stays correct after the list was
                // reordered without a rebind. It can be RecyclerView.NO_POSITION (-1) while the
                // adapter is being updated.
                mOnClickItemListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    public void setOnClickItemListener(OnItemClickListener listener) {
        mOnClickItemListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int index);
    }
}
