package com.melnelin.vzcsd;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.melnelin.vzcsd.bean.main.MessageEvent;
import com.melnelin.vzcsd.bean.message.CustomCardBean;
import com.melnelin.vzcsd.bean.message.CustomGiftBean;
import com.melnelin.vzcsd.bean.message.CustomGiftReceiveBean;
import com.melnelin.vzcsd.bean.message.CustomImageBean;
import com.melnelin.vzcsd.bean.message.CustomSystemBean;
import com.melnelin.vzcsd.bean.message.CustomTellHintBean;
import com.melnelin.vzcsd.bean.message.CustomVideoHintBean;
import com.melnelin.vzcsd.bean.message.CustomVideoMessageContent;
import com.melnelin.vzcsd.bean.message.OfficialMessageBean;
import com.melnelin.vzcsd.bean.message.PushMessage;
import com.melnelin.vzcsd.bean.message.SvgaMessage;
import com.melnelin.vzcsd.bean.message.SystemHeartBean;
import com.melnelin.vzcsd.callhelper.AgoraCallManager;
import com.melnelin.vzcsd.utils.Foreground;
import com.melnelin.vzcsd.utils.Shareds;
import com.melnelin.vzcsd.utils.SharedsOtherInfo;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import app.config.ApiConfig;
import io.agora.capture.video.camera.CameraVideoManager;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;

import io.rong.imlib.RongIMClient;

public class MyApplication extends Application {

    private static MyApplication instance;

    static {
        // SmartRefreshLayout ends a load-more only through its footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /**
     * Which screen flow is on top; the splash screen sets 1.
     */
    public static int currentMode;

    private Handler handler;
    private CameraVideoManager cameraVideoManager;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        Shareds.getInstance().initContext(this);
        SharedsOtherInfo.getInstance().initContext(this);
        Foreground.get();
        Logger.addLogAdapter(new AndroidLogAdapter());
        OkGo.getInstance().init(this);
        EmojiManager.install(new IosEmojiProvider());
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Starts the SDKs once the user has accepted the protocol, with the keys the init call stored in
     * ApiConfig.
     */
    public void initSDK() {
        ApiConfig.hasAgreedProtocol = true;
        MMKV.initialize(this);
        // the analytics uploads (ulogs) go to this machine's server; setDomain moves no other Umeng host
        UMConfigure.setDomain(ApiConfig.HOST);
        UMConfigure.init(this, ApiConfig.sessionId, ApiConfig.channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(ApiConfig.userAvatar, ApiConfig.userNickname);
        PlatformConfig.setQQZone(ApiConfig.userGender, ApiConfig.userPhone);
        RongIMClient.init(this, ApiConfig.osVersion);
        RongIMClient.registerMessageType(CustomGiftBean.class);
        RongIMClient.registerMessageType(CustomSystemBean.class);
        RongIMClient.registerMessageType(CustomTellHintBean.class);
        RongIMClient.registerMessageType(CustomVideoHintBean.class);
        RongIMClient.registerMessageType(CustomVideoMessageContent.class);
        RongIMClient.registerMessageType(CustomCardBean.class);
        RongIMClient.registerMessageType(CustomGiftReceiveBean.class);
        RongIMClient.registerMessageType(CustomImageBean.class);
        RongIMClient.registerMessageType(OfficialMessageBean.class);
        RongIMClient.registerMessageType(PushMessage.class);
        RongIMClient.registerMessageType(SvgaMessage.class);
        RongIMClient.registerMessageType(SystemHeartBean.class);
        MessageEvent.getInstance();
        AgoraCallManager.getInstance().initAgoraProxy();
    }

    /**
     * The camera capture used for beauty in video calls, made on first use.
     */
    public CameraVideoManager videoManager() {
        if (cameraVideoManager == null) {
            cameraVideoManager = new CameraVideoManager(this);
        }
        return cameraVideoManager;
    }
}
