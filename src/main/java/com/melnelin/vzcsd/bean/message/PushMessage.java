/*
 * Carries a server push for the Rong IM library, tagged VC:PUSH_MSG, with a title string and a
 * content string. The byte[] constructor and encode() convert to and from UTF-8 JSON under the
 * push_title and push_content keys. The Parcel constructor and writeToParcel move the same two
 * strings in a fixed order.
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
 * 服务端推送消息：收到后以通知栏展示 push_title / push_content
 */
@MessageTag(value = "VC:PUSH_MSG", flag = 3)
@SuppressLint("ParcelCreator")
public class PushMessage extends MessageContent {
    private String push_title;
    private String push_content;

    public PushMessage() {
    }

    public PushMessage(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // Missing keys become empty strings through optString, while invalid JSON leaves both
            // fields null after logging.
            push_title = jsonObject.optString("push_title");
            push_content = jsonObject.optString("push_content");
        } catch (JSONException e) {
            Log.e("JSONException", "PushMessage " + e.getMessage());
        }
    }

    public PushMessage(Parcel in) {
        // Title comes first, then content, the order writeToParcel uses; changing only one side
        // would swap the two fields.
        push_title = ParcelUtils.readFromParcel(in);
        push_content = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt leaves out a null value, so a null title or content is absent from the JSON
            // and decodes as an empty string.
            jsonObj.putOpt("push_title", push_title);
            jsonObj.putOpt("push_content", push_content);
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
        ParcelUtils.writeToParcel(dest, push_title);
        ParcelUtils.writeToParcel(dest, push_content);
    }

    public String getPush_title() {
        return push_title;
    }

    public String getPush_content() {
        return push_content;
    }
}
