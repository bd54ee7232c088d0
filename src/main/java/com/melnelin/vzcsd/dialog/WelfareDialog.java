/*
 * Shows the free-minutes text and fills a horizontal avatar row through WelfareHeadAdapter. The
 * rule button opens WelfareRuleDialog with the same bean, on top of this dialog, which stays open.
 */
package com.melnelin.vzcsd.dialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.home.WelfareBean;
import com.melnelin.vzcsd.ui.home.adapter.WelfareHeadAdapter;

/**
 * 日常福利: today's free call minutes over a row of the users waiting; "规则" shows the rule text.
 */
public class WelfareDialog extends BaseDialog {
    /**
     * Must be non-null, because initView dereferences it without a check.
     */
    private final WelfareBean bean;

    public WelfareDialog(Activity context, WelfareBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_welfare;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText("今日免费通话" + bean.getFree_minutes() + "分钟");
        RecyclerView rvHead = findViewById(R.id.rv_head);
        rvHead.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The cast relies on the context being the Activity that was passed to the constructor.
        WelfareHeadAdapter adapter = new WelfareHeadAdapter((Activity) context);
        rvHead.setAdapter(adapter);
        // A null avatar list leaves the row empty instead of failing.
        if (bean.getAvatars() != null) {
            adapter.updateItems(bean.getAvatars());
        }
        findViewById(R.id.tv_rule).setOnClickListener(v -> new WelfareRuleDialog(context, bean).show());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
