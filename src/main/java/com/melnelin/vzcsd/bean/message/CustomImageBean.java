/*
 * Carries a custom image chat message for the Rong IM library, tagged JT:USER_IMAGE, made of an
 * int msg_type and an ExtInfoBean that holds size, image and thumbnail strings, a local path, a
 * name and an older message id. Two paired paths move it: the byte[] constructor with encode() for
 * UTF-8 JSON, and the Parcel constructor with writeToParcel for a Parcel. ExtInfoBean has its own
 * matching pairs, fromJson/toJson and a Parcel form, and the outer class calls them for its nested
 * part. On each path the read order must match the write order.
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
 * 自定义图片消息内容：原图 image、缩略图 thumbnail 与本地路径 localityImage
 */
@MessageTag(value = "JT:USER_IMAGE", flag = 3)
@SuppressLint("ParcelCreator")
public class CustomImageBean extends MessageContent {
    /**
     * Is 0 when the JSON lacks msg_type or holds a non-number there, since optInt falls back to 0.
     */
    private int msg_type;
    /**
     * Null when ext_info was missing from the JSON or arrived as null in the parcel.
     */
    private ExtInfoBean ext_info;

    public CustomImageBean() {
    }

    /**
     * Invalid JSON leaves all defaults. A JSONException from the user object keeps msg_type and
     * ext_info as already parsed, because they are read first.
     */
    public CustomImageBean(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
            setMsg_type(jsonObject.optInt("msg_type"));
            if (jsonObject.has("ext_info")) {
                // getJSONObject throws if ext_info is present but is not an object; that lands in
                // the catch and the user info is skipped.
                setExt_info(ExtInfoBean.fromJson(jsonObject.getJSONObject("ext_info")));
            }
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Log.e("JSONException", "CustomImageBean " + e.getMessage());
        }
    }

    public CustomImageBean(Parcel in) {
        // The order is the msg_type int, then the ExtInfoBean, then the UserInfo, matching
        // writeToParcel.
        setMsg_type(ParcelUtils.readIntFromParcel(in));
        setExt_info(ParcelUtils.readFromParcel(in, ExtInfoBean.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<CustomImageBean> CREATOR = new Creator<CustomImageBean>() {
        @Override
        public CustomImageBean createFromParcel(Parcel source) {
            return new CustomImageBean(source);
        }

        @Override
        public CustomImageBean[] newArray(int size) {
            return new CustomImageBean[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // msg_type is always written, even when it is 0, so decoding reads back the same
            // value.
            jsonObj.put("msg_type", getMsg_type());
            if (getExt_info() != null) {
                // toJson returns a JSONObject, so the image data nests as an object.
                jsonObj.putOpt("ext_info", getExt_info().toJson());
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        // Keys written before a JSONException are kept, and a bean with nothing else set still
        // encodes its msg_type.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getMsg_type());
        ParcelUtils.writeToParcel(dest, getExt_info());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public ExtInfoBean getExt_info() {
        return ext_info;
    }

    public void setExt_info(ExtInfoBean ext_info) {
        this.ext_info = ext_info;
    }

    /**
     * Parcelable so the outer class can write it through ParcelUtils as one nested value.
     */
    public static class ExtInfoBean implements Parcelable {
        private int width;
        private int height;
        private String image;
        private String thumbnail;
        private String localityImage;
        private String name;
        private int oldMessageId;

        public ExtInfoBean() {
        }

        /**
         * Reads seven values in writeToParcel's order: width, height, image, thumbnail,
         * localityImage, name, oldMessageId. Changing the order on only one side shifts every
         * later field.
         */
        public ExtInfoBean(Parcel in) {
            setWidth(ParcelUtils.readIntFromParcel(in));
            setHeight(ParcelUtils.readIntFromParcel(in));
            setImage(ParcelUtils.readFromParcel(in));
            setThumbnail(ParcelUtils.readFromParcel(in));
            setLocalityImage(ParcelUtils.readFromParcel(in));
            setName(ParcelUtils.readFromParcel(in));
            setOldMessageId(ParcelUtils.readIntFromParcel(in));
        }

        public static final Creator<ExtInfoBean> CREATOR = new Creator<ExtInfoBean>() {
            @Override
            public ExtInfoBean createFromParcel(Parcel in) {
                return new ExtInfoBean(in);
            }

            @Override
            public ExtInfoBean[] newArray(int size) {
                return new ExtInfoBean[size];
            }
        };

        /**
         * Missing keys become 0 for ints and an empty string for strings, since optInt and
         * optString use those defaults. A null string that toJson dropped therefore comes back
         * here as an empty string.
         */
        static ExtInfoBean fromJson(JSONObject jsonObject) {
            ExtInfoBean extInfo = new ExtInfoBean();
            extInfo.setWidth(jsonObject.optInt("width"));
            extInfo.setHeight(jsonObject.optInt("height"));
            extInfo.setImage(jsonObject.optString("image"));
            extInfo.setThumbnail(jsonObject.optString("thumbnail"));
            extInfo.setLocalityImage(jsonObject.optString("localityImage"));
            extInfo.setName(jsonObject.optString("name"));
            extInfo.setOldMessageId(jsonObject.optInt("oldMessageId"));
            return extInfo;
        }

        /**
         * A JSONException is logged and the partly filled object returned, so this never throws.
         * put with a null string removes that key and does not store a JSON null.
         */
        public JSONObject toJson() {
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("width", getWidth());
                jsonObj.put("height", getHeight());
                jsonObj.put("image", getImage());
                jsonObj.put("thumbnail", getThumbnail());
                jsonObj.put("localityImage", getLocalityImage());
                jsonObj.put("name", getName());
                jsonObj.put("oldMessageId", getOldMessageId());
            } catch (JSONException e) {
                Log.e("JSONException", "CustomImageBean " + e.getMessage());
            }
            return jsonObj;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, getWidth());
            ParcelUtils.writeToParcel(dest, getHeight());
            ParcelUtils.writeToParcel(dest, getImage());
            ParcelUtils.writeToParcel(dest, getThumbnail());
            ParcelUtils.writeToParcel(dest, getLocalityImage());
            ParcelUtils.writeToParcel(dest, getName());
            ParcelUtils.writeToParcel(dest, getOldMessageId());
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getLocalityImage() {
            return localityImage;
        }

        public void setLocalityImage(String localityImage) {
            this.localityImage = localityImage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOldMessageId() {
            return oldMessageId;
        }

        public void setOldMessageId(int oldMessageId) {
            this.oldMessageId = oldMessageId;
        }
    }
}
