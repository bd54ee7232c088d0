/*
 * Shows the day's task list in a centered dialog and lets the user either claim a task's reward or
 * go to the screen that completes it. The constructor inflates the layout and, when a stored user
 * profile exists, binds the passed list to a DayTaskAdapter whose item clicks come back into
 * onItemClick. onCreate then installs that prebuilt view into the window. A click on an item with
 * button status 1 calls the reward endpoint, any other status routes by the item's action string,
 * and both paths end by dismissing the dialog (the reward path only after a successful reply).
 */
package com.melnelin.vzcsd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.cache.CacheMode;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.bean.me.DayTaskBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.eventbean.EventBean;
import com.melnelin.vzcsd.ui.dynamic.activity.PublishDynamicActivity;
import com.melnelin.vzcsd.ui.me.activity.TopUpMoneyActivity;
import com.melnelin.vzcsd.ui.me.adapter.DayTaskAdapter;
import com.melnelin.vzcsd.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;

import java.util.List;

public class DailyTaskDialog extends Dialog {

    private Context context;
    private View contentView;
    private DailyTaskListener listener;
    /**
     * Stays null when no stored profile is found, in which case no list is bound and no item
     * clicks are wired.
     */
    private DayTaskAdapter adapter;

    public DailyTaskDialog(@NonNull Context context, List<DayTaskBean.UserList> todayUserList) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_daily_task, null);
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The list is built only with a stored profile, because the adapter is given a boolean
        // taken from its gender: gender 2 passes true, any other value passes false.
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo != null && context != null) {
            int gender = myInfo.getGender();
            RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new DayTaskAdapter(context, gender == 2);
            recyclerView.setAdapter(adapter);
            adapter.updateItems(todayUserList);
        }
        if (adapter != null) {
            adapter.setOnClickListener((view, item) -> {
                onItemClick(view, item);
            });
        }
    }

    /**
     * The int argument is the clicked row's position, later used to redraw that row. A button
     * status of 1 sends the item to the reward request; any other value, such as 2 after a
     * successful claim, routes by its action instead.
     */
    private void onItemClick(int view, DayTaskBean.UserList item) {
        if (item.getButtong_status()==1){
            getReward(view,item);
        }else {
            handleAction(item);
        }
    }

    private void handleAction(DayTaskBean.UserList item) {
        // This is a switch on a String, so a null action would throw here. "main" and every
        // unknown action post the same EventBean with index set to true; only the recharge case
        // adds a "from" extra to its intent.
        switch (item.getAction()) {
            case "recharge": {
                Intent intent1 = new Intent(context, TopUpMoneyActivity.class);
                intent1.putExtra("from", "TopUpMoneyActivity");
                context.startActivity(intent1);
            }
            break;
            case "moment": {
                Intent intent1 = new Intent(context, PublishDynamicActivity.class);
                context.startActivity(intent1);
            }
            break;
            case "main": {
                EventBean eventBean = new EventBean();
                eventBean.setIndex(true);
                MessageEvent.getInstance().sendEventBean(eventBean);
            }
            break;
            default: {
                EventBean eventBean = new EventBean();
                eventBean.setIndex(true);
                MessageEvent.getInstance().sendEventBean(eventBean);
            }
            break;
        }
        // Every branch closes the dialog once its navigation or event has been issued.
        dismiss();
    }

    /**
     * Runs from onCreate, so the view inflated in the constructor is attached only when the dialog
     * is first shown. The window is centered, and a tap outside cancels it.
     */
    private void setupWindow() {
        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        getContext().getResources().getDisplayMetrics();
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    public void setOnItemClickLis(DailyTaskListener listener) {
        this.listener = listener;
    }

    public interface DailyTaskListener {
        void onClickOk();
    }


    //领取任务奖励
    public void getReward(int position, DayTaskBean.UserList item) {
        // Posts the task id with caching off and tags the request with this dialog, so OkGo can
        // cancel it by that tag. On success the item is marked status 2 in place, the row at
        // position is redrawn with the item as payload, and the dialog closes. On error this class
        // changes nothing and the dialog stays open.
        OkGo.<LzyResponse>post(ApiConfig.getRewardUrl)
                .cacheMode(CacheMode.NO_CACHE)
                .params("task_id", item.getId())
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        Log.e("yyyy", "onSuccess");
                        item.setButtong_status(2);
                        adapter.notifyItemChanged(position, item);
                        dismiss();
                    }

                    // Left empty because the request uses NO_CACHE.
                    @Override
                    public void onCacheSuccess(Response<LzyResponse> response) {

                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }
                });


    }
}
