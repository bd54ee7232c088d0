/*
 * Keeps the user's phone number and a keyboard height in a separate private SharedPreferences
 * file, "shared_preference_userinfo", through a lazily created singleton. initContext must run
 * before any other instance method, because each accessor opens the file through mContext. Public
 * accessors map the two fixed keys onto typed get and put helpers, which write synchronously with
 * commit.
 */
package com.melnelin.vzcsd.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedsOtherInfo {
    /**
     * Separate from the file Shareds uses, so Shareds.clear() does not erase these values.
     */
    private final String SHARED_PREFERENCE_KEY = "shared_preference_userinfo";
    private static SharedsOtherInfo shareds;
    private Context mContext;
    private final String PHONE = "phone";
    private final String KEYBOARDHEIGHT = "KeyboardHeight";

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized SharedsOtherInfo getInstance() {
        if (shareds == null) {
            synchronized (SharedsOtherInfo.class) {
                shareds = new SharedsOtherInfo();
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
     * Erases the phone and keyboard height together; afterwards getKeyboardHeight returns its
     * computed default again.
     */
    public void clear() {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = currencySettings.edit();
        editor.clear();
        editor.commit();
    }

    private boolean getBoolean(String tag, boolean de) {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return currencySettings.getBoolean(tag, de);
    }

    /**
     * Until setKeyboardHeight stores a value, returns the result of PUtil.dip2px(310.0F), which is
     * computed again on each call.
     */
    public int getKeyboardHeight() {
        return getInt(KEYBOARDHEIGHT, PUtil.dip2px(310.0F));
    }

    private int getInt(String tag, int de) {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return currencySettings.getInt(tag, de);
    }

    /**
     * Returns null, not an empty string, when no phone was saved.
     */
    public String getPhone() {
        return getString(PHONE, null);
    }

    public String getString(String tag, String de) {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        return currencySettings.getString(tag, de);
    }

    /**
     * Must be called before any other instance method; while mContext is null, each accessor
     * throws NullPointerException.
     */
    public void initContext(Context context) {
        mContext = context;
    }
    private void putBoolean(String tag, boolean value) {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = currencySettings.edit();
        editor.putBoolean(tag, value).commit();
        editor.commit();
    }
    private void putInt(String tag, int value) {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = currencySettings.edit();
        editor.putInt(tag, value).commit();
        editor.commit();
    }

    public void setKeyboardHeight(int keyboardHeight) {
        putInt(KEYBOARDHEIGHT,keyboardHeight);
    }

    /**
     * Storing null removes the key, so getPhone then returns null again.
     */
    public void putString(String tag, String value) {
        SharedPreferences currencySettings = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = currencySettings.edit();
        editor.putString(tag, value).commit();
        editor.commit();
    }

    public void setPhone(String token) {
        putString(PHONE, token);
    }
}
