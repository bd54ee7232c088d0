/*
 * Holds three data sets: banners and today's ranking for the header, and the hosts in the base
 * class's mDatas. The two header lists are replaced through setters that rebind position 0 only.
 * Host positions are shifted by one to make room for the header, so adapter position p shows
 * mDatas entry p - 1.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.home.BannerBean;
import com.melnelin.vzcsd.bean.home.ItemUserInfoBean;
import com.melnelin.vzcsd.bean.home.RankListBean;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.to.aboomy.pager2banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * The host home: position 0 is the header (banner and today's ranking), the hosts follow two a row.
 * A tap on a host or a ranked user opens the profile.
 */
public class HomeAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {
    /**
     * View types for getItemViewType and onCreateViewHolder: 0 is the header and 1 is a host.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_HOST = 1;
    /**
     * Never null, because both setters turn null into an empty list, so the header bind can
     * iterate without checks.
     */
    private List<BannerBean.ListBean> mBeanList = new ArrayList<>();
    private List<RankListBean.ListBean> mRankList = new ArrayList<>();

    public HomeAdapter(Context context) {
        super(context);
    }

    public void setBeanList(List<BannerBean.ListBean> beanList) {
        mBeanList = beanList == null ? new ArrayList<>() : beanList;
        // Only the header row is rebound; the hosts are left alone.
        notifyItemChanged(0);
    }

    public void setRankListBeans(List<RankListBean.ListBean> rankList) {
        mRankList = rankList == null ? new ArrayList<>() : rankList;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty host list still shows one row.
        return mDatas.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // The header's id is -1 and each host's id is its user_id. These ids take effect only when
        // stable ids are enabled, and then two hosts with the same user_id would share an id.
        return position == 0 ? -1 : mDatas.get(position - 1).getUser_id();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_HOST;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_host_header, parent, false));
        }
        return new HostHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_host, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder header = (HeaderHolder) holder;
            // An empty banner list hides the banner, but an adapter is still attached.
            header.banner.setVisibility(mBeanList.isEmpty() ? View.GONE : View.VISIBLE);
            // A new BannerAdapter is built on every header bind, so each call to either setter
            // resets the banner to the current list.
            BannerAdapter bannerAdapter = new BannerAdapter(mContext);
            header.banner.setAdapter(bannerAdapter);
            bannerAdapter.updateItems(mBeanList);
            // Clearing the row first stops avatars from piling up when the header is rebound.
            header.llRank.removeAllViews();
            for (RankListBean.ListBean rank : mRankList) {
                ImageView head = new ImageView(mContext);
                // Each ranked avatar is a square with sides of the dp_40 dimension.
                int size = mContext.getResources().getDimensionPixelSize(R.dimen.dp_40);
                head.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                ImageLoadeUtils.loadOvalImage(mContext, rank.getAvatar(), head);
                head.setOnClickListener(v -> UserDetailNewActivity.toActivity(mContext, rank.getUser_id()));
                header.llRank.addView(head);
            }
            return;
        }
        // Skips the header. For example, position 1 shows mDatas.get(0).
        ItemUserInfoBean bean = mDatas.get(position - 1);
        HostHolder hostHolder = (HostHolder) holder;
        ImageLoadeUtils.loadImage(mContext, bean.getAvatar(), hostHolder.ivHead);
        hostHolder.tvName.setText(bean.getNick_name());
        hostHolder.itemView.setOnClickListener(v -> UserDetailNewActivity.toActivity(mContext, bean.getUser_id()));
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        Banner banner;
        LinearLayout llRank;

        HeaderHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            llRank = itemView.findViewById(R.id.ll_rank);
        }
    }

    static class HostHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;

        HostHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
