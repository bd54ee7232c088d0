/*
 * Defines a RongCloud custom message content carrying an integer msg_type, an optional ExtInfoBean
 * with media type, connect status and text, and the sender's user info. It has two round trips.
 * encode produces UTF-8 JSON bytes that the byte[] constructor parses back. writeToParcel fills a
 * Parcel that CREATOR and the Parcel constructor read back. Each pair depends on identical keys or
 * identical field order.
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

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the name RongCloud uses to route an incoming message to this class. The flags
 * make it persisted and counted as unread.
 */
@MessageTag(value = "JT:USER_MEDIA_VIDEO", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
@SuppressLint("ParcelCreator")
public class CustomVideoHintBean extends MessageContent {

    /**
     * Decoded with optInt, so a missing key gives 0.
     */
    private int msg_type;
    /**
     * Null when the JSON lacked ext_info or parsing failed before it; encode then omits the key.
     */
    private ExtInfoBean ext_info;

    public CustomVideoHintBean() {
    }


    public static final Creator<CustomVideoHintBean> CREATOR = new Creator<CustomVideoHintBean>() {
        public CustomVideoHintBean createFromParcel(Parcel source) {
            return new CustomVideoHintBean(source);
        }

        public CustomVideoHintBean[] newArray(int size) {
            return new CustomVideoHintBean[size];
        }
    };

    /**
     * Absent keys become 0 for the integers and "" for content, so even an empty object such as {}
     * yields a bean with zero status and empty text.
     */
    private ExtInfoBean parseJsonToExtInfoBean(JSONObject jsonObject){
        ExtInfoBean extInfoBean = new ExtInfoBean();
        extInfoBean.setMedia_type(jsonObject.optInt("media_type"));
        extInfoBean.setConnect_status(jsonObject.optInt("connect_status"));
        extInfoBean.setContent(jsonObject.optString("content"));
        return extInfoBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将你的消息数据结构组装为 json 格式字节数组 byte[]
     */
    @Override
    public byte[] encode() {

        // Produces the keys msg_type, ext_info and user, which the byte[] constructor expects.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("msg_type", getMsg_type());
            // Skipping a null bean avoids calling toJson on null; putOpt also ignores null values
            // such as missing user info.
            if (getExt_info() != null) {
                jsonObj.putOpt("ext_info", getExt_info().toJson());
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        new StringBuilder().append("encode: ").append(jsonObj.toString());
        // If a put threw, only keys added before the exception are encoded.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }


    /**
     * 序列化到 Parcel 时调用
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is msg_type, ext info, user info, and the Parcel constructor reads in the same
        // order; both must change together.
        ParcelUtils.writeToParcel(dest, getMsg_type());
        ParcelUtils.writeToParcel(dest, getExt_info());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * 将 byte[] 解析还原，包装成自身对象。
     */
    public CustomVideoHintBean(byte[] data) {
        // A JSONException from malformed bytes or from a non-object ext_info or user value ends
        // parsing. Values set before the failure remain, so msg_type may be set while ext_info
        // stays null.
        try {
            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
            setMsg_type(jsonObject.optInt("msg_type"));
            // The has() check prevents getJSONObject from throwing on an absent key.
            if (jsonObject.has("ext_info")) {
                setExt_info(parseJsonToExtInfoBean(jsonObject.getJSONObject("ext_info")));
            }
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Log.e("JSONException", "MyCustomBean " + e.toString());
            Log.e("JSONException", "MyCustomBean " + e.getMessage());
            Log.getStackTraceString(e);
        }
    }

    public CustomVideoHintBean(Parcel source) {
        // The sequence must mirror writeToParcel, or later fields would be read from the wrong
        // slots.
        setMsg_type(ParcelUtils.readIntFromParcel(source));
        setExt_info(ParcelUtils.readFromParcel(source, ExtInfoBean.class));
        setUserInfo(ParcelUtils.readFromParcel(source, UserInfo.class));
    }

    public ExtInfoBean getExt_info() {
        return ext_info;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setExt_info(ExtInfoBean ext_info) {
        this.ext_info = ext_info;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    /**
     * Carries the media type, the connect status that the message view turns into icons, and the
     * display text. Its Parcel order is media type, connect status, content, and the writer and
     * the Parcel constructor must keep it matched.
     */
    public static class ExtInfoBean implements Parcelable {

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ExtInfoBean> CREATOR = new Creator<ExtInfoBean>() {
            public ExtInfoBean createFromParcel(Parcel source) {
                return new ExtInfoBean(source);
            }

            public ExtInfoBean[] newArray(int size) {
                return new ExtInfoBean[size];
            }
        };
        private String content;
        private int media_type;
        private int connect_status;

        public int getConnect_status() {
            return connect_status;
        }

        public void setConnect_status(int connect_status) {
            this.connect_status = connect_status;
        }

        public String getContent() {
            // May return null when content was never set; the message view checks it with
            // TextUtils.isEmpty, which treats null as empty.
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMedia_type() {
            return media_type;
        }

        public void setMedia_type(int media_type) {
            this.media_type = media_type;
        }


        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("media_type", getMedia_type());
                jsonObject.put("connect_status", getConnect_status());
                // When content is null, org.json's put removes the key instead of storing null.
                // The encoded ext_info then lacks content, and decoding restores it as "" through
                // optString.
                jsonObject.put("content", getContent());
            } catch (JSONException e) {
                Log.e("JSONException", "丫丫丫丫" + e.getMessage());
            }
            // After a logged put failure, the partly filled object is still returned.
            return jsonObject;
        }

        public ExtInfoBean() {
        }

        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, getMedia_type());
            ParcelUtils.writeToParcel(dest, getConnect_status());
            ParcelUtils.writeToParcel(dest, getContent());
        }

        public ExtInfoBean(Parcel source) {
            setMedia_type(ParcelUtils.readIntFromParcel(source));
            setConnect_status(ParcelUtils.readIntFromParcel(source));
            setContent(ParcelUtils.readFromParcel(source));
        }
    }


}
