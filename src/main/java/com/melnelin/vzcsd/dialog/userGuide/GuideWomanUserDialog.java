/*
 * Sets the title, then appends one plain TextView to ll_task for each task, labelled with its
 * status; the button closes the dialog.
 */
package com.melnelin.vzcsd.dialog.userGuide;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.guide.DialogGuideNewBean;
import com.melnelin.vzcsd.dialog.BaseDialog;

/**
 * 新主播指南: the new host's tasks, each marked done or to do.
 */
public class GuideWomanUserDialog extends BaseDialog {
    /**
     * Both the bean and its task list must be non-null; an empty list just shows no rows.
     */
    private final DialogGuideNewBean bean;

    public GuideWomanUserDialog(Activity context, DialogGuideNewBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_woman_user;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
        LinearLayout llTask = findViewById(R.id.ll_task);
        for (DialogGuideNewBean.TaskListDTO task : bean.getTask_list()) {
            TextView textView = new TextView(context);
            // A status of 1 marks the task done ("已完成"); any other value marks it to do ("去完成").
            textView.setText(task.getName() + (task.getStatus() == 1 ? "（已完成）" : "（去完成）"));
            llTask.addView(textView);
        }
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
