/*
 * Binds gift-wall records to banner rows. Each row shows the sender avatar and the gift icon, plus
 * one styled text line: "sender 送给 receiver", the gift name in brackets, the gift icon, "掌声祝福" and
 * an applause icon. The text line is built only once Glide delivers the gift icon as a 20dp
 * bitmap, or fails to. Each holder keeps its last Glide target, so rebinding a recycled row clears
 * the earlier request first. Tapping a row, if the fast-click check allows it, posts to the wall
 * endpoint and then opens a rules dialog with the returned text.
 */
package com.melnelin.vzcsd.ui.dynamic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.dynamic.WallBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.dialog.TvGiftWallNoteDialog;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.DensityUtils;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import app.config.ApiConfig;

public class WallBannerAdapter extends BaseRecyclerMoreAdapter<WallBean.ListDTO> {

    private OnItemClickListener mOnItemClickListener;

    public WallBannerAdapter(Context mContext) {
        super(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WallHolder(LayoutInflater.from(mContext).inflate(R.layout.banner_danamic_wall, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder building a WallHolder for every view type.
        WallHolder wallHolder = (WallHolder) holder;
        WallBean.ListDTO listDTO = mDatas.get(position);

        // For sender "A" and receiver "B" this gives "A 送给 B". Two spaces and the bracketed gift
        // name are appended after it when the line is built.
        String buf = listDTO.getSender_name() + " 送给 " + listDTO.getReceiver_name();

        // The gift icon is decoded at 20dp square, converted to pixels for this device, so the
        // inline image stays near text size.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(mContext)
                .asBitmap()
                .load(listDTO.getGift_icon())
                .override(DensityUtils.dp2px(mContext, 20), DensityUtils.dp2px(mContext, 20));
        // A recycled holder may still have a request from an earlier position in flight. Clearing
        // it stops a late bitmap from writing the old record's line into this TextView.
        if (wallHolder.textTarget != null) {
            Glide.with(mContext).clear(wallHolder.textTarget);
        }
        // into() hands back the target it was given, so the holder keeps it for the next bind to
        // clear.
        wallHolder.textTarget = requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                setLine(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // When the icon fails to load, the line is still built, just without the gift
                // image, so the text is never left blank.
                setLine(null);
            }

            // In SpanUtils a style setter applies to the most recent append, so only the
            // bracketed gift name is colored. Without the icon the line goes on after the name.
            private void setLine(@Nullable Bitmap icon) {
                SpanUtils line = SpanUtils.with(wallHolder.tvWallText)
                        .append(buf).appendSpace(2)
                        .append("【" + listDTO.getGift_name() + "】")
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_ff9400));
                if (icon != null) {
                    line.appendImage(icon);
                }
                line.appendSpace(4)
                        .append("掌声祝福")
                        .appendSpace(6)
                        .appendImage(R.mipmap.icon_home_top_tv_applause)
                        .appendSpace(4)
                        .create();
            }
        });
        // The sender avatar is loaded with a corner value of 8. The same gift icon URL is also
        // loaded separately into the row's gift ImageView.
        ImageLoadeUtils.loadCornerImage(mContext, listDTO.getSender_avatar(), 8, wallHolder.ivWallHead);
        ImageLoadeUtils.loadImage(mContext, listDTO.getGift_icon(), wallHolder.ivWallGift);

        // A fresh listener replaces the old one on each bind. It reads no position, so every row
        // opens the same dialog.
        wallHolder.itemView.setOnClickListener(v -> {
            // The tap goes on only when isFastClick() returns true; a false result drops it.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            showWallNoteDialog();
        });
    }

    private void showWallNoteDialog() {
        // The dialog is shown from the request callback, so nothing appears until the server
        // answers.
        getData();
    }

    private void getData() {
        // The tag ties the request to this adapter instance, so OkGo can cancel it by tag. The
        // request sends from=0.
        OkGo.<LzyResponse<WallBean>>post(ApiConfig.tvWallUrl)
                .params("from", 0)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WallBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<WallBean>> response) {
                        super.onError(response);
                        Logger.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<WallBean>> response) {
                        if (null == mContext) return;
                        // If the returned rules are null or empty, the dialog gets "" instead.
                        String rules = "";
                        if (!TextUtils.isEmpty(response.body().data.getRules())) {
                            rules = response.body().data.getRules();
                        }
                        TvGiftWallNoteDialog tvGiftWallNoteDialog = new TvGiftWallNoteDialog(mContext, rules);
                        tvGiftWallNoteDialog.show();
                    }
                });
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    static class WallHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_wall_content)
        TextView tvWallText;
        @BindView(R.id.iv_wall_head)
        ImageView ivWallHead;
        @BindView(R.id.iv_wall_gift)
        ImageView ivWallGift;
        /**
         * This stays null until the first bind and afterwards holds the pending or finished icon
         * request for this row.
         */
        CustomTarget<Bitmap> textTarget;

        public WallHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated WallHolder binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
