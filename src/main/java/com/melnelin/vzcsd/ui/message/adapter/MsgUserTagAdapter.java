/*
 * Lists tag strings, one TextView per item, in a layout fixed at construction: the public
 * constructor uses item_msg_user_tag, and the protected one lets a subclass supply another.
 */
package com.melnelin.vzcsd.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;

/**
 * The chat partner's tags in a conversation item; VoiceTagAdapter shows them in its own item layout.
 */
public class MsgUserTagAdapter extends BaseRecyclerMoreAdapter<String> {
    private final int layoutId;

    public MsgUserTagAdapter(Context context) {
        this(context, R.layout.item_msg_user_tag);
    }

    /**
     * Any layout passed here must contain a TextView with id tv_tag, because the holder looks it
     * up by that id and onBindViewHolder writes the tag text into it.
     */
    protected MsgUserTagAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every item uses the same layout; viewType is ignored.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).tvTag.setText(mDatas.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
