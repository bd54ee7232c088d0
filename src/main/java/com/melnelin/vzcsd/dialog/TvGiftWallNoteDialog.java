/*
 * Dialog that shows the given rules text and closes from its button.
 */
package com.melnelin.vzcsd.dialog;

import android.content.Context;
import android.widget.TextView;

import com.melnelin.vzcsd.R;

/**
 * The gift wall's rules.
 */
public class TvGiftWallNoteDialog extends BaseDialog {
    private final String rules;

    public TvGiftWallNoteDialog(Context context, String rules) {
        super(context);
        this.rules = rules;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tv_gift_wall_note;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText(rules);
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
