/*
 * Reacts to events from the Rong push SDK. Arrival returns false without acting, and a click opens
 * MainActivity in a new task, passing the push data, the extra and a "rong" scheme marker. A
 * Huawei token failure with one specific result code sets a static flag that other code can read.
 */
package com.melnelin.vzcsd.utils;

import android.content.Context;
import android.content.Intent;

import com.melnelin.vzcsd.MyApplication;
import com.melnelin.vzcsd.ui.main.MainActivity;

import com.orhanobut.logger.Logger;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongPushReceiver extends PushMessageReceiver {
    private final String TAG = RongPushReceiver.class.getSimpleName();
    /**
     * Static, so it is shared across receiver instances; this class only ever sets it to true and
     * never resets it.
     */
    public static boolean needUpdate =false;
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
    //响应点击事件
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Logger.d(TAG," onNotificationMessageClicked -->  PushData = " + pushNotificationMessage.getPushData()+", PushContent = " + pushNotificationMessage.getPushContent()+", getExtra = "+pushNotificationMessage.getExtra() );
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        //收到融云的信息，判断是从融云打开的
        intent.putExtra("scheme","rong");
        intent.putExtra("pushData",pushNotificationMessage.getPushData());
        intent.putExtra("extra",pushNotificationMessage.getExtra());
        // The receiver's context is not an Activity, and Android requires this flag to start an
        // activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String s, long resultCode) {
        // Calling super first keeps the base class handling before the Huawei check.
        super.onThirdPartyPushState(pushType, s, resultCode);
        if(pushType.equals(PushType.HUAWEI)){//华为获取  pushToken 时失败的保存错误码
            if(resultCode==907135003){//需要升级时返回的错误码
                needUpdate = true;
            }
        }
    }
}
