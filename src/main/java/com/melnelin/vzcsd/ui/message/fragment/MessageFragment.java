/*
 * Runs the message tab: a MessageAdapter list, a connection banner, read-all and delete-all
 * buttons, and a pin or delete menu for each conversation. MessageSonPresenter does the loading
 * and the changes, and calls back through MessageSonView with refreshData and getRongYunState. The
 * list reloads from initData when the client is connected, on every resume, and after deletions.
 * The fragment and its presenter are detached from EventBus and MessageEvent when the view is
 * destroyed.
 */
package com.melnelin.vzcsd.ui.message.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseFragment;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.bean.message.MessageReadBean;
import com.melnelin.vzcsd.bean.message.MsgTopBean;
import com.melnelin.vzcsd.bean.message.MsgTopEvent;
import com.melnelin.vzcsd.bean.message.NomalConversation;
import com.melnelin.vzcsd.dialog.CommonDialog;
import com.melnelin.vzcsd.event.ChatMsgDeleteEvent;
import com.melnelin.vzcsd.ui.message.adapter.MessageAdapter;
import com.melnelin.vzcsd.ui.message.presenter.MessageSonPresenter;
import com.melnelin.vzcsd.utils.MsgHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;
import io.rong.imlib.RongIMClient;
import view.MessageSonView;

/**
 * 消息: the message tab of MainActivity (index 2). The friends, task-centre and system-message
 * entries, then the private conversations; read-all, delete-all, and pin or delete by long press.
 */
public class MessageFragment extends BaseFragment implements MessageSonView {
    private RecyclerView rvList;
    private TextView tvState;
    private MessageAdapter mAdapter;
    private MessageSonPresenter mPresenter;

    @Override
    public View initView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_message, null);
        rvList = view.findViewById(R.id.rv_list);
        tvState = view.findViewById(R.id.tv_state);
        // These listeners read mPresenter only when tapped, by which time init has created it.
        // init itself needs rvList from here, so initView must run first.
        view.findViewById(R.id.tv_read_all).setOnClickListener(v -> mPresenter.readAllMsg());
        view.findViewById(R.id.iv_clear).setOnClickListener(v -> {
            CommonDialog dialog = new CommonDialog(mActivity, "温馨提示");
            dialog.setShowHint("确定删除全部会话吗？置顶的会话会保留");
            // Which conversations are removed is up to delAllConversation. The dialog is closed by
            // hand after the call.
            dialog.setOnSureListener(() -> {
                mPresenter.delAllConversation();
                dialog.dismiss();
            });
            dialog.show();
        });
        return view;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        mAdapter = new MessageAdapter(mActivity);
        mAdapter.setsubClickListener((item, position) -> new AlertDialog.Builder(mActivity)
                .setItems(new String[]{item.getConversation().isTop() ? "取消置顶" : "置顶", "删除"}, (d, which) -> {
                    if (which == 0) {
                        mPresenter.upMsgItem(item.getConversation());
                    } else {
                        mPresenter.delConversation(item.getConversation().getTargetId());
                    }
                }).show());
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mAdapter);
        mPresenter = new MessageSonPresenter(mActivity, this);
    }

    @Override
    public void initData() {
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            // Both calls run only while connected, with clearNotChatMsg before the reload.
            mPresenter.clearNotChatMsg();
            mPresenter.refreshConversationListSon();
        }
        // otherwise MainActivity's connect, once it succeeds, posts MessageRefreshEvent, which
        // clears and reloads the list
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter is null before init, and isFragmentCreate stops resumes that come before
        // creation from refreshing. After that, every return to the tab reloads the list.
        if (mPresenter != null && isFragmentCreate()) {
            mPresenter.refreshConversationListSon();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // The presenter is detached from both MessageEvent's observers and EventBus before super,
        // so neither keeps delivering to it once the view is gone.
        MessageEvent.getInstance().deleteObserver(mPresenter);
        EventBus.getDefault().unregister(mPresenter);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMsgDelete(ChatMsgDeleteEvent event) {
        // Runs on the main thread; a chat deleted elsewhere is removed here by its target id.
        mPresenter.delConversation(event.getTargetId());
    }

    @Override
    public void getRongYunState(int state) {
        if (!isAdded()) {
            return;
        }
        // 1 means connected and hides the banner. 0 shows the no-network text, and any other value
        // shows the disconnected text; for example, 2 shows the banner saying the message service
        // has disconnected.
        tvState.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
        tvState.setText(state == 0 ? "当前网络不可用" : "消息服务连接已断开");
    }

    /**
     * The system account's conversation (ApiConfig.userBirthday) goes to the system-message entry,
     * the others to the list; those with unread messages, latest first, make MsgHelper's list that
     * the home tab's unread bar and the chat's next-unread row show (MsgTopEvent).
     */
    @Override
    public void refreshData(List<NomalConversation> list) {
        if (!isAdded()) {
            return;
        }
        List<NomalConversation> chats = new ArrayList<>();
        List<NomalConversation> unread = new ArrayList<>();
        MessageReadBean readBean = new MessageReadBean();
        for (NomalConversation item : list) {
            // A null conversation never matches, so such items still go to the list but never to
            // the unread set. If several items carry the system target id, the last one seen fills
            // readBean, and readBean stays unset when none does.
            if (item.getConversation() != null && TextUtils.equals(item.getConversation().getTargetId(), ApiConfig.userBirthday)) {
                readBean.setConversation(item.getConversation());
                readBean.setReadCount(item.getConversation().getUnreadMessageCount());
            } else {
                chats.add(item);
                if (item.getConversation() != null && item.getConversation().getUnreadMessageCount() > 0) {
                    unread.add(item);
                }
            }
        }
        mAdapter.updateItems(chats);
        mAdapter.refreshHead(readBean);
        // compare(b, a) sorts in descending order: times 200 and 100 come out as 200, then 100.
        // Only the unread set is sorted; the list keeps the presenter's order.
        unread.sort((a, b) -> Long.compare(b.getLastMessageTime(), a.getLastMessageTime()));
        List<MsgTopBean> top = new ArrayList<>();
        for (NomalConversation item : unread) {
            MsgTopBean bean = new MsgTopBean();
            bean.setImg(item.getAvatar());
            bean.setName(item.getNick_name());
            bean.setTargetId(item.getConversation().getTargetId());
            bean.setUnReadCount(item.getConversation().getUnreadMessageCount());
            top.add(bean);
        }
        // The shared list is cleared and refilled in place rather than replaced, so anyone holding
        // MsgHelper.mList sees the new contents. The event is posted only after the list is
        // refilled.
        MsgHelper.mList.clear();
        MsgHelper.mList.addAll(top);
        EventBus.getDefault().post(new MsgTopEvent());
    }
}
