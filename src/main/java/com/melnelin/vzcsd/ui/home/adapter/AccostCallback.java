/*
 * Handles the server's reply to an accost request made from a home list row by
 * HomeItemAdapter.showAccostGift. On success it sets the row bean's chat_type to 1, notifies that
 * row and opens ChatActivity for the bean's IM account. On failure it picks a dialog from the
 * MyServerException code. For one code it builds an AccostDialog from the ChatAccostBean carried
 * in the exception, and that dialog's OnAccostListener later marks the row the same way.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.content.Intent;

import com.melnelin.vzcsd.bean.base.ChatAccostBean;
import com.melnelin.vzcsd.bean.home.ItemUserInfoBean;
import com.melnelin.vzcsd.callback.CallBack;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.dialog.AccostDialog;
import com.melnelin.vzcsd.dialog.AccostNoteDialog;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;

/**
 * The fields are package-visible so OnAccostListener can reach the adapter, bean and position of
 * the row that was tapped.
 */
class AccostCallback implements CallBack<ChatAccostBean> {
    final HomeItemAdapter adapter;
    final ItemUserInfoBean bean;
    final int position;
    final int userId;
    /**
     * Two-element on-screen position of the tapped avatar, passed on unchanged to AccostDialog.
     */
    final int[] location;

    AccostCallback(HomeItemAdapter adapter, ItemUserInfoBean bean, int position, int userId, int[] location) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.userId = userId;
        this.location = location;
    }

    @Override
    public void onFail(Throwable throwable) {
        // Exceptions that are not MyServerException, and codes other than the two checked below,
        // show nothing.
        if (throwable instanceof MyServerException) {
            MyServerException myServerException = (MyServerException) throwable;
            if (myServerException.getCode() == 100009) {
                new AccostNoteDialog(adapter.mActivity).show();
            } else {
                if (myServerException.getCode() == 400015) {
                    Object data = myServerException.getData();
                    if (data != null) {
                        // The dialog is shown only when the exception carries a ChatAccostBean; a
                        // null or differently typed payload shows nothing.
                        if (data instanceof ChatAccostBean) {
                            ChatAccostBean chatAccostBean = (ChatAccostBean) data;
                            AccostDialog accostDialog = new AccostDialog(adapter.mContext, chatAccostBean, userId, 1, location);
                            OnAccostListener listener = new OnAccostListener(this);
                            accostDialog.setListener(listener);
                            accostDialog.show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSuccess(ChatAccostBean chatAccostBean) {
        // Returns without changing the row when the adapter has no context or the body is null.
        if (adapter.mContext == null) return;
        if (chatAccostBean == null) return;
        bean.setChat_type(1);
        // After this notify, the row's next bind sees chat_type 1 and shows the message view
        // instead of the accost view.
        adapter.notifyItemChanged(position, "");
        Intent intent = new Intent(adapter.mContext, ChatActivity.class);
        intent.putExtra("im_account", bean.getIm_account());
        adapter.mContext.startActivity(intent);
    }

}
