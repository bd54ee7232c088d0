/*
 * Shows suggested topic strings in ItemQuickTopicTextBinding cells and reports taps by position
 * through OnClickItemListener. addItems appends items, so the reported position indexes the whole
 * list built up so far.
 */
package com.melnelin.vzcsd.ui.message.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.databinding.ItemQuickTopicTextBinding;

import java.util.List;

/**
 * Suggested topics in a row above the chat input; tapping one reports its position.
 */
public class QuickTopicTextAdapter extends BaseRecyclerMoreAdapter<String> {
    private OnClickItemListener mOnClickItemListener;

    public QuickTopicTextAdapter(Context context) {
        super(context);
    }

    /**
     * Appends rather than replaces. A null list adds nothing, but the whole list is still redrawn.
     */
    public void addItems(List<String> items) {
        if (items != null) {
            mDatas.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        // A null listener turns taps into no-ops.
        mOnClickItemListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemQuickTopicTextBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).binding.tvContent.setText(mDatas.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (mOnClickItemListener != null) {
                // Read at tap time so that earlier inserts don't shift it; it is -1 while the cell
                // is being removed.
                mOnClickItemListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    public interface OnClickItemListener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that binding reuses the inflated views instead of looking them up on every bind.
         */
        final ItemQuickTopicTextBinding binding;

        ViewHolder(ItemQuickTopicTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
