// Stand-in for RongCloud IM SDK: base of every message content. A subclass names its type with
// @MessageTag, serialises itself with encode() and is rebuilt by its byte[] constructor.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    protected MessageContent() {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        this.userInfo = info;
    }

    /** The user info as JSON ("id", "name", "portrait", "extra"), or null when there is none. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
            json.putOpt("extra", userInfo.getExtra());
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String id = json.optString("id");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String portrait = json.optString("portrait");
        UserInfo info = new UserInfo(id, json.optString("name"), TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
        if (json.has("extra")) {
            info.setExtra(json.optString("extra"));
        }
        return info;
    }

    /** Writes the user info into a content's JSON under "user". */
    protected void putUser(JSONObject json) throws JSONException {
        json.putOpt("user", getJSONUserInfo());
    }

    /** Reads "user" back from a content's JSON. */
    protected void readUser(JSONObject json) throws JSONException {
        if (json.has("user")) {
            setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
