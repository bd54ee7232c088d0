/*
 * Two nested adapters lay out a gift list as swipeable pages. Each outer item is a RecyclerView
 * grid that gets its own GiftItemAdapter once, and binding hands it that page's gifts. Inner rows
 * show the icon, the name and the price or held count, mark the gift that is GiftData's chosen
 * bean, and make a tapped gift the chosen one.
 */
package com.melnelin.vzcsd.ui.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.gift.GiftPageBean;
import com.melnelin.vzcsd.bean.gift.HSvgaBean;
import com.melnelin.vzcsd.ui.gift.GiftData;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

/**
 * The pages of one gift list: each page is a grid of two rows of itemCount / 2 gifts. A tap chooses
 * the gift (GiftData); the chosen one is shown selected.
 */
public class GiftPagerAdapter extends BaseRecyclerMoreAdapter<GiftPageBean> {
    /**
     * Gifts per page; the grid has half as many columns, e.g. 8 gives 4 columns and 7 gives 3.
     */
    private final int itemCount;

    public GiftPagerAdapter(Context context, int itemCount) {
        super(context);
        this.itemCount = itemCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of item_gift_page must itself be a RecyclerView, since it is cast directly.
        RecyclerView rvGift = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.item_gift_page, parent, false);
        rvGift.setLayoutManager(new GridLayoutManager(mContext, itemCount / 2));
        rvGift.setAdapter(new GiftItemAdapter(mContext));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made.
        return new RecyclerView.ViewHolder(rvGift) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reuses the inner adapter made in onCreateViewHolder and only swaps in this page's gifts.
        GiftItemAdapter adapter = (GiftItemAdapter) ((RecyclerView) holder.itemView).getAdapter();
        adapter.updateItems(mDatas.get(position).getList());
    }

    static class GiftItemAdapter extends BaseRecyclerMoreAdapter<HSvgaBean> {

        GiftItemAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gift, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HSvgaBean bean = mDatas.get(position);
            View view = holder.itemView;
            ImageLoadeUtils.loadImage(mContext, bean.getImage_host() + bean.getIcon(), (ImageView) view.findViewById(R.id.iv_gift));
            ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getName());
            // 背包礼物显示持有数量
            ((TextView) view.findViewById(R.id.tv_coin)).setText(bean.getType() == 2 ? "x" + bean.getNum() : bean.getCoin() + "金币");
            // Compared by reference; after GiftData.setGifts the chosen bean is the instance from
            // the new list, so it still matches.
            view.setSelected(bean == GiftData.getChoiceBean());
            // Only updates the choice in GiftData; this row's selected look changes when the rows
            // are bound again.
            view.setOnClickListener(v -> GiftData.setChoiceBean(bean));
        }
    }
}
