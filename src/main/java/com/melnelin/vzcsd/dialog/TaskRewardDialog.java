/*
 * Dialog showing a completed task's name and its coin reward from a TaskDoneBean. It passes
 * gravity 0 and a 280dp width to the base dialog. The static show method checks the activity
 * first, and both buttons only dismiss.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.me.TaskDoneBean;
import com.melnelin.vzcsd.databinding.DialogTaskRewardReceiverBinding;
import com.melnelin.vzcsd.utils.ScreenUtils;

/**
 * 任务奖励: pushed by the server when a task is completed, with the coins its reward gives.
 */
public class TaskRewardDialog extends BaseDialog {
    /**
     * Used in initView to build the reward text.
     */
    private final TaskDoneBean bean;

    public TaskRewardDialog(@NonNull Context context, TaskDoneBean bean) {
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 280));
        this.bean = bean;
    }

    /**
     * Shows on the given activity; a missing or closing activity shows nothing.
     */
    public static void show(Activity activity, TaskDoneBean bean) {
        // A dialog on a finishing activity's window can fail with a bad window token, so the call
        // gives up quietly.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Always builds a new instance, so two calls show two dialogs.
        new TaskRewardDialog(activity, bean).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task_reward_receiver;
    }

    @Override
    protected void initView() {
        // Binds to the content view's first child, so the layout must already be set.
        DialogTaskRewardReceiverBinding binding = DialogTaskRewardReceiverBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // With reward 5 the text is the task name followed by " +5金币".
        binding.tvCoin.setText(bean.getName() + " +" + bean.getReward() + "金币");
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> dismiss());
    }
}
