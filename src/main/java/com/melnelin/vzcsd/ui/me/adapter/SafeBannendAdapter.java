/*
 * Lists ban records as a BaseQuickAdapter. Each record gets an item_bannend_safe row showing its
 * creation time, profile id, content and status. Status codes are turned into readable text where
 * they are known.
 */
package com.melnelin.vzcsd.ui.me.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.security.SafeBannendBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SafeBannendAdapter extends BaseQuickAdapter<SafeBannendBean.ListDTO, BaseViewHolder> {
    public SafeBannendAdapter(@Nullable List<SafeBannendBean.ListDTO> data) {
        super(R.layout.item_bannend_safe,data);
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
    protected void convert(@NonNull BaseViewHolder helper, SafeBannendBean.ListDTO item) {
        TextView tv_created_at = helper.getView(R.id.tv_created_at);
        TextView tv_user_profile_id = helper.getView(R.id.tv_user_profile_id);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_status = helper.getView(R.id.tv_status);

        tv_created_at.setText(item.getCreated_at());
        // Concatenating with an empty string turns the profile id into text for the label.
        tv_user_profile_id.setText(""+item.getUser_profile_id());
        tv_content.setText(item.getContent());
        // The raw status is shown first and then replaced for known codes: 0 reads as a permanent
        // ban, 1 as not banned, and any other value stays as its number.
        tv_status.setText(""+item.getStatus());
        if(item.getStatus() == 0){
            tv_status.setText("永久封禁");
        } else if( item.getStatus() == 1){
            tv_status.setText("未封禁");
        }


    }
}
