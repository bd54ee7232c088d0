/*
 * Shows the list of users the current user follows. Each row gets the avatar, nickname, a gender
 * badge with the age, and an online or do-not-disturb label, and tapping a row opens that user's
 * detail page. Rows come from the inherited mDatas list and are inflated with the inherited
 * mContext. onCreateViewHolder inflates item_my_attention, and onBindViewHolder passes the item at
 * that position to ItemViewHolder.bind. bind sets every view on each call because holders are
 * reused for other items.
 */
package com.melnelin.vzcsd.ui.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.melnelin.vzcsd.bean.home.ItemUserInfoBean;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

/**
 * 我的关注列表
 */
public class MyAttentionAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {
    public MyAttentionAdapter(Context context){
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_attention, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
        itemViewHolder.bind(position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mDatas==null ? 0 : mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items are inserted or removed
        // before it.
        return position;
    }

    /**
     * Not static, so bind can use the adapter's mContext.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        ImageView civ_head;
        @BindView(R.id.tv_name) TextView tv_name;
        @BindView(R.id.tv_sex) TextView tv_sex;
        @BindView(R.id.tv_online) TextView tv_online;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bind(final int position, final ItemUserInfoBean item) {
            // The listener is replaced on every bind so a reused holder opens the user of its
            // current item, not one it showed earlier.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDetailNewActivity.toActivity(mContext, item.getUser_id());
                }
            });

            ImageLoadeUtils.loadImage(item.getAvatar(), civ_head);
            tv_name.setText(item.getNick_name());

            Drawable drawable;
            // Gender 1 gets the male badge and icon; any other value gets the female ones.
            if(item.getGender()==1){
                tv_sex.setBackgroundResource(R.mipmap.sex_bog_bg);
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_nan);
            }else{
                tv_sex.setBackgroundResource(R.mipmap.sex_bg);
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_w_g);
            }
            // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is
            // sized to its minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            tv_sex.setCompoundDrawables(drawable, null, null, null);
            // Concatenating with an empty string turns the age value into text for the label.
            tv_sex.setText(""+item.getAge());

            // Only status 1 reads as online in dark text; every other value shows do-not-disturb
            // in a lighter grey.
            if(item.getOnline_status()==1){
                tv_online.setText("在线");
                tv_online.setTextColor(Color.parseColor("#333333"));
            }else{
                tv_online.setText("请勿打扰");
                tv_online.setTextColor(Color.parseColor("#999999"));
            }


        }
    }
}
