// Stand-in for RongCloud IM SDK: high-quality voice message ("RC:HQVCMsg"): a local audio file,
// the URL it is served from once sent, and its length in seconds.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private int duration;

    public static HQVoiceMessage obtain(Uri localUri, int duration) {
        HQVoiceMessage message = new HQVoiceMessage();
        message.localPath = localUri;
        message.duration = duration;
        return message;
    }

    protected HQVoiceMessage() {
    }

    public HQVoiceMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            localPath = uri(json.optString("localPath"));
            mediaUrl = uri(json.optString("remoteUrl"));
            duration = json.optInt("duration");
            readUser(json);
        } catch (JSONException ignored) {
        }
    }

    public HQVoiceMessage(Parcel in) {
        localPath = uri(ParcelUtils.readFromParcel(in));
        mediaUrl = uri(ParcelUtils.readFromParcel(in));
        duration = ParcelUtils.readIntFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    private static Uri uri(String s) {
        return TextUtils.isEmpty(s) ? null : Uri.parse(s);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("localPath", localPath == null ? null : localPath.toString());
            json.putOpt("remoteUrl", mediaUrl == null ? null : mediaUrl.toString());
            json.put("duration", duration);
            putUser(json);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, localPath == null ? null : localPath.toString());
        ParcelUtils.writeToParcel(dest, mediaUrl == null ? null : mediaUrl.toString());
        ParcelUtils.writeToParcel(dest, duration);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel source) {
            return new HQVoiceMessage(source);
        }

        @Override
        public HQVoiceMessage[] newArray(int size) {
            return new HQVoiceMessage[size];
        }
    };
}
