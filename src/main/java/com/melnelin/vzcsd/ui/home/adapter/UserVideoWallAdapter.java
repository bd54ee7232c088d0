/*
 * Shows a user's video wall with the same square cells, layouts and delete flow as the photo wall.
 * Types 1, 2 and 3 all count as filled cells, and the add cell is drawn selected and labeled for a
 * video cover. onCreateViewHolder inflates by view type and onBindViewHolder fills the cell from
 * the PhotoWallBean at that position. Taps reach the registered OnClickItemListener. The delete
 * icon blanks the bean, redraws the cell as an add cell and posts a DelWallEvent with the old
 * type.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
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
import com.melnelin.vzcsd.base.adapter.BaseRecyclerAdapter;
import com.melnelin.vzcsd.bean.home.PhotoWallBean;
import com.melnelin.vzcsd.event.DelWallEvent;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户视频墙适配器
 */
public class UserVideoWallAdapter extends BaseRecyclerAdapter<PhotoWallBean, RecyclerView.ViewHolder> {
    public static int ITEM_TYPE_NORMAL = 1;
    public static int ITEM_TYPE_EMPTY = 0;


    //列宽
    private int itemW = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 56)) / 3;

    public UserVideoWallAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        int pos = position;

        // Types 1 to 3 give a filled cell. Type 0 (set by delete), any other value, a null list or
        // a position past the end give the add cell.
        if (mDatas != null && pos < mDatas.size()) {
            int type = mDatas.get(pos).getType();
            if (type == 1 || type == 2 || type == 3) {
                return ITEM_TYPE_NORMAL;
            } else {
                return ITEM_TYPE_EMPTY; //添加图标项
            }
        } else {
            return ITEM_TYPE_EMPTY; //添加图标项
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The bean is fetched before the holder kind is checked, so each bound position, including
        // add cells, must exist in mDatas.
        final PhotoWallBean bean = mDatas.get(position);
        // Cells are square, with a side of a third of the screen width minus 56dp. For example, a
        // 1080px screen with 56dp at 168px gives 304px. A non-positive width keeps the layout's
        // own size.
        if (itemW > 0) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(itemW, itemW);
            holder.itemView.setLayoutParams(lp);
        }

        // The click reports the position captured at this bind, not a later one.
        holder.itemView.setOnClickListener(view -> {
            if (mOnClickItemListener != null) {
                mOnClickItemListener.onClick(position);
            }
        });

        if (holder instanceof WallEmptyHolder) {
            WallEmptyHolder emptyHolder = (WallEmptyHolder) holder;
            // Unlike the photo wall's add cell, both the cell and its label are set selected at
            // every bind.
            emptyHolder.itemView.setSelected(true);
            emptyHolder.mTvAdd.setSelected(true);
            emptyHolder.mTvAdd.setText("视频封面");

        } else if (holder instanceof WallNormalHolder) {
            WallNormalHolder normalHolder = (WallNormalHolder) holder;
            //状态
            int status = bean.getStatus();
            // Status 1 hides the label. Status 0 shows the pending-review text in white, and
            // anything else shows the rejected text in red.
            if (status == 1) {
                normalHolder.mTvStatus.setVisibility(View.GONE);
                normalHolder.mTvStatus.setTextColor(Color.parseColor("#ffffff"));
            } else {
                normalHolder.mTvStatus.setVisibility(View.VISIBLE);
                if (status == 0) {
                    normalHolder.mTvStatus.setText("待审核");
                    normalHolder.mTvStatus.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    normalHolder.mTvStatus.setText("审核不通过");
                    normalHolder.mTvStatus.setTextColor(Color.parseColor("#F55363"));
                }
            }
            // every type other than a plain image shows the play icon
            if (bean.getType() != 1) {
                // Types 2 and 3 both reach this branch, so a type 3 bean shows the play icon just
                // as a type 2 bean does.
                normalHolder.mIvPlay.setVisibility(View.VISIBLE);

            } else {
                normalHolder.mIvPlay.setVisibility(View.GONE);
            }

            // Without a link, the image is cleared so a recycled holder drops its old picture, and
            // delete is hidden.
            if (!TextUtils.isEmpty(bean.getLink())) {
                Logger.d(" link = " + bean.getLink());
                ImageLoadeUtils.loadCornerImage(mContext, bean.getLink(), 12, normalHolder.mIvImg);
                normalHolder.mIvDel.setVisibility(View.VISIBLE);

            } else {
                normalHolder.mIvImg.setImageDrawable(null);
                normalHolder.mIvDel.setVisibility(View.GONE);
            }

            // The shared bean is changed in place. Its type is saved first, then it is reset to
            // type 0 with an empty link and name. getItemViewType then reports the add type, and
            // notifyItemChanged redraws this position as an add cell.
            normalHolder.mIvDel.setOnClickListener(v -> {
                Logger.d(" type = " + bean.getType());
                Logger.d(" link = " + bean.getLink());

                int status1 = bean.getType();
                bean.setType(0);
                bean.setLink("");
                bean.setName("");
                notifyItemChanged(position, "");

                Log.e("TAG13", "onBindViewHolder: " + status1);
                // Listeners receive the position and the pre-reset type, for example 3 for a type
                // 3 item.
                EventBus.getDefault().post(new DelWallEvent(position, status1));
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only ITEM_TYPE_EMPTY gives the add layout; every other view type gets a filled cell.
        if (viewType == ITEM_TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_wall_add_empty, parent, false);
            return new WallEmptyHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_wall_add_normal, parent, false);
            return new WallNormalHolder(view);
        }
    }

    public static class WallEmptyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add)
        ImageView mIvAdd;
        @BindView(R.id.tv_add)
        TextView mTvAdd;

        public WallEmptyHolder(@NonNull View itemView) {
            super(itemView);
            // Missing ids fail here, when ButterKnife.bind runs at holder creation.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class WallNormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        @BindView(R.id.iv_play)
        ImageView mIvPlay;
        @BindView(R.id.tv_status)
        TextView mTvStatus;

        public WallNormalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //item 点击事件
    private UserVideoWallAdapter.OnClickItemListener mOnClickItemListener;

    /**
     * Replaces any earlier listener; a null listener makes taps do nothing.
     */
    public void setOnClickItemListener(UserVideoWallAdapter.OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClick(int pos);
    }
}
