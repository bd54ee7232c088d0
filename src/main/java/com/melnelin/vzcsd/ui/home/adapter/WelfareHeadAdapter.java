/*
 * Feeds a list of image URLs to a RecyclerView as a strip that never runs out. It reports
 * Integer.MAX_VALUE items and maps each position back into mDatas by remainder. Every cell comes
 * from one layout and is loaded by Glide with center-crop and rounded corners.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.utils.ScreenUtils;

/**
 * 心形头像adapter
 */
public class WelfareHeadAdapter extends BaseRecyclerMoreAdapter<String> {
    private Activity mContext;


    public WelfareHeadAdapter(Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // endless list; positions wrap around the data
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With no URLs the holder is left as it was. Returning early also avoids a division by
        // zero in the remainder below.
        if (mDatas.size() == 0) return;
        // For example, with 5 URLs, position 12 shows mDatas.get(2).
        position = position % mDatas.size();
        String url = mDatas.get(position);

        int radius = ScreenUtils.dip2px(mContext, 6);
        // Glide.with rejects a destroyed activity, so no load starts once the activity is
        // finishing or destroyed.
        if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                    .into(((HeartViewHolder) holder).mIvHead);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored Activity instead of the parent's context.
        return new HeartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_welfare_heart_head, parent, false));
    }

    public static class HeartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView mIvHead;

        public HeartViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
