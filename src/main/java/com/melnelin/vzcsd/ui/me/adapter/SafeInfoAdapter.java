/*
 * Lists credit score changes as a BaseQuickAdapter, one item_info_safe row per record with its
 * content, signed score and time.
 */
package com.melnelin.vzcsd.ui.me.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.security.SafeInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SafeInfoAdapter extends BaseQuickAdapter<SafeInfoBean.ListDTO, BaseViewHolder> {
    public SafeInfoAdapter(@Nullable List<SafeInfoBean.ListDTO> data) {
        super(R.layout.item_info_safe,data);
    }

    /**
     * Masks the fourth and fifth characters, so "1234567" becomes "123**67". Null input, or a
     * string shorter than five characters, comes back unchanged.
     */
    public String hideCharacters(String input) {
        if (input != null && input.length() >= 5) {
            char[] chars = input.toCharArray();
            chars[3] = '*';
            chars[4] = '*';
            return new String(chars);
        } else {
            return input;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SafeInfoBean.ListDTO item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_score = helper.getView(R.id.tv_score);
        TextView tv_created_at = helper.getView(R.id.tv_created_at);
        tv_content.setText(item.getContent());
        // Type 0 is shown as a deduction, so score 5 becomes "-5"; every other type is shown as an
        // addition, "+5".
        if(item.getType() == 0){
            tv_score.setText("-"+item.getScore());
        }else{
            tv_score.setText("+"+item.getScore());
        }
        tv_created_at.setText(item.getCreated_at());

    }
}
