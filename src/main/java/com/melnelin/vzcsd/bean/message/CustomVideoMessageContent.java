/*
 * Defines the custom RongIM payload for a video and its nested ExtInfoBean, which holds size,
 * URLs, duration, local path, name and old message id. encode turns the payload into UTF-8 JSON
 * and the byte[] constructor parses it back. ExtInfoBean.toJson and parseJsonToExtInfoBean are the
 * matching halves for ext_info. In both classes, the Parcel constructor and writeToParcel carry
 * the same fields, and each pair must read in exactly the order it writes.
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

@MessageTag(value = "JT:USER_VIDEO", flag = 3)
@SuppressLint("ParcelCreator")
public class CustomVideoMessageContent extends MessageContent {
    /**
     * Read by CustomVideoMessage.getType; decodes as 0 when missing from the JSON.
     */
    private int msg_type;
    private ExtInfoBean ext_info;

    @Override
    public byte[] encode() {
        // A null ext_info or null user info is left out rather than written as null. If a
        // JSONException interrupts, whatever was already put is still encoded.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("msg_type", getMsg_type());
            if (getExt_info() != null) {
                jsonObj.putOpt("ext_info", getExt_info().toJson());
            }
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }

        String data = jsonObj.toString();
        return data.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Invalid JSON leaves every field at its default. A present ext_info or user that is not an
     * object stops parsing there, keeping the fields already set.
     */
    public CustomVideoMessageContent(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
            setMsg_type(jsonObject.optInt("msg_type"));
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

    /**
     * Reads msg_type, ext_info and user info in the order writeToParcel writes them; reordering
     * either side corrupts the result.
     */
    public CustomVideoMessageContent(Parcel in) {
        setMsg_type(ParcelUtils.readIntFromParcel(in));
        setExt_info(ParcelUtils.readFromParcel(in, ExtInfoBean.class));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public CustomVideoMessageContent() {
    }


    /**
     * Rebuilds the content through the Parcel constructor.
     */
    public static final Creator<CustomVideoMessageContent> CREATOR = new Creator<CustomVideoMessageContent>() {
        @Override
        public CustomVideoMessageContent createFromParcel(Parcel source) {
            return new CustomVideoMessageContent(source);
        }

        @Override
        public CustomVideoMessageContent[] newArray(int size) {
            return new CustomVideoMessageContent[size];
        }
    };

    /*
     * 将Json数据转换成extInfo对象
     */
    private ExtInfoBean parseJsonToExtInfoBean(JSONObject jsonObject) {
        // Maps JSON keys to fields: "image" fills videoUrl and "localityImage" fills the local
        // path, mirroring toJson. Missing numbers become 0 and missing strings become empty
        // strings. A null URL therefore comes back as an empty string, since toJson's put drops
        // null values.
        ExtInfoBean extInfo = new ExtInfoBean();
        extInfo.setWidth(jsonObject.optInt("width"));
        extInfo.setHeight(jsonObject.optInt("height"));
        extInfo.setVideoUrl(jsonObject.optString("image"));
        extInfo.setDuration(jsonObject.optString("duration"));
        extInfo.setThumbnail(jsonObject.optString("thumbnail"));
        extInfo.setLocalPath(jsonObject.optString("localityImage"));
        extInfo.setName(jsonObject.optString("name"));
        extInfo.setOldMessageId(jsonObject.optInt("oldMessageId"));
        return extInfo;
    }

    /**
     * describeContents是内容接口描述说明当前的对象。
     * 这个类存在的地方通常是0，或文件描述标识flag：CONTENTS_FILE_DESCRIPTOR。
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: msg_type, ext_info, then user info.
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
     * Video attributes carried inside the payload; width and height drive the thumbnail sizing in
     * CustomVideoMessage, and duration is kept as a string.
     */
    public static class ExtInfoBean implements Parcelable {
        /**
         * 内部类Creator并实现Parcelable.Creator接口，
         * 且创建类对象的变量名必需是CREATOR
         */
        public static final Creator<ExtInfoBean> CREATOR = new Creator<ExtInfoBean>() {
            @Override
            public ExtInfoBean[] newArray(int size) {
                return new ExtInfoBean[size];
            }

            @Override
            public ExtInfoBean createFromParcel(Parcel in) {
                return new ExtInfoBean(in);//调用内部类的构造方法
            }
        };

        private int width;
        private int height;

        private String videoUrl;
        private String thumbnail;
        private String duration;

        /**
         * Local file path; its accessors use the name LocalPath and its JSON key is localityImage.
         */
        private String path;

        private String name;
        private int oldMessageId;

        public String getLocalPath() {
            return path;
        }

        public int getOldMessageId() {
            return oldMessageId;
        }

        public void setOldMessageId(int oldMessageId) {
            this.oldMessageId = oldMessageId;
        }

        /**
         * Never returns null, so toJson always writes a name key.
         */
        public String getName() {
            if(name==null){
                return "";
            }
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLocalPath(String path) {
            this.path = path;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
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


        public ExtInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order, shared with the Parcel constructor below: width, height, videoUrl,
            // thumbnail, duration, local path, name, oldMessageId.
            ParcelUtils.writeToParcel(dest, getWidth());
            ParcelUtils.writeToParcel(dest, getHeight());
            ParcelUtils.writeToParcel(dest, getVideoUrl());
            ParcelUtils.writeToParcel(dest, getThumbnail());
            ParcelUtils.writeToParcel(dest, getDuration());
            ParcelUtils.writeToParcel(dest, getLocalPath());
            ParcelUtils.writeToParcel(dest, getName());
            ParcelUtils.writeToParcel(dest, getOldMessageId());
        }

        public ExtInfoBean(Parcel in) {
            setWidth(ParcelUtils.readIntFromParcel(in));
            setHeight(ParcelUtils.readIntFromParcel(in));
            setVideoUrl(ParcelUtils.readFromParcel(in));
            setThumbnail(ParcelUtils.readFromParcel(in));
            setDuration(ParcelUtils.readFromParcel(in));
            setLocalPath(ParcelUtils.readFromParcel(in));
            setName(ParcelUtils.readFromParcel(in));
            setOldMessageId(ParcelUtils.readIntFromParcel(in));
        }

        /**
         * String fields that are null are dropped by put; a JSONException is logged and the partly
         * filled object is returned.
         */
        public JSONObject toJson() {
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("width", getWidth());
                jsonObj.put("height", getHeight());
                jsonObj.put("image", getVideoUrl());
                jsonObj.put("thumbnail", getThumbnail());
                jsonObj.put("duration", getDuration());
                jsonObj.put("localityImage", getLocalPath());
                jsonObj.put("name", getName());
                jsonObj.put("oldMessageId", getOldMessageId());
            } catch (JSONException e) {
                Log.e("JSONException", "\u4e2b\u4e2b\u4e2b\u4e2b" + e.getMessage());
            }
            return jsonObj;
        }
    }

}
