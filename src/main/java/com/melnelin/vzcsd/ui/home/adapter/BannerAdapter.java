/*
 * Supplies the banner's pages, each a full-size, center-cropped ImageView built in code with the
 * item's image loaded into it. A tap with a non-empty action posts a BannerActionEvent on the
 * default EventBus for whichever subscriber handles it. Otherwise a non-empty url opens
 * CommonWebViewActivity with the url and title extras. An item with neither does nothing when
 * tapped.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.home.BannerBean;
import com.melnelin.vzcsd.event.BannerActionEvent;
import com.melnelin.vzcsd.ui.web.CommonWebViewActivity;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Banner pages: a tap runs the banner's in-app action, or else opens its page.
 */
public class BannerAdapter extends BaseRecyclerMoreAdapter<BannerBean.ListBean> {

    public BannerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BannerBean.ListBean bean = mDatas.get(position);
        ImageLoadeUtils.loadImage(mContext, bean.getImage(), (ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            // The action takes precedence, so a banner with both an action and a url only posts
            // the event.
            if (!TextUtils.isEmpty(bean.getAction())) {
                EventBus.getDefault().post(new BannerActionEvent(bean.getAction()));
            } else if (!TextUtils.isEmpty(bean.getUrl())) {
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("title", bean.getTitle());
                mContext.startActivity(intent);
            }
        });
    }
}
