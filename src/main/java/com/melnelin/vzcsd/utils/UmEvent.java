/*
 * Sends custom analytics events to MobclickAgent against the current top activity from
 * ActivityUtils. Each event carries a map of a page name and an instruction text. The
 * three-argument overload returns without sending until ApiConfig.hasAgreedProtocol is true. The
 * four-argument overload adds a play-time value and sends without that check. The constants hold
 * snake_case identifiers, most with a *_NAME partner holding a Chinese label, for callers to pass
 * as eventID and name. onProfileSignIn and onProfileSignOff forward the account to MobclickAgent's
 * profile statistics.
 */
package com.melnelin.vzcsd.utils;

import app.config.ApiConfig;
import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * @功能介绍 友盟事件统计
 */
public class UmEvent {
    public static void onEventObject(String eventID, String name, String ins) {
        // Events raised before agreement are dropped, not queued, so nothing sent earlier is
        // replayed once the flag turns true.
        if (!ApiConfig.hasAgreedProtocol) {
            return;
        }
        // A new HashMap is built per call, so calls share no state; a null name or ins is stored
        // as a null value, since HashMap accepts nulls.
        Map<String, Object> map = new HashMap<>();
        // These key strings become the attribute names recorded with every event, so renaming them
        // changes what is recorded under each event ID.
        map.put("activityName", name);
        map.put("eventInstruction", ins);
        // The top activity at the moment of the call is the context; the map is handed over as
        // built.
        MobclickAgent.onEventObject(ActivityUtils.getTopActivity(), eventID, map);
    }

    /**
     * Builds the same two entries as the three-argument form plus voiceOrVideoPlayTime, and sends
     * even when hasAgreedProtocol is false.
     */
    public static void onEventObject(String eventID, String name, String ins, String playTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityName", name);
        map.put("eventInstruction", ins);
        // playTime is a String, so the caller formats the duration before passing it, and it is
        // recorded as text.
        map.put("voiceOrVideoPlayTime", playTime);
        MobclickAgent.onEventObject(ActivityUtils.getTopActivity(), eventID, map);
    }

    /**
     * None of these constants are final, so any code can reassign them, and every later read sees
     * the new value.
     */
    static public String PUSH_DIALOG_NAME = "推送与弹框";
    static public String RECHARGE_DIALOG_NAME = "充值弹窗";
    static public String RECHARGE_ACTIVITY_NAME = "充值页面";
    static public String LOGIN_ACTIVITY_NAME = "登录注册页面";
    static public String MESSAGE_FRAGMENT_NAME = "消息";
    static public String MESSAGE_CHAT_DETI_NAME = "点击列表进入聊天详情";
    static public String MESSAGE_CHAT_DETI_CALL_VIDEO_NAME = "聊天详情-视频通话";
    static public String MESSAGE_CHAT_DETI_CALL_VOICE_NAME = "聊天详情-语音通话";
    static public String MESSAGE_RDM_VIDEO_NAME = "视频随心聊";
    static public String MESSAGE_RDM_VOICE_NAME = "语音随心聊";
    static public String MESSAGE_ONLINE_TIP_NAME = "搭讪";
    static public String MESSAGE_NOTI_NAME = "消息-通知";
    static public String MESSAGE_PLAY_HISTORY_NAME = "通话记录";
    static public String MESSAGE_PLAY_HISTORY_VIDEO_NAME = "点击拨打视频";
    static public String MESSAGE_PLAY_HISTORY_VOICE_NAME = "点击拨打语音";
    static public String MESSAGE_SSETTING_SAYHI_NAME = "自动打招呼设置";
    static public String MESSAGE_CLICK_AVA_NAME = "点击进入用户主页";
    static public String VOICE_PLAY_ACTIVITY_NAME = "语音通话页面";
    static public String VIDEO_PLAY_ACTIVITY_NAME = "视频通话页面";
    static public String ME_FANS_NAME = "粉丝";
    static public String ME_VISITORS_NAME = "访客";
    static public String ME_START_NAME = "关注";
    static public String ME_ACCOUNT_NAME = "我的账户";
    static public String ME_PAY_NAME = "充值";
    static public String ME_INVIT_MAIN_NAME = "邀请有奖";
    static public String SETTING_ACTIVITY_NAME = "设置页面";
    static public String ME_SETTING_LOGINOUT_NAME = "退出登录";
    static public String USER_HPAGE_DY_NAME = "主页-动态";
    static public String USER_HPAGE_HINFO_NAME = "主页-资料";
    static public String VIDEO_PLAY_GO_PAY_NAME = "视频-去充值";
    static public String VOICE_PLAY_GO_PAY_NAME = "语音-去充值";
    static public String ME_ACTIVITY_NAME = "我的页面";
    static public String USER_INFO_ACTIVITY_NAME = "用户主页";

    /**
     * From here most identifiers come in pairs, such as USER_HPAGE_START with
     * USER_HPAGE_START_NAME: the plain constant is the snake_case ID and the *_NAME one is its
     * label.
     */
    static public String USER_HPAGE_START_NAME = "加关注";
    static public String USER_HPAGE_UNSTART_NAME = "取消关注";
    static public String USER_HPAGE_SH_NAME = "打招呼";
    static public String USER_HPAGE_VIDEO_CALL_NAME = "视频通话";
    static public String USER_HPAGE_VOICE_CALL_NAME = "语音通话";
    /**
     * ME_ACCOUNT's label is ME_ACCOUNT_NAME, declared among the labels above.
     */
    static public String ME_ACCOUNT = "me_account";
    static public String USER_HPAGE_START = "userhomepage_joinfollow";
    static public String USER_HPAGE_UNSTART = "userhomepage_cancelfollow";
    static public String USER_HPAGE_SH = "userhomepage_sayhi";
    static public String USER_HPAGE_VIDEO_CALL = "userhomepage_videocall";
    static public String USER_HPAGE_VOICE_CALL = "userhomepage_voicecall";
    /**
     * LOGIN_REGUST_SUCCESS and LOGIN_SUCCESS are separate IDs, one for registration and one for
     * login.
     */
    static public String LOGIN_REGUST_SUCCESS = "login_registerpage_success";
    static public String LOGIN_REGUST_SUCCESS_NAME = "注册成功";
    static public String PAY_CANCLE_NAME = "点击确认支付-取消支付";
    static public String PAY_SUCCESS_NAME = "点击确认支付-支付成功";
    static public String PD_OCSH_NAME = "一键撩他";
    static public String PD_VOICE_NAME = "语音通话推送";
    static public String PD_VIDEO_NAME = "视频通话推送";
    static public String USER_HPAGE_DY = "userhomepage_moments";
    static public String USER_HPAGE_HINFO = "userhomepage_data";
    static public String ME_SKILL_NAME = "达人技能";
    static public String ME_EDIT_INFO = "me_editprofile";
    static public String ME_EDIT_INFO_NAME = "我的-编辑资料";
    static public String VIDEO_PLAY_MINI_NAME = "视频最小化";
    static public String VOICE_PLAY_MINI_NAME = "语音最小化";
    static public String ME_INVIT_MAIN = "me_Invitationreward";
    static public String LOGIN_REGUST = "login_registerpage";
    static public String LOGIN_REGUST_NAME = "进入注册页";
    static public String LOGIN_BY_NUM = "login_phonenumber";
    static public String LOGIN_BY_NUM_NAME = "手机号登录";
    static public String LOGIN_AUTO = "login_oneclick";
    static public String LOGIN_AUTO_NAME = "一键登录";
    static public String LOGIN_SUCCESS = "login_success";
    static public String LOGIN_SUCCESS_NAME = "登录成功";

    /**
     * The message_* IDs pair with the MESSAGE_*_NAME labels declared earlier; MESSAGE_CHAT_DETI is
     * the prefix that the two call IDs extend.
     */
    static public String MESSAGE_CHAT_DETI = "message_chat";
    static public String MESSAGE_CHAT_DETI_CALL_VIDEO = "message_chat_videocall";
    static public String MESSAGE_CHAT_DETI_CALL_VOICE = "message_chat_voicecall";
    static public String MESSAGE_RDM_VIDEO = "message_choose_videocall";
    static public String MESSAGE_RDM_VOICE = "message_choose_voicecall";
    static public String MESSAGE_ONLINE_TIP = "message_online_remind";
    static public String MESSAGE_NOTI = "message_system";
    static public String MESSAGE_PLAY_HISTORY = "message_calllog";
    static public String MESSAGE_PLAY_HISTORY_VIDEO = "message_calllog_videocall";
    static public String MESSAGE_PLAY_HISTORY_VOICE = "message_calllog_voicecall";
    static public String MESSAGE_SSETTING_SAYHI = "message_automatic_greeting";
    static public String MESSAGE_CLICK_AVA = "message_chat_useravatar";
    /**
     * ME_FANS and the me_* IDs below pair with ME_*_NAME labels, some declared above and some next
     * to them.
     */
    static public String ME_FANS = "me_fans";
    static public String ME_DAILY_REWARD = "me_daily_reward";
    static public String ME_DAILY_REWARD_NAME = "每日有奖";

    static public String ME_VISITORS = "me_visitors";
    static public String ME_START = "me_followers";
    static public String ME_PAY = "me_pay";
    static public String ME_AUTH_MAIN = "me_authenticationcenter";
    static public String ME_AUTH_MAIN_NAME = "认证中心";
    static public String ME_SKILL = "me_talentskills";
    static public String ME_MONEY_SETTING = "me_feessettings";
    static public String ME_MONEY_SETTING_NAME = "收费设置";
    static public String ME_SETTING_LOGINOUT = "me_setting_logout";
    /**
     * Speaker and beauty IDs are split by call type: videocall_* and voicecall_* each have their
     * own constant.
     */
    static public String VIDEO_PLAY_OPENMY = "videocall_beautyopen";
    static public String VIDEO_PLAY_OPENMY_NAME = "开启美颜";
    static public String VIDEO_PLAY_WITH_OUTS = "videocall_speakeropen";
    static public String VIDEO_PLAY_WITH_OUTS_NAME = "视频开启扬声器";
    static public String VOICE_PLAY_WITH_OUTS = "voicecall_speakeropen";
    static public String VOICE_PLAY_WITH_OUTS_NAME = "语音开启扬声器";
    /**
     * A stay-time duration can go with these events through the four-argument onEventObject's
     * playTime argument.
     */
    static public String VIDEO_PLAY_TIME = "videocall_staytime";
    static public String VIDEO_PLAY_TIME_NAME = "视频页面停留时长";
    static public String VOICE_PLAY_TIME = "voicecall_staytime";
    static public String VOICE_PLAY_TIME_NAME = "语音页面停留时长";
    static public String VIDEO_PLAY_MINI = "videocall_minimize";
    static public String VOICE_PLAY_MINI = "voicecall_minimize";
    static public String VIDEO_PLAY_GO_PAY = "videocall_gopay";
    static public String VOICE_PLAY_GO_PAY = "voicecall_gopay";
    /**
     * All three payment IDs start with me_pay_confirm, and their suffixes tell the confirm click
     * apart from success and failure.
     */
    static public String PAY_SUCCESS = "me_pay_confirm_suc";
    static public String PAY_CANCLE = "me_pay_confirm_fail";
    static public String PAY_BUTTION = "me_pay_confirm";
    static public String PAY_BUTTION_NAME = "确认支付";
    /**
     * PD_* IDs start with popup_ or push_, separating dialog events from push events.
     */
    static public String PD_OCSH = "popup_oneclicksayhi";
    static public String PD_VOICE = "push_voicecall";
    static public String PD_VIDEO = "push_videocall";
    static public String PD_AUTO_SH_CLOSE = "popup_oneclick_close";
    static public String PD_AUTO_SH_CLOSE_NAME = "一键搭讪-关闭";
    static public String PD_AUTO_SH_SEND = "popup_oneclick_accost";
    static public String PD_AUTO_SH_SEND_NAME = "一键搭讪-搭讪";
    static public String PD_DAY_GIFS = "popup_novicegift";
    static public String PD_DAY_GIFS_NAME = "天天福利";

    /**
     * The novicegift IDs extend PD_DAY_GIFS with gopay and closepay suffixes for the two buttons.
     */
    static public String PD_DAY_GIFS_GO_PAY = "popup_novicegift_gopay";
    static public String PD_DAY_GIFS_GO_PAY_NAME = "天天福利-点击充值";
    static public String PD_DAY_GIFS_CLOSE_PAY = "popup_novicegift_closepay";
    static public String PD_DAY_GIFS_CLOSE_PAY_NAME = "天天福利-关闭充值";

    /**
     * Ties later events to the given ID until onProfileSignOff; neither method checks
     * hasAgreedProtocol.
     */
    public static void onProfileSignIn(String ID) {
        MobclickAgent.onProfileSignIn(ID);
    }

    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }



}
