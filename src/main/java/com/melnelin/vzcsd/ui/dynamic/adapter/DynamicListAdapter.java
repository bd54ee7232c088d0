/*
 * RecyclerView adapter over BaseRecyclerMoreAdapter's mDatas for one user's moment list. addItems
 * appends a page as an inserted range, so rows already shown are not rebound. Each bind sets every
 * view, visibility included, because rows are recycled between moments.
 */
package com.melnelin.vzcsd.ui.dynamic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.dynamic.DynamicListBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

import java.util.List;

/**
 * One user's moments: time, text, first picture, likes and comments. source names the screen
 * showing them ("MyDynamicActivity" for my own, "UserDynamicActivity" for another user's).
 */
public class DynamicListAdapter extends BaseRecyclerMoreAdapter<DynamicListBean.ListBean> {
    private final String source;

    public DynamicListAdapter(Context context, String source) {
        super(context);
        this.source = source;
    }

    public List<DynamicListBean.ListBean> getDatas() {
        // Returns the adapter's own list rather than a copy, so changes made through it show only
        // after a notify call.
        return mDatas;
    }

    public void addItems(List<DynamicListBean.ListBean> items) {
        // A null or empty page changes nothing.
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mDatas.size();
        mDatas.addAll(items);
        // Example: with 10 rows and a page of 5, rows 10 to 14 are announced as inserted.
        notifyItemRangeInserted(start, items.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DynamicListBean.ListBean bean = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_time.setText(bean.getPub_time());
        // Null or empty words hide the text line instead of leaving a blank gap.
        viewHolder.tv_content.setVisibility(TextUtils.isEmpty(bean.getWords()) ? View.GONE : View.VISIBLE);
        viewHolder.tv_content.setText(bean.getWords());
        // Only the first thumbnail is shown, with 8 as the corner value passed to the loader; a
        // null or empty list hides the picture.
        if (bean.getThumb_images() != null && bean.getThumb_images().size() > 0) {
            viewHolder.iv_img.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadCornerImage(mContext, bean.getThumb_images().get(0), 8, viewHolder.iv_img);
        } else {
            viewHolder.iv_img.setVisibility(View.GONE);
        }
        // A count of 0 shows the label, and any other count shows only the number; for example, 12
        // likes show "12".
        viewHolder.tv_zan.setText(bean.getLike_num() == 0 ? "点赞" : bean.getLike_num() + "");
        viewHolder.tv_pinglun.setText(bean.getComment_num() == 0 ? "评论" : bean.getComment_num() + "");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time, tv_content, tv_zan, tv_pinglun;
        private ImageView iv_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            tv_pinglun = itemView.findViewById(R.id.tv_pinglun);
        }
    }
}
