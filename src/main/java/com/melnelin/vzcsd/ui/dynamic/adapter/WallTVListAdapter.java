/*
 * Binds gift-wall records to list rows. Each row shows the sender avatar with a corner value of 4,
 * the gift icon, and an HTML-styled sentence. In that sentence the sender and receiver are grey
 * and the gift name is red. Only the row at position 0 shows the top badge. The item click
 * listener can be set and read, but binding does not attach it to rows.
 */
package com.melnelin.vzcsd.ui.dynamic.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.dynamic.WallBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

public class WallTVListAdapter extends BaseRecyclerMoreAdapter<WallBean.ListDTO> {

    private OnItemClickListener mOnItemClickListener;

    public WallTVListAdapter(Context mContext) {
        super(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WallHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tv_wall_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WallHolder wallHolder = (WallHolder) holder;
        WallBean.ListDTO listDTO = mDatas.get(position);

        // The font color tags are parsed by Html.fromHtml below into colored spans. The trailing
        // space inside the sender tag sits before the " 对 " separator.
        String senderName = "<font color='#333333'>" + listDTO.getSender_name() + " </font>";
        String receriverName = "<font color='#333333'>" + listDTO.getReceiver_name() + "</font>";
        String giftName = "<font color='#F55363'>" + listDTO.getGift_name() + "</font>";
        listDTO.getGift_coin();
        String buf;
        // Both branches produce the same sentence, for example "A  对 B 好生喜欢,赠送Rose" after the tags
        // are parsed.
        if (listDTO.getShow_gift_coin() == 1) {
            buf = senderName + " 对 " + receriverName + " 好生喜欢,赠送" + giftName;
        } else {
            buf = senderName + " 对 " + receriverName + " 好生喜欢,赠送" + giftName;
        }

        ImageLoadeUtils.loadCornerImage(mContext, listDTO.getSender_avatar(), 4, wallHolder.ivWallHead);
        ImageLoadeUtils.loadImage(mContext, listDTO.getGift_icon(), wallHolder.ivWallGift);
        wallHolder.tvWallText.setText(Html.fromHtml(buf));

        // Position 0 shows the badge, and every other row sets it to GONE. Setting it explicitly
        // matters because a recycled holder may still show the badge from the first row.
        if (position == 0) {
            wallHolder.ivIsTop.setVisibility(View.VISIBLE);
        } else {
            wallHolder.ivIsTop.setVisibility(View.GONE);
        }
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
        @BindView(R.id.iv_is_top)
        ImageView ivIsTop;

        public WallHolder(@NonNull View itemView) {
            super(itemView);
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
