/*
 * Shows ItemUserInfoBean users as home feed rows and starts a chat or an accost from each row.
 * Binding fills a HomeListHolder with the avatar, VIP styling, online marker, up to four tags, a
 * signature and a chat button. Taps on the row open the user detail screen, and taps on the chat
 * area go to toChatOrAccost. That method branches on the bean's chat_type and on isShowMan, which
 * is fixed at construction. One path posts to the chat start API through startChat. The other
 * checks teen mode and then sends an accost request that AccostCallback answers; a successful new
 * chat on either path sets chat_type to 1 and notifies the row.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.home.ItemUserInfoBean;
import com.melnelin.vzcsd.bean.home.StartChatBean;
import com.melnelin.vzcsd.bean.message.RemindAccostBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.dialog.ChatGuideAccostDialog;
import com.melnelin.vzcsd.dialog.ChatGuideRealDialog;
import com.melnelin.vzcsd.dialog.ChatGuidetureManDialog;
import com.melnelin.vzcsd.eventbean.ChatAutoBean;
import com.melnelin.vzcsd.ui.dynamic.utils.NickNameColorUtils;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.DensityUtils;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.RouterUtilKt;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SpUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.callback.FinishListener;
import app.callback.OpenListener;
import app.config.ApiConfig;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

public class HomeItemAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {


    /**
     * Returned for every position by getItemViewType; onCreateViewHolder ignores the view type, so
     * every row uses the same layout whatever value is set.
     */
    private int layoutType;
    private String tabType;
    /**
     * True only when the logged-in user's info exists and has gender 0. It decides whether a chat
     * tap calls startChat directly or goes through the teen check and accost request.
     */
    private boolean isShowMan;
    /**
     * Set to false after any successful startChat; read only through isShowGuideChat.
     */
    private boolean showGuideChat;
    /**
     * Package-visible so AccostCallback can build an AccostNoteDialog on this activity.
     */
    Activity mActivity;

    private int rightMargin;
    private int itemW;

    public HomeItemAdapter(Activity context, String tabType) {
        super(context);
        this.mActivity = context;
        this.tabType = tabType;
        // When the user's own info is still null, the else branch runs and isShowMan is false.
        if (Shareds.getInstance().getMyInfo()!=null  && Shareds.getInstance().getMyInfo().getGender() == 0) {
            isShowMan = true;
        } else {
            isShowMan = false;
        }
        int w = ScreenUtils.getScreenWidth(MyApplication.getInstance());
        int dp2px = ScreenUtils.dip2px(MyApplication.getInstance(), 33f);
        itemW = (w - dp2px) / 2;
        rightMargin = ScreenUtils.dip2px(MyApplication.getInstance(), 9f);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout into a HomeListHolder, whose constructor binds its
        // views through ButterKnife.
        return new HomeListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_show_list_view, parent, false));
    }

    public boolean isShowGuideChat() {
        return showGuideChat;
    }

    public void setShowGuideChat(boolean showGuideChat) {
        this.showGuideChat = showGuideChat;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemUserInfoBean bean = mDatas.get(position);
        // Only HomeListHolder rows are filled; any other holder is left as created.
        if (holder instanceof HomeListHolder) {
            initListHolder(holder, bean, position);
        }
    }

    /**
     * Every view is set on each bind, including the else branches, because a recycled holder keeps
     * whatever the previous row left in it.
     */
    private void initListHolder(RecyclerView.ViewHolder holder, ItemUserInfoBean bean, int position) {
        HomeListHolder listHolder = (HomeListHolder) holder;
        // An empty or null avatar clears the image, so a recycled row does not keep the previous
        // user's picture.
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoadeUtils.loadImageDefault(mContext, bean.getAvatar(), listHolder.iv_head);
        } else {
            listHolder.iv_head.setImageDrawable(null);
        }
        if (bean.getIs_vip() == 1) {
            listHolder.iv_head_bg.setBackgroundResource(R.mipmap.vip_head_bg);
            NickNameColorUtils.setNickNameColor(listHolder.tvName);
            listHolder.ivVip.setVisibility(View.VISIBLE);
            listHolder.iv_head_bg.setVisibility(View.VISIBLE);
        } else {
            listHolder.tvName.setTextColor(Color.parseColor("#333333"));
            // Clears any shader left on the name's paint from an earlier VIP bind, so the plain
            // color shows.
            listHolder.tvName.getPaint().setShader(null);
            listHolder.ivVip.setVisibility(View.GONE);
            listHolder.iv_head_bg.setVisibility(View.GONE);
        }
        listHolder.ivRealName.setVisibility(bean.getReal_avatar() == 1 ? View.VISIBLE : View.GONE);

        listHolder.tvName.setText(bean.getNick_name());
        // vOnline is visible only when online_status is 1 and isIs_online is false; every other
        // combination hides it.
        if (bean.getOnline_status() == 1) {
            if (bean.isIs_online()) {
                listHolder.vOnline.setVisibility(View.GONE);
            } else {
                listHolder.vOnline.setVisibility(View.VISIBLE);
            }
        } else {
            listHolder.vOnline.setVisibility(View.GONE);
        }
        // Old tags are removed first because the FlexboxLayout is reused between rows.
        listHolder.flexTags.removeAllViews();
        if (bean.getTags() != null && bean.getTags().size() > 0) {
            // Longer lists are cut to their first four entries and written back into the bean, so
            // the bean keeps only four tags from then on. For example, six tags become tags 0 to
            // 3.
            if (bean.getTags().size() > 4) {
                List<String> temp = bean.getTags().subList(0, 4);
                bean.setTags(temp);
            }
            // A divider from addView goes between tags but not after the last one, so four tags
            // add four labels and three dividers.
            for (int i = 0; i < bean.getTags().size(); i++) {
                listHolder.flexTags.addView(getTagView(bean.getTags().get(i)));
                if (i < bean.getTags().size() - 1) {
                    listHolder.flexTags.addView(addView());
                }
            }
        }
        if (!TextUtils.isEmpty(bean.getSelf_intro())) {
            listHolder.tvSign.setText(bean.getSelf_intro());
        } else {
            // An empty or null intro shows a fixed placeholder text.
            listHolder.tvSign.setText("暂无签名~");
        }

        // chat_type 1 shows the message view; any other value shows the accost view.
        if (bean.getChat_type() == 1) {
            listHolder.tvChatAccost.setVisibility(View.GONE);
            listHolder.tvChatMsg.setVisibility(View.VISIBLE);
        } else {
            listHolder.tvChatAccost.setVisibility(View.VISIBLE);
            listHolder.tvChatMsg.setVisibility(View.GONE);
        }
        // Returns without action whenever ClickUtils.isFastClick returns false. The avatar view is
        // passed in so its screen position can be read for the accost flow.
        listHolder.llChat.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            toChatOrAccost(bean, listHolder.iv_head, position);
        });
        listHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere else on the row opens the detail page for the bean's user_id.
                UserDetailNewActivity.toActivity(mContext, bean.getUser_id());
            }
        });
    }

    /**
     * There are four cases. An existing chat with isShowMan opens ChatActivity directly, and an
     * existing chat without it calls startChat with no listener. A new chat with isShowMan calls
     * startChat and marks the row once it succeeds. A new chat without isShowMan records the
     * avatar position and goes to the teen check and then the accost request.
     */
    private void toChatOrAccost(ItemUserInfoBean bean, View itemView, int position) {
        Logger.d("  toChatOrAccost -->> chat_type =" + bean.getChat_type() + ", isShowMan = " + isShowMan);
        if (bean.getChat_type() == 1) {//1 已经对话
            if (isShowMan) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("im_account", bean.getIm_account());
                mContext.startActivity(intent);
            } else {
                startChat(bean, null);
            }
            return;
        }
        if (isShowMan) {
            startChat(bean, new FinishListener() {
                @Override
                public void onFinish() {
                    // Skips the row update when the adapter has lost its context.
                    if (mContext != null) {
                        bean.setChat_type(1);
                        notifyItemChanged(position, "");
                    }
                }
            });
        } else {
            // 记录头像在屏幕上的位置，未开启青少年模式时才弹出搭讪
            int x[] = new int[2];
            // The position is read right away, while the avatar is still laid out, and the array
            // travels on through AccostCallback to AccostDialog.
            itemView.getLocationOnScreen(x);
            RouterUtilKt.checkOpenTeen(mContext, true, new OpenListener() {
                @Override
                public void onOpen(boolean openTeen) {
                    // The accost request is made only when the check reports teen mode off;
                    // otherwise nothing happens.
                    if (!openTeen) {
                        showAccostGift(bean.getUser_id(), x, position, bean);
                    }
                }
            });
        }
    }

    private void showAccostGift(int userId, int[] x, int position, ItemUserInfoBean bean) {
        // The result of the request goes to AccostCallback, which updates this row and opens the
        // chat or shows a dialog.
        RouterUtilKt.startAccostChat(mContext, userId, new AccostCallback(this, bean, position, userId, x));
    }

    /**
     * Posts the target user id with from set to "6" to the chat start endpoint, tagged with this
     * adapter. finishListener may be null, and it runs only after a successful response.
     */
    private void startChat(ItemUserInfoBean bean, FinishListener finishListener) {
        Logger.d("startOneChat  toUserId = " + bean.getUser_id());
        OkGo.<LzyResponse<StartChatBean>>post(ApiConfig.chatStartUrl).tag(this)
                .params("chat_user_id", bean.getUser_id())
                .params("from", "6")
                .execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        super.onError(response);
                        if (response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            if (myServerException == null) {
                                return;
                            }
                            // Three server codes each open their own guide dialog, and any other
                            // code shows the exception's message as a toast. Errors that are not
                            // MyServerException show the body's res_info when there is a body.
                            switch (myServerException.getCode()) {
                                case 400005:
                                    ChatGuideRealDialog chatGuideRealDialog = new ChatGuideRealDialog(mContext);
                                    chatGuideRealDialog.show();
                                    break;
                                case 400011:
                                    ChatGuidetureManDialog chatGuideManDialog = new ChatGuidetureManDialog(mContext);
                                    chatGuideManDialog.show();
                                    break;
                                case 3000003:
                                    ChatGuideAccostDialog chatGuideAccostDialog = new ChatGuideAccostDialog(mContext);
                                    chatGuideAccostDialog.show();
                                    break;
                                default:
                                    ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                                    break;
                            }
                        } else if (response.body() != null && response.body() instanceof LzyResponse) {
                            ToastUtil.showToast(response.body().res_info);
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        if (mContext == null) return;
                        // A successful start clears showGuideChat and saves, under the guide cache
                        // key, a RemindAccostBean for the current user id as JSON.
                        showGuideChat = false;
                        SpUtils.put("guide_cache_author_to_chat", new Gson().toJson(new RemindAccostBean(Shareds.getInstance().getUserId())));
                        Logger.d("  startOneChat 0= " + new Gson().toJson(response.body().data));

                        // With isShowMan set, only a toast is shown and no screen opens; otherwise
                        // ChatActivity opens on the im_account returned by the server.
                        if (isShowMan) {
                            ToastUtil.showToast("搭讪成功");
                        } else {
                            Logger.d("startOneChat  1 = " + response.body().data.getAutoMsgs());
                            Logger.d("startOneChat  2 = " + new Gson().toJson(response.body().data.getAutoMsgs()));
                            Intent intent = new Intent(mContext, ChatActivity.class);
                            intent.putExtra("im_account", response.body().data.getIm_account());
                            List<ChatAutoBean> autoMsgs = response.body().data.getAutoMsgs();
                            // Auto messages are attached under "auto_bean" only when the list is
                            // non-empty. The cast needs the returned list object itself to be
                            // Serializable.
                            if (autoMsgs != null && autoMsgs.size() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("auto_bean", (Serializable) autoMsgs);
                                intent.putExtras(bundle);
                            }
                            mContext.startActivity(intent);
                        }
                        // The listener runs last, after any chat screen has been started.
                        if (finishListener != null) finishListener.onFinish();
                    }
                });
    }

    @Override
    public int getItemViewType(int i) {
        // The same value is returned for every position.
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }


    static class HomeListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_real_name)
        ImageView ivRealName;
        @BindView(R.id.ll_online)
        View vOnline;
        @BindView(R.id.flex_tags)
        FlexboxLayout flexTags;
        @BindView(R.id.iv_real_man)
        View ivRealMan;
        @BindView(R.id.tv_chat_accost)
        View tvChatAccost;
        @BindView(R.id.tv_chat_msg)
        View tvChatMsg;
        @BindView(R.id.ll_chat)
        LinearLayout llChat;
        @BindView(R.id.iv_coming_call)
        ImageView ivComingCall;
        @BindView(R.id.rv_photos)
        RecyclerView rvPhoto;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.fl_head)
        FrameLayout fl_head;
        @BindView(R.id.iv_head_bg)
        ImageView iv_head_bg;

        public HomeListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a tag divider: a 1dp-wide view filled with color_666666, with wrap_content height and
     * 4dp margins on all sides.
     */
    private View addView() {
        View view = new View(mContext);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.color_666666));
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(DensityUtils.dp2px(mContext, 1), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DensityUtils.dp2px(mContext, 4), DensityUtils.dp2px(mContext, 4), DensityUtils.dp2px(mContext, 4), DensityUtils.dp2px(mContext, 4));
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Builds one tag label: text in color_666666, 1dp of vertical padding and no horizontal
     * padding. The size is read as pixels from sp_10 and applied with COMPLEX_UNIT_PX, so it is
     * not scaled a second time.
     */
    private View getTagView(String content) {
        int padding = DensityUtils.dp2px(mContext, 1);
        int paddingLeft = DensityUtils.dp2px(mContext, 0f);
        TextView textView = new TextView(mContext);
        textView.setText(content);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_10));
        textView.setPadding(paddingLeft, padding, paddingLeft, padding);
        textView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));

        return textView;
    }
}
