/*
 * Binds greeting picture slots from HelloBaseBean items and treats a slot as filled when its url
 * is non-empty. A filled slot shows the loaded image and a delete button and hides the add label;
 * an empty slot shows only the add label. Taps are reported through OnItemClickListener by
 * position: onAdd for the slot itself and onDel for its delete button. The owner decides what each
 * one does.
 */
package com.melnelin.vzcsd.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.hello.HelloBaseBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

/**
 * The picture greeting slots: an empty slot adds a picture, a filled one shows it with a delete button.
 */
public class HelloImgAdapter extends BaseRecyclerMoreAdapter<HelloBaseBean> {
    private OnItemClickListener onItemClickListener;

    public HelloImgAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hello_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        HelloBaseBean item = mDatas.get(position);
        // Empty and null urls both count as an empty slot.
        boolean filled = !TextUtils.isEmpty(item.getUrl());
        h.ivImage.setVisibility(filled ? View.VISIBLE : View.GONE);
        h.ivDel.setVisibility(filled ? View.VISIBLE : View.GONE);
        h.tvAdd.setVisibility(filled ? View.GONE : View.VISIBLE);
        if (filled) {
            ImageLoadeUtils.loadImage(mContext, item.getUrl(), h.ivImage);
        }
        // The whole cell reports onAdd, filled or not. Positions are read at tap time with
        // getAdapterPosition, so they stay right after slots are inserted or removed, and they can
        // be -1 while the cell is leaving the list.
        h.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onAdd(h.getAdapterPosition());
            }
        });
        // Shown only for filled slots; a tap on it reaches this listener instead of the cell's.
        h.ivDel.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onDel(h.getAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage, ivDel;
        TextView tvAdd;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivDel = itemView.findViewById(R.id.iv_del);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }

    public interface OnItemClickListener {
        void onAdd(int pos);

        void onDel(int pos);
    }
}
