/*
 * Binds HomeTopTabBean items into icon-and-title cells inflated from item_home_entry_tab. A tap
 * passes the bean's type string, not its position, to the one registered listener.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.home.HomeTopTabBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

/**
 * The home page's entrance grid; a tap hands the entrance's type to the listener.
 */
public class HomeEntryTabAdapter extends BaseRecyclerMoreAdapter<HomeTopTabBean> {
    /**
     * Null until setOnItemClickListenter is called; the null check in the click handler drops any
     * tap that comes before that.
     */
    private OnItemClickListener mListener;

    public HomeEntryTabAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListenter(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EntryHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_entry_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeTopTabBean bean = mDatas.get(position);
        EntryHolder entryHolder = (EntryHolder) holder;
        entryHolder.tvTitle.setText(bean.getTitle());
        ImageLoadeUtils.loadImage(mContext, bean.getIcon(), entryHolder.ivIcon);
        // The listener is read when the tap happens, not when the row is bound, so a listener set
        // after binding still gets taps. The bean is the one captured for this position at bind
        // time.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(bean.getType());
            }
        });
    }

    public interface OnItemClickListener {
        void onClick(String tag);
    }

    /**
     * Finds the icon and title views once per inflated row, so a rebind only sets their content.
     */
    static class EntryHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;

        EntryHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_entry_icon);
            tvTitle = itemView.findViewById(R.id.tv_entry_title);
        }
    }
}
