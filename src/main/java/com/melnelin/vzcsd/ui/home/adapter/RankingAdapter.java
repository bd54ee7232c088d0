/*
 * Binds each row of a ranking list: a looping video, the rank value, age, name, online state and
 * gender-dependent artwork, plus tap handling that opens a user detail screen or starts a chat.
 * Chat taps go through ChatClickListener. Depending on the row's chat_type and the current user's
 * gender, it opens ChatActivity directly, calls the chat-start endpoint through startChat or
 * startChat1, or runs a teen-mode check and then an accost request. AccostCallback,
 * AccostDoneListener and ChatFinishListener set the row's chat_type to 1 and refresh the row. The
 * fullKey field is shared between the fullscreen callbacks and getFullKey: it holds the player key
 * while a row is fullscreen and the text "null" otherwise.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.base.ChatAccostBean;
import com.melnelin.vzcsd.bean.home.StartChatBean;
import com.melnelin.vzcsd.bean.message.RemindAccostBean;
import com.melnelin.vzcsd.bean.wall.MessageBean;
import com.melnelin.vzcsd.bean.wall.RankingBean;
import com.melnelin.vzcsd.callback.CallBack;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.dialog.AccostDialog;
import com.melnelin.vzcsd.dialog.AccostNoteDialog;
import com.melnelin.vzcsd.dialog.ChatGuideAccostDialog;
import com.melnelin.vzcsd.dialog.ChatGuideRealDialog;
import com.melnelin.vzcsd.dialog.ChatGuidetureManDialog;
import com.melnelin.vzcsd.eventbean.ChatAutoBean;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.utils.RouterUtilKt;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SpUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.view.MultiSampleVideo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.config.ApiConfig;

import app.callback.FinishListener;
import app.callback.OpenListener;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

/**
 * List adapter whose rows use the item_ranking_mf layout; mContext used throughout comes from
 * BaseQuickAdapter, and the nested listener classes reach it through the adapter reference they
 * hold.
 */
public class RankingAdapter extends BaseQuickAdapter<RankingBean.ListDTO, BaseViewHolder> {
    public static final String TAG = "RankingAdapter";
    /**
     * Holds the literal string "null" rather than a null reference when no row is fullscreen, so
     * getFullKey always returns a non-null String that callers can compare with a player key.
     */
    private String fullKey = "null";

    /**
     * BaseQuickAdapter substitutes an empty list when data is null, so a null list shows no rows
     * instead of failing.
     */
    public RankingAdapter(@Nullable List<RankingBean.ListDTO> data) {
        super(R.layout.item_ranking_mf, data);
    }

    private void setGSYVideo() {
    }

    /**
     * Wraps the URI in an ExoPlayer extractor source; the data source factory uses the application
     * context and the user-agent string "spx", so any HTTP fetch through it carries that agent.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(MyApplication.getInstance(), "spx");
        return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    /**
     * Reads the frame at time 0 from a remote or local video; setDataSource and getFrameAtTime
     * block the calling thread while the source is read, and the result is null when anything in
     * the try block throws.
     */
    public Bitmap getFirstFrameFromVideo(String videoUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {

            HashMap<String, String> headers = new HashMap<String, String>();
            // An empty header map is passed, so the request carries no extra HTTP headers.
            retriever.setDataSource(videoUrl, headers);

            // 设置要提取帧的时间位置，0表示第一帧
            long timeUs = 0L;

            // 使用getFrameAtTime()方法获取Bitmap
            Bitmap bitmap = retriever.getFrameAtTime(timeUs);

            // 返回提取的第一帧Bitmap
            return bitmap;
        } catch (Exception e) {
            // Any failure (bad URL, unreachable host, undecodable stream) is printed and turned
            // into a null Bitmap, so callers must handle null.
            e.printStackTrace();
            return null;
        } finally {
            // 释放MediaMetadataRetriever资源
            try {
                // Release runs in finally so the native retriever is freed on both the success and
                // the failure path; a release error is swallowed so it cannot replace the returned
                // Bitmap or null.
                retriever.release();
            } catch (Exception e) {
                //忽略
            }
        }

    }

    /**
     * Returns the key of the player currently in fullscreen, or the string "null" once
     * onQuitFullscreen has run or before any row went fullscreen.
     */
    public String getFullKey() {
        return fullKey;
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RankingBean.ListDTO bean) {
        // The adapter position at bind time; the player stores it below as its play position.
        int index = baseViewHolder.getPosition();
        PlayerView playerView = baseViewHolder.getView(R.id.playerView);

        MultiSampleVideo exoActionVideo = baseViewHolder.getView(R.id.player);
        ImageView sex_bg = baseViewHolder.getView(R.id.sex_bg);
        ImageView icon_bg = baseViewHolder.getView(R.id.icon_bg);
        TextView rank_title = baseViewHolder.getView(R.id.rank_title);
        TextView rank_value = baseViewHolder.getView(R.id.rank_value);

        View mask = baseViewHolder.getView(R.id.view1);
        ImageView rank_line = baseViewHolder.getView(R.id.rank_line);
        TextView rank_tv_line = baseViewHolder.getView(R.id.rank_tv_line);
        TextView rank_name = baseViewHolder.getView(R.id.rank_name);
        ImageView rank_ds_lt = baseViewHolder.getView(R.id.rank_ds_lt);
        ImageView rank_sex_bg = baseViewHolder.getView(R.id.rank_sex_bg);
        ImageView rank_sex_icon = baseViewHolder.getView(R.id.rank_sex_icon);
        TextView rank_age = baseViewHolder.getView(R.id.rank_age);

        // The mask view and the player open the user's detail page, as does the whole row below.
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailNewActivity.toActivity(mContext, bean.getUser_id());
            }
        });

        // The player is set up only when bean and al_video are non-null. The text fields and icons
        // below are set for every non-null bean.
        if (bean != null && bean.getAl_video() != null) {
            // The tag and position together identify this row's player among the list rows, so the
            // player can tell which item owns the current playback.
            exoActionVideo.setPlayTag(TAG);
            exoActionVideo.setPlayPosition(index);
            // A player that is already playing keeps its current source; only an idle player is
            // given this row's link.
            if (!exoActionVideo.getCurrentPlayer().isInPlayingState()) {
                String videoLink = bean.getAl_video().getLink();
                if (videoLink != null && !videoLink.isEmpty()) {
                    // Arguments: the link, no cache-while-playing, no cache path, no header map
                    // and an empty title; lazy setup defers preparing the source until playback
                    // starts.
                    exoActionVideo.setUpLazy(videoLink, false, null, null, "");
                } else {
                    // 视频链接为空或无效时只记录错误
                    Log.e("VideoPlayer", "Video link is null or empty.");
                }
            }
            exoActionVideo.setRotateViewAuto(true);
            exoActionVideo.setLockLand(true);
            exoActionVideo.setReleaseWhenLossAudio(false);
            exoActionVideo.setShowFullAnimation(true);
            exoActionVideo.setIsTouchWiget(false);
            exoActionVideo.setNeedLockFull(true);
            exoActionVideo.setLooping(true);
            // Playback starts after the options above are applied, on each bind of a row that has
            // al_video.
            exoActionVideo.startPlayLogic();
            exoActionVideo.setClickable(false);
            exoActionVideo.setHideKey(true);

            // 拦截所有触摸事件，列表中的视频不响应手势
            exoActionVideo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

        }

        if (bean != null) {
            // Debug log of the row position and chat_type on each bind.
            Log.e("TAG30", "convert:getChat_type " + baseViewHolder.getPosition() + "==========" + bean.getChat_type());
            // Gender 0 of the logged-in user selects one set of background, icon, title text and
            // sex badge; any other gender, or no user info at all, selects the other set.
            if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0){
                sex_bg.setImageResource(R.mipmap.rank_man);
                icon_bg.setImageResource(R.mipmap.rank_icon_man);
                rank_title.setText("豪气值");
                rank_sex_bg.setImageResource(R.drawable.rank_sex_bg_man);
                rank_sex_icon.setImageResource(R.mipmap.rank_boy);
            }else {
                sex_bg.setImageResource(R.mipmap.rank_women);
                icon_bg.setImageResource(R.mipmap.rank_icon_women);
                rank_title.setText("魅力值");
                rank_sex_bg.setImageResource(R.drawable.rank_sex_bg);
                rank_sex_icon.setImageResource(R.mipmap.rank_girl);
            }

            // Only online_status 1 counts as online: it shows rank_line and the first label; any
            // other value hides the line and shows the second label.
            rank_line.setVisibility(bean.getOnline_status() == 1 ? View.VISIBLE : View.GONE);
            rank_tv_line.setText(bean.getOnline_status() == 1 ? "在线" : "离线");
            // Concatenating with "" turns the numeric value and age into text for setText.
            rank_value.setText("" + bean.getValue());
            rank_age.setText("" + bean.getAge());
            rank_name.setText(bean.getNick_name());
            // chat_type 1 picks the rank_liaotian icon and any other value picks rank_dashan; the
            // chat flows below set chat_type to 1 and refresh the row, which switches this icon.
            rank_ds_lt.setImageResource(bean.getChat_type() == 1 ? R.mipmap.rank_liaotian : R.mipmap.rank_dashan);

        }
        exoActionVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailNewActivity.toActivity(mContext, bean.getUser_id());
            }
        });
        exoActionVideo.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
            }
        });
        // The callbacks capture this bind's player instance and write the adapter-wide fullKey.
        exoActionVideo.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // After a loop completes, the start button is hidden again so the row shows no
                // play control.
                exoActionVideo.getStartButton().setVisibility(View.GONE);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                // The first extra argument of the fullscreen callback is cast to String and shown
                // as the fullscreen title.
                exoActionVideo.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                // Records which player is fullscreen so getFullKey can report it.
                fullKey = exoActionVideo.getKey();
                exoActionVideo.getStartButton().setVisibility(View.GONE);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Resets to the "null" sentinel when fullscreen ends.
                fullKey = "null";
            }
        });


        rank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG001", "onClick: click");
                // Tapping the name mutes this row's player.
                exoActionVideo.setNeedMute(true);
            }
        });


        // The listener keeps the holder rather than a fixed index, so the position it reads when
        // the flow finishes reflects any later moves of the row.
        rank_ds_lt.setOnClickListener(new ChatClickListener(this, bean, baseViewHolder));


        // Tapping anywhere else on the row opens the same user detail page as the mask and player.
        baseViewHolder.itemView.setOnClickListener(v -> {
            Log.e(TAG, "onClick:  baseViewHolder.itemView");
            UserDetailNewActivity.toActivity(mContext, bean.getUser_id());
        });
    }

    /**
     * Posts a chat-start request for the row's user, with from set to "8". On success it saves a
     * reminder bean, then either shows a toast (gender 0) or opens ChatActivity with the returned
     * IM account. The listener is called afterwards in both branches.
     */
    final void startChat(RankingBean.ListDTO mBean, FinishListener listener) {
        Logger.d("startOneChat  toUserId = " + mBean.getUser_id());
        // tag(this) ties the request to this adapter, so OkGo can cancel all of the adapter's
        // requests by that tag.
        OkGo.<LzyResponse<StartChatBean>>post(ApiConfig.chatStartUrl)
                .params("chat_user_id", mBean.getUser_id())
                .params("from", "8")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        super.onError(response);
                        // Server-side failures are split by code: 3000003, 400011 and 400005 each
                        // open their own guide dialog, and any other code toasts the server's
                        // message.
                        if (response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception == null) return;
                            switch (exception.getCode()) {
                                case 3000003:
                                    new ChatGuideAccostDialog(mContext).show();
                                    break;
                                case 400011:
                                    new ChatGuidetureManDialog(mContext).show();
                                    break;
                                case 400005:
                                    new ChatGuideRealDialog(mContext).show();
                                    break;
                                default:
                                    ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                            }
                        } else if (response.body() != null && response.body() instanceof LzyResponse) {
                            ToastUtil.showToast(response.body().res_info);
                        }
                    }
                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        // Without a context no dialog, toast or activity can be shown, so the
                        // response is dropped and the listener is not called.
                        if (mContext == null) {
                            return;
                        }
                        RemindAccostBean accostBean = new RemindAccostBean(Shareds.getInstance().getUserId());
                        // Saved before the gender branch, so every successful start stores the
                        // JSON of a RemindAccostBean built from the current user id under this
                        // preference key.
                        SpUtils.put("guide_cache_author_to_chat", new Gson().toJson(accostBean));
                        Logger.d("  startOneChat 0= " + new Gson().toJson(response.body().data));
                        // Same gender rule as in convert: gender 0 only gets a confirmation toast,
                        // and every other case opens the chat screen.
                        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0){
                            ToastUtil.showToast("搭讪成功");
                        }else {
                            Logger.d("startOneChat  1 = " + response.body().data.getAutoMsgs());
                            Logger.d("startOneChat  2 = " + new Gson().toJson(response.body().data.getAutoMsgs()));

                            Intent intent = new Intent(mContext, ChatActivity.class);
                            intent.putExtra("im_account", response.body().data.getIm_account());
                            List<ChatAutoBean> autoBean = response.body().data.getAutoMsgs();
                            // The auto_bean extra is attached only for a non-empty list; the cast
                            // requires the list object to implement Serializable.
                            if (autoBean != null && autoBean.size() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("auto_bean", (Serializable) autoBean);
                                intent.putExtras(bundle);
                            }
                            mContext.startActivity(intent);
                        }

                        // Runs after either branch; ChatFinishListener uses it to mark the row and
                        // open the chat.
                        if (listener != null) {
                            listener.onFinish();
                        }


                    }
                });
    }

    /**
     * Same flow as startChat, but the request carries only chat_user_id, without the from
     * parameter.
     */
    final void startChat1(RankingBean.ListDTO mBean, FinishListener listener) {
        Logger.d("startOneChat  toUserId = " + mBean.getUser_id());
        OkGo.<LzyResponse<StartChatBean>>post(ApiConfig.chatStartUrl)
                .params("chat_user_id", mBean.getUser_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        super.onError(response);
                        if (response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception == null) return;
                            switch (exception.getCode()) {
                                case 3000003:
                                    new ChatGuideAccostDialog(mContext).show();
                                    break;
                                case 400011:
                                    new ChatGuidetureManDialog(mContext).show();
                                    break;
                                case 400005:
                                    new ChatGuideRealDialog(mContext).show();
                                    break;
                                default:
                                    ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                            }
                        } else if (response.body() != null && response.body() instanceof LzyResponse) {
                            ToastUtil.showToast(response.body().res_info);
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        if (mContext == null) {
                            return;
                        }
                        RemindAccostBean accostBean = new RemindAccostBean(Shareds.getInstance().getUserId());
                        SpUtils.put("guide_cache_author_to_chat", new Gson().toJson(accostBean));
                        Logger.d("  startOneChat 0= " + new Gson().toJson(response.body().data));
                        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0){
                            ToastUtil.showToast("搭讪成功");
                        }else {
                            Logger.d("startOneChat  1 = " + response.body().data.getAutoMsgs());
                            Logger.d("startOneChat  2 = " + new Gson().toJson(response.body().data.getAutoMsgs()));

                            Intent intent = new Intent(mContext, ChatActivity.class);
                            intent.putExtra("im_account", response.body().data.getIm_account());
                            List<ChatAutoBean> autoBean = response.body().data.getAutoMsgs();
                            if (autoBean != null && autoBean.size() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("auto_bean", (Serializable) autoBean);
                                intent.putExtras(bundle);
                            }
                            mContext.startActivity(intent);
                        }
                        // ChatClickListener passes null here, so normally nothing further happens
                        // after success.
                        if (listener != null) {
                            listener.onFinish();
                        }


                    }
                });
    }

    /**
     * Forwards to the shared accost router with source value "8". The AccostCallback carries the
     * row, its position and the pos array so a later success or dialog can update the right item.
     */
    final void showAccostGift(int userId, final int[] pos, int position, RankingBean.ListDTO bean) {
        RouterUtilKt.startAccostChat(mContext, userId, new AccostCallback(this, bean, position, userId, pos), "8");
    }

    /**
     * Click handler for the chat icon. It holds the adapter, the row bean and the holder, and
     * picks one of four flows from chat_type and the current user's gender.
     */
    static class ChatClickListener implements View.OnClickListener {
        final RankingAdapter adapter;
        final RankingBean.ListDTO dto;
        final BaseViewHolder holder;

        ChatClickListener(RankingAdapter adapter, RankingBean.ListDTO dto, BaseViewHolder holder) {
            this.adapter = adapter;
            this.dto = dto;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // chat_type 1 means the row is already marked as chatted. Gender 0 jumps straight to
            // ChatActivity with the stored IM account, and any other case goes through startChat1.
            if (dto.getChat_type() == 1) {
                if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                    Intent intent = new Intent(adapter.mContext, ChatActivity.class);
                    intent.putExtra("im_account", dto.getIm_account());
                    adapter.mContext.startActivity(intent);
                } else {
                    adapter.startChat1(dto, null);
                }
            } else {
                if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0){
                    // For an unchatted row and gender 0, startChat runs first; ChatFinishListener
                    // marks the row and opens the chat only after the request succeeds.
                    adapter.startChat(dto, new ChatFinishListener(this));
                }else {
                    // A fresh two-element array, passed unchanged through TeenCheckListener and
                    // AccostCallback to AccostDialog.
                    int[] pos = new int[2];
                    // The accost request is made only from TeenCheckListener, after the teen-mode
                    // check reports its state.
                    RouterUtilKt.checkOpenTeen(adapter.mContext, true, new TeenCheckListener(this, pos));
                }
            }
            // Posted on every click as soon as the chosen flow has begun, before any network
            // request or teen check has completed.
            EventBus.getDefault().post(new MessageBean(true));

        }
    }

    /**
     * Finish step for startChat. It sets the row's chat_type to 1, rebinds the row so the icon
     * switches, and opens ChatActivity.
     */
    static class ChatFinishListener implements FinishListener {
        final ChatClickListener clickListener;

        ChatFinishListener(ChatClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onFinish() {
            // Skips all work when the adapter has lost its context.
            if (clickListener.adapter.mContext != null) {
                clickListener.dto.setChat_type(1);
                // A notify without a payload rebinds the row through convert, using the holder's
                // current position.
                clickListener.adapter.notifyItemChanged(clickListener.holder.getPosition());
                Intent intent = new Intent(clickListener.adapter.mContext, ChatActivity.class);
                intent.putExtra("im_account", clickListener.dto.getIm_account());
                clickListener.adapter.mContext.startActivity(intent);
            }
        }
    }

    /**
     * Receives the teen-mode state; only an unlocked state continues to the accost request.
     */
    static class TeenCheckListener implements OpenListener {
        final ChatClickListener clickListener;
        final int[] pos;

        TeenCheckListener(ChatClickListener clickListener, int[] pos) {
            this.clickListener = clickListener;
            this.pos = pos;
        }

        @Override
        public void onOpen(boolean isLock) {
            // 未开启青少年模式时才可搭讪
            if (!isLock) {
                // The position is read from the holder at this moment and fixed in AccostCallback
                // from here on.
                clickListener.adapter.showAccostGift(clickListener.dto.getUser_id(), pos, clickListener.holder.getPosition(), this.clickListener.dto);
            }
        }
    }

    /**
     * Result handler for the accost request. On success it marks the row and opens the chat. On
     * known failures it shows a note dialog, or an accost dialog whose completion also marks the
     * row.
     */
    static class AccostCallback implements CallBack<ChatAccostBean> {
        final RankingAdapter adapter;
        final RankingBean.ListDTO dto;
        final int position;
        final int userId;
        final int[] pos;

        AccostCallback(RankingAdapter adapter, RankingBean.ListDTO dto, int position, int userId, int[] pos) {
            this.adapter = adapter;
            this.dto = dto;
            this.position = position;
            this.userId = userId;
            this.pos = pos;
        }

        @Override
        public void onFail(Throwable t) {
            // Only MyServerException codes 100009 and 400015 are handled; other codes and other
            // exception types are ignored without any message.
            if (t instanceof MyServerException) {
                MyServerException t1 = (MyServerException) t;
                if (t1.getCode() == 100009) {
                    // The cast requires mContext to be an Activity.
                    AccostNoteDialog noteDialog = new AccostNoteDialog((Activity) adapter.mContext);
                    noteDialog.show();
                } else if (t1.getCode() == 400015) {
                    Object data = t1.getData();
                    // The 400015 dialog is shown only when the exception carries a ChatAccostBean;
                    // any other data leaves the failure silent.
                    if (data != null && data instanceof ChatAccostBean) {
                        ChatAccostBean b = (ChatAccostBean) data;
                        AccostDialog d = new AccostDialog(adapter.mContext, b, userId, 1, pos);
                        // Completing the dialog's accost marks the row through AccostDoneListener
                        // without opening the chat screen.
                        d.setListener(new AccostDoneListener(this));
                        d.show();
                    }
                }
            }
        }

        @Override
        public void onSuccess(ChatAccostBean data) {
            if (adapter.mContext == null) {
                return;
            }
            // A null result is ignored: the row stays unchanged and no chat opens.
            if (data == null) {
                return;
            }
            dto.setChat_type(1);
            // Notifies with a non-null payload, unlike ChatFinishListener, so RecyclerView treats
            // it as a partial change of the same holder at the position captured earlier.
            adapter.notifyItemChanged(position, "");
            Intent intent = new Intent(adapter.mContext, ChatActivity.class);
            intent.putExtra("im_account", dto.getIm_account());
            adapter.mContext.startActivity(intent);
        }
    }

    /**
     * Dialog completion hook. It sets the row's chat_type to 1 and notifies the stored position
     * with the same payload as AccostCallback.onSuccess, but does not open ChatActivity.
     */
    static class AccostDoneListener implements AccostDialog.AccostDialogListener {
        final AccostCallback callback;

        AccostDoneListener(AccostCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAccost() {
            callback.dto.setChat_type(1);
            callback.adapter.notifyItemChanged(callback.position, "");
        }
    }
}
