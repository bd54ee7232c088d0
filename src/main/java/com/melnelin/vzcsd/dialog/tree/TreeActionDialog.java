/*
 * A bottom sheet as wide as the screen. Its title depends on from and the partner's nickname, so
 * setFrom and setToUserInfo must be called before show, since initView reads them.
 */
package com.melnelin.vzcsd.dialog.tree;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.dialog.BaseDialog;
import com.melnelin.vzcsd.utils.ScreenUtils;

/**
 * 许愿树 sheet, opened from a home banner (from 1) or from a chat, where it names the chat
 * partner.
 */
public class TreeActionDialog extends BaseDialog {

    /**
     * The default of 0 is treated like any value other than 1, which means the partner's name is
     * used when one is set.
     */
    private int from;
    private String toNickName;

    public TreeActionDialog(@NonNull Context context) {
        super(context, Gravity.BOTTOM, ScreenUtils.getScreenWidth(MyApplication.getInstance()));
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Of the three arguments, only the nickname is kept; it is the only one the title reads.
     */
    public void setToUserInfo(String toImAccount, int toUserId, String toNickName) {
        this.toNickName = toNickName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tree_action;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        // For example, from 0 with the nickname "A" gives "为A许个愿吧"; from 1, or an empty nickname,
        // gives the generic title.
        if (from != 1 && !TextUtils.isEmpty(toNickName)) {
            tvTitle.setText("为" + toNickName + "许个愿吧");
        } else {
            tvTitle.setText("许愿树");
        }
        findViewById(R.id.iv_del).setOnClickListener(v -> dismiss());
    }
}
