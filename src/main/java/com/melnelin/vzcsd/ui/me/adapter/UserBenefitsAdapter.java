/*
 * Binds each income row from a GrilUserBean.ListDTO, with the avatar, nickname, an "ID:" line and
 * the host share income, into an item_user_benefits view. The list itself is held by
 * BaseRecyclerMoreAdapter as mDatas.
 */
package com.melnelin.vzcsd.ui.me.adapter;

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
import com.melnelin.vzcsd.bean.account.bean.GrilUserBean;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

/**
 * 用户收益: one row per user with the income shared from them.
 */
public class UserBenefitsAdapter extends BaseRecyclerMoreAdapter<GrilUserBean.ListDTO> {

    public UserBenefitsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent but attachToRoot false, so RecyclerView can attach the row
        // itself and the layout's own size parameters still apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_benefits, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is an index into the base adapter's mDatas, so it must be in range of the
        // items last handed to the base class.
        GrilUserBean.ListDTO item = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoadeUtils.loadImage(item.getAvatar(), viewHolder.civ_head);
        viewHolder.tv_user_nickname.setText(item.getNick_name());
        // The profile id is shown after a literal "ID:" prefix, for example "ID:1024" for the
        // value 1024.
        viewHolder.tv_user_id.setText("ID:" + item.getUser_profile_id());
        // String.valueOf turns the income into text whatever its declared type, so setText never
        // gets a bare number, which TextView would read as a string resource id.
        viewHolder.tv_income.setText(String.valueOf(item.getHost_share_income()));
    }

    /**
     * The views are looked up once per holder, so each bind only sets their content and does no
     * further findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView civ_head;
        private TextView tv_user_nickname, tv_user_id, tv_income;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_user_nickname = itemView.findViewById(R.id.tv_user_nickname);
            tv_user_id = itemView.findViewById(R.id.tv_user_id);
            tv_income = itemView.findViewById(R.id.tv_income);
        }
    }
}
