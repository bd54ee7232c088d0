/*
 * RecyclerView adapter over a list of local paths. getItemCount adds one extra cell while fewer
 * than MAX paths are held, and onBindViewHolder treats the position equal to the list size as that
 * add cell. The add cell calls the OnAddClickListener; each path cell loads its image and removes
 * itself through its delete button.
 */
package com.melnelin.vzcsd.ui.dynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerAdapter;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

import java.util.List;

/**
 * The pictures (or the video) picked for a moment, each with a delete button, then an add cell
 * while fewer than 6 are picked.
 */
public class PublishImageAdapter extends BaseRecyclerAdapter<String, PublishImageAdapter.ViewHolder> {
    private static final int MAX = 6;
    private final OnAddClickListener mListener;

    public PublishImageAdapter(Context context, OnAddClickListener listener) {
        super(context);
        mListener = listener;
    }

    public void addEndItem(String path) {
        mDatas.add(path);
        notifyDataSetChanged();
    }

    public void removeAllItems() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return mDatas.size();
    }

    public List<String> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        // Example: 3 paths give 4 cells, the fourth being the add cell; 6 paths give 6 cells and
        // no add cell.
        return mDatas.size() < MAX ? mDatas.size() + 1 : mDatas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_publish_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A position equal to the list size exists only while fewer than 6 paths are held, so this
        // is the add cell.
        if (position == mDatas.size()) {
            holder.iv_image.setImageResource(R.drawable.gen_image);
            holder.iv_delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> mListener.onAddClick());
            return;
        }
        ImageLoadeUtils.loadLocalityImageCenterCrop(mContext, mDatas.get(position), holder.iv_image);
        holder.iv_delete.setVisibility(View.VISIBLE);
        holder.iv_delete.setOnClickListener(v -> {
            // The position is read at click time, because the one bound earlier goes stale once
            // another cell is removed. NO_POSITION means the cell is being removed or is not yet
            // laid out.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            mDatas.remove(pos);
            // A full refresh lets getItemCount be recomputed, so the add cell comes back once a
            // removal takes the count below 6.
            notifyDataSetChanged();
        });
        // A recycled add cell would keep its click listener, so picture cells clear it.
        holder.itemView.setOnClickListener(null);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        View iv_delete;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
