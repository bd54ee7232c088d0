/*
 * RecyclerView adapter that binds each DynamicNotifyBean.ListBean into an ItemDynamicNotifyBinding
 * row. The right side shows one preview of the moment, chosen in this order: picture, then video
 * cover with a video mark, then voice length, and otherwise the moment's words.
 */
package com.melnelin.vzcsd.ui.dynamic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.base.adapter.BaseRecyclerAdapter;
import com.melnelin.vzcsd.bean.dynamic.DynamicNotifyBean;
import com.melnelin.vzcsd.databinding.ItemDynamicNotifyBinding;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

/**
 * One row a like or comment on my moments: who, what they wrote ("赞了你的动态" for a like), when,
 * and on the right the moment it was on.
 */
public class DynamicNotifyAdapter extends BaseRecyclerAdapter<DynamicNotifyBean.ListBean, DynamicNotifyAdapter.ViewHolder> {

    public DynamicNotifyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDynamicNotifyBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DynamicNotifyBean.ListBean bean = mDatas.get(position);
        ItemDynamicNotifyBinding b = holder.binding;
        ImageLoadeUtils.loadImage(mContext, bean.getAvatar(), b.ivHead);
        b.tvName.setText(bean.getNick_name());
        // Any type other than "like" shows the notice's own content.
        b.tvNote.setText("like".equals(bean.getType()) ? "赞了你的动态" : bean.getContent());
        b.tvTime.setText(bean.getCreate_time());
        // All four previews are hidden first, because a recycled row may still show the previous
        // one; the branches below reveal exactly one.
        b.ivTypeImg.setVisibility(View.GONE);
        b.ivTypeVideo.setVisibility(View.GONE);
        b.llVoice.setVisibility(View.GONE);
        b.tvTypeText.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getImage())) {
            b.ivTypeImg.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(mContext, bean.getImage(), b.ivTypeImg);
        } else if (!TextUtils.isEmpty(bean.getVideo_cover())) {
            b.ivTypeImg.setVisibility(View.VISIBLE);
            b.ivTypeVideo.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(mContext, bean.getVideo_cover(), b.ivTypeImg);
        } else if (bean.getVoice_time() > 0) {
            b.llVoice.setVisibility(View.VISIBLE);
            // Example: a voice_time of 15 shows "15″".
            b.tvVoiceTime.setText(bean.getVoice_time() + "″");
        } else {
            b.tvTypeText.setVisibility(View.VISIBLE);
            b.tvTypeText.setText(bean.getWords());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDynamicNotifyBinding binding;

        ViewHolder(ItemDynamicNotifyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
