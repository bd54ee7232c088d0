/*
 * Carries a heart system tip for the Rong IM library, tagged VC:SYS_HEART_MSG, holding one content
 * string. encode() and the byte[] constructor map it to and from UTF-8 JSON under the content key.
 * writeToParcel and the Parcel constructor move it as a single string, and SystemHeartMessage
 * reads content to show the tip.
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
 * 心动系统提示消息
 */
@MessageTag(value = "VC:SYS_HEART_MSG", flag = 3)
@SuppressLint("ParcelCreator")
public class SystemHeartBean extends MessageContent {
    private String content;

    public SystemHeartBean() {
    }

    public SystemHeartBean(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Missing content becomes an empty string. Invalid JSON leaves it null after logging,
            // and SystemHeartMessage turns that null into an empty summary.
            content = jsonObject.optString("content");
        } catch (JSONException e) {
            Log.e("JSONException", "SystemHeartBean " + e.getMessage());
        }
    }

    public SystemHeartBean(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<SystemHeartBean> CREATOR = new Creator<SystemHeartBean>() {
        @Override
        public SystemHeartBean createFromParcel(Parcel source) {
            return new SystemHeartBean(source);
        }

        @Override
        public SystemHeartBean[] newArray(int size) {
            return new SystemHeartBean[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt leaves a null content out of the JSON, and decoding that yields an empty
            // string.
            jsonObj.putOpt("content", content);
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
        ParcelUtils.writeToParcel(dest, content);
    }

    public String getContent() {
        return content;
    }
}
