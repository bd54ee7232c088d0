/*
 * Shows withdrawal records in a RecyclerView. onCreateViewHolder inflates item_withdraw_list into
 * an ItemViewHolder for every viewType, and onBindViewHolder gives that holder the ListBean at the
 * same index of mDatas. The holder then fills the description, status text and color, time, remark
 * and title. getItemCount reports zero while mDatas is null, so no row is bound until a list is
 * present.
 */
package com.melnelin.vzcsd.ui.me.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.me.SubjectsBean;
import com.melnelin.vzcsd.bean.me.WithdrawListBean;

import java.util.List;

public class WithdrawListAdapter extends BaseRecyclerMoreAdapter<WithdrawListBean.ListBean> {
    private int curIndex;

    private TopUpMoneyClickListener topUpMoneyClickLis;

    public WithdrawListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.bind(position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        List<WithdrawListBean.ListBean> datas = this.mDatas;
        // A null list counts as empty instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position, so ids follow the row index rather than the record;
        // position 3 has id 3 whatever record sits there.
        return position;
    }

    public void setTopUpMoneyClickLis(TopUpMoneyClickListener topUpMoneyClickLis) {
        this.topUpMoneyClickLis = topUpMoneyClickLis;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_mark)
        TextView tv_mark;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_time)
        TextView tv_time;
        /**
         * Color list the layout gives tv_state, read once before any bind so that a reused row can
         * go back to it.
         */
        private final ColorStateList defaultStateColors;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultStateColors = tv_state.getTextColors();
        }

        public void bind(int position, WithdrawListBean.ListBean listDTO) {
            tv_content.setText(listDTO.getDesc());
            tv_state.setText(listDTO.getStatus_desc());
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for other text; with no color, the saved default is
            // restored so a color from an earlier record does not linger on a reused row.
            if (!TextUtils.isEmpty(listDTO.getStatus_color())) {

                tv_state.setTextColor(Color.parseColor(listDTO.getStatus_color()));
            } else {
                tv_state.setTextColor(defaultStateColors);
            }
            tv_time.setText(listDTO.getTime());
            // An empty or null remark hides tv_mark with GONE, so it takes no space; otherwise the
            // text is set and the view is shown again, since a reused row may have been hidden.
            if (TextUtils.isEmpty(listDTO.getMark())) {
                tv_mark.setVisibility(View.GONE);
            } else {
                tv_mark.setText(listDTO.getMark());
                tv_mark.setVisibility(View.VISIBLE);

            }
            // A null or empty title falls back to a fixed default title string.
            if (!TextUtils.isEmpty(listDTO.getTitle())){
                tvTitle.setText(listDTO.getTitle());
            } else {
                tvTitle.setText("提现");
            }
        }
    }

    public interface TopUpMoneyClickListener {
        void onItemClick(SubjectsBean.ListBean cardBean);
    }
}
