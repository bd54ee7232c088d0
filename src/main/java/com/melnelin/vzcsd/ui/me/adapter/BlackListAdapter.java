/*
 * Shows blacklisted users as rows of avatar and nickname and handles their removal. Binding a row
 * attaches a handler to its remove button. A tap posts the user's id to the remove endpoint, and
 * only when the request succeeds is the item dropped from the base adapter's data and a toast
 * shown.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.me.BlackListBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.ToastUtil;

import app.config.ApiConfig;

/**
 * 黑名单列表: each row can take its user off the blacklist.
 */
public class BlackListAdapter extends BaseRecyclerMoreAdapter<BlackListBean.ListBean> {

    public BlackListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached; RecyclerView attaches
        // the row itself.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_black_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BlackListBean.ListBean item = mDatas.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        ImageLoadeUtils.loadImage(item.getAvatar(), itemViewHolder.civ_head);
        itemViewHolder.tv_name.setText(item.getNick_name());
        // The handler captures the item rather than the position, so a tap still removes the right
        // user after other rows have gone; it is replaced each time the holder is rebound.
        itemViewHolder.tv_remove.setOnClickListener(v -> remove(item));
    }

    /** 移除黑名单: the row goes once the server has taken the user off. */
    private void remove(BlackListBean.ListBean item) {
        // Nothing changes locally before the reply; onSuccess is the only place the row is taken
        // out.
        OkGo.<LzyResponse>post(ApiConfig.blackRemoveUrl)
                .params("black_user_id", item.getUser_id())
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        ToastUtil.showToast("已移除黑名单");
                        // Removes by item, not by index, so the row that goes is the one tapped
                        // even if positions shifted during the request.
                        removeItem(item);
                    }
                });
    }

    /**
     * Looks up the three views once per inflated row, so binding does no view searches.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView civ_head;
        TextView tv_name;
        TextView tv_remove;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_remove = itemView.findViewById(R.id.tv_remove);
        }
    }
}
