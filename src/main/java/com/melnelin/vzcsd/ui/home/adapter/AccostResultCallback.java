/*
 * Handles the result of an accost request sent from a ranking row. On success it sets the entry to
 * chat_type 1, refreshes the row at the stored position and opens ChatActivity for the entry's
 * im_account. On a server failure it shows AccostNoteDialog, or an AccostDialog when the exception
 * carries a ChatAccostBean. That dialog's AccostConfirmListener reads dto, adapter and position
 * from this object and does only the mark-and-refresh step.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;

import com.melnelin.vzcsd.bean.base.ChatAccostBean;
import com.melnelin.vzcsd.bean.wall.RankingBean;
import com.melnelin.vzcsd.callback.CallBack;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.dialog.AccostDialog;
import com.melnelin.vzcsd.dialog.AccostNoteDialog;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;

class AccostResultCallback implements CallBack<ChatAccostBean> {

    final RankVideoAdapter adapter;
    final RankingBean.ListDTO dto;
    final int position;
    final int userId;
    /**
     * The array built by ChatClickListener; it is passed unchanged to AccostDialog together with
     * userId.
     */
    final int[] values;

    AccostResultCallback(RankVideoAdapter adapter, RankingBean.ListDTO dto, int position,
                         int userId, int[] values) {
        this.adapter = adapter;
        this.dto = dto;
        this.position = position;
        this.userId = userId;
        this.values = values;
    }

    @Override
    public void onFail(Throwable throwable) {
        // Failures that are not MyServerException, and codes other than the two below, end here
        // with no feedback to the user.
        if (throwable instanceof MyServerException) {
            MyServerException myException = (MyServerException) throwable;
            if (myException.getCode() == 100009) {
                //暂无搭讪次数
                new AccostNoteDialog((Activity) adapter.context).show();
            } else if (myException.getCode() == 400015) {
                //暂无搭讪次数会员赠送也失败
                Object data = myException.getData();
                // A 400015 whose data is not a ChatAccostBean also ends silently.
                if (data != null && data instanceof ChatAccostBean) {
                    ChatAccostBean accostBean = (ChatAccostBean) data;
                    AccostDialog accostDialog = new AccostDialog(adapter.context, accostBean, userId,
                            1, values);
                    accostDialog.setListener(new AccostConfirmListener(this));
                    accostDialog.show();
                }
            }
        }
    }

    @Override
    public void onSuccess(ChatAccostBean chatAccostBean) {
        if (adapter.context == null) {
            return;
        }

        if (chatAccostBean == null) {
            return;
        }

        //立即和刚搭讪过的聊天
        dto.setChat_type(1);
        // The payload is an empty string, but the adapter overrides only the two-argument
        // onBindViewHolder, so the row is fully rebound and gets a new pooled player.
        adapter.notifyItemChanged(position, "");
        Intent intent = new Intent(adapter.context, ChatActivity.class);
        intent.putExtra("im_account", dto.getIm_account());
        adapter.context.startActivity(intent);
    }
}
