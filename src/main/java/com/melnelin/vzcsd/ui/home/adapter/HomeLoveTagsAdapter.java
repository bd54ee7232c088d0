/*
 * Shows a list of tag strings, one item_my_tags_view row each, writing each string into the row's
 * tv_tags view. onCreateViewHolder creates only this ViewHolder, so the cast in onBindViewHolder
 * holds for every row.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;

public class HomeLoveTagsAdapter extends BaseRecyclerMoreAdapter<String> {

    public HomeLoveTagsAdapter(Context context) {
        super(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTags;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTags = itemView.findViewById(R.id.tv_tags);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String bean = mDatas.get(position);
        // A null entry shows as empty text instead of passing null to setText.
        viewHolder.tvTags.setText(bean == null ? "" : bean);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_tags_view, parent, false));
    }
}
