/*
 * Decides what a ranking row's accost/chat button does, from the entry's chat_type and the
 * logged-in user's gender. Entries already at chat_type 1 open ChatActivity directly when the
 * gender is 0, and go through adapter.startChat1 otherwise. Other entries call startChat with a
 * ChatFinishCallback when the gender is 0. Otherwise they run the teen check, whose
 * TeenCheckCallback may go on to showAccostGift.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.content.Intent;
import android.view.View;

import com.melnelin.vzcsd.bean.wall.MessageBean;
import com.melnelin.vzcsd.bean.wall.RankingBean;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.utils.RouterUtilKt;
import com.melnelin.vzcsd.utils.Shareds;

import org.greenrobot.eventbus.EventBus;

class ChatClickListener implements View.OnClickListener {

    final RankVideoAdapter adapter;
    final RankingBean.ListDTO dto;
    final int position;

    ChatClickListener(RankVideoAdapter adapter, RankingBean.ListDTO dto, int position) {
        this.adapter = adapter;
        this.dto = dto;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (dto.getChat_type() == 1) {
            if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                Intent intent = new Intent(adapter.context, ChatActivity.class);
                intent.putExtra("im_account", dto.getIm_account());
                adapter.context.startActivity(intent);
            } else {
                adapter.startChat1(dto, null);
            }
        } else {
            if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                adapter.startChat(dto, new ChatFinishCallback(this));
            } else {
                // A new zero-filled array that is only passed along through TeenCheckCallback and
                // AccostResultCallback to AccostDialog.
                final int[] type = new int[2];
                RouterUtilKt.checkOpenTeen(adapter.context, true, new TeenCheckCallback(this, type));
            }
        }
        // Posted on every click, right away, before any of the asynchronous requests above have
        // answered.
        EventBus.getDefault().post(new MessageBean(true));
    }
}
