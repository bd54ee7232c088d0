/*
 * Wraps a chat message whose content is a CustomCardBean and renders its ExtInfo as a profile card
 * inside a chat row. showMessage clears the holder and stops if the message is revoked or the
 * ExtInfo is missing. Otherwise it inflates the card layout, fills it in initView and adds it to
 * the bubble. Clicks on the card open the user's detail screen. The follow area posts a follow or
 * unfollow request, and the WeChat area posts a check request whose reply opens a cost dialog or a
 * notice dialog. The ExtInfo is shared, mutable state: initView trims its tag lists in place, and
 * a successful follow request rewrites its followed flag, which the next click reads.
 */
package com.melnelin.vzcsd.bean.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.home.WeChatLookBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.dialog.WeChatNoteDialog;
import com.melnelin.vzcsd.dialog.WechatCostDialog;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.home.adapter.HomeItemImageAdapter;
import com.melnelin.vzcsd.ui.home.adapter.HomeLoveTagsAdapter;
import com.melnelin.vzcsd.ui.message.adapter.ChatAdapter;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ScreenUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UmEvent;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import com.orhanobut.logger.Logger;

import app.config.ApiConfig;

import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Desc: 名片消息
 */
public class CustomCardMessage extends Message {
    /**
     * Content of the wrapped message; both constructors set it, and showMessage reads its ExtInfo
     * each time the row is bound.
     */
    private CustomCardBean mMyCustomBean;


    /**
     * Wraps a received message; the content is cast to CustomCardBean, so a message with any other
     * content type throws ClassCastException here.
     */
    public CustomCardMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (CustomCardBean) message.getContent();
    }

    /**
     * Builds an outgoing private-conversation message to targetId with the bean as its content,
     * and keeps the same bean for rendering.
     */
    public CustomCardMessage(CustomCardBean bean, String targetId) {
        mMyCustomBean = bean;
        this.message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, bean);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // Runs before the revoke and ExtInfo checks, so either early return leaves the row as
        // clearView left it.
        clearView(holder);

        // 处理撤回情况
        if (checkRevoke(holder)) return;
        // 内容是ExtInfo字段
        CustomCardBean.ExtInfo bean = mMyCustomBean.getExtInfo();
        // With no ExtInfo, nothing is added to the bubble.
        if (bean == null) return;

        View childView;
        childView = setLayoutView(context, bean);
        // 添加到 Bubble 中
        if (null != childView) {
            // The card goes into a RelativeLayout bubble, which is why initView gives the card
            // RelativeLayout params.
            RelativeLayout bubble = getBubbleView(holder, 5);
            bubble.addView(childView);
        }

    }

    private View setLayoutView(final Context context, final CustomCardBean.ExtInfo bean) {


        // Inflated without a parent, so the root's XML layout params are not applied; initView
        // sets the card's params in code instead.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_custom_card_view, null);
        initView(context, view, bean);
        return view;
    }

    /**
     * Finds every view of the card, then fills each one from the ExtInfo. Optional texts are shown
     * only when non-empty, and list sections are capped and hidden when empty. Three click
     * listeners are then wired; they capture bean, so they act on the same ExtInfo object the row
     * was built from.
     */
    private void initView(final Context context, final View view, final CustomCardBean.ExtInfo bean) {
        TextView mTvName = view.findViewById(R.id.tv_name);
        TextView mTvCardAttention = view.findViewById(R.id.tv_card_attention);
        ConstraintLayout mClCard = view.findViewById(R.id.cl_card);
        LinearLayout mLlCardAttention = view.findViewById(R.id.ll_card_attention);
        LinearLayout mLlCardWx = view.findViewById(R.id.ll_card_wx);
        TextView mTvSign = view.findViewById(R.id.tv_sign);
        TextView mTvTags = view.findViewById(R.id.tv_tags);
        TextView mTvSex = view.findViewById(R.id.tv_sex);
        LinearLayout mLlLoveTags = view.findViewById(R.id.ll_love_tags);
        RecyclerView mRvLoveTags = view.findViewById(R.id.rv_love_tags);

        RecyclerView mRvPhoto = view.findViewById(R.id.rv_photo);
        TextView mTvZan = view.findViewById(R.id.tv_zan);
        TextView mTvCity = view.findViewById(R.id.tv_city);

        if (bean == null) return;

        // Full width, content height and 12dp side margins, converted to pixels for the current
        // screen density.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = layoutParams.rightMargin = ScreenUtils.dip2px(context, 12);
        mClCard.setLayoutParams(layoutParams);
        List<String> tags = bean.getTags();
        if (tags != null && tags.size() > 0) {
            // Keeps at most 5 tags by writing a sub-list back into the bean, so later binds of
            // this message also see the trimmed list. For 7 tags, the text becomes the first 5,
            // each followed by a space, e.g. "a b c d e ".
            if (tags.size() > 5) {
                bean.setTags(tags.subList(0, 5));
            }
            mTvTags.setVisibility(View.VISIBLE);
            StringBuilder tagbuilder = new StringBuilder();
            for (String s : bean.getTags()) {
                tagbuilder.append(s + " ");
            }
            mTvTags.setText(tagbuilder.toString());
        } else {
            mTvTags.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getCity())) {
            mTvCity.setVisibility(View.VISIBLE);
            mTvCity.setText(bean.getCity());
        } else {
            mTvCity.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getLevel_info())) {
            mTvZan.setVisibility(View.VISIBLE);
            mTvZan.setText(bean.getLevel_info());
        } else {
            mTvZan.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getSelf_intro())) {
            mTvSign.setText(bean.getSelf_intro());
            mTvSign.setVisibility(View.VISIBLE);
        } else {
            mTvSign.setVisibility(View.GONE);
        }
        mTvName.setText(bean.getNick_name() + "");
        if (bean.getLove_tags() != null && bean.getLove_tags().size() > 0) {
            mLlLoveTags.setVisibility(View.VISIBLE);
            // Love tags are capped at 3 the same way, written back into the bean, and shown in a
            // horizontal list.
            if (bean.getLove_tags().size() > 3) {
                bean.setLove_tags(bean.getLove_tags().subList(0, 3));
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvLoveTags.setLayoutManager(linearLayoutManager);
            BaseRecyclerMoreAdapter<String> adapter = new HomeLoveTagsAdapter(context);
            mRvLoveTags.setAdapter(adapter);
            adapter.addItems(bean.getLove_tags());
        } else {
            mLlLoveTags.setVisibility(View.GONE);
        }

        if (bean.getPosters() != null && bean.getPosters().size() > 0) {
            mRvPhoto.setVisibility(View.VISIBLE);
            List<String> items;
            // Posters are capped at 3 only for display; the bean keeps its full list.
            if (bean.getPosters().size() > 3) {
                items = bean.getPosters().subList(0, 3);
            } else {
                items = bean.getPosters();
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvPhoto.setLayoutManager(linearLayoutManager);
            BaseRecyclerMoreAdapter<String> adapter = new HomeItemImageAdapter(context);
            mRvPhoto.setAdapter(adapter);
            adapter.updateItems(items);
        } else {
            mRvPhoto.setVisibility(View.GONE);
        }

        // Only followed == 1 hides the follow area; 0 or any other value shows it.
        if (bean.getFollowed() == 1) {
            mLlCardAttention.setVisibility(View.GONE);
        } else {
            mLlCardAttention.setVisibility(View.VISIBLE);
        }

        // The WeChat area is shown only when show_wechat is 1.
        if (bean.getShow_wechat() == 1) {
            mLlCardWx.setVisibility(View.VISIBLE);
        } else {
            mLlCardWx.setVisibility(View.GONE);
        }
        Drawable drawable;
        // Gender 1 selects one background and icon; every other value, 0 included, selects the
        // other pair.
        if (bean.getGender() == 1) {
            mTvSex.setBackgroundResource(R.mipmap.sex_bog_bg);
            drawable = context.getResources().getDrawable(R.mipmap.sex_nan);
        } else {
            mTvSex.setBackgroundResource(R.mipmap.sex_bg);
            drawable = context.getResources().getDrawable(R.mipmap.sex_w_g);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvSex.setCompoundDrawables(drawable, null, null, null);
        mTvSex.setText(bean.getAge() + "");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler goes on only when ClickUtils.isFastClick() returns true; otherwise
                // the click is dropped.
                if (!ClickUtils.isFastClick()) return;
                if (bean != null) {
                    UmEvent.onEventObject("msg_cardud", "消息名片-用户头像", "微信");
                    UserDetailNewActivity.toActivity(context, bean.getUser_id());
                }
            }
        });

        mLlCardAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) return;
                Logger.d(" onClick -->> ");
                // The op sent is chosen from the current followed flag: 1 sends op 0, anything
                // else sends op 1. Example: with followed 0, a click sends op 1, and on success
                // userAttention sets followed to 1 and hides the area.
                if (bean.getFollowed() == 1) {
                    userAttention(bean.getUser_id() + "", 0, mLlCardAttention, mTvCardAttention, bean);
                } else {
                    UmEvent.onEventObject("msg_cardgz", "消息名片-关注", "关注");
                    userAttention(bean.getUser_id() + "", 1, mLlCardAttention, mTvCardAttention, bean);
                }
            }
        });

        mLlCardWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) return;

                Logger.d(" onClick -->> ");
                UmEvent.onEventObject("msg_cardwx", "消息名片-微信", "微信");
                // The card click always starts the check with confirm 0.
                lookWechat(0, bean, context);
            }
        });
    }

    /**
     * 查看微信
     */
    private void lookWechat(int confirmState, final CustomCardBean.ExtInfo userbean, final Context context) {
        // Posts the profile user id and confirm state; tag(this) ties the request to this message
        // object, so OkGo can cancel it by that tag.
        if (null == userbean) return;
        OkGo.<LzyResponse<WeChatLookBean>>post(ApiConfig.wechatCheckUrl)
                .params("profile_user_id", userbean.getUser_id())
                .params("confirm", confirmState)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WeChatLookBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<WeChatLookBean>> response) {
                        Logger.d(" onSuccess -->> ");
                        if (null == context) return;

                        if (null == response || null == response.body().data) return;
                        WeChatLookBean chatLookBean = response.body().data;
                        // A reply with an empty cost_coin shows nothing; otherwise the cost dialog
                        // opens with that cost and the user id.
                        if (TextUtils.isEmpty(chatLookBean.getCost_coin())) {
                            return;
                        }
                        if (null == userbean) return;
                        WechatCostDialog merchantDialog = new WechatCostDialog(context, chatLookBean.getCost_coin(), userbean.getUser_id());
                        merchantDialog.show();
                    }

                    @Override
                    public void onError(Response<LzyResponse<WeChatLookBean>> response) {
                        // super.onError runs first, whatever the error.
                        super.onError(response);
                        if (null == context) return;
                        Logger.d(" onError -->> " + new Gson().toJson(response.getException()));
                        // Only MyServerException errors reach the user. Code 400014 with
                        // WeChatLookBean data opens a note dialog with that data and the server
                        // message, and 400014 without such data shows nothing. Any other code
                        // shows the message as a toast, while other exception types are only
                        // passed to super and logged.
                        if (response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception.getCode() == 400014) {
                                Logger.d(" exception -->> " + new Gson().toJson(exception));
                                if (exception.getData() != null && exception.getData() instanceof WeChatLookBean) {
                                    WeChatLookBean bean = (WeChatLookBean) exception.getData();
                                    String msg = exception.getMsg();
                                    WeChatNoteDialog merchantDialog = new WeChatNoteDialog(context, bean, msg);
                                    merchantDialog.show();
                                }
                            } else {
                                ToastUtil.showToast(exception.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 关注
     */
    public void userAttention(String userId, final int state, final LinearLayout mLlCardAttention, final TextView mTvCardAttention, final CustomCardBean.ExtInfo model) {
        // Sends op = state for profile_user_id; the card's click handler passes 1 to follow and 0
        // to unfollow.
        Logger.d(" op = " + state);
        OkGo.<LzyResponse<CommonBean>>post(ApiConfig.followUrl)
                .params("profile_user_id", userId)
                .params("op", state)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        Logger.d(" onSuccess --->> ");
                        // Only a reply carrying data counts as success; the ExtInfo's followed
                        // flag is then set to state, so the next click sends the opposite op.
                        if (null == response || null == response.body().data) return;
                        // Following hides the follow area; unfollowing resets its label text to
                        // 关注.
                        if (state == 1) {
                            if (null != model) {
                                model.setFollowed(state);
                            }
                            ToastUtil.showToast("关注成功");
                            mLlCardAttention.setVisibility(View.GONE);
                        } else {
                            if (null != model) {
                                model.setFollowed(state);
                            }
                            ToastUtil.showToast("取消关注成功");
                            mTvCardAttention.setText("关注");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        // Failures are passed to super and logged; the flag and views stay as they
                        // were.
                        super.onError(response);
                        Logger.d(" onError --->> ");
                    }
                });

    }

    /**
     * Nothing is stored for this message type.
     */
    @Override
    public void save() {

    }

    @Override
    public String getSummary() {
        // Every card message gets the same fixed summary text, whatever the card holds.
        return "[系统消息]";
    }

    /**
     * Returns the content set by either constructor.
     */
    public CustomCardBean getCustomBean() {
        return mMyCustomBean;
    }

}
