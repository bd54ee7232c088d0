/*
 * Wraps one RongIM message for a chat row and binds it onto a ChatAdapter.ChatViewHolder.
 * Subclasses supply save, showMessage and getSummary. The shared helpers choose which of the row's
 * three containers is visible (bubble, custom layout or custom text), style the bubble and avatar
 * by sender and VIP state, and show send status, income and recall notices. setMessage must run
 * before anything else, because nearly every method reads the wrapped message without a null
 * check. Holders are reused between rows, so the helpers mostly set visibility in both branches
 * instead of assuming a fresh view.
 */
package com.melnelin.vzcsd.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.db.ConversationBean;
import com.melnelin.vzcsd.bean.login.LoginBean;
import com.melnelin.vzcsd.db.DbManager;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.message.adapter.ChatAdapter;
import com.melnelin.vzcsd.utils.IMUtil;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.UmEvent;

import io.rong.imlib.RongIMClient;
import io.rong.message.RecallNotificationMessage;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class Message {
    protected final String TAG = Message.class.getSimpleName();
    /**
     * The wrapped IM message, null until setMessage runs; it is package-private so subclasses in
     * this package read it directly.
     */
    io.rong.imlib.model.Message message;
    /**
     * Whether this row should show a timestamp, as computed by setHasTime against the previous
     * message.
     */
    private boolean hasTime;

    public void setMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    /**
     * True when the sender id equals the logged-in IM user id. TextUtils.equals treats two nulls
     * as equal, so a message with no sender, read while no user is connected, counts as self.
     */
    public boolean isSelf() {
        return TextUtils.equals(message.getSenderUserId(), RongIMClient.getInstance().getCurrentUserId());
    }


    public abstract void save();

    public abstract void showMessage(ChatAdapter.ChatViewHolder chatViewHolder, Context mContext);

    /**
     * 单独把收益拎出来了
     */
    public void addIncomeView(View itemView) {
        if (itemView == null) {
            return;
        }
        final TextView tv_income = itemView.findViewById(R.id.tv_income);
        if (tv_income == null) {
            return;
        }
        // Hidden first so a recycled row never keeps the previous message's income. It becomes
        // visible only for a received message whose expansion map has a non-empty msg_extra_income
        // value, which is shown as is.
        tv_income.setVisibility(View.GONE);
        if (isSelf()) {
            return;
        }
        if (message != null && message.getExpansion() != null) {
            Map<String, String> map = message.getExpansion();
            if (!map.isEmpty()) {
                final String msgText = map.get("msg_extra_income");
                if (!TextUtils.isEmpty(msgText)) {
                    tv_income.setVisibility(View.VISIBLE);
                    tv_income.setText(msgText);
                }
            }
        }
    }

    /**
     * Switches the row to the normal bubble layout, styles it for the sender's side and returns
     * the bubble container for the caller to fill. viewType 0 and 1 get a bordered bubble, using
     * the VIP variant when status is 1. Type 5 hides both avatars, and type 6 uses the svga bubble
     * drawables on the sent side. Other types lose the bubble background.
     */
    public RelativeLayout getBubbleView(final ChatAdapter.ChatViewHolder viewHolder, int viewType) {
        viewHolder.rl_custom.setVisibility(View.GONE);
        viewHolder.tv_custom_text.setVisibility(View.GONE);
        viewHolder.rl_content.setVisibility(View.VISIBLE);

        // The time line shows only when the extra field is exactly "1", but its text is refreshed
        // with the send time either way.
        if (TextUtils.equals(message.getExtra(), "1")) {
            viewHolder.systemMessage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.systemMessage.setVisibility(View.GONE);
        }
        viewHolder.systemMessage.setText(IMUtil.getDate(message.getSentTime()));
        // Tapping the error icon posts this wrapper on the default EventBus, so subscribers learn
        // which message's failure was tapped.
        viewHolder.error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(Message.this);
            }
        });

        addIncomeView(viewHolder.itemView);

        if (isSelf()) {
            // Own profile from shared storage. It may be null, in which case the avatar loads with
            // an empty URL and no VIP styling applies.
            final LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
            //状态为0或者1才显示气泡边框,其他不显示气泡边框
            if (viewType == 0 || viewType == 1) {
                if (userInfoBean != null && userInfoBean.getMemberInfoBean().getStatus() == 1) {
                    viewHolder.rightMessage.setBackgroundResource(R.drawable.chat_item_right_vip_bg);
                } else {
                    viewHolder.rightMessage.setBackgroundResource(R.drawable.chat_item_right_bg);
                }
            }else {
                //清除气泡背景
                viewHolder.rightMessage.setBackground(null);
            }
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(userInfoBean == null ? "" : userInfoBean.getAvatar(), viewHolder.iv_head_right);

            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getReward_img())) {
                viewHolder.ivHeadRightBg.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(userInfoBean.getReward_img(), viewHolder.ivHeadRightBg);
            } else {
                viewHolder.ivHeadRightBg.setVisibility(View.GONE);
            }
            // For viewType 6, the background cleared above is replaced with an svga bubble
            // drawable.
            if (viewType == 5) {
                viewHolder.flHeadRight.setVisibility(View.GONE);
                viewHolder.flHeadLeft.setVisibility(View.GONE);
            } else if (6 == viewType) {
                viewHolder.flHeadRight.setVisibility(View.VISIBLE);
                if (userInfoBean != null && userInfoBean.getMemberInfoBean().getStatus() == 1) {
                    viewHolder.rightMessage.setBackgroundResource(R.drawable.chat_item_right_svga_vip_bg);
                } else {
                    viewHolder.rightMessage.setBackgroundResource(R.drawable.chat_item_right_svga_bg);
                }
            } else {
                viewHolder.flHeadRight.setVisibility(View.VISIBLE);
            }
            //VIP状态显示头像框
            if (userInfoBean != null && userInfoBean.getMemberInfoBean().getStatus() == 1) {
                viewHolder.ivHeadRightBg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivHeadRightBg.setVisibility(View.GONE);
            }
            return viewHolder.rightMessage;
        } else {
            // The sender profile comes from the local conversation table, keyed by sender user id.
            // When no record exists, the type 0/1 bubble background and the avatar image are not
            // touched.
            ConversationBean conversationBean = DbManager.getInstance().getConversationDataDao().queryOne(message.getSenderUserId());
            //状态为0或者1才显示气泡边框,其他不显示气泡边框
            if (viewType == 0 || viewType == 1) {
                if (conversationBean != null) {
                    if (conversationBean.getIs_vip() == 1) {
                        viewHolder.leftMessage.setBackgroundResource(R.drawable.chat_item_lelf_vip_bg);
                    } else {
                        viewHolder.leftMessage.setBackgroundResource(R.drawable.chat_item_lelf_bg);
                    }
                }
            } else {
                //清除气泡背景
                viewHolder.leftMessage.setBackground(null);
            }
            viewHolder.leftPanel.setVisibility(View.VISIBLE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            if (conversationBean != null) {
                if (!TextUtils.isEmpty(conversationBean.getReward_img())) {
                    viewHolder.ivHeadLeftBg.setVisibility(View.VISIBLE);
                    ImageLoadeUtils.loadImage(conversationBean.getReward_img(), viewHolder.ivHeadLeftBg);
                } else {
                    viewHolder.ivHeadLeftBg.setVisibility(View.GONE);
                }
                ImageLoadeUtils.loadImage(conversationBean.getAvatar(), viewHolder.iv_head_lelf);
            }
            if (viewType == 5) {
                viewHolder.flHeadRight.setVisibility(View.GONE);
                viewHolder.flHeadLeft.setVisibility(View.GONE);
            } else {
                viewHolder.flHeadLeft.setVisibility(View.VISIBLE);
            }
            // The listener is reassigned on every bind. Without a cached profile it does nothing;
            // otherwise it logs an analytics event and opens the sender's detail page.
            viewHolder.flHeadLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (conversationBean == null) {
                        return;
                    }
                    UmEvent.onEventObject(UmEvent.MESSAGE_CLICK_AVA, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_CLICK_AVA_NAME);
                    UserDetailNewActivity.toActivity(viewHolder.iv_head_lelf.getContext(), conversationBean.getUser_id());
                }
            });
            if (viewType == 5) {
                viewHolder.leftMessage.setGravity(Gravity.CENTER);
            }
            // As on the sent side, the frame's final visibility follows is_vip and overrides the
            // reward-image choice above.
            if (conversationBean != null) {
                if (conversationBean.getIs_vip() == 1) {
                    viewHolder.ivHeadLeftBg.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivHeadLeftBg.setVisibility(View.GONE);
                }
            } else {
                viewHolder.ivHeadLeftBg.setVisibility(View.GONE);
            }
            return viewHolder.leftMessage;
        }
    }


    /**
     * Switches the row to the plain custom text view. Together with getBubbleView and
     * getCustomView, it leaves exactly one of the three containers visible, and it updates the
     * time line the same way.
     */
    public TextView getTvCustomView(final ChatAdapter.ChatViewHolder viewHolder) {
        viewHolder.rl_custom.setVisibility(View.GONE);
        viewHolder.rl_content.setVisibility(View.GONE);
        viewHolder.tv_custom_text.setVisibility(View.VISIBLE);
        if (TextUtils.equals(message.getExtra(), "1")) {
            viewHolder.systemMessage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.systemMessage.setVisibility(View.GONE);
        }
        viewHolder.systemMessage.setText(IMUtil.getDate(message.getSentTime()));
        return viewHolder.tv_custom_text;
    }


    /**
     * Uses the same time-line handling, but makes the custom RelativeLayout the only visible
     * container.
     */
    public RelativeLayout getCustomView(ChatAdapter.ChatViewHolder viewHolder) {
        viewHolder.rl_custom.setVisibility(View.VISIBLE);
        viewHolder.rl_content.setVisibility(View.GONE);
        viewHolder.tv_custom_text.setVisibility(View.GONE);
        if (TextUtils.equals(message.getExtra(), "1")) {
            viewHolder.systemMessage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.systemMessage.setVisibility(View.GONE);
        }
        viewHolder.systemMessage.setText(IMUtil.getDate(message.getSentTime()));
        return viewHolder.rl_custom;
    }

    /**
     * Each getBubbleView call rebinds the row as viewType 0. Clearing therefore also resets
     * panels, avatars and listeners before it empties the bubble and drops its click listener.
     */
    protected void clearView(ChatAdapter.ChatViewHolder chatViewHolder) {
        getBubbleView(chatViewHolder, 0).removeAllViews();
        getBubbleView(chatViewHolder, 0).setOnClickListener(null);
    }

    /**
     * Empties the custom layout and drops its click listener. getCustomView only sets visibility
     * and text, so calling it twice just repeats that setup.
     */
    protected void clearCustomView(ChatAdapter.ChatViewHolder chatViewHolder) {
        getCustomView(chatViewHolder).removeAllViews();
        getCustomView(chatViewHolder).setOnClickListener(null);

    }

    protected void clearCustomTextView(ChatAdapter.ChatViewHolder chatViewHolder) {
        getTvCustomView(chatViewHolder).setOnClickListener(null);
    }

    public io.rong.imlib.model.Message getMessage() {
        return message;
    }

    /**
     * Deletes the message from RongIM's local store by its message id. The callback is null, so
     * success or failure is not reported back here.
     */
    public void remove() {
        int[] ints = new int[1];
        ints[0] = message.getMessageId();
        RongIMClient.getInstance().deleteMessages(ints, null);
    }

    public abstract String getSummary();

    /**
     * A timestamp is due for the first message, which has no predecessor, or when the send times
     * differ by more than 180000 ms. For example, 200000 ms apart gives true, and exactly 180000
     * ms gives false.
     */
    public void setHasTime(io.rong.imlib.model.Message lastMessage) {
        if (lastMessage == null) {
            hasTime = true;
        } else {
            // 大于三分钟显示
            hasTime = (getMessage().getSentTime() - lastMessage.getSentTime() > 1000 * 60 * 3);
        }
    }

    public boolean getHasTime() {
        return hasTime;
    }

    public boolean isSendFail() {
        return getMessage().getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED;
    }

    /**
     * Shows the sending spinner, the error icon or neither, according to the send status. A null
     * status leaves all these views as they were.
     */
    public void showStatus(ChatAdapter.ChatViewHolder viewHolder) {
        if (message.getSentStatus() == null) {
            return;
        }
        switch (message.getSentStatus()) {
            case SENDING:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.VISIBLE);
                viewHolder.tv_read.setVisibility(View.GONE);
                break;
            case FAILED: // 发送失败
                viewHolder.error.setVisibility(View.VISIBLE);
                viewHolder.sending.setVisibility(View.GONE);
                // A failed send also hides the left panel.
                viewHolder.leftPanel.setVisibility(View.GONE);
                viewHolder.tv_read.setVisibility(View.GONE);
                break;
            case SENT: // 发送成功
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.GONE);
                viewHolder.tv_read.setVisibility(View.GONE);
                break;
            // READ hides only the error icon and spinner and leaves tv_read's visibility
            // unchanged.
            case READ:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the fixed self-recall notice only for a message in DESTROYED state that this user
     * sent. Every other case returns null, so callers need their own fallback.
     */
    String getRevokeSummary() {
        String revokeMsg = null;
        if (getMessage().getSentStatus() == io.rong.imlib.model.Message.SentStatus.DESTROYED) {
            if (isSelf()) {
                revokeMsg = "你撤回了一条消息";
            }
        }
        return revokeMsg;
    }

    /**
     * When the content is a recall notification, both panels are hidden and the recall text
     * replaces the time line. A true result tells the caller the row is already rendered.
     */
    boolean checkRevoke(final ChatAdapter.ChatViewHolder chatViewHolder) {
        if (message.getContent() instanceof RecallNotificationMessage) {
            chatViewHolder.leftPanel.setVisibility(View.GONE);
            chatViewHolder.rightPanel.setVisibility(View.GONE);
            chatViewHolder.systemMessage.setVisibility(View.VISIBLE);
            String content = ((RecallNotificationMessage) message.getContent()).getRecallContent();
            chatViewHolder.systemMessage.setText(content);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the display name from the user info attached to the content, or an empty string when
     * none is attached.
     */
    public String getSender() {
        if (message.getContent().getUserInfo() == null) {
            return "";
        } else {
            return message.getContent().getUserInfo().getName();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof Message)) {
            return false;
        }

        // Equality delegates to the wrapped messages' own equals.
        Message enumeration = (Message) o;
        return enumeration.getMessage().equals(message);
    }

    @Override
    public int hashCode() {
        // The hash is the wrapped message's local id.
        return message.getMessageId();
    }

}
