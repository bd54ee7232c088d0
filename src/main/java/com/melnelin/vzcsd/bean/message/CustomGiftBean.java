/*
 * Defines a chat message content type, tagged "VC:GIFT_MSG" and counted, that carries a gift
 * payload (CustomGift) and optional sender user info. It converts in two forms. In JSON bytes,
 * encode writes the keys "ext_info" and "user" and the byte[] constructor reads them back. In an
 * Android Parcel, writeToParcel writes the fields and the Parcel constructor, reached through
 * CREATOR, reads them in the same order. CustomGift repeats this pattern with its own toJson and
 * Parcel pair, which parseJsonToExtInfoBean and the outer Parcel methods call.
 */
package com.melnelin.vzcsd.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打招呼礼物自定义消息
 * <p>
 * 1、public CustomGiftBean(byte[] data) 构造函数（反序列化消息内容）
 * 2、public byte[] encode() 方法（序列化消息内容）
 */

@MessageTag(value = CustomGiftBean.MY_CUSTOM_GIFT_SEND_MESSAGE_TYPE, flag = MessageTag.ISCOUNTED)
@SuppressLint("ParcelCreator")
public class CustomGiftBean extends MessageContent {
    /**
     * This tag value identifies the content type, so both sides of a chat must register the same
     * string.
     */
    public static final String MY_CUSTOM_GIFT_SEND_MESSAGE_TYPE = "VC:GIFT_MSG";//这是消息类型的 id


    /**
     * Gift payload; it stays null when decoding fails or when no ext_info was given.
     */
    private CustomGift ext_info;

    /**
     * Empty content for the sender side; ext_info and user info stay null until set.
     */
    public CustomGiftBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ext_info and then user info; the Parcel constructor reads them in that order, so
        // a new field must go at the same place in both.
        ParcelUtils.writeToParcel(dest, getExt_info());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Decodes the JSON produced by encode, reading the bytes with the platform default charset, as
     * encode writes them. A missing or non-object "ext_info" throws JSONException before "user" is
     * read, so the exception is logged and both values stay null; "user" itself is optional.
     */
    public CustomGiftBean(byte[] data) {
        try {
            JSONObject object = new JSONObject(new String(data));
            new StringBuilder().append("CustomGiftBean:   打招呼礼物 ======= ").append(object.toString());

            setExt_info(parseJsonToExtInfoBean(object.getJSONObject("ext_info")));

            if (object.has("user")) {
                JSONObject user = object.getJSONObject("user");
                setUserInfo(parseJsonToUserInfo(user));
            }
        } catch (JSONException e) {
            Log.e("JSONException", "MyCustomBean " + e.toString());
            Log.e("JSONException", "MyCustomBean " + e.getMessage());
            Log.getStackTraceString(e);
        }
    }


    /**
     * Missing keys fall back to opt defaults, "" for strings and 0 for ints, so no "gift_name"
     * gives an empty name. The JSON key "gift_status" is stored through setNeed_fetch.
     */
    private CustomGift parseJsonToExtInfoBean(JSONObject object) {
        CustomGift bean = new CustomGift();
        bean.setGift_icon(object.optString("gift_icon"));
        bean.setGift_show(object.optString("gift_show"));
        bean.setGift_id(object.optInt("gift_id"));
        bean.setGift_coin(object.optString("gift_coin"));
        bean.setNeed_fetch(object.optInt("gift_status"));
        bean.setGift_tip(object.optString("gift_tip"));
        bean.setGift_name(object.optString("gift_name"));
        bean.setGift_num(object.optString("gift_num"));
        bean.setGift_status_text(object.optString("gift_status_text"));
        bean.setGift_type(object.optString("gift_type"));

        new StringBuilder().append("CustomGiftBean:   打招呼礼物 ======= ").append(bean);

        return bean;
    }

    @Override
    public byte[] encode() {

        // Builds {"ext_info": ..., "user": ...} and leaves out either key when its value is null;
        // an instance encoded without ext_info therefore decodes back with ext_info null.
        JSONObject object = new JSONObject();
        try {
            if (null != getExt_info()) {
                object.putOpt("ext_info", getExt_info().toJson());
            }

            if (null != getJSONUserInfo()) {
                object.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        new StringBuilder().append("encode: ").append(object.toString());

        // Encoded with the platform default charset, matching new String(data) in the byte[]
        // constructor.
        return object.toString().getBytes();
    }


    /**
     * Rebuilds the content through the Parcel constructor when it is unparcelled.
     */
    public static final Creator<CustomGiftBean> CREATOR = new Creator<CustomGiftBean>() {

        @Override
        public CustomGiftBean createFromParcel(Parcel source) {
            return new CustomGiftBean(source);
        }

        @Override
        public CustomGiftBean[] newArray(int size) {
            return new CustomGiftBean[size];
        }
    };

    /**
     * Reads back the ext_info and user info that writeToParcel writes, in the same order.
     */
    public CustomGiftBean(Parcel in) {
        setExt_info( ParcelUtils.readFromParcel(in, CustomGift.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }


    public CustomGift getExt_info() {
        return ext_info;
    }

    public void setExt_info(CustomGift ext_info) {
        this.ext_info = ext_info;
    }


    /**
     * Gift fields as carried under ext_info, with a JSON form (toJson, read back by
     * parseJsonToExtInfoBean) and a Parcel form (writeToParcel and the Parcel constructor).
     */
    public static class CustomGift implements android.os.Parcelable {
        private String gift_icon;
        private String gift_show;
        private int gift_id;
        private String gift_coin;
        /**
         * Filled from the JSON key "gift_status" and exposed through getNeed_fetch and
         * setNeed_fetch.
         */
        private int gift_status;

        private String gift_tip;
        private String gift_name;
        private String gift_num;
        private String gift_status_text;
        private String gift_type;




        public String getGift_coin() {
            return gift_coin;
        }

        public String getGift_icon() {
            return gift_icon;
        }

        public int getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_num() {
            return gift_num;
        }

        public String getGift_show() {
            return gift_show;
        }

        public String getGift_status_text() {
            return gift_status_text;
        }

        public String getGift_tip() {
            return gift_tip;
        }

        public String getGift_type() {
            return gift_type;
        }

        public int getNeed_fetch() {
            return gift_status;
        }

        public void setGift_coin(String gift_coin) {
            this.gift_coin = gift_coin;
        }

        public void setGift_icon(String gift_icon) {
            this.gift_icon = gift_icon;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public void setGift_num(String gift_num) {
            this.gift_num = gift_num;
        }

        public void setGift_show(String gift_show) {
            this.gift_show = gift_show;
        }

        public void setGift_status_text(String gift_status_text) {
            this.gift_status_text = gift_status_text;
        }

        public void setGift_tip(String gift_tip) {
            this.gift_tip = gift_tip;
        }

        public void setGift_type(String gift_type) {
            this.gift_type = gift_type;
        }

        public void setNeed_fetch(int gift_status) {
            this.gift_status = gift_status;
        }

        public JSONObject toJson() {

            // Android's JSONObject.put removes a key whose value is null, so unset string fields
            // are left out and come back as "" when parsed again.
            JSONObject object = new JSONObject();
            try {
                object.put("gift_icon", this.getGift_icon());
                object.put("gift_show", this.getGift_show());
                object.put("gift_id", this.getGift_id());
                object.put("gift_coin", this.getGift_coin());
                object.put("gift_status", this.getNeed_fetch());
                object.put("gift_tip", this.getGift_tip());
                object.put("gift_name", this.getGift_name());
                object.put("gift_num", this.getGift_num());
                object.put("gift_status_text", this.getGift_status_text());
                object.put("gift_type", this.getGift_type());
            } catch (JSONException e) {
                Log.e("JSONException", "丬丬丬丬" + e.getMessage());
            }
            return object;
        }

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, getGift_icon());
            ParcelUtils.writeToParcel(dest, getGift_show());
            ParcelUtils.writeToParcel(dest, getGift_id());
            ParcelUtils.writeToParcel(dest, getGift_coin());
            ParcelUtils.writeToParcel(dest, getNeed_fetch());
            ParcelUtils.writeToParcel(dest, getGift_tip());
            ParcelUtils.writeToParcel(dest, getGift_name());
            ParcelUtils.writeToParcel(dest, getGift_num());
            ParcelUtils.writeToParcel(dest, getGift_status_text());
            ParcelUtils.writeToParcel(dest, getGift_type());
        }

        public static final Creator<CustomGift> CREATOR = new Creator<CustomGift>() {

            @Override
            public CustomGift createFromParcel(Parcel source) {
                return new CustomGift(source);
            }

            @Override
            public CustomGift[] newArray(int size) {
                return new CustomGift[size];
            }
        };

        /**
         * Mirrors writeToParcel: icon, show, id, coin, status, tip, name, num, status text, type.
         */
        public CustomGift(Parcel in) {
            setGift_icon(ParcelUtils.readFromParcel(in));
            setGift_show(ParcelUtils.readFromParcel(in));
            setGift_id(ParcelUtils.readIntFromParcel(in));
            setGift_coin(ParcelUtils.readFromParcel(in));
            setNeed_fetch(ParcelUtils.readIntFromParcel(in));
            setGift_tip(ParcelUtils.readFromParcel(in));
            setGift_name(ParcelUtils.readFromParcel(in));
            setGift_num(ParcelUtils.readFromParcel(in));
            setGift_status_text(ParcelUtils.readFromParcel(in));
            setGift_type(ParcelUtils.readFromParcel(in));
        }

        /**
         * Empty instance for parseJsonToExtInfoBean to fill through its setters.
         */
        public CustomGift() {
        }
    }


}
