/*
 * Shows purchasable price plans as a list of rows, with at most one row drawn as selected. Rows
 * come from the inherited mDatas list. onCreateViewHolder inflates item_price, and
 * onBindViewHolder hands each plan and its position to ItemViewHolder.bind. bind fills the texts,
 * picks the selected or normal backgrounds by comparing the position with selectedPosition, and
 * makes a tap report the position to OnPriceClickListener. Tapping does not change the selection
 * by itself: selectedPosition changes only through setDefaultSelected.
 */
package com.melnelin.vzcsd.ui.vip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.vip.VipPriceBean;

public class VipPriceAdapter extends BaseRecyclerMoreAdapter<VipPriceBean.DataDTO> {
    /**
     * -1 matches no adapter position, so no row is highlighted until setDefaultSelected is called.
     */
    private int selectedPosition = -1;

    public VipPriceAdapter(Context context) {
        super(context);
    }

    public void setDefaultSelected(int selectedPosition) {
        this.selectedPosition=selectedPosition;
        // Every row is rebound, so the old selected row gets its normal backgrounds back and the
        // new one gets the selected backgrounds.
        notifyDataSetChanged();
    }

    public interface OnPriceClickListener {
        void setOnClick(int position);
    }

    public OnPriceClickListener getOnPriceItemClick() {
        return onPriceItemClick;
    }

    public void setOnPriceItemClick(OnPriceClickListener onPriceItemClick) {
        this.onPriceItemClick = onPriceItemClick;
    }

    public OnPriceClickListener onPriceItemClick;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipPriceAdapter.ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_price, parent, false));
    }

    /**
     * Colors the characters at indices 0 and 1 with one color and from index 3 to the end with
     * another, leaving index 2 uncolored; the input needs at least three characters or setSpan
     * throws.
     */
    public SpannableString getYouHui(String str) {
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4C4642"));
        spannableString.setSpan(colorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FB841B"));
        spannableString.setSpan(colorSpan2, 3, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.tv_month)
        TextView tv_month;

        @BindView(R.id.tv_y_rmb)
        TextView tv_y_rmb;

        @BindView(R.id.tv_youhui)
        TextView tv_youhui;

        @BindView(R.id.layout)
        ConstraintLayout layout;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(VipPriceBean.DataDTO data, int position) {
            tv_price.setText("￥" + data.getRmb());
            tv_month.setText(data.getMonth() + "个月");
            tv_y_rmb.setText("原价：" + data.getY_rmb());
            // The saving is the original price minus the current price, e.g. 50 and 30 give "立省
            // 20元": "立省" gets the first color, the space none, and "20元" the second color.
            tv_youhui.setText(getYouHui("立省 " + (data.getY_rmb() - data.getRmb()) + "元"));

            if (position == selectedPosition) {
                layout.setBackgroundResource(R.drawable.top_up_bg_new_s);
                tv_youhui.setBackgroundResource(R.drawable.vip_item_yh_s);
            } else {
                layout.setBackgroundResource(R.drawable.top_up_bg_new_n);
                tv_youhui.setBackgroundResource(R.drawable.vip_item_yh_p);
            }

            // The listener is replaced on every bind and captures the position passed then. It
            // calls onPriceItemClick directly, so a listener must be set before rows are tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPriceItemClick.setOnClick(position);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so a row's id shifts when rows are inserted or removed
        // before it.
        return position;
    }

    /**
     * The cast holds because onCreateViewHolder returns an ItemViewHolder for every viewType.
     */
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
