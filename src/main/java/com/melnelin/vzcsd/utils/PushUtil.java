/*
 * Builds and posts local Android notifications for incoming RongIM messages and for incoming
 * calls, through one eagerly created instance. PushNotify drops messages sent by the current user
 * or ones the visible screen already shows. It then picks the title, text, intent extras and an
 * avatar URL by message kind, makes sure the high-importance channel exists, and posts either at
 * once or after Glide loads the avatar. callNotify clears all notifications and posts a
 * full-screen call notification while the app is in the background. Both paths share the pushId
 * counter and finish by waking the screen.
 */
package com.melnelin.vzcsd.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.PowerManager;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.bean.db.ConversationBean;
import com.melnelin.vzcsd.bean.message.OfficialMessageBean;
import com.melnelin.vzcsd.bean.message.PushMessage;
import com.melnelin.vzcsd.db.DbManager;
import com.melnelin.vzcsd.ui.home.UserDetailNewActivity;
import com.melnelin.vzcsd.ui.main.MainActivity;
import com.melnelin.vzcsd.ui.message.activity.ChatActivity;
import com.melnelin.vzcsd.ui.video.VideoCallActivity;
import com.melnelin.vzcsd.ui.voice.SoundCallActivity;

import com.orhanobut.logger.Logger;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class PushUtil {
    private static final String TAG = "PushUtil";
    /**
     * Created at class load; the private constructor leaves getInstance as the only way to reach
     * it.
     */
    private static PushUtil instance = new PushUtil();

    private PushUtil() {
    }

    public static PushUtil getInstance() {
        return instance;
    }

    /**
     * Notification ID shared by every call on the singleton. Every path increments it before
     * posting, so each gets a fresh slot.
     */
    private int pushId = 1;

    /**
     * Logging runs before the null check. While the app is in the foreground, the message tab of
     * MainActivity hides every message, a ChatActivity hides only messages whose target ID equals
     * its im account, and the user detail and call screens hide all. In the background, every
     * message not sent by the current user is posted.
     */
    public void PushNotify(Message message) {
        String appName = MyApplication.getInstance().getResources().getString(R.string.app_name);
        Logger.d("  appName -->> " + appName);
        Logger.d("PushUtil ", Foreground.get().getCurActivityClassName());
        if (message == null)
            return;
        // Messages whose sender is the logged-in user are never notified.
        if (message.getSenderUserId() != null && message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId())) {
            return;
        }
        if (Foreground.get().isForeground()) {
            Logger.d(TAG, " 在前台 -->> ");
            if (Foreground.get().getCurActivity() instanceof MainActivity) {
                if (((MainActivity) Foreground.get().getCurActivity()).isMsgIndex()) {
                    //当前在消息界面
                    return;
                }

            } else if (Foreground.get().getCurActivity() instanceof ChatActivity) {
                ChatActivity chatActivity = (ChatActivity) Foreground.get().getCurActivity();
                if (message.getTargetId() != null && message.getTargetId().equals(chatActivity.getIm_account())) {
                    //当前在聊天界面
                    return;
                }
            } else if (Foreground.get().getCurActivity() instanceof UserDetailNewActivity || Foreground.get().getCurActivity() instanceof SoundCallActivity || Foreground.get().getCurActivity() instanceof VideoCallActivity) {
                //在用户详情页面   或者在通话界面
                return;
            }
        } else {
            Logger.d(TAG, " 不在前台 -->> ");
        }
        String title = "";
        String content = "";
        // The package name serves as the channel ID, matching the channel created below on Android
        // 8 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getInstance(), AppUtils.getAppPackageName());
        // A tap always opens MainActivity; the extras added below carry either the push payload or
        // the conversation target ID.
        Intent notificationIntent = new Intent(MyApplication.getInstance(), MainActivity.class);


        // Stays empty unless a saved conversation for the sender supplies an avatar; empty means
        // the notification is posted without loading an image.
        String icon = "";
        // There are three kinds: the custom VC:PUSH_MSG object carries its own title and text,
        // SYSTEM conversations get a title only, and everything else uses a content summary with
        // the sender's nickname.
        if (message.getObjectName() != null && message.getObjectName().equals("VC:PUSH_MSG")) {
            // The object name is taken to mean the content is a PushMessage; the whole object goes
            // into the intent as the push_message extra.
            PushMessage pushMessage = (PushMessage) message.getContent();
            title = pushMessage.getPush_title();
            content = pushMessage.getPush_content();
            notificationIntent.putExtra("push_message", pushMessage);
        } else if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
            //系统消息
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                // A non-empty extra field on a system text message becomes the title; otherwise
                // the app name is used.
                if (!TextUtils.isEmpty(textMessage.getExtra())) {
                    title = textMessage.getExtra();
                } else {
                    title = appName;
                }
            } else if (message.getContent() instanceof OfficialMessageBean) {
                title = "您有一条新的官方消息";
            } else {
                title = appName;
            }
            content = "";
        } else {
            content = IMUtil.getMsgSummary(message.getContent(), false, true);
            notificationIntent.putExtra("identify", message.getTargetId());
            // Nickname and avatar come from the local conversation table keyed by sender ID;
            // without a row, the title falls back to the app name and no avatar is fetched.
            ConversationBean bean = DbManager.getInstance().getConversationDataDao().queryOne(message.getSenderUserId());
            if (bean != null) {
                title = bean.getNick_name();
                icon = bean.getAvatar();
            } else {
                title = appName;
            }
        }
        final NotificationManager manager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 (O); re-creating a channel with an existing ID on
        // every call does not reset the importance the user may have changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(AppUtils.getAppPackageName(), appName, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(channel);
        }
        if (!TextUtils.isEmpty(icon)) {
            // Copies for the anonymous callback, which can only capture effectively final
            // variables, since title and content are reassigned above.
            String title2 = title;
            String content2 = content;
            // The avatar loads asynchronously, and the notification is posted from
            // onResourceReady, or without the avatar from onLoadFailed. wakeUpScreen below runs
            // right away, before the avatar is ready.
            Glide.with(MyApplication.getInstance())
                    .asBitmap()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .load(icon)
                    .into(new CustomTarget<Bitmap>() {

                        // Nothing to release, because the bitmap is passed straight to post and
                        // not held here.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            post(manager, builder, notificationIntent, title2, content2, null);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            post(manager, builder, notificationIntent, title2, content2, resource);
                        }
                    });


        } else {
            // Without an avatar URL, the notification is posted immediately with the default
            // layout.
            post(manager, builder, notificationIntent, title, content, null);
        }


        wakeUpScreen(MyApplication.getInstance());
    }

    /**
     * Posts a message's notification under a fresh ID, which is also the request code, so each
     * message notification keeps its own PendingIntent and extras. The avatar, when there is one,
     * goes into the custom content view.
     */
    private void post(NotificationManager manager, NotificationCompat.Builder builder, Intent notificationIntent,
                      String title, String content, @Nullable Bitmap avatar) {
        int id = ++pushId;
        // FLAG_UPDATE_CURRENT replaces the extras if a PendingIntent with the same request code
        // exists; Android 12 and later require a mutability flag such as FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), id,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setTicker(title + ":" + content)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.icon_app_logo);
        // Without an avatar the builder keeps its default layout; each PushNotify call makes a new
        // builder, so a custom view from an earlier message cannot carry over.
        if (avatar != null) {
            builder.setContent(getContentBigView(title, content, avatar));
        }
        Notification notification = builder.build();
        // Auto-cancel removes the notification once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        manager.notify(id, notification);
    }

    /**
     * Fills the custom layout with the name, the content parsed as HTML so markup in the summary
     * is rendered, and the circle-cropped avatar; null content shows as empty text.
     */
    private RemoteViews getContentBigView(String title, String content, Bitmap resource) {

        RemoteViews contentView = new RemoteViews(MyApplication.getInstance().getPackageName(), R.layout.view_baig_notify);
        contentView.setTextViewText(R.id.tv_name, title);
        contentView.setTextViewText(R.id.tv_content, content != null ? Html.fromHtml(content) : "");
        contentView.setImageViewBitmap(R.id.iv_head, resource);
        return contentView;
    }


    /**
     * className is the activity launched both by a tap and by the full-screen intent. Returns at
     * once while the app is in the foreground; otherwise it cancels every notification of the app
     * first, so only the call notification remains.
     */
    public void callNotify(Class<?> className) {
        if (Foreground.get().isForeground())
            return;
        reset();
        final NotificationManager manager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(AppUtils.getAppPackageName(), MyApplication.getInstance().getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(channel);
        }
        Intent fullScreenIntent = new Intent(MyApplication.getInstance(), className);
        // Needed because the activity is started from the application context rather than from an
        // existing activity task.
        fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 is fixed, so a later call for the same activity class matches the same
        // PendingIntent, which FLAG_UPDATE_CURRENT updates.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), 0, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The full-screen intent, together with maximum priority and the call category, lets the
        // system bring up the call screen directly instead of only showing a heads-up
        // notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getInstance(), AppUtils.getAppPackageName())
                .setSmallIcon(R.mipmap.icon_app_logo)  //设置通知小ICON
                .setContentTitle(MyApplication.getInstance().getResources().getString(R.string.app_name))
                .setContentText("你有新的来电了,点击立即接听~")
                .setAutoCancel(true)
                .setContentIntent(fullScreenPendingIntent)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setFullScreenIntent(fullScreenPendingIntent, true);
        // Advanced by hand here because this path does not go through post, so IDs keep rising
        // across both kinds of notification.
        pushId++;


        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        manager.notify(pushId, notification);

        wakeUpScreen(MyApplication.getInstance());
    }


    /**
     * Acts only when the screen is off. ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is
     * acquired, and the lock is released right away. ON_AFTER_RELEASE keeps the screen lit for the
     * normal user-activity timeout instead of switching it off at once, so the 10-minute timeout
     * never comes into play.
     */
    private void wakeUpScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (!pm.isInteractive()) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            wl.acquire(10 * 60 * 1000L /*10 minutes*/);
            wl.release();
        }
    }


    /**
     * Cancels every notification this app has posted, messages and calls alike, and is skipped if
     * the NotificationManager is null.
     */
    public void reset() {
        NotificationManager manager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
