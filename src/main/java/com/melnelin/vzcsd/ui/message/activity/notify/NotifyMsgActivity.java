/*
 * Loads up to 100 stored messages of the system account's private chat and keeps only the official
 * ones. Those are shown with their title and send time, or the empty hint appears. At the same
 * time the chat's unread state is cleared, and on success the conversation list is told to
 * refresh. Both calls start together in initData, so marking as read does not wait for the list to
 * load.
 */
package com.melnelin.vzcsd.ui.message.activity.notify;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.BaseActivity;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.bean.message.OfficialMessageBean;
import com.melnelin.vzcsd.utils.IMUtil;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 系统消息: the official messages of the system account (ApiConfig.userBirthday), newest first;
 * opening it marks them read.
 */
public class NotifyMsgActivity extends BaseActivity {
    /**
     * Shown when the list is empty or the history load fails.
     */
    private TextView tvNull;
    private NotifyAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_msg;
    }

    @Override
    protected void init() {
        setToolbar("系统消息");
        tvNull = findViewById(R.id.tv_null);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NotifyAdapter(mContext);
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // -1 as the oldest message id starts from the latest stored message, and 100 is the most
        // fetched. Older official messages do not appear here.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, ApiConfig.userBirthday, -1, 100,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        List<Message> list = new ArrayList<>();
                        for (Message message : messages) {
                            // Messages of any other content type are dropped, which is what makes
                            // the cast at bind time hold.
                            if (message.getContent() instanceof OfficialMessageBean) {
                                list.add(message);
                            }
                        }
                        mAdapter.updateItems(list);
                        tvNull.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // The list is left as it was, so after a failure the hint may show over
                        // earlier rows.
                        tvNull.setVisibility(View.VISIBLE);
                    }
                });
        // Runs no matter how the history load turns out, so the messages are marked read even when
        // none could be shown.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, ApiConfig.userBirthday,
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Asks the conversation list to redraw, so its unread badge for this chat
                        // goes away.
                        MessageEvent.getInstance().handUpdateConversation();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    private class NotifyAdapter extends BaseRecyclerMoreAdapter<Message> {

        NotifyAdapter(android.content.Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The holder has no fields, and both text views are looked up again at each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_notify_msg, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Every item passed the OfficialMessageBean filter, so the content cast below holds.
            // IMUtil formats the send time in milliseconds.
            Message message = mDatas.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(((OfficialMessageBean) message.getContent()).getTitle());
            ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(IMUtil.getDate(message.getSentTime()));
        }
    }
}
