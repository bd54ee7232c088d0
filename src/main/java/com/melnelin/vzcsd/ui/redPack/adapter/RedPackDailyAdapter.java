/*
 * Binds task rows: an icon, a name with progress, the reward text and one action button. A tap
 * reads the task's buttong_status at that moment: 1 posts the claim to getRewardUrl and, on
 * success, marks the task claimed locally and redraws its row; 0 runs doTask; any other value does
 * nothing. Rows are not fetched again after a claim, so the change lives only in the bound item.
 */
package com.melnelin.vzcsd.ui.redPack.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.melnelin.vzcsd.bean.redPack.RedPackTaskBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.event.TaskActionEvent;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;

import app.config.ApiConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * Daily and newcomer tasks. The button of a task shows buttong_text: status 0 goes to do the
 * task, 1 claims its reward, 2 means the reward was claimed.
 */
public class RedPackDailyAdapter extends BaseRecyclerMoreAdapter<RedPackTaskBean.DailyTaskDTO> {

    public RedPackDailyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_pack_daily, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RedPackTaskBean.DailyTaskDTO item = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoadeUtils.loadImage(item.getIcon(), viewHolder.iv_icon);
        // With name Chat, done 2, total 5 and unit min, this reads Chat(2/5min).
        viewHolder.tv_name.setText(item.getName() + "(" + item.getTask_done() + "/" + item.getTask_total() + item.getTask_unit() + ")");
        viewHolder.tv_desc.setText(item.getReward_desc());
        viewHolder.tv_button.setText(item.getButtong_text());
        // Only status 2 disables the button. Other values leave it enabled, though a tap does
        // nothing unless the status is 0 or 1.
        viewHolder.tv_button.setEnabled(item.getButtong_status() != 2);
        viewHolder.tv_button.setOnClickListener(v -> {
            // The status is read from the item when tapped, not at bind time. Once a claim has
            // succeeded, further taps do nothing, even before the row is redrawn.
            if (item.getButtong_status() == 1) {
                // The position is taken at tap time and reused when the reply arrives to redraw
                // that row.
                getReward(item, holder.getAdapterPosition());
            } else if (item.getButtong_status() == 0) {
                doTask(item.getAction());
            }
        });
    }

    /**
     * Recharge tasks open the recharge center; every action is posted so that the screens
     * showing tasks can close for it.
     */
    private void doTask(String action) {
        if ("recharge".equals(action)) {
            mContext.startActivity(new Intent(mContext, TopUpMoneyActivity.class));
        }
        // Posted for recharge too, after the recharge screen has been started.
        EventBus.getDefault().post(new TaskActionEvent(action));
    }

    //领取任务奖励
    private void getReward(RedPackTaskBean.DailyTaskDTO item, int position) {
        // With no cache, every tap sends a request. tag(this) groups the request under this
        // adapter so that it can be cancelled by tag.
        OkGo.<LzyResponse>post(ApiConfig.getRewardUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .params("task_id", item.getId())
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        // Only a success reply changes the item. Status 2 disables the button and
                        // makes further taps no-ops, and the button then shows the claimed text.
                        item.setButtong_status(2);
                        item.setButtong_text("已领取");
                        notifyItemChanged(position);
                    }
                });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_name, tv_desc, tv_button;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_button = itemView.findViewById(R.id.tv_button);
        }
    }
}
