/*
 * Carries a gift chat message for the Rong IM library, tagged VC:SVGA_GIFT_MSG, holding an
 * optional ext_info string and the sender's UserInfo. The byte[] constructor and encode() map it
 * to and from UTF-8 JSON. The Parcel constructor and writeToParcel move ext_info first and then
 * the UserInfo.
 */
package com.melnelin.vzcsd.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼物(SVGA)消息：礼物信息放在消息的 expansion 中，内容只带可选的 ext_info
 */
@MessageTag(value = "VC:SVGA_GIFT_MSG", flag = 3)
@SuppressLint("ParcelCreator")
public class SvgaMessage extends MessageContent {
    /**
     * Kept as raw text; nothing here parses it further.
     */
    private String ext_info;

    public SvgaMessage() {
    }

    public SvgaMessage(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObject.has("ext_info")) {
                // getString returns the value as text, so if ext_info is a JSON object its
                // serialized form is stored.
                ext_info = jsonObject.getString("ext_info");
            }
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Log.e("JSONException", "SvgaMessage " + e.getMessage());
        }
    }

    /**
     * Reads in writeToParcel's order: the ext_info string, then the UserInfo.
     */
    public SvgaMessage(Parcel in) {
        ext_info = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<SvgaMessage> CREATOR = new Creator<SvgaMessage>() {
        @Override
        public SvgaMessage createFromParcel(Parcel source) {
            return new SvgaMessage(source);
        }

        @Override
        public SvgaMessage[] newArray(int size) {
            return new SvgaMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt drops a null ext_info, so the key is absent from the JSON. The constructor
            // then reads it only when has() is true, which leaves it null.
            jsonObj.putOpt("ext_info", ext_info);
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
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
        ParcelUtils.writeToParcel(dest, ext_info);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getExt_info() {
        return ext_info;
    }
}
