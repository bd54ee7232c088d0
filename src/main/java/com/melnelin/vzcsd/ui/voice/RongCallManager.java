/*
 * Holds the one profile whose voice is playing and bridges AudioUtil playback events to the call
 * float box. Each start method checks that the bean has a voice, stores it in its own field, shows
 * CallFloatWindow and registers an AudioUtil listener. That listener forwards durations to the
 * registered CallTimeListener and, on stop, calls finish and then onDestroy, which clears the
 * callback and all beans and hides the box.
 */
package com.melnelin.vzcsd.ui.voice;

import android.content.Context;

import com.melnelin.vzcsd.bean.dynamic.DynamicListBean;
import com.melnelin.vzcsd.bean.home.ItemUserInfoBean;
import com.melnelin.vzcsd.bean.home.UserDetailsBean;
import com.melnelin.vzcsd.utils.AudioUtil;
import com.google.gson.Gson;

import com.orhanobut.logger.Logger;

public class RongCallManager {
    private static final String TAG = "RongCallProxy";
    private static RongCallManager instance = null;
    /**
     * Set from CallFloatWindow.showFloatBox via setmITelTimeCall and nulled by onDestroy; the
     * audio listeners check it before each use.
     */
    private RongCallManager.CallTimeListener callback;

    public DynamicListBean.ListBean getmDynamicBean() {
        return dynamicBean;
    }

    private DynamicListBean.ListBean dynamicBean;
    public UserDetailsBean getmUserDetailsBean() {
        return userDetails;
    }

    private UserDetailsBean userDetails;

    public ItemUserInfoBean getmItemUserInfoBean() {
        return itemUserInfo;
    }

    private ItemUserInfoBean itemUserInfo;

    /**
     * Lazily created and synchronized, so concurrent first calls still build one instance.
     */
    public static synchronized RongCallManager getInstance() {
        if (instance == null) {

            instance = new RongCallManager();
        }
        return instance;
    }

    public Boolean getIsShown() {

        return CallFloatWindow.getIsShown();
    }

    public interface CallTimeListener {
        void getTime(String time);

        void finish();
    }

    public void setmITelTimeCall(RongCallManager.CallTimeListener callback) {
        this.callback = callback;
    }

    /**
     * Also reached from the float box's close button; once the callback is cleared, later audio
     * events find it null and skip it.
     */
    public void onDestroy() {
        callback = null;
        itemUserInfo = null;
        userDetails = null;
        dynamicBean = null;
        CallFloatWindow.hideFloatBox();
    }

    /**
     * mItemUserInfo must be non-null, since getVoice is called on it directly; without a voice
     * nothing is stored or shown.
     */
    public void startPlayVoiceInWindow(Context mContext, ItemUserInfoBean mItemUserInfo) {
        if (!(mItemUserInfo.getVoice() !=null)){
            return;
        }
        this.itemUserInfo = mItemUserInfo;
        CallFloatWindow.showFloatBox();
        AudioUtil.getInstance().setEventListenerTwo(new AudioUtil.EventListener() {
            @Override
            public void haveWindowPermission(boolean isHasPermission) {

            }

            @Override
            public void onDuration(final int duration) {
                if (null != callback) {
                    // Integer division drops the remainder, e.g. 65432 becomes "65s".
                    callback.getTime(duration / 1000 + "s");
                }

            }


            @Override
            public void onStop() {
                // finish hides the box first, so the hide inside onDestroy returns early.
                if (null != callback)
                    callback.finish();
                onDestroy();
            }
        });
    }


    /**
     * Same flow for a dynamic list item; this bean is the one CallFloatWindow checks first for the
     * avatar.
     */
    public void startPlayVoiceInWindow2(Context mContext, DynamicListBean.ListBean mItemUserInfo) {
        if (!(mItemUserInfo.getVoice() !=null)){
            return;
        }
        this.dynamicBean = mItemUserInfo;
        CallFloatWindow.showFloatBox();
        AudioUtil.getInstance().setEventListenerTwo(new AudioUtil.EventListener() {
            @Override
            public void haveWindowPermission(boolean isHasPermission) {

            }

            @Override
            public void onDuration(final int duration) {
                if (null != callback) {
                    callback.getTime(duration / 1000 + "s");
                }

            }


            @Override
            public void onStop() {
                if (null != callback)
                    callback.finish();
                onDestroy();
            }
        });
    }

    /**
     * Unlike the other entry points, this one tolerates a null bean; it also logs the bean as
     * JSON.
     */
    public void startPlayVoiceInWindow(UserDetailsBean mUserDetailsBean) {


        if (mUserDetailsBean == null) {
            return;
        }
        if (!(mUserDetailsBean.getVoice() != null)) {
            return;
        }
        this.userDetails = mUserDetailsBean;
        Logger.d("  mUserDetailsBean = " + new Gson().toJson(userDetails));
        CallFloatWindow.showFloatBox();
        AudioUtil.getInstance().setEventListenerTwo(new AudioUtil.EventListener() {
            @Override
            public void haveWindowPermission(boolean isHasPermission) {


            }

            @Override
            public void onDuration(final int duration) {
                if (null != callback) {
                    callback.getTime(duration / 1000 + "s");
                }


            }


            @Override
            public void onStop() {
                if (null != callback)
                    callback.finish();

                onDestroy();
            }
        });
    }
}
