/*
 * Keeps the app's session and login data in one private SharedPreferences file named
 * "shared_preference", through a lazily created singleton. initContext must run before any other
 * instance method, since every read and write opens the file through mContext. Typed get and put
 * helpers do the file access, and the named accessors map fixed keys onto them. User info and the
 * home notice are stored as JSON strings through GsonUtils. Writes go through commit, so they
 * finish before the call returns.
 */
package com.melnelin.vzcsd.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.config.ApiConfig;
import com.blankj.utilcode.util.GsonUtils;
import com.melnelin.vzcsd.bean.login.InitParamBean;
import com.melnelin.vzcsd.bean.login.LoginBean;

public class Shareds {
    /**
     * Name of the preferences file; SharedsOtherInfo uses a different file, so clear() here leaves
     * its phone and keyboard height untouched.
     */
    private String SHARED_PREFERENCE_KEY = "shared_preference";
    private static Shareds shareds;
    /**
     * Set only by initContext; while it is null, every accessor throws NullPointerException.
     */
    private Context mContext;
    private final String USER_ID = "user_id";
    private final String IM_TOKEN = "im_token";
    private final String IM_ACCOUNT = "im_account";
    private final String TOKEN = "token";
    private final String USER_INFO = "user_info";
    private final String HOME_NOTICE = "home_notice";
    private final String CURRENT_TIME = "current_time";
    private final String PROTOCOL_URL = "protocolUrl";
    private final String PRIVATE_URL = "privateUrl";

    /**
     * The method itself is synchronized, so only one thread at a time runs the null check and the
     * single instance is created once.
     */
    public static synchronized Shareds getInstance() {
        if (shareds == null) {
            synchronized (Shareds.class) {
                shareds = new Shareds();
            }
        }
        return shareds;
    }

    private Long getLong(String tag, long de) {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return currencySettings.getLong(tag, de);
    }

    private void putLong(String tag, long value) {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = currencySettings.edit();
        editor.putLong(tag, value).commit();
        editor.commit();
    }

    /**
     * Removes every key in this file, including the token, user id and stored JSON, and writes the
     * empty state synchronously.
     */
    public void clear() {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = currencySettings.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Returns null until setCurrent_time has stored a value; the string is kept exactly as given.
     */
    public String geCurrent_time() {
        return getString(CURRENT_TIME, null);
    }

    public boolean getBoolean(String tag, boolean de) {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return currencySettings.getBoolean(tag, de);
    }

    /**
     * Returns null both when no notice was saved and when the saved string is empty, so GsonUtils
     * never parses empty input.
     */
    public InitParamBean.HomeNotice getHomeNotice() {
        if(TextUtils.isEmpty(getString(HOME_NOTICE,null))) return null;
        return GsonUtils.fromJson(getString(HOME_NOTICE,null),InitParamBean.HomeNotice.class);
    }

    public String getImAccount() {
        return getString(IM_ACCOUNT, "");
    }

    /**
     * Unlike getImAccount and getToken, which default to an empty string, this returns null when
     * nothing is stored.
     */
    public String getIm_Token() {
        return getString(IM_TOKEN, null);
    }

    public int getInt(String tag, int de) {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return currencySettings.getInt(tag, de);
    }

    /**
     * Decodes the JSON written by setMyInfo; absent or empty data gives null rather than an empty
     * object.
     */
    public LoginBean.UserInfoBean getMyInfo() {
        if(TextUtils.isEmpty(getString(USER_INFO,null))) return null;
        return GsonUtils.fromJson(getString(USER_INFO,null),LoginBean.UserInfoBean.class);
    }
    public String getMyInfoJson() {
        return getString(USER_INFO,null);
    }

    /**
     * Until setPrivateUrl stores a value, falls back to a fixed page address with
     * ApiConfig.channel appended as the channel query parameter; getProtocol_link works the same
     * way with its own key.
     */
    public String getPrivate_link() {
        return getString(PRIVATE_URL, "http://www.service.example/private.html?channel=" + ApiConfig.channel);
    }

    public String getProtocol_link() {
        return getString(PROTOCOL_URL, "http://www.service.example/protocol.html?channel=" + ApiConfig.channel);
    }

    public String getString(String tag, String de) {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return currencySettings.getString(tag, de);
    }

    public String getToken() {
        return getString(TOKEN, "");
    }

    /**
     * Returns 0 when no id was stored, for example right after clear().
     */
    public int getUserId() {
        return getInt(USER_ID, 0);
    }

    /**
     * Must be called before any other instance method; the context is kept in the singleton until
     * the next call replaces it.
     */
    public void initContext(Context context) {
        mContext = context;
    }
    public void putBoolean(String tag, boolean value) {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = currencySettings.edit();
        editor.putBoolean(tag, value).commit();
        editor.commit();
    }
    public void putInt(String tag, int value) {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = currencySettings.edit();
        editor.putInt(tag, value).commit();
        editor.commit();
    }
    /**
     * Under SharedPreferences rules a null value removes the key, so later reads return the
     * caller's default.
     */
    public void putString(String tag, String value) {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = currencySettings.edit();
        editor.putString(tag, value).commit();
        editor.commit();
    }

    public void setCurrent_time(String token) {
        putString(CURRENT_TIME, token);
    }
    /**
     * A null bean is ignored, leaving any earlier notice in place instead of clearing it.
     */
    public void setHome_notice(InitParamBean.HomeNotice bean) {
        if(bean==null) return;
        putString(HOME_NOTICE, GsonUtils.toJson(bean));
    }
    public void setImAccount(String token) {
        putString(IM_ACCOUNT, token);
    }

    public void setIm_Token(String token) {
        putString(IM_TOKEN, token);
    }

    /**
     * A null user is ignored, so stored user info is removed only through clear().
     */
    public void setMyInfo(LoginBean.UserInfoBean userInfo) {
        if(userInfo==null) return;
        putString(USER_INFO, GsonUtils.toJson(userInfo));
    }

    public void setPrivateUrl(String url) {
        putString(PRIVATE_URL, url);
    }

    public void setProtocolUrl(String url) {
        putString(PROTOCOL_URL, url);
    }

    public void setToken(String token) {
        putString(TOKEN, token);
    }

    public void setUserId(int userId) {
        putInt(USER_ID, userId);
    }
}
