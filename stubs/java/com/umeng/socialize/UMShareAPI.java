// Stand-in for Umeng share/login: signing in goes through the platform's own app (WeChat, QQ),
// which is not installed here, so getPlatformInfo ends in onError unless a test has given the
// platform's user info with setTestPlatformInfo.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用";
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> testPlatformInfo = new EnumMap<>(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * For tests: the user info (e.g. "openid") the platform gives on sign-in; null removes it.
     */
    public static void setTestPlatformInfo(SHARE_MEDIA platform, Map<String, String> info) {
        if (info == null) {
            testPlatformInfo.remove(platform);
        } else {
            testPlatformInfo.put(platform, info);
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> info = testPlatformInfo.get(platform);
        if (info == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new Throwable(NOT_INSTALLED));
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(info));
        }
    }

    /**
     * Nothing is stored here to forget.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onComplete(platform, ACTION_DELETE, new HashMap<>());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
