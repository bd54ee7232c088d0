/*
 * Shows a RecyclerView list of moment entries, each a DynamicListBean.ListBean. Every row uses one
 * layout and one holder, whose bind fills avatar, name, badges, text, voice clip, up to six
 * thumbnails, video, price overlay and counters, and attaches click handlers. Those handlers call
 * static helpers that post follow, like and chat requests with OkGo, write the new state back into
 * the bean and restyle the tapped view. Voice playback timers from all rows are collected in a
 * static SparseArray so that cancelAllTimers can stop them together.
 */
package com.melnelin.vzcsd.ui.dynamic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.base.adapter.BaseRecyclerMoreAdapter;
import com.melnelin.vzcsd.bean.base.ChatAccostBean;
import com.melnelin.vzcsd.bean.base.CommonBean;
import com.melnelin.vzcsd.bean.dynamic.DynamicListBean;
import com.melnelin.vzcsd.bean.home.StartChatBean;
import com.melnelin.vzcsd.bean.message.RemindAccostBean;
import com.melnelin.vzcsd.callback.CallBack;
import com.melnelin.vzcsd.callback.JsonCallback;
import com.melnelin.vzcsd.callback.LzyResponse;
import com.melnelin.vzcsd.callback.MyServerException;
import com.melnelin.vzcsd.dialog.ChatGuideAccostDialog;
import com.melnelin.vzcsd.dialog.ChatGuideRealDialog;
import com.melnelin.vzcsd.dialog.ChatGuidetureManDialog;
import com.melnelin.vzcsd.ui.dynamic.activity.DynamicDetailNewActivity;
import com.melnelin.vzcsd.ui.dynamic.dialog.PayPortraitDialog;
import com.melnelin.vzcsd.ui.dynamic.utils.NickNameColorUtils;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.voice.RongCallManager;
import com.melnelin.vzcsd.utils.AudioUtil;
import com.melnelin.vzcsd.utils.ClickUtils;
import com.melnelin.vzcsd.utils.ImageLoadeUtils;
import com.melnelin.vzcsd.utils.PUtil;
import com.melnelin.vzcsd.utils.RouterUtilKt;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SpUtils;
import com.melnelin.vzcsd.utils.StringUtils;
import com.melnelin.vzcsd.utils.ToastUtil;
import com.melnelin.vzcsd.utils.UmEvent;
import com.melnelin.vzcsd.utils.Utils;
import com.melnelin.vzcsd.view.LineWaveVoiceView;
import com.melnelin.vzcsd.view.SmallGSYVideoPlayer;
import com.melnelin.vzcsd.view.popwindow.DynamicMorePopup;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.callback.FinishListener;

import com.orhanobut.logger.Logger;

import com.lzy.okgo.request.base.Request;

import io.rong.common.CountDownTimer;

import net.center.blurview.ShapeBlurView;

import app.config.ApiConfig;

public class DynamicItemAdapter extends BaseRecyclerMoreAdapter<DynamicListBean.ListBean> {
    private static int VIEW_TYPE_TOP = 1;
    /**
     * The only value getItemViewType returns; onCreateViewHolder inflates the same layout whatever
     * the type.
     */
    private static int VIEW_TYPE_NORMAL = 2;
    /**
     * Activity used to inflate rows; it is also passed to the base adapter.
     */
    private FragmentActivity mContext;

    /**
     * Static, so it is shared by every adapter instance and every holder; it holds one playback
     * timer per progress bar, keyed by the bar's hashCode.
     */
    private static SparseArray<CountDownTimer> countDownMap;

    public DynamicItemAdapter(FragmentActivity context) {
        super(context);
        mContext = context;
        // Each new adapter replaces the shared map with an empty one, so cancelAllTimers only sees
        // timers started after the most recent adapter was built.
        countDownMap = new SparseArray<>();
    }

    /**
     * Static nested holder for one moment row; it reaches the adapter only through the adapter's
     * static helper methods.
     */
    public static class DynamicItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Context of the row view, used for resources, drawables and starting activities.
         */
        private Context mContext;
        @BindView(R.id.tv_attention)
        TextView tv_attention;
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.iv_head_bg)
        ImageView mIvHeadBg;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        ExpandableTextView tv_content;
        /**
         * Container of the voice clip; bound to the ll_voice id, its width grows with the clip
         * length and tapping it toggles playback.
         */
        @BindView(R.id.ll_voice)
        View iv_voice_bg;
        @BindView(R.id.lvv)
        LineWaveVoiceView lvv;
        @BindView(R.id.tv_voice_time)
        TextView tv_voice_time;

        @BindView(R.id.progress)
        ProgressBar progress;

        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_real_name)
        ImageView ivRealName;
        @BindView(R.id.iv_voice_bt)
        ImageView startVoice;
        @BindView(R.id.iv_one)
        ImageView iv_one;
        @BindView(R.id.iv_two)
        ImageView iv_two;
        @BindView(R.id.iv_three)
        ImageView iv_three;
        @BindView(R.id.iv_four)
        ImageView iv_four;
        @BindView(R.id.iv_five)
        ImageView iv_five;
        @BindView(R.id.iv_six)
        ImageView iv_six;
        @BindView(R.id.tv_zan)
        TextView tv_zan;
        @BindView(R.id.tv_pinglun)
        TextView tv_pinglun;
        @BindView(R.id.photo_price)
        TextView photo_price;
        @BindView(R.id.layout_is_lock)
        LinearLayout layout_is_lock;
        @BindView(R.id.bur_im)
        ShapeBlurView bur_im;
        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.player)
        public SmallGSYVideoPlayer mVideoPlayer;

        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.ll_sign)
        LinearLayout llSign;

        @BindView(R.id.tv_sign_time)
        TextView tvSignTime;

        @BindView(R.id.ll_online)
        View ll_online;

        @BindView(R.id.view_chat_accost)
        ImageView ivChatAccose;

        /**
         * Timer driving the progress bar for the clip this holder is currently playing; a new one
         * replaces it on each play and it is cancelled on stop.
         */
        public CountDownTimer countDownTimer;
        @BindView(R.id.more)
        View more;

        /**
         * Set by callers before bind: 1 hides both the more button and the chat button, 2 hides
         * only the chat button, and any other value, including the default 0, hides neither.
         */
        private int dynamicType;

        public void setDynamicType(int dynamicType) {
            this.dynamicType = dynamicType;
        }

        public DynamicItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            // Fills every @BindView field from itemView; bind reads those fields, so it depends on
            // this having run.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the voice views and widens the container with the clip length. Up to 5 seconds it
         * keeps the base item_voide_length width; for lenght 15 it adds PUtil.dip2px((15 - 5) *
         * 0.5F), that is PUtil.dip2px(5), to the base.
         */
        private void setFlVoiceLenght(int lenght) {
            iv_voice_bg.setVisibility(View.VISIBLE);
            lvv.setVisibility(View.VISIBLE);
            tv_voice_time.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            tv_voice_time.setText(lenght + "″");
            if (lenght <= 5) {
                iv_voice_bg.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.item_voide_length);
            } else {
                iv_voice_bg.getLayoutParams().width = (int) (mContext.getResources().getDimension(R.dimen.item_voide_length) + PUtil.dip2px((lenght - 5) * 0.5F));
            }

        }

        @SuppressLint("SetTextI18n")
        public void bind(DynamicListBean.ListBean bean, int position) {
            // A moment is the user's own when its user id equals the logged-in id from Shareds;
            // that hides the chat button and enables the pending-status label.
            boolean isMyMoment = (bean.getUser_id() == Shareds.getInstance().getUserId());
            if (bean.getIs_followed() == 1) {
                tv_attention.setText("已关注");
                tv_attention.setTextColor(Color.parseColor("#999999"));
                tv_attention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.day_task_item_no));
            } else {
                // This analytics event fires each time an unfollowed item is bound, not when the
                // button is tapped.
                UmEvent.onEventObject("moments_afollow", "动态-加关注", "加关注");
                tv_attention.setText("关注");
                tv_attention.setTextColor(Color.parseColor("#FFFFFF"));
                tv_attention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_red_round_button));
            }

            ImageLoadeUtils.loadImage(bean.getAvatar(), iv_head);

            // VIP rows get the framed avatar and a coloured name; the else branch clears the paint
            // shader and resets the colour so a recycled row does not keep VIP styling.
            if (bean.getIs_vip() == 1) {
                mIvHeadBg.setBackgroundResource(R.mipmap.vip_head_bg);
                mIvHeadBg.setVisibility(View.VISIBLE);
                NickNameColorUtils.setNickNameColor(tv_name);
                ivVip.setVisibility(View.VISIBLE);
            } else {
                mIvHeadBg.setVisibility(View.GONE);
                tv_name.setTextColor(Color.parseColor("#333333"));
                tv_name.getPaint().setShader(null);
                ivVip.setVisibility(View.GONE);
            }
            tv_name.setText(bean.getNick_name());
            tv_time.setText(bean.getPub_time());
            if (TextUtils.isEmpty(bean.getWords())) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setContent(bean.getWords());
            }
            ivVip.setVisibility(bean.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
            ivRealName.setVisibility(bean.getAvatar_vrfy() == 1 ? View.VISIBLE : View.GONE);

            ll_online.setVisibility(StringUtils.isTrue(bean.getOnline_status()) ? View.VISIBLE : View.GONE);
            ivChatAccose.setVisibility(isMyMoment ? View.GONE : View.VISIBLE);
            // Final visibility of the chat button: hidden for the user's own moment or when
            // dynamicType is 1 or 2, shown otherwise.
            ivChatAccose.setVisibility((isMyMoment || dynamicType == 1 || dynamicType == 2) ? View.GONE : View.VISIBLE);
            more.setVisibility(dynamicType == 1 ? View.GONE : View.VISIBLE);
            // chat_type "2" shows the accost icon and anything else the message icon;
            // toChatOrAccost branches on the same test.
            ivChatAccose.setImageResource(TextUtils.equals("2", bean.getChat_type()) ? R.mipmap.icon_sc_chat_accost : R.mipmap.icon_sc_chat_msg);
            ivChatAccose.setOnClickListener(v -> {
                // The tap goes ahead only when ClickUtils.isFastClick() returns true; otherwise it
                // is dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toChatOrAccost(mContext, ivChatAccose, bean);
            });

            Drawable drawable;
            if (bean.getGender() == 1) {
                tv_sex.setBackgroundResource(R.mipmap.sex_bog_bg);
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_nan);
            } else {
                tv_sex.setBackgroundResource(R.mipmap.sex_bg);
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_w_g);
            }
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_sex.setCompoundDrawables(drawable, null, null, null);
            // Age is an int, concatenated with an empty string to set it as text.
            tv_sex.setText(bean.getAge() + "");

            Drawable drawable1;
            if (bean.getIs_liked() == 1) {
                drawable1 = mContext.getResources().getDrawable(R.mipmap.item_zan_pass);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tv_zan.setTextColor(Color.parseColor("#F75151"));
            } else {
                drawable1 = mContext.getResources().getDrawable(R.mipmap.item_zan);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tv_zan.setTextColor(mContext.getResources().getColor(R.color.colorT9));
            }
            tv_zan.setCompoundDrawables(drawable1, null, null, null);
            // Counts of 10000 and up are scaled to W and counts of 1000 and up to K, with one
            // decimal: 12345 becomes 12345*0.0001=1.2345, shown as "1.2W"; 1500 becomes "1.5K";
            // 9999 gives 9.999, shown as "10.0K"; 999 stays "999"; zero or negative shows "0".
            if (bean.getLike_num() > 0) {
                if (bean.getLike_num() >= 10000) {
                    tv_zan.setText(String.format("%.1f", bean.getLike_num() * 0.0001) + "W");
                } else if (bean.getLike_num() >= 1000) {
                    tv_zan.setText(String.format("%.1f", bean.getLike_num() * 0.001) + "K");
                } else {
                    tv_zan.setText(bean.getLike_num() + "");
                }
            } else {
                tv_zan.setText("0");
            }

            // Status -1 on the user's own moment replaces the publish time with the status label;
            // other users never see it.
            if (bean.getStatus() == -1 && isMyMoment) {
                tv_status.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.GONE);
            } else {
                tv_status.setVisibility(View.GONE);
                tv_time.setVisibility(View.VISIBLE);
            }

            // With no voice object all four voice views are hidden, so the voice click listener
            // below is only reachable when getVoice() is non-null.
            if (bean.getVoice() != null) {
                setFlVoiceLenght(bean.getVoice().getDuration());
            } else {
                iv_voice_bg.setVisibility(View.GONE);
                lvv.setVisibility(View.GONE);
                tv_voice_time.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
            }

            //查看头像
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmEvent.onEventObject("moments_avatar", "动态-用户头像", "用户头像");
                    UserDetailNewActivity.toActivity(mContext, bean.getUser_id());
                }
            });

            //查看昵称
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDetailNewActivity.toActivity(mContext, bean.getUser_id());
                }
            });

            // 语音
            iv_voice_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping while the wave is playing stops the shared AudioUtil player, resets
                    // the icon and progress bar and cancels this row's timer.
                    if (lvv.isPlaying()) {
                        AudioUtil.getInstance().stop();
                        lvv.stopPlay();
                        startVoice.setImageResource(R.mipmap.icon_pub_video);
                        progress.setProgress(0);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                    } else {
                        // Playback starts through the AudioUtil singleton, and this row's listener
                        // then receives the permission, duration and stop callbacks.
                        AudioUtil.getInstance().play(mContext, bean.getVoice().getLink());
                        AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                            @Override
                            public void haveWindowPermission(boolean havePermission) {
                                // The wave animation and the open icon start only when window
                                // permission is granted; RongCallManager is given the bean for its
                                // windowed playback.
                                if (havePermission) {
                                    RongCallManager.getInstance().startPlayVoiceInWindow2(mContext, bean);
                                    lvv.startPlay();
                                    startVoice.setImageResource(R.mipmap.user_ic_voice_open);
                                }
                            }

                            @Override
                            public void onDuration(final int duration) {
                                // duration is used as both the bar's maximum and the timer length,
                                // so the bar reaches its end exactly when the timer runs out.
                                progress.setMax(duration);
                                // Any earlier timer of this holder is cancelled first so that two
                                // timers never drive the same bar.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                // The timer ticks every 50 ms. Progress is the elapsed
                                // milliseconds, found as duration minus time remaining,
                                // against a max of duration. The timer is built anew for
                                // each play, so it follows the current clip's duration.
                                countDownTimer = new CountDownTimer(duration, 50) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        progress.setProgress((int) (duration - millisUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {
                                        // The timer's end only resets the icon and the bar;
                                        // stopping the wave view is left to onStop.
                                        startVoice.setImageResource(R.mipmap.icon_pub_video);
                                        progress.setProgress(0);
                                    }
                                }.start();
                                // put replaces any earlier timer stored under the same bar, so the
                                // shared map holds at most one timer per progress bar.
                                countDownMap.put(progress.hashCode(), countDownTimer);
                            }

                            @Override
                            public void onStop() {
                                // lvv is a bound view field, so it is null only after the holder's
                                // bindings have been cleared.
                                if (lvv != null) {
                                    lvv.stopPlay();
                                    startVoice.setImageResource(R.mipmap.icon_pub_video);
                                    progress.setProgress(0);
                                    if (countDownTimer != null)
                                        countDownTimer.cancel();
                                }
                            }
                        });
                    }
                }
            });

            tv_pinglun.setVisibility(bean.getShow_comment() == 1 ? View.VISIBLE : View.GONE);
            // 评论
            tv_pinglun.setText(bean.getComment_num() == 0 ? "评论" : bean.getComment_num() + " 评论");

            // All six tiles are hidden first so a recycled row never shows images from its
            // previous item; the branches below then show as many as there are thumbnails.
            iv_one.setVisibility(View.GONE);
            iv_two.setVisibility(View.GONE);
            iv_three.setVisibility(View.GONE);
            iv_four.setVisibility(View.GONE);
            iv_five.setVisibility(View.GONE);
            iv_six.setVisibility(View.GONE);

            // With 1 or 2 images iv_three is INVISIBLE, and with 4 or 5 the unused tiles of the
            // second row are INVISIBLE; unlike GONE, INVISIBLE keeps the tile's slot in the
            // layout. With no thumbnails or more than six, every tile stays hidden.
            if (bean.getThumb_images().size() == 1) {
                iv_one.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
            } else if (bean.getThumb_images().size() == 2) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(1), iv_two);
            } else if (bean.getThumb_images().size() == 3) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(2), iv_three);
            } else if (bean.getThumb_images().size() == 4) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.INVISIBLE);
                iv_six.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(3), iv_four);
            } else if (bean.getThumb_images().size() == 5) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.VISIBLE);
                iv_six.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(3), iv_four);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(4), iv_five);
            } else if (bean.getThumb_images().size() == 6) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.VISIBLE);
                iv_six.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(3), iv_four);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(4), iv_five);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(5), iv_six);
            }

            // Each tile opens the image viewer at its own index, 0 to 5, over the full images list
            // rather than the thumbnail list.
            iv_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 0, bean.getImages());
                }
            });
            iv_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 1, bean.getImages());
                }
            });
            iv_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 2, bean.getImages());
                }
            });
            iv_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 3, bean.getImages());
                }
            });
            iv_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 4, bean.getImages());
                }
            });
            iv_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 5, bean.getImages());
                }
            });
            // Moment type 3 shows the sign block instead of the normal text, with the publish time
            // and a fixed tag beneath it; an empty text clears the previous row's sign.
            if (bean.getMoment_type() == 3) {//说说类型返回ll
                llSign.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getWords()))
                    tvSign.setText(bean.getWords());
                else
                    tvSign.setText("");
                tvSignTime.setText(bean.getPub_time() + " #爱情宣言");
            } else {
                llSign.setVisibility(View.GONE);
            }

            // Tapping anywhere else on the row opens the detail screen with the moment id and the
            // show_comment flag as extras.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DynamicDetailNewActivity.class);
                    intent.putExtra("moment_id", bean.getMoment_id());
                    intent.putExtra("show_comment", bean.getShow_comment());
                    mContext.startActivity(intent);
                }
            });

            //照片定制
            if (bean.getMoment_type() > 3) {
                // For types above 3 the blur overlay and lock label appear only when isIs_lock()
                // is false; types 3 and below never show them.
                if (bean.isIs_lock()) {
                    bur_im.setVisibility(View.GONE);
                    layout_is_lock.setVisibility(View.GONE);
                } else {
                    bur_im.setVisibility(View.VISIBLE);
                    layout_is_lock.setVisibility(View.VISIBLE);
                }
            } else {
                bur_im.setVisibility(View.GONE);
                layout_is_lock.setVisibility(View.GONE);
            }


            // The price text is set only for types 4 (image price) and 5 (video price); for any
            // other type the text keeps whatever value the view already had.
            switch (bean.getMoment_type()) {
                case 4:
                    photo_price.setText(bean.getMoment_img_coin_setting() + "");
                    break;
                case 5:
                    photo_price.setText(bean.getMoment_video_coin_setting() + "");
                    break;
                default:
                    break;
            }

            if (bur_im != null) {
                //设置模糊效果
                bur_im.refreshView(ShapeBlurView.build(mContext).setBlurMode(0).setCornerRadius(0, 50).setBorderWidth(10));
                bur_im.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Price stays 0 for types other than 4 and 5; the dialog receives the
                        // price, the moment type and the moment id.
                        double price = 0;
                        Log.e("TAG023", "onClick: ");
                        int moment_type = bean.getMoment_type();
                        switch (bean.getMoment_type()) {
                            case 4:
                                price = bean.getMoment_img_coin_setting();
                                break;
                            case 5:
                                price = bean.getMoment_video_coin_setting();
                                break;
                            default:
                                break;
                        }
                        new PayPortraitDialog(mContext, price, moment_type, bean.getMoment_id()).show();
                    }
                });
            }

            // 视频
            if ((bean.getVideo() != null) && (bean.getVideo().getLink() != null)) {
                mVideoPlayer.setUp(bean.getVideo().getLink(), false, "");
                mVideoPlayer.setParams(bean.getVideo().getWidth(), bean.getVideo().getHeight());
                mVideoPlayer.setDuration(bean.getVideo().getDuration());
                mVideoPlayer.setVisibility(View.VISIBLE);
                if (position >= 0) {
                    mVideoPlayer.setPlayPosition(position);
                    mVideoPlayer.setPlayTag(position + "");
                }
            } else {
                mVideoPlayer.setVisibility(View.GONE);
            }

            // 关注
            tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The operation is picked from the bean's current state, 0 to unfollow and 1
                    // to follow; the bean and the button change only after user_follow gets a
                    // successful reply.
                    if (bean.getIs_followed() == 1) {
                        user_follow(tv_attention, bean, position, 0);
                    } else {
                        user_follow(tv_attention, bean, position, 1);
                    }
                }
            });

            // 点赞
            tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    // The request is sent first, and then the bean and the view are flipped at
                    // once without waiting for the reply; moment_like's callback changes nothing,
                    // so a failed request leaves the local change in place.
                    if (bean.getIs_liked() == 1) {
                        moment_like(bean.getMoment_id(), 0);
                    } else {
                        moment_like(bean.getMoment_id(), 1);
                    }

                    if (bean.getIs_liked() == 1) {
                        bean.setIs_liked(0);
                        bean.setLike_num(bean.getLike_num() - 1);
                    } else {
                        bean.setIs_liked(1);
                        bean.setLike_num(bean.getLike_num() + 1);
                    }
                    Drawable drawable1;
                    if (bean.getIs_liked() == 1) {
                        drawable1 = mContext.getResources().getDrawable(R.mipmap.item_zan_pass);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    } else {
                        drawable1 = mContext.getResources().getDrawable(R.mipmap.item_zan);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    }
                    tv_zan.setCompoundDrawables(drawable1, null, null, null);
                    // Same W/K formatting as in bind, applied to the count just changed by one.
                    if (bean.getLike_num() > 0) {
                        if (bean.getLike_num() >= 10000) {
                            tv_zan.setText(String.format("%.1f", bean.getLike_num() * 0.0001) + "W");
                        } else if (bean.getLike_num() >= 1000) {
                            tv_zan.setText(String.format("%.1f", bean.getLike_num() * 0.001) + "K");
                        } else {
                            tv_zan.setText(bean.getLike_num() + "");
                        }
                    } else {
                        tv_zan.setText("0");
                    }
                }
            });

            more.setOnClickListener(view -> {
                // The popup receives the bean's setIs_followed as a callback so it can write a new
                // follow state back to the bean; the follow button picks that up on the next bind.
                new XPopup.Builder(mContext).asCustom(new DynamicMorePopup(mContext, bean, bean::setIs_followed))
                        .show();
            });
        }
    }

    /**
     * Posts moment_id with option 1 to like or 0 to unlike. The casts to Request let the params
     * calls chain; the callbacks only log, so the UI never hears the outcome.
     */
    private static void moment_like(int moment_id, int option) {
        ((Request) ((Request) OkGo.post(ApiConfig.momentLikeUrl)
                .params("moment_id", moment_id))
                .params("option", option))
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                Log.e("yyyy", "onSuccess");

            }
        });
    }

    /**
     * Posts chat_user_id with from set to "6", tagged "DynamicItemAdapter" so the request can be
     * cancelled by that tag through OkGo. Errors open a guide dialog or a toast; success stores a
     * RemindAccostBean for the current user as JSON under guide_cache_author_to_chat, shows a
     * toast and then runs finishListener.
     */
    private static void startChat(Context context, DynamicListBean.ListBean item, FinishListener finishListener) {
        Logger.d("startOneChat  toUserId = " + item.getUser_id());

        ((Request) ((Request) ((Request) OkGo.post(ApiConfig.chatStartUrl)
                .params("chat_user_id", item.getUser_id()))
                .params("from", "6"))
                .tag("DynamicItemAdapter"))
                .execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        super.onError(response);
                        // Server errors arrive as MyServerException: three codes open their own
                        // guide dialog and any other code shows the server message as a toast.
                        if (response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception == null) return;
                            switch (exception.getCode()) { // 获取服务器响应的错误处理
                                case 3000003:
                                    new ChatGuideAccostDialog(context).show();
                                    break;
                                case 400011:
                                    new ChatGuidetureManDialog(context).show();
                                    break;
                                case 400005:
                                    new ChatGuideRealDialog(context).show();
                                    break;
                                default:
                                    ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                                    break;
                            }
                        } else {
                            // Errors that are not server exceptions show the body's res_info, but
                            // only when a body was received.
                            if (response.body() != null && response.body() instanceof LzyResponse) {
                                ToastUtil.showToast(response.body().res_info);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        if (context == null) {
                            return;
                        }
                        SpUtils.put("guide_cache_author_to_chat", new Gson().toJson(new RemindAccostBean(Shareds.getInstance().getUserId())));
                        Logger.d("  startOneChat = " + new Gson().toJson(response.body().data));
                        ToastUtil.showToast("搭讪成功");
                        // finishListener may be null; when present it runs only after success,
                        // never after an error.
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                    }
                });
    }

    /**
     * Opens a chat or sends an accost depending on chat_type. For chat_type "2", users whose
     * profile gender is 0 go through startChat, and everyone else, including users with no cached
     * profile, goes through RouterUtilKt.startAccostChat, which also opens the chat on success.
     * Any other chat_type opens the chat straight away with the item's IM account.
     */
    private static void toChatOrAccost(Context context, ImageView ivChatAccose, DynamicListBean.ListBean item) {
        final boolean needAccost = (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0);
        if (TextUtils.equals("2", item.getChat_type())) {
            if (needAccost) {
                startChat(context, item, () -> {
                    if (context != null) {
                        // Setting chat_type to "1" makes later taps open the chat directly, and
                        // later binds show the message icon.
                        item.setChat_type("1");
                        ivChatAccose.setImageResource(R.mipmap.icon_sc_chat_msg);
                    }
                });
            } else {
                RouterUtilKt.startAccostChat(context, item.getUser_id(), new CallBack<ChatAccostBean>() {
                    @Override
                    public void onSuccess(ChatAccostBean chatAccostBean) {
                        if (context != null && chatAccostBean != null) {
                            ToastUtil.showToast("搭讪成功~");
                            item.setChat_type("1");
                            ivChatAccose.setImageResource(R.mipmap.icon_sc_chat_msg);
                            RouterUtilKt.navChat(context, item.getIm_account());
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {

                    }
                });
            }
        } else {
            RouterUtilKt.navChat(context, item.getIm_account());
        }
    }


    /**
     * Posts profile_user_id with op 1 to follow or 0 to unfollow, tagged with the button's
     * context. Only a successful reply writes op into the bean and restyles the button, in the
     * same two styles bind uses; on error the button stays as it was.
     */
    private static void user_follow(TextView tv_attention, DynamicListBean.ListBean bean, int position, int op) {
        Context fragment = tv_attention.getContext();
        ((Request) ((Request) ((Request) OkGo.post(ApiConfig.followUrl)
                .params("profile_user_id", bean.getUser_id()))
                .params("op", op))
                .tag(fragment))
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                bean.setIs_followed(op);
                if (op == 1) {
                    ToastUtil.showToast("关注成功~");
                    tv_attention.setText("已关注");
                    tv_attention.setTextColor(Color.parseColor("#999999"));
                    tv_attention.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.day_task_item_no));
                } else {
                    ToastUtil.showToast("取消关注成功~");
                    // Fires the same event name that bind sends for items shown as not followed.
                    UmEvent.onEventObject("moments_afollow", "动态-加关注", "加关注");
                    tv_attention.setText("关注");
                    tv_attention.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_attention.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.shape_red_round_button));
                }
            }
        });
    }

    /**
     * Span that forwards clicks on its text to the given listener. updateDrawState does not call
     * super, so ClickableSpan's link colour is not applied either and the text keeps its paint
     * colour.
     */
    class ClickableLinkSpan extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener listener;

        public ClickableLinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            //去掉下划线
            ds.setUnderlineText(false);
        }
    }

    /**
     * Cancels each timer in the shared map. The entries stay in the map, and progress bars are not
     * reset here.
     */
    public void cancelAllTimers() {
        if (countDownMap != null && countDownMap.size() > 0) {
            for (int i = 0, length = countDownMap.size(); i < length; i++) {
                CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Item count comes straight from the base adapter's mDatas list.
        return mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((DynamicItemViewHolder) holder).bind(mDatas.get(position), position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, since RecyclerView
        // attaches rows itself; this adapter never calls setDynamicType, so new holders start with
        // type 0.
        return new DynamicItemAdapter.DynamicItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_new, parent, false));
    }
}
