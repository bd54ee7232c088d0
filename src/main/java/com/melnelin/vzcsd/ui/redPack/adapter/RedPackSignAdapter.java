package com.melnelin.vzcsd.ui.redPack.adapter;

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
import com.melnelin.vzcsd.bean.redPack.RedPackRewardBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

/**
 * The seven days of the sign-in reward: each day's reward and whether it is signed. The day
 * marked with tips is today's when not yet signed (signin_today 0). type 0 is the large cell of
 * the task page and sign dialog, 1 the small cell of the "me" tab.
 */
public class RedPackSignAdapter extends BaseRecyclerMoreAdapter<RedPackRewardBean.SigninListDTO> {
    private final int type;
    private int signin_today;

    public RedPackSignAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    public void setSignin_today(int signin_today) {
        this.signin_today = signin_today;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = type == 1 ? R.layout.item_red_pack_sign_small : R.layout.item_red_pack_sign;
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RedPackRewardBean.SigninListDTO item = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        boolean today = item.isTips() && signin_today == 0;
        ImageLoadeUtils.loadImage(item.getIcon(), viewHolder.iv_icon);
        viewHolder.tv_num.setText(item.getNum() + item.getName());
        viewHolder.tv_day.setText(item.getSignined() == 1 ? "已签" : today ? "今天" : "第" + item.getDay() + "天");
        viewHolder.itemView.setSelected(item.getSignined() == 1);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_num, tv_day;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_day = itemView.findViewById(R.id.tv_day);
        }
    }
}
