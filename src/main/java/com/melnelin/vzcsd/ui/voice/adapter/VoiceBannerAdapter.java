/*
 * Shows each picture record as one row, loading the record's link into the row's image view with a
 * corner value of 8. The context and the list of records come from the base adapter.
 */
package com.melnelin.vzcsd.ui.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.home.RotationBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

/**
 * The other user's moment pictures in a row on the voice call screen.
 */
public class VoiceBannerAdapter extends BaseRecyclerMoreAdapter<RotationBean> {

    public VoiceBannerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_voice_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        ImageLoadeUtils.loadCornerImage(mContext, mDatas.get(position).getLink(), 8, ((ViewHolder) holder).ivImg);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The image view is looked up once per row and then reused on every bind.
            ivImg = itemView.findViewById(R.id.iv_img);
        }
    }
}
