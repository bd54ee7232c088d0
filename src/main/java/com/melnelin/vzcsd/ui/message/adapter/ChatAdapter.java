/*
 * Keeps the ordered list of one chat's message wrappers and draws each one into an item_message
 * row, letting Message.showMessage pick the parts to show. The list can be replaced, have older
 * history put in front, have a new message added at the end, or have single rows replaced or
 * removed, with each change sent as a matching RecyclerView notification. A long press on either
 * bubble opens a menu whose choice is posted on the EventBus as a ChatMenuBean, for ChatActivity
 * to handle.
 */
package com.melnelin.vzcsd.ui.message.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.message.TextMessage;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.message.ChatCardBean;
import com.melnelin.vzcsd.bean.message.ChatMenuBean;
import com.melnelin.vzcsd.databinding.ItemChatMenuBinding;
import com.melnelin.vzcsd.bean.message.Message;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of one chat, oldest first. Each row is one item_message view that the message itself
 * fills (Message.showMessage): the time line, the left or right bubble, or a custom/plain slot.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    private final Context mContext;
    private final RecyclerView mRecyclerView;
    /**
     * The only store of the rows. Every change below goes through a notify call, and getDatas
     * hands out this same list.
     */
    private final List<Message> mDatas = new ArrayList<>();
    private ChatCardBean chatCardBean;
    private ShowGiftListener showGiftListener;

    public ChatAdapter(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
    }

    /**
     * Returns the live list, not a copy, so callers who change it must notify the adapter
     * themselves.
     */
    public List<Message> getDatas() {
        return mDatas;
    }

    public int getDataSize() {
        return mDatas.size();
    }

    /**
     * A null list simply empties the chat. A full rebind follows, so scroll position is not kept.
     */
    public void updateItems(List<Message> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Older history goes in front of what is shown.
     */
    public void addTopItems(List<Message> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Inserts at index 0, so every row shifts. With 5 rows shown and 3 older ones added, the
        // old first row moves to position 3.
        mDatas.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }

    public void addEndItem(Message message) {
        mDatas.add(message);
        // The new item is the last one, at size minus 1.
        notifyItemInserted(mDatas.size() - 1);
    }

    /**
     * The position must already exist, because set does not grow the list.
     */
    public void replaceItem(Message message, int position) {
        mDatas.set(position, message);
        notifyItemChanged(position);
    }

    /**
     * Puts a changed IM message (a recall) into the row's wrapper, which then draws it.
     */
    public void replaceItem(io.rong.imlib.model.Message message, int position) {
        // Keeps the wrapper and swaps only the IM message inside it, then rebinds the row so the
        // wrapper draws the new content.
        mDatas.get(position).setMessage(message);
        notifyItemChanged(position);
    }

    public void removeItem(Message message) {
        // Found by equals, not by position. If the message is absent, nothing happens, so a
        // repeated remove is harmless.
        int position = mDatas.indexOf(message);
        if (position >= 0) {
            mDatas.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Does nothing on an empty list, which avoids scrolling to position -1.
     */
    public void scrollToBottom() {
        if (getItemCount() > 0) {
            mRecyclerView.scrollToPosition(getItemCount() - 1);
        }
    }

    /**
     * The other user's profile card of this chat.
     */
    public void setChatCardBean(ChatCardBean chatCardBean) {
        this.chatCardBean = chatCardBean;
    }

    public void setShowGift(ShowGiftListener listener) {
        this.showGiftListener = listener;
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        Message message = mDatas.get(position);
        // The message decides which panels, bubbles and status marks show, so all of that logic
        // lives in Message, not here.
        message.showMessage(holder, mContext);
        // One listener per bind, shared by both bubbles. It captures this row's message, so a
        // recycled row opens the menu for its current message.
        View.OnLongClickListener menu = v -> {
            showMenu(message);
            return true;
        };
        holder.leftMessage.setOnLongClickListener(menu);
        holder.rightMessage.setOnLongClickListener(menu);
    }

    /**
     * The long-press menu of a message; ChatActivity acts on the ChatMenuBean it posts: copy (text
     * only), delete, recall (own sent messages) and resend (own failed ones).
     */
    private void showMenu(Message message) {
        io.rong.imlib.model.Message im = message.getMessage();
        boolean own = message.isSelf();
        Dialog dialog = new Dialog(mContext);
        LinearLayout items = new LinearLayout(mContext);
        items.setOrientation(LinearLayout.VERTICAL);
        String[] names = {"复制", "删除", "撤回", "重发"};
        // The flags line up with names by index. Copy needs a TextMessage, delete is always
        // offered, and recall and resend need the user's own message in the SENT or FAILED state.
        boolean[] shown = {im.getContent() instanceof TextMessage, true,
                own && im.getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENT,
                own && im.getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED};
        // The index is the action code ChatActivity receives, and it does not change when items
        // are hidden. For example, an own failed text shows copy, delete and resend with codes 0,
        // 1 and 3.
        for (int type = 0; type < names.length; type++) {
            if (!shown[type]) {
                continue;
            }
            ItemChatMenuBinding item = ItemChatMenuBinding.inflate(LayoutInflater.from(mContext), items, true);
            item.tvContent.setText(names[type]);
            // An effectively final copy of the loop index for the lambda. The loop variable itself
            // cannot be captured.
            int chosen = type;
            item.tvContent.setOnClickListener(v -> {
                dialog.dismiss();
                // The dialog closes before the event is posted, and the adapter does nothing else.
                // Acting on the choice is left to the subscriber.
                EventBus.getDefault().post(new ChatMenuBean(chosen, message));
            });
        }
        dialog.setContentView(items);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface ShowGiftListener {
        void showGift();
    }

    /**
     * The fields are public because Message.showMessage fills them from outside the adapter.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView systemMessage;
        public View leftPanel;
        public View rightPanel;
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public View flHeadLeft;
        public View flHeadRight;
        public ImageView iv_head_lelf;
        public ImageView iv_head_right;
        public ImageView ivHeadLeftBg;
        public ImageView ivHeadRightBg;
        public View rl_content;
        public RelativeLayout rl_custom;
        public TextView tv_custom_text;
        public View error;
        public View sending;
        public TextView tv_read;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            systemMessage = itemView.findViewById(R.id.system_message);
            leftPanel = itemView.findViewById(R.id.left_panel);
            rightPanel = itemView.findViewById(R.id.right_panel);
            leftMessage = itemView.findViewById(R.id.left_message);
            rightMessage = itemView.findViewById(R.id.right_message);
            flHeadLeft = itemView.findViewById(R.id.fl_head_left);
            flHeadRight = itemView.findViewById(R.id.fl_head_right);
            iv_head_lelf = itemView.findViewById(R.id.iv_head_lelf);
            iv_head_right = itemView.findViewById(R.id.iv_head_right);
            ivHeadLeftBg = itemView.findViewById(R.id.iv_head_left_bg);
            ivHeadRightBg = itemView.findViewById(R.id.iv_head_right_bg);
            rl_content = itemView.findViewById(R.id.rl_content);
            rl_custom = itemView.findViewById(R.id.rl_custom);
            tv_custom_text = itemView.findViewById(R.id.tv_custom_text);
            error = itemView.findViewById(R.id.send_error);
            sending = itemView.findViewById(R.id.sending);
            tv_read = itemView.findViewById(R.id.tv_read);
        }
    }
}
