/*
 * Defines custom message content for a profile card under the tag VC:CARD_MSG. It has two wire
 * forms: encode() and the byte[] constructor exchange UTF-8 JSON holding an ext_info object and an
 * optional user object, while writeToParcel, the Parcel constructor and CREATOR pass only
 * ext_info, as a Gson JSON string. ExtInfo holds the card's profile fields.
 */
package com.melnelin.vzcsd.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.util.Log;

import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名片消息内容：ext_info 为对方资料卡片
 */
@MessageTag(value = "VC:CARD_MSG", flag = 3)
@SuppressLint("ParcelCreator")
public class CustomCardBean extends MessageContent {
    /**
     * Null until decoding sets it; encode skips it and writeToParcel writes null in its place.
     */
    private ExtInfo ext_info;

    public CustomCardBean() {
    }

    /**
     * Decodes the bytes as UTF-8 JSON; ext_info goes through Gson and user through
     * parseJsonToUserInfo. A JSONException is logged and leaves whatever was already set, so
     * unparsable bytes give an empty card rather than a thrown error.
     */
    public CustomCardBean(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (jsonObject.has("ext_info")) {
                ext_info = new Gson().fromJson(jsonObject.getJSONObject("ext_info").toString(), ExtInfo.class);
            }
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Log.e("JSONException", "CustomCardBean " + e.getMessage());
        }
    }

    /**
     * Reads back the one string that writeToParcel wrote; a null string gives a null ext_info,
     * because Gson returns null for null input.
     */
    public CustomCardBean(Parcel in) {
        ext_info = new Gson().fromJson(ParcelUtils.readFromParcel(in), ExtInfo.class);
    }

    public static final Creator<CustomCardBean> CREATOR = new Creator<CustomCardBean>() {
        @Override
        public CustomCardBean createFromParcel(Parcel source) {
            return new CustomCardBean(source);
        }

        @Override
        public CustomCardBean[] newArray(int size) {
            return new CustomCardBean[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (ext_info != null) {
                // The Gson output is parsed back into a JSONObject so that ext_info nests as an
                // object, which matches how the byte[] constructor reads it with getJSONObject.
                jsonObj.put("ext_info", new JSONObject(new Gson().toJson(ext_info)));
            }
            // User info is added only when present, so the key may be missing; the byte[]
            // constructor checks for it with has before reading.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        // The bytes are always UTF-8, matching the decoding constructor; when neither part is set,
        // the result is the empty object {}.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds a single nullable string, so any new field must be written here and
        // read in the Parcel constructor in the same order.
        ParcelUtils.writeToParcel(dest, ext_info == null ? null : new Gson().toJson(ext_info));
    }

    public ExtInfo getExtInfo() {
        return ext_info;
    }

    public static class ExtInfo {
        private int user_id;
        private String nick_name;
        private int gender;
        private int age;
        private String city;
        private String level_info;
        private String self_intro;
        private List<String> tags;
        private List<String> love_tags;
        private List<String> posters;
        /**
         * followed has a setter, as do tags and love_tags, so the card can reflect a follow change
         * locally.
         */
        private int followed;
        private int show_wechat;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public String getLevel_info() {
            return level_info;
        }

        public String getSelf_intro() {
            return self_intro;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<String> getLove_tags() {
            return love_tags;
        }

        public void setLove_tags(List<String> love_tags) {
            this.love_tags = love_tags;
        }

        public List<String> getPosters() {
            return posters;
        }

        public int getFollowed() {
            return followed;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public int getShow_wechat() {
            return show_wechat;
        }
    }
}
