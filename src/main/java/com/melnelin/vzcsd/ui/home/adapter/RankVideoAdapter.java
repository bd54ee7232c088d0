/*
 * Binds a list of ranking entries to RecyclerView rows, each with a muted, paused preview video,
 * profile text, online state and an accost-or-chat button. Players come from a shared PlayerPool.
 * Each bind returns the row's previous player to the pool and acquires a fresh one, and recycling
 * returns it as well; this row's listeners are always detached first. The button's
 * ChatClickListener calls back into startChat, startChat1 or showAccostGift. Their callbacks set
 * the entry's chat_type to 1 and refresh the row by the index captured at bind time.
 */
package com.melnelin.vzcsd.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.home.StartChatBean;
import com.melnelin.vzcsd.bean.message.RemindAccostBean;
import com.melnelin.vzcsd.bean.wall.RankingBean;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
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
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.callback.FinishListener;
import app.config.ApiConfig;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

public class RankVideoAdapter extends RecyclerView.Adapter<RankVideoAdapter.RankVideoViewHolder> {
    /**
     * Package-visible so the helper callbacks in this package can start activities and build
     * dialogs with it. The request callbacks and AccostResultCallback.onSuccess return early when
     * it is null.
     */
    Context context;
    /**
     * Held by reference, not copied: updateData clears and refills this same list, so the list the
     * caller handed to the constructor changes with it.
     */
    private List<RankingBean.ListDTO> rankVideoItems;
    /**
     * Source of the players; the adapter only acquires from and returns to it and never releases a
     * player itself.
     */
    private PlayerPool playerPool;

    public RankVideoAdapter(Context context, List<RankingBean.ListDTO> rankVideoItems, PlayerPool playerPool) {
        this.context = context;
        this.rankVideoItems = rankVideoItems;
        this.playerPool = playerPool;
    }

    // 视频列表项 ViewHolder
    public static class RankVideoViewHolder extends RecyclerView.ViewHolder {
        PlayerView playerView;
        ImageView sex_bg;

        ImageView icon_bg;
        TextView rank_title;
        TextView rank_value;
        View view1;
        ImageView rank_line;
        TextView rank_tv_line;
        TextView rank_name;
        ImageView rank_ds_lt;
        ImageView rank_sex_bg;
        ImageView rank_sex_icon;
        TextView rank_age;

        public SimpleExoPlayer player; // 添加一个 SimpleExoPlayer 实例来管理视频播放
        /**
         * Both listeners are kept on the holder so that detachListeners removes exactly the
         * instances the last initializePlayer added before the player goes back to the pool.
         */
        VideoListener videoListener;
        Player.EventListener eventListener;

        public RankVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.playerView);

            sex_bg = itemView.findViewById(R.id.sex_bg);
            icon_bg = itemView.findViewById(R.id.icon_bg);
            rank_title = itemView.findViewById(R.id.rank_title);
            rank_value = itemView.findViewById(R.id.rank_value);
            view1 = itemView.findViewById(R.id.view1);
            rank_line = itemView.findViewById(R.id.rank_line);
            rank_tv_line = itemView.findViewById(R.id.rank_tv_line);
            rank_name = itemView.findViewById(R.id.rank_name);
            rank_ds_lt = itemView.findViewById(R.id.rank_ds_lt);
            rank_sex_bg = itemView.findViewById(R.id.rank_sex_bg);
            rank_sex_icon = itemView.findViewById(R.id.rank_sex_icon);
            rank_age = itemView.findViewById(R.id.rank_age);
        }

        /**
         * Sets only the nickname and does not use context; onBindViewHolder fills every other
         * view.
         */
        public void bind(RankingBean.ListDTO youtuBeBean, Context context) {
            // 绑定数据到视图中
            rank_name.setText(youtuBeBean.getNick_name());
        }

        // 释放播放器资源
        public void releasePlayer() {
            // Releases the player outright rather than returning it to playerPool, and does not
            // remove the stored listeners.
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }

    /**
     * Gives the holder a pooled player prepared with url, muted and held paused. The PlayerView
     * stays INVISIBLE until a frame renders or the player reaches STATE_READY.
     */
    private void initializePlayer(RankVideoViewHolder viewHolder, String url) {
        // On a rebind the holder still owns a player. Listeners are removed before the player
        // returns to the pool, so a row that later acquires it does not trigger this row's
        // visibility changes.
        if (viewHolder.player != null) {
            detachListeners(viewHolder);
            playerPool.releasePlayer(viewHolder.player);
            viewHolder.player = null;
        }
        viewHolder.player = playerPool.acquirePlayer();
        viewHolder.playerView.setPlayer(viewHolder.player);
        viewHolder.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        viewHolder.playerView.setVisibility(View.INVISIBLE);
        viewHolder.videoListener = new VideoListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1, int i2, float v) {

            }

            @Override
            public void onRenderedFirstFrame() {
                // Runs later on the view's queue, so it rechecks player, which a recycle may have
                // set to null by then; pausing after the first frame leaves that frame showing as
                // a still image.
                viewHolder.playerView.post(() -> {
                    viewHolder.playerView.setVisibility(View.VISIBLE);
                    if (viewHolder.player != null) {
                        viewHolder.player.setPlayWhenReady(false);
                    }
                });
            }
        };
        viewHolder.player.addVideoListener(viewHolder.videoListener);
        viewHolder.eventListener = new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                // When loading stops and the player is already READY, the view is made visible;
                // this path does not pause the player.
                if (!isLoading) {
                    if (viewHolder.player != null && viewHolder.player.getPlaybackState() == Player.STATE_READY) {
                        // 播放器已准备好，可以显示 PlayerView
                        viewHolder.playerView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Every move into STATE_READY shows the view and forces playWhenReady to false, so
                // the preview stays paused whatever setting the pooled player came with.
                if (playbackState == Player.STATE_READY) {
                    // 播放器已准备好，可以显示 PlayerView
                    viewHolder.playerView.setVisibility(View.VISIBLE);
                    if (viewHolder.player != null) {
                        viewHolder.player.setPlayWhenReady(false);
                    }
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Errors are only logged; a player that never reaches READY or renders a frame
                // leaves the view INVISIBLE.
                Log.e("PlayerError", "播放错误: " + error.getMessage());
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onSeekProcessed() {

            }
        };
        viewHolder.player.addListener(viewHolder.eventListener);

        // DefaultHttpDataSourceFactory fetches the link over HTTP with the given user-agent
        // string, and ExtractorMediaSource reads it as a single progressive media file.
        Uri videoUri = Uri.parse(url);
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer-demo");
        MediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri);
        // The two false flags keep the player's current position and state instead of resetting
        // them; volume 0 mutes every preview.
        viewHolder.player.prepare(mediaSource, false, false);
        viewHolder.player.setVolume(0f);
    }

    @Override
    public int getItemCount() {
        // One row per entry in the list; there are no header or footer rows.
        return rankVideoItems.size();
    }

    /**
     * Copies datas into the adapter's own list after clearing it. Passing that same list object
     * would therefore leave it empty.
     */
    public void updateData(List<RankingBean.ListDTO> datas) {
        rankVideoItems.clear();
        rankVideoItems.addAll(datas);
        // Rebinds every visible row, and each rebind swaps in a fresh pooled player through
        // initializePlayer.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RankVideoViewHolder baseViewHolder, @SuppressLint("RecyclerView") int i) {
        // The bind-time index i is stored in ChatClickListener and later passed to
        // notifyItemChanged; it is not updated if rows move before a callback arrives.
        RankingBean.ListDTO youtuBeBean = rankVideoItems.get(i);
        baseViewHolder.bind(youtuBeBean, context);
        // Requires getAl_video() to be non-null for every entry. The player is rebuilt on every
        // bind, including notifyItemChanged calls that carry a payload.
        initializePlayer(baseViewHolder, rankVideoItems.get(i).getAl_video().getLink());
        // Styling follows the logged-in user's gender, not the listed user's. Gender 0 selects the
        // rank_man resource set, while any other gender, or no profile at all, selects the
        // rank_women set.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            baseViewHolder.sex_bg.setImageResource(R.mipmap.rank_man);
            baseViewHolder.icon_bg.setImageResource(R.mipmap.rank_icon_man);
            baseViewHolder.rank_title.setText("豪气值");
            baseViewHolder.rank_sex_bg.setImageResource(R.drawable.rank_sex_bg_man);
            baseViewHolder.rank_sex_icon.setImageResource(R.mipmap.rank_boy);

        } else {
            baseViewHolder.sex_bg.setImageResource(R.mipmap.rank_women);
            baseViewHolder.icon_bg.setImageResource(R.mipmap.rank_icon_women);
            baseViewHolder.rank_title.setText("魅力值");
            baseViewHolder.rank_sex_bg.setImageResource(R.drawable.rank_sex_bg);
            baseViewHolder.rank_sex_icon.setImageResource(R.mipmap.rank_girl);
        }
        // Only online_status 1 shows the line icon and the online text; every other value is shown
        // as offline.
        baseViewHolder.rank_line.setVisibility(youtuBeBean.getOnline_status() == 1 ? View.VISIBLE : View.GONE);
        baseViewHolder.rank_tv_line.setText(youtuBeBean.getOnline_status() == 1 ? "在线" : "离线");
        // Appending an empty string makes this a CharSequence; passing the int alone would call
        // setText(int), which treats it as a string resource id.
        baseViewHolder.rank_value.setText(youtuBeBean.getValue() + "");
        baseViewHolder.rank_age.setText(youtuBeBean.getAge() + "");
        baseViewHolder.rank_name.setText(youtuBeBean.getNick_name());
        // chat_type 1 shows rank_liaotian and any other value shows rank_dashan. The callbacks
        // that set chat_type to 1 refresh the row so that the icon switches.
        baseViewHolder.rank_ds_lt.setImageResource(youtuBeBean.getChat_type() == 1 ? R.mipmap.rank_liaotian : R.mipmap.rank_dashan);
        // A new listener on every bind, capturing this entry and the index i.
        baseViewHolder.rank_ds_lt.setOnClickListener(new ChatClickListener(this, youtuBeBean, i));
        // A tap anywhere else on the row opens the user detail screen for the entry's user_id.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick:  baseViewHolder.itemView");
                UserDetailNewActivity.toActivity(context, youtuBeBean.getUser_id());
            }
        });
    }


    @Override
    // 创建 ViewHolder
    @NonNull
    public RankVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_mf, parent, false);
        return new RankVideoViewHolder(view);
    }

    /**
     * Pauses the player, detaches its listeners and returns it to the pool, so an off-screen row
     * holds no player until initializePlayer acquires a new one.
     */
    @Override
    public void onViewRecycled(RankVideoViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder.player != null) {
            holder.player.setPlayWhenReady(false);
            detachListeners(holder);
            playerPool.releasePlayer(holder.player);
            holder.player = null;
        }
    }

    /**
     * Requires holder.player to be non-null, and both callers check this first.
     */
    private void detachListeners(RankVideoViewHolder holder) {
        holder.player.removeVideoListener(holder.videoListener);
        holder.player.removeListener(holder.eventListener);
    }

    /**
     * Called by TeenCheckCallback when the check reports not open. It sends the accost through
     * RouterUtilKt.startAccostChat with source "8", and AccostResultCallback handles the outcome:
     * on success it marks the entry and opens the chat, and on failure it may show a dialog.
     */
    final void showAccostGift(int toUserId, final int[] type, int position,
                              RankingBean.ListDTO youtuBeBean) {
        RouterUtilKt.startAccostChat(context, toUserId,
                new AccostResultCallback(this, youtuBeBean, position, toUserId, type), "8");
    }

    /**
     * Posts to chatStartUrl with the listed user's id and from=8; startChat1 sends the same
     * request without from. tag(this) files the request under the adapter so OkGo can cancel it by
     * that tag.
     */
    final void startChat(RankingBean.ListDTO toUserBean, FinishListener finishListener) {
        Logger.d("startOneChat  toUserId = " + toUserBean.getUser_id());

        OkGo.<LzyResponse<StartChatBean>>post(ApiConfig.chatStartUrl)
                .params("chat_user_id", toUserBean.getUser_id())
                .params("from", "8")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {

                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        if (context == null) {
                            return;
                        }

                        // On every success, before the branch, the current user's id is stored as
                        // JSON under guide_cache_author_to_chat.
                        SpUtils.put("guide_cache_author_to_chat",
                                new Gson().toJson(new RemindAccostBean(Shareds.getInstance().getUserId())));
                        Logger.d("  startOneChat 0= " + new Gson().toJson(response.body().data));
                        // For gender 0 a success only shows a toast and leaves opening the chat to
                        // finishListener, which ChatClickListener passes as a ChatFinishCallback.
                        // Other users go straight to ChatActivity with the im_account from the
                        // response.
                        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                            ToastUtil.showToast("搭讪成功");
                        } else {
                            Logger.d("startOneChat  1 = " + response.body().data.getAutoMsgs());
                            Logger.d("startOneChat  2 = " + new Gson().toJson(response.body().data.getAutoMsgs()));
                            //进入聊天页
                            Intent intent = new Intent(context, ChatActivity.class);
                            intent.putExtra("im_account", response.body().data.getIm_account());
                            List<ChatAutoBean> autoBeans = response.body().data.getAutoMsgs();
                            // Auto messages are attached only when the list is non-empty; the list
                            // is cast to Serializable, so the returned List implementation must be
                            // one.
                            if (autoBeans != null && autoBeans.size() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("auto_bean", (Serializable) autoBeans);
                                intent.putExtras(bundle);
                            }
                            context.startActivity(intent);
                        }
                        // Called after either branch; a null listener means nothing more happens.
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        super.onError(response);
                        // A failure that is not a MyServerException shows res_info when a body
                        // exists. A MyServerException code selects one of three guide dialogs, and
                        // any other code shows the exception's message.
                        if (response.getException() == null || !(response.getException() instanceof MyServerException)) {
                            if (response.body() != null && response.body() instanceof LzyResponse) {
                                ToastUtil.showToast(response.body().res_info);
                            }
                        } else {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception == null) {
                                return;
                            }
                            switch (exception.getCode()) {
                                case 400005://不是真人
                                    new ChatGuideRealDialog(context).show();
                                    break;
                                // This code shows ChatGuideAccostDialog, and 400011 below shows
                                // ChatGuidetureManDialog.
                                case 3000003:
                                    new ChatGuideAccostDialog(context).show();
                                    break;
                                case 400011:
                                    new ChatGuidetureManDialog(context).show();
                                    break;
                                default:
                                    ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as startChat except that no from parameter is sent. ChatClickListener calls it for
     * entries already at chat_type 1 when the user's gender is not 0, always with a null
     * finishListener, so its success branch opens ChatActivity itself.
     */
    final void startChat1(RankingBean.ListDTO toUserBean, FinishListener finishListener) {
        Logger.d("startOneChat  toUserId = " + toUserBean.getUser_id());

        OkGo.<LzyResponse<StartChatBean>>post(ApiConfig.chatStartUrl)
                .params("chat_user_id", toUserBean.getUser_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {

                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        if (context == null) {
                            return;
                        }

                        SpUtils.put("guide_cache_author_to_chat",
                                new Gson().toJson(new RemindAccostBean(Shareds.getInstance().getUserId())));
                        Logger.d("  startOneChat 0= " + new Gson().toJson(response.body().data));
                        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                            ToastUtil.showToast("搭讪成功");
                        } else {
                            Logger.d("startOneChat  1 = " + response.body().data.getAutoMsgs());
                            Logger.d("startOneChat  2 = " + new Gson().toJson(response.body().data.getAutoMsgs()));
                            //进入聊天页
                            Intent intent = new Intent(context, ChatActivity.class);
                            intent.putExtra("im_account", response.body().data.getIm_account());
                            List<ChatAutoBean> autoBeans = response.body().data.getAutoMsgs();
                            if (autoBeans != null && autoBeans.size() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("auto_bean", (Serializable) autoBeans);
                                intent.putExtras(bundle);
                            }
                            context.startActivity(intent);
                        }
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        super.onError(response);
                        if (response.getException() == null || !(response.getException() instanceof MyServerException)) {
                            if (response.body() != null && response.body() instanceof LzyResponse) {
                                ToastUtil.showToast(response.body().res_info);
                            }
                        } else {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception == null) {
                                return;
                            }
                            switch (exception.getCode()) {
                                case 400005://不是真人
                                    new ChatGuideRealDialog(context).show();
                                    break;
                                case 3000003:
                                    new ChatGuideAccostDialog(context).show();
                                    break;
                                case 400011:
                                    new ChatGuidetureManDialog(context).show();
                                    break;
                                default:
                                    ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                                    break;
                            }
                        }
                    }
                });
    }
}
