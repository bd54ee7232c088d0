/*
 * Carries a received-gift chat message for the Rong IM library, tagged VC:GIFT_RECEIVE_MSG. The
 * byte[] constructor and encode() map between the fields and UTF-8 JSON that has optional ext_info
 * and user objects, and ext_info goes through Gson in both directions. The Parcel constructor and
 * writeToParcel use a second form: ext_info as a Gson JSON string, then the UserInfo, and both
 * sides must keep that order. CustomGiftReceiveMessage reads the parsed ExtInfo to draw its gift
 * card.
 */
package com.melnelin.vzcsd.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.util.Log;

import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收下礼物消息内容：ext_info 为礼物信息
 */
@MessageTag(value = "VC:GIFT_RECEIVE_MSG", flag = 3)
@SuppressLint("ParcelCreator")
public class CustomGiftReceiveBean extends MessageContent {
    /**
     * Null when the payload had no ext_info key or parsing stopped before reaching it.
     */
    private ExtInfo ext_info;

    public CustomGiftReceiveBean() {
    }

    /**
     * Invalid JSON leaves every field at its default after logging. A JSONException from the user
     * part keeps an ext_info that was already parsed, because ext_info is read first.
     */
    public CustomGiftReceiveBean(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObject.has("ext_info")) {
                ext_info = new Gson().fromJson(jsonObject.getJSONObject("ext_info").toString(), ExtInfo.class);
            }
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Log.e("JSONException", "CustomGiftReceiveBean " + e.getMessage());
        }
    }

    public CustomGiftReceiveBean(Parcel in) {
        // Reads in the order writeToParcel writes: a string that may be null, then the UserInfo.
        // Gson returns null for a null string, so an absent ext_info comes back as null.
        ext_info = new Gson().fromJson(ParcelUtils.readFromParcel(in), ExtInfo.class);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<CustomGiftReceiveBean> CREATOR = new Creator<CustomGiftReceiveBean>() {
        @Override
        public CustomGiftReceiveBean createFromParcel(Parcel source) {
            return new CustomGiftReceiveBean(source);
        }

        @Override
        public CustomGiftReceiveBean[] newArray(int size) {
            return new CustomGiftReceiveBean[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (ext_info != null) {
                // Gson turns ext_info into a JSON string, and that string is reparsed into a
                // JSONObject so it nests as an object and not as a quoted string.
                jsonObj.put("ext_info", new JSONObject(new Gson().toJson(ext_info)));
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        // Keys added before a JSONException are still encoded. A bean with nothing set encodes as
        // the bytes of {}.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null ext_info is written as a null string so the reader still finds two values in the
        // same order.
        ParcelUtils.writeToParcel(dest, ext_info == null ? null : new Gson().toJson(ext_info));
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public ExtInfo getExt_info() {
        return ext_info;
    }

    /**
     * Gson fills these fields from the ext_info object by field name, and every value, including
     * the count and the coin amount, is kept as a string. Only gift_status_text has a setter, so
     * callers can change the shown status after parsing.
     */
    public static class ExtInfo {
        private String gift_icon;
        private String gift_name;
        private String gift_num;
        private String gift_coin;
        private String gift_tip;
        private String gift_status_text;

        public String getGift_icon() {
            return gift_icon;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_num() {
            return gift_num;
        }

        public String getGift_coin() {
            return gift_coin;
        }

        public String getGift_tip() {
            return gift_tip;
        }

        public String getGift_status_text() {
            return gift_status_text;
        }

        public void setGift_status_text(String gift_status_text) {
            this.gift_status_text = gift_status_text;
        }
    }
}
