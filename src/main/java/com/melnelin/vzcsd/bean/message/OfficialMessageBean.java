/*
 * Carries an official chat message for the Rong IM library, tagged VC:OFFICIAL_MSG, whose only
 * data is a title. encode() and the byte[] constructor map it to and from UTF-8 JSON under a title
 * key. writeToParcel and the Parcel constructor move it as one string.
 */
package com.melnelin.vzcsd.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 官方消息
 */
@MessageTag(value = "VC:OFFICIAL_MSG", flag = 3)
@SuppressLint("ParcelCreator")
public class OfficialMessageBean extends MessageContent {
    private String title;

    public OfficialMessageBean() {
    }

    public OfficialMessageBean(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // optString returns an empty string when title is missing, so the title ends up null
            // only when the JSON itself was invalid.
            title = jsonObject.optString("title");
        } catch (JSONException e) {
            Log.e("JSONException", "OfficialMessageBean " + e.getMessage());
        }
    }

    public OfficialMessageBean(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<OfficialMessageBean> CREATOR = new Creator<OfficialMessageBean>() {
        @Override
        public OfficialMessageBean createFromParcel(Parcel source) {
            return new OfficialMessageBean(source);
        }

        @Override
        public OfficialMessageBean[] newArray(int size) {
            return new OfficialMessageBean[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt skips a null title, so a bean without one encodes as {} and decodes back with
            // an empty title.
            jsonObj.putOpt("title", title);
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
    }

    public String getTitle() {
        return title;
    }
}
