/*
 * Shows the current user's fans and lets the user follow or unfollow each fan from the row. bind
 * picks the row's look from the item's status (1 frozen, 2 missing user, anything else normal),
 * gender, follow flag and VIP flag. It sets every view on each call because holders are reused.
 * Tapping the follow button calls user_follow, which posts the opposite follow state to the
 * server. On success, user_follow writes the new state back to the item and redraws that row.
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
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.home.ItemUserInfoBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.ui.dynamic.utils.NickNameColorUtils;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;

/**
 * 我的粉丝列表
 */
public class MyFansAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {
    public MyFansAdapter(Context context){
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_fans, parent, false));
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
     * Not static, so bind can reach mContext and user_follow on the adapter.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        ImageView civ_head;
        @BindView(R.id.tv_name) TextView tv_name;
        @BindView(R.id.tv_sex) TextView tv_sex;
        @BindView(R.id.tv_attention) TextView tv_attention;
        @BindView(R.id.iv_head_bg) ImageView iv_head_bg;
        @BindView(R.id.in_vip) ImageView in_vip;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bind(final int position, final ItemUserInfoBean item) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only status 0 opens the profile; frozen, missing and any other status ignore
                    // the tap.
                    if(item.getStatus()==0){
                        UserDetailNewActivity.toActivity(mContext, item.getUser_id());
                    }
                }
            });

            // Frozen (1) and missing (2) users show a stock avatar chosen by gender and a fixed
            // notice in place of the nickname, and the follow button is hidden.
            if (item.getStatus()==1){
                civ_head.setImageResource(item.getGender()==1 ? R.mipmap.icon_man_avator_normal : R.mipmap.icon_woman_avator_normal);
                tv_name.setText("该账户已冻结");
                tv_attention.setVisibility(View.GONE);
            }else if (item.getStatus()==2){
                civ_head.setImageResource(item.getGender()==1 ? R.mipmap.icon_man_avator_normal : R.mipmap.icon_woman_avator_normal);
                tv_name.setText("该用户不存在");
                tv_attention.setVisibility(View.GONE);
            }else{
                ImageLoadeUtils.loadImage(item.getAvatar(), civ_head);
                tv_name.setText(item.getNick_name());
                tv_attention.setVisibility(View.VISIBLE);
                // is_followed 1 shows the grey followed state; any other value shows the follow
                // style with white text.
                if(item.getIs_followed()==1){
                    tv_attention.setText("已关注");
                    tv_attention.setTextColor(Color.parseColor("#666666"));
                    tv_attention.setBackgroundResource(R.drawable.base_bg_f4f4f4_solid_30);
                }else{
                    tv_attention.setText("关注");
                    tv_attention.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_attention.setBackgroundResource(R.drawable.login_btn_bg);
                }
            }
            Drawable drawable;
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
            tv_sex.setText(""+item.getAge());

            // Set for every row; on frozen or missing rows the button is GONE, so it receives no
            // taps.
            tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    user_follow(position, item);
                }
            });

            // 是否开通vip
            if (item.getIs_vip() == 1) {
                // VIP rows show the badge and the frame behind the avatar, and the name styling is
                // left to NickNameColorUtils.
                in_vip.setVisibility(View.VISIBLE);
                iv_head_bg.setVisibility(View.VISIBLE);
                NickNameColorUtils.setNickNameColor(tv_name);
            } else {
                // Non-VIP rows reset the colour and clear the paint's shader, so a reused holder
                // that last showed a VIP row does not keep that row's name styling.
                in_vip.setVisibility(View.GONE);
                iv_head_bg.setVisibility(View.GONE);
                tv_name.setTextColor(Color.parseColor("#333333"));
                tv_name.getPaint().setShader(null);
            }
        }
    }

    /**
     * newState is the opposite of the current flag: is_followed 1 sends op 0 to unfollow, and any
     * other value sends op 1 to follow.
     */
    private void user_follow(final int position, final ItemUserInfoBean item){
        final int newState;
        if(item.getIs_followed()==1){
            newState = 0;
        }else{
            newState =  1;
        }
        // The request is tagged with mContext, so OkGo can cancel it together with other requests
        // carrying the same tag.
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.followUrl)
                .params("profile_user_id", item.getUser_id())
                .params("op", newState)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The item changes only after the server reports success, so a failed
                        // request leaves the row as it was. notifyItemChanged then rebinds the row
                        // at the position captured when it was bound.
                        item.setIs_followed(newState);
                        if (newState==1){
                            ToastUtil.showToast("关注成功");
                        }else{
                            ToastUtil.showToast("取消关注成功");
                        }
                        notifyItemChanged(position);
                    }
                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        // Failures are handled by JsonCallback; the item and row stay unchanged.
                        super.onError(response);
                    }
                });
    }
}
