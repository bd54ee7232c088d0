/*
 * Shows the message screen's list: three fixed entry rows, then one row per conversation in
 * mDatas. getItemCount, getItemViewType and onBindViewHolder share an offset of three, so adapter
 * position p holds conversation p − 3. Header rows get their fixed text and tap target from their
 * position; the system-message row then takes a title and an unread count from the MessageReadBean
 * passed to refreshHead. Conversation rows fill avatar, VIP look, summary, time, gender, badge and
 * tags. They also request the user's is_black flag both when bound and when tapped, which decides
 * what is hidden and where the tap leads.
 */
package com.melnelin.vzcsd.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.black.BlackUserInfoBean;
import com.melnelin.vzcsd.bean.message.MessageReadBean;
import com.melnelin.vzcsd.bean.message.NomalConversation;
import com.melnelin.vzcsd.bean.message.OfficialMessageBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.event.ChatMsgDeleteEvent;
import com.melnelin.vzcsd.ui.dynamic.utils.NickNameColorUtils;
import com.melnelin.vzcsd.ui.friends.FriendsActivity;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.message.activity.notify.NotifyMsgActivity;
import com.melnelin.vzcsd.ui.redPack.EveryRedPackActivity;
import com.melnelin.vzcsd.utils.IMUtil;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.RouterUtilKt;
import com.melnelin.vzcsd.utils.UmEvent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import io.rong.imlib.model.Conversation;

import app.config.ApiConfig;

import org.greenrobot.eventbus.EventBus;

import app.callback.OpenListener;

/**
 * 消息列表adapter
 */
public class MessageAdapter extends BaseRecyclerMoreAdapter<NomalConversation> {
    /**
     * Latest read-state handed to refreshHead. It is null until then, and header rows then show
     * only their fixed text.
     */
    private MessageReadBean mReadBean;
    /**
     * Optional. While null, long presses on conversation rows are still consumed but nothing is
     * notified.
     */
    private ItemLongClickListener onLongClickListener;

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // The three header rows always come first, so an empty mDatas still gives 3 rows and 5
        // conversations give 8.
        return mDatas.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0–2 are header rows (type 1) and everything from 3 on is a conversation row
        // (type 2), matching the offset used in onBindViewHolder.
        if (position <= 2) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Conversation rows read mDatas at position − 3, e.g. position 3 binds mDatas.get(0) and
        // position 7 binds mDatas.get(4).
        if (holder instanceof MessageItemHolder) {
            ((MessageItemHolder) holder).onBind(mDatas.get(position - 3));
        } else {
            ((MessageHeaderHolder) (holder)).onBind();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The type from getItemViewType picks the layout: 1 inflates the shared header layout, and
        // any other value inflates a conversation row.
        if (viewType == 1) {
            return new MessageHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_head_notify, parent, false));
        } else {
            return new MessageItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conversation, parent, false));
        }
    }

    /**
     * Stores the new read-state and rebinds only position 2, the system-message row, which is the
     * one whose note and badge onBind fills from mReadBean. Nothing happens while mContext is
     * null.
     */
    public void refreshHead(MessageReadBean readBean) {
        if (mContext == null) {
            return;
        }
        Logger.d(" refreshHead -->> ");
        mReadBean = readBean;
        notifyItemChanged(2, "");
    }

    /**
     * Serves all three header rows. Which entry it shows is decided on each bind from its layout
     * position, because the rows share one view type and can be recycled among each other.
     */
    class MessageHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.right)
        ImageView right;
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView mTvNote;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_message_count)
        TextView tvMsgCount;
        /**
         * Holds the same view as the base class's itemView and is used for the row click
         * listeners.
         */
        private View itemView;

        public MessageHeaderHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Resets the icon, visibility and click target for position 0, 1 or 2, so a holder reused
         * at another header position does not keep the old entry's listener or views. For position
         * 2 it leaves mTvNote and tvMsgCount to onBind.
         */
        private void setUi() {
            int layoutPosition = getLayoutPosition();
            if (layoutPosition == 0) {
                mIvHead.setImageResource(R.mipmap.icon_msg_task_center);
                tvName.setText("好友");
                mTvNote.setText("我的亲密关系");
                tvTime.setVisibility(View.GONE);
                right.setVisibility(View.VISIBLE);
                tvMsgCount.setVisibility(View.GONE);
                itemView.setOnClickListener(view -> {
                    ActivityUtils.startActivity(FriendsActivity.class);
                });
            } else if (layoutPosition == 1) {
                mIvHead.setImageResource(R.mipmap.icon_friends);
                tvName.setText("任务中心");
                mTvNote.setText("完成任务可以领金币了");
                tvTime.setVisibility(View.GONE);
                right.setVisibility(View.VISIBLE);
                tvMsgCount.setVisibility(View.GONE);
                itemView.setOnClickListener(view -> {
                    EveryRedPackActivity.toActivity();
                    UmEvent.onEventObject("me_daily_reward", "每日有奖", "每日有奖");
                });
            } else if (layoutPosition == 2) {
                mIvHead.setImageResource(R.mipmap.icon_msg_notify);
                tvName.setText("系统消息");
                tvTime.setVisibility(View.VISIBLE);
                right.setVisibility(View.GONE);
                itemView.setOnClickListener(view -> {
                    // The listener can fire long after the bind, so it checks mContext again
                    // before starting the notification screen.
                    if (mContext == null) return;
                    UmEvent.onEventObject(UmEvent.MESSAGE_NOTI, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_NOTI_NAME);
                    Intent intent = new Intent(mContext, NotifyMsgActivity.class);
                    mContext.startActivity(intent);
                });
            }
        }

        /**
         * setUi runs first so the fixed content is in place even when mReadBean is null and the
         * method returns early.
         */
        public void onBind() {
            Logger.d("  MessageHeaderHolder onBind -->> " + getLayoutPosition());
            setUi();

            if (mReadBean == null) {
                Logger.d("  sysBean null ");
                return;
            }

            Conversation conversation = mReadBean.getConversation();
            if (conversation != null) {
                // If the newest message of the read-state conversation is an OfficialMessageBean,
                // its title becomes the note, but only on row 2. Any other message type sets a
                // fixed new-message note instead.
                if (conversation.getLatestMessage() != null && (conversation.getLatestMessage() instanceof OfficialMessageBean)) {
                    OfficialMessageBean msgBean = (OfficialMessageBean) conversation.getLatestMessage();
                    if (msgBean != null) {
                        if (getLayoutPosition() == 2) {
                            mTvNote.setText(msgBean.getTitle() + "");
                        }
                    }
                } else {
                    mTvNote.setText("有新消息了~");
                }
            }

            //显示未读总数
            if (mReadBean.getReadCount() > 0 && getLayoutPosition() == 2) {
                tvMsgCount.setVisibility(View.VISIBLE);
                tvMsgCount.setText(mReadBean.getReadCount() + "");
            } else {
                tvMsgCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One conversation row. onBind rewrites every view and listener for the given item, because
     * the holder is recycled across conversations.
     */
    class MessageItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_message_count)
        TextView tv_message_count;
        @BindView(R.id.iv_custom_gift)
        ImageView ivCustomGift;
        @BindView(R.id.rv_tags)
        RecyclerView rvTags;
        @BindView(R.id.tv_is_top)
        TextView tvIsTop;
        @BindView(R.id.iv_official_tag)
        ImageView ivOfficial;
        @BindView(R.id.tv_del)
        TextView tvDel;

        @BindView(R.id.iv_head_bg)
        ImageView ivHeadBg;
        @BindView(R.id.in_vip)
        ImageView in_vip;

        public MessageItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(NomalConversation item) {

            ImageLoadeUtils.loadImage(mContext, item.getAvatar(), iv_head);

            // The reward image is loaded here, but the VIP check below runs afterwards. That check
            // sets ivHeadBg's final visibility and, for VIP users, replaces its image with
            // vip_head_bg.
            if (!TextUtils.isEmpty(item.getReward_img())) {
                ivHeadBg.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(mContext, item.getReward_img(), ivHeadBg);
            } else {
                ivHeadBg.setVisibility(View.GONE);
            }

            // is_vip 0 means plain style. The colour and a null shader are set explicitly so a
            // holder last used for a VIP row does not keep that row's name styling.
            if (item.getIs_vip() == 0) {
                ivHeadBg.setVisibility(View.GONE);
                in_vip.setVisibility(View.GONE);
                tv_name.setTextColor(Color.parseColor("#4A4A4A"));
                tv_name.getPaint().setShader(null);
            } else {
                ivHeadBg.setVisibility(View.VISIBLE);
                in_vip.setVisibility(View.VISIBLE);
                ivHeadBg.setImageResource(R.mipmap.vip_head_bg);
                NickNameColorUtils.setNickNameColor(tv_name);
            }

            // Returns true even without a listener, so a long press never also triggers the row
            // click. The position passed is the adapter position, which includes the three header
            // rows.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onLongClickListener != null) {
                        onLongClickListener.OnLongClickListener(item, getAdapterPosition());
                    }
                    return true;
                }
            });

            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen opens only when the conversation has a latest message, so
                    // taps on the avatar of an empty conversation are ignored.
                    if (item.getConversation().getLatestMessage() != null) {
                        UserDetailNewActivity.toActivity(mContext, item.getUser_id());
                    }

                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap sends a fresh is_black request for this user and navigates only
                    // once the response arrives. An error is just logged, so the tap then does
                    // nothing.
                    OkGo.<LzyResponse<BlackUserInfoBean>>post(ApiConfig.blackUserInfoUrl)
                            .params("user_id", item.getUser_id())
                            .tag(this)
                            .execute(new JsonCallback<LzyResponse<BlackUserInfoBean>>() {

                                @Override
                                public void onError(Response<LzyResponse<BlackUserInfoBean>> response) {
                                    Log.e("TAG", "onError: ");
                                }

                                @Override
                                public void onSuccess(Response<LzyResponse<BlackUserInfoBean>> response) {
                                    Logger.d("  onSuccess ");
                                    if (response != null && response.body().data != null) {

                                        // is_black 1 opens the profile screen, again only when a
                                        // latest message exists, instead of the chat. Any other
                                        // value goes through checkOpenTeen, and the chat opens
                                        // only when its callback reports false.
                                        if (response.body().data.getData().getIs_black() == 1) {
                                            if (item.getConversation().getLatestMessage() != null) {
                                                UserDetailNewActivity.toActivity(mContext, item.getUser_id());
                                            }
                                        } else {
                                            RouterUtilKt.checkOpenTeen(mContext, true, new OpenListener() {
                                                @Override
                                                public void onOpen(boolean result) {
                                                    if (!result) {
                                                        UmEvent.onEventObject("msg_chat", "消息-聊天详情", "聊天详情");
                                                        Intent intent = new Intent(mContext, ChatActivity.class);
                                                        // ChatActivity learns the conversation partner from
                                                        // the im_account extra.
                                                        intent.putExtra("im_account", item.getIm_account());
                                                        mContext.startActivity(intent);
                                                    }
                                                }
                                            });
                                        }


                                    }
                                }

                            });
                }
            });

            tv_name.setText(item.getNick_name());

            String vlueStr;
            // A null summary is treated as empty, so the checks and Html.fromHtml below never
            // receive null.
            if (item.getLastMessageSummary() == null) {
                vlueStr = "";
            } else {
                vlueStr = item.getLastMessageSummary();
            }
            // The selected state is set only when the summary contains a square bracket and there
            // are unread messages, e.g. "[gift]" with 2 unread. Plain text, or any text with zero
            // unread, clears it.
            if (!TextUtils.isEmpty(vlueStr) && (vlueStr.contains("[") || vlueStr.contains("]")) && item.getUnreadNum() > 0) {
                tv_content.setSelected(true);
            } else {
                tv_content.setSelected(false);
            }
            // The summary is parsed as HTML, so markup in it is shown formatted rather than as raw
            // tags.
            tv_content.setText(Html.fromHtml(vlueStr));

            // A second is_black request runs on every bind: 1 hides the summary line and any other
            // value shows it. Until the response arrives, the row keeps whatever tv_content
            // visibility it had before.
            OkGo.<LzyResponse<BlackUserInfoBean>>post(ApiConfig.blackUserInfoUrl)
                    .params("user_id", item.getUser_id())
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<BlackUserInfoBean>>() {

                        @Override
                        public void onError(Response<LzyResponse<BlackUserInfoBean>> response) {
                            Log.e("TAG", "onError: ");
                        }

                        @Override
                        public void onSuccess(Response<LzyResponse<BlackUserInfoBean>> response) {
                            if (response != null && response.body().data != null) {

                                if (response.body().data.getData().getIs_black() == 1) {
                                    tv_content.setVisibility(View.GONE);
                                } else {
                                    tv_content.setVisibility(View.VISIBLE);
                                }

                            }
                        }

                    });

            tv_time.setText(IMUtil.getDate(item.getLastMessageTime()));
            Drawable dr;
            // Gender 1 gets one background and icon; every other value, including unknown ones,
            // gets the second pair.
            if (item.getGender() == 1) {
                tv_sex.setBackgroundResource(R.mipmap.sex_bog_bg);
                dr = mContext.getResources().getDrawable(R.mipmap.sex_nan);
            } else {
                tv_sex.setBackgroundResource(R.mipmap.sex_bg);
                dr = mContext.getResources().getDrawable(R.mipmap.sex_w_g);
            }
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight()); //必须设置图片大小，否则不显示
            tv_sex.setCompoundDrawables(dr, null, null, null);
            tv_sex.setText(item.getAge() + "");
            // Badge rules: 0 hides it, 1–99 shows the number, and anything above 99 shows "99+",
            // e.g. 42 → "42" and 150 → "99+".
            if (item.getUnreadNum() == 0) {
                tv_message_count.setVisibility(View.GONE);
            } else {
                tv_message_count.setVisibility(View.VISIBLE);
                if (item.getUnreadNum() > 99) {
                    tv_message_count.setText("99+");
                } else {
                    tv_message_count.setText(item.getUnreadNum() + "");
                }
            }

            if (IMUtil.isGiftMsg(item)) {
                ivCustomGift.setVisibility(View.VISIBLE);
            } else {
                ivCustomGift.setVisibility(View.GONE);
            }
            if (item.getUser_tag() != null && item.getUser_tag().size() > 0) {
                rvTags.setVisibility(View.VISIBLE);
                // A new horizontal layout manager and tag adapter are created on every bind, so
                // the tag list shows only this item's user_tag.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rvTags.setLayoutManager(linearLayoutManager);
                MsgUserTagAdapter msgUserTagAdapter = new MsgUserTagAdapter(mContext);
                msgUserTagAdapter.updateItems(item.getUser_tag());
                rvTags.setAdapter(msgUserTagAdapter);
            } else {
                rvTags.setVisibility(View.GONE);
            }

            // The pinned label depends on the underlying conversation; a null conversation counts
            // as not pinned.
            if (item.getConversation() != null && item.getConversation().isTop()) {
                tvIsTop.setVisibility(View.VISIBLE);
            } else {
                tvIsTop.setVisibility(View.GONE);
            }
            //是否为官方标签
            ivOfficial.setVisibility(View.GONE);
            // The official icon shows only when the item's im_account equals ApiConfig.userCity;
            // an empty account never matches.
            if (!TextUtils.isEmpty(item.getIm_account()) && item.getIm_account().equals(ApiConfig.userCity)) {
                ivOfficial.setVisibility(View.VISIBLE);
            } else {
                ivOfficial.setVisibility(View.GONE);
            }
            //删除
            tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion is handed off through EventBus with the adapter position and the
                    // conversation's target id. The position counts the header rows, so the first
                    // conversation reports 3.
                    EventBus.getDefault().post(new ChatMsgDeleteEvent(getAdapterPosition(), item.getConversation().getTargetId()));
                }
            });
        }
    }

    /**
     * Registers the long-press receiver; passing null turns notification off.
     */
    public void setsubClickListener(ItemLongClickListener clickListener) {
        this.onLongClickListener = clickListener;
    }

    /**
     * Callback for long presses on conversation rows. It receives the item and its adapter
     * position, header offset included.
     */
    public interface ItemLongClickListener {
        void OnLongClickListener(NomalConversation item, int position);
    }

}
