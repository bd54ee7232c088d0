/*
 * A started, unbound service that briefly enters the foreground and then leaves it, and asks the
 * system to restart it after it is killed. Below API 26 it posts an empty Notification under a
 * fixed id and starts the nested service, which takes that same id in the foreground, drops it
 * with its notification removed, and stops itself. From API 26 it creates a minimum-importance
 * channel, builds a notification that opens MainActivity, enters the foreground with it and at
 * once leaves the foreground state, removing the notification.
 */
package com.melnelin.vzcsd.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.melnelin.vzcsd.R;
import com.melnelin.vzcsd.ui.main.MainActivity;

import com.orhanobut.logger.Logger;

public class GohnsonService extends Service {

    /**
     * Shared by both services, so the nested service's startForeground and stopForeground(true)
     * act on the same notification id that the outer service posted.
     */
    private static final int GOHNSON_ID = 1024;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only reach the service through startService.
        return null;
    }

    @Override
    public void onDestroy() {
        // Removes any foreground notification this service still holds before the service is torn
        // down.
        stopForeground(true);
        Logger.d("  onDestroy ");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(" onStartCommand  ");
        if (Build.VERSION.SDK_INT < 26) {
            Intent uploadService = new Intent(this, GohnsonInnerService.class);
            startForeground(GOHNSON_ID, new Notification());

            Logger.d(" onStartCommand 2");
            startService(uploadService);
        } else {
            Intent nfIntent = new Intent(this, MainActivity.class);
            /* PendingIntent 作用是手机不在当前界面但又需要执行立即执行某个动作时使用*/
            PendingIntent pi = PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_IMMUTABLE);
            Notification.Builder builder = new Notification.Builder(this.getApplicationContext()).setContentIntent(pi)
                    .setSmallIcon(R.mipmap.icon_app_logo).setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(AppUtils.getAppName() + "正在后台运行")
                    .setWhen(System.currentTimeMillis());

            // Notification channels exist only from API 26, and the channel id must be set on the
            // builder before build() so that the notification can be posted.
            if (Build.VERSION.SDK_INT >= 26) {
                String CHANNEL_ID = "CHANNEL_ONE_ID";
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        "前台服务通知",
                        NotificationManager.IMPORTANCE_MIN);
                channel.enableLights(false);
                channel.setShowBadge(false);
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                        .createNotificationChannel(channel);
                builder.setChannelId(CHANNEL_ID);
            }

            startForeground(GOHNSON_ID, builder.build());
            // Leaves the foreground state right after entering it, and passing true also removes
            // the notification that was just posted.
            stopForeground(true);
            Logger.d(" startForeground --> ");
        }
        Logger.d("  stop--> ");
        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    public static class GohnsonInnerService extends Service {
        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Enters and then leaves the foreground under the outer service's id, which removes
            // that notification, and then the nested service stops itself.
            startForeground(GOHNSON_ID, new Notification());
            stopForeground(true);
            GohnsonInnerService.this.stopSelf();
            Logger.d("  onStartCommand -->> ");
            return super.onStartCommand(intent, flags, startId);
        }

    }

}
