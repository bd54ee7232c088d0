/*
 * Shows a user's photo wall as a grid of square cells, one per PhotoWallBean in mDatas.
 * getItemViewType picks a filled cell for types 1 and 2 and an add cell for anything else,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the bean. A
 * tap on a cell goes to the registered OnClickItemListener. A tap on the delete icon blanks the
 * bean in place, redraws that position as an add cell and posts a DelWallEvent on the default
 * EventBus.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
 * 用户照片墙适配器
 */
public class UserPhotoWallAdapter extends BaseRecyclerAdapter<PhotoWallBean, RecyclerView.ViewHolder> {
    public static int ITEM_TYPE_NORMAL = 1;
    public static int ITEM_TYPE_EMPTY = 0;


    //列宽
    private int itemW = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 56)) / 3;

    public UserPhotoWallAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        int pos = position;

        // A null list or a position past the end also gets the add cell. So does a bean that the
        // delete icon has reset to type 0.
        if (mDatas != null && pos < mDatas.size()) {
            int type = mDatas.get(pos).getType();
            // 1 = image, 2 = video
            if (type == 1 || type == 2) {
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
        // The bean is read before the holder kind is checked, so every bound position, add cells
        // included, needs an entry in mDatas.
        final PhotoWallBean bean = mDatas.get(position);
        // itemW is a third of the screen width minus 56dp, fixed when the adapter is built. If
        // dip2px gives 168px for 56dp, a 1080px screen yields (1080 - 168) / 3 = 304px square
        // cells. When itemW is not positive, the inflated layout's own size is kept.
        if (itemW > 0) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(itemW, itemW);
            holder.itemView.setLayoutParams(lp);
        }

        // The lambda keeps the position passed to this bind, so the listener gets that index until
        // the cell is bound again.
        holder.itemView.setOnClickListener(view -> {
            if (mOnClickItemListener != null) {
                mOnClickItemListener.onClick(position);
            }
        });

        if (holder instanceof WallEmptyHolder) {
            WallEmptyHolder emptyHolder = (WallEmptyHolder) holder;
            emptyHolder.mTvAdd.setText("照片");
            // Selection is cleared on both the cell and its label at every bind, so a recycled add
            // cell never keeps a selected state.
            emptyHolder.itemView.setSelected(false);
            emptyHolder.mTvAdd.setSelected(false);

        } else if (holder instanceof WallNormalHolder) {
            WallNormalHolder normalHolder = (WallNormalHolder) holder;
            //状态
            int status = bean.getStatus();
            // Status 1 hides the label. Status 0 shows the pending-review text in white, and any
            // other value shows the rejected text in red.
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
            if (bean.getType() == 2) {
                normalHolder.mIvPlay.setVisibility(View.VISIBLE);

            } else {
                normalHolder.mIvPlay.setVisibility(View.GONE);
            }

            // An empty link clears the image, so a recycled holder does not show an earlier bean's
            // picture. It also hides delete, since there is nothing to remove.
            if (!TextUtils.isEmpty(bean.getLink())) {
                Logger.d(" link = " + bean.getLink());
                ImageLoadeUtils.loadCornerImage(mContext, bean.getLink(), 12, normalHolder.mIvImg);
                normalHolder.mIvDel.setVisibility(View.VISIBLE);

            } else {
                normalHolder.mIvImg.setImageDrawable(null);
                normalHolder.mIvDel.setVisibility(View.GONE);
            }

            // This edits the shared bean directly. The old type is saved first, then type 0, an
            // empty link and an empty name make getItemViewType return the add type, so
            // notifyItemChanged redraws this position as an add cell.
            normalHolder.mIvDel.setOnClickListener(v -> {
                Logger.d(" type = " + bean.getType());
                Logger.d(" link = " + bean.getLink());
                int status1 = bean.getType();
                bean.setType(0);
                bean.setLink("");
                bean.setName("");
                notifyItemChanged(position, "");


                // The event carries the position and the type from before the reset, for example 2
                // when a video was removed.
                EventBus.getDefault().post(new DelWallEvent(position,status1));
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only ITEM_TYPE_EMPTY inflates the add layout; any other view type gets a filled cell.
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
            // ButterKnife.bind fills the annotated fields from itemView, so a missing id fails
            // when the holder is created, not during binding.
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
    private OnClickItemListener mOnClickItemListener;

    /**
     * Replaces any earlier listener; with null, cell taps do nothing.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onClick(int pos);
    }
}
