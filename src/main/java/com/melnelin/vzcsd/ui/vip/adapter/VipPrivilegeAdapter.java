/*
 * Shows a list of membership privileges, one row per item in the inherited mDatas list.
 * onCreateViewHolder inflates item_my_vip, and onBindViewHolder hands each item to
 * ItemViewHolder.bind. bind loads the item's icon into the image view through ImageLoadeUtils and
 * sets the name and description texts. bind attaches no click listener to the row.
 */
package com.melnelin.vzcsd.ui.vip.adapter;

import android.content.Context;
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
import com.melnelin.vzcsd.bean.vip.VipPrivilegeBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

public class VipPrivilegeAdapter extends BaseRecyclerMoreAdapter<VipPrivilegeBean.DataDTO> {
    private int selectedPosition = -1;

    public VipPrivilegeAdapter(Context context) {
        super(context);
    }

    public void setDefaultSelected() {
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public interface OnPrivilegeClickListener {
        void setOnClick(int position);
    }

    public OnPrivilegeClickListener getOnPriceItemClick() {
        return onPriceItemClick;
    }

    public void setOnPriceItemClick(OnPrivilegeClickListener onPriceItemClick) {
        this.onPriceItemClick = onPriceItemClick;
    }

    public OnPrivilegeClickListener onPriceItemClick;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, since the
        // RecyclerView attaches it itself.
        return new VipPrivilegeAdapter.ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_vip, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.desc)
        TextView desc;
        public ItemViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The position argument is not read here; the row's content depends only on the item.
         */
        public void bind(VipPrivilegeBean.DataDTO data, int position) {
            ImageLoadeUtils.loadImageDefault(data.getIcon(),img);
            title.setText(data.getName());
            desc.setText(data.getDesc());
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so a row's id shifts when rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty one.
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }
}
