/*
 * Converts JSON text into objects holding two link strings with Gson; the overloads that take a
 * key first use org.json to pull the value stored under that key from an outer object, then
 * convert that value the same way.
 */
package com.melnelin.vzcsd.bean.login;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLinkInfoBean {

    private String private_link;
    private String protocol_link;

    public static List<AppLinkInfoBean> arrayAppLinkInfoBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic type ArrayList<AppLinkInfoBean>, so
        // Gson builds elements of this class rather than generic maps.
        Type listType = new TypeToken<ArrayList<AppLinkInfoBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static AppLinkInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, AppLinkInfoBean.class);
    }

    public String getPrivate_link() {
        return private_link;
    }

    public String getProtocol_link() {
        return protocol_link;
    }

    public void setPrivate_link(String private_link) {
        this.private_link = private_link;
    }

    public void setProtocol_link(String protocol_link) {
        this.protocol_link = protocol_link;
    }

    public static AppLinkInfoBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // Only JSONException is caught, which covers malformed outer text or a missing key; a
            // Gson parse error on the inner value propagates to the caller.
            return new Gson().fromJson(jsonObject.getString(key), AppLinkInfoBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;

    }

    public static List<AppLinkInfoBean> arrayAppLinkInfoBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<AppLinkInfoBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On failure this returns a new empty list instead of null, unlike objectFromData(str,
        // key).
        return new ArrayList();

    }

}
