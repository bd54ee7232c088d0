// Stand-in for RongCloud IM SDK: what a recalled message turns into ("RC:RcNtf"). The
// recallContent is the original text, kept on the recalling side only.
package io.rong.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private String operatorId;
    private long recallTime;
    private String originalObjectName;
    private String recallContent;
    private boolean isAdmin;
    private boolean isDelete;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName, boolean isAdmin, boolean isDelete) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
        this.isAdmin = isAdmin;
        this.isDelete = isDelete;
    }

    public RecallNotificationMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            operatorId = json.optString("operatorId");
            recallTime = json.optLong("recallTime");
            originalObjectName = json.optString("originalObjectName");
            recallContent = json.has("recallContent") ? json.optString("recallContent") : null;
            isAdmin = json.optBoolean("isAdmin");
            isDelete = json.optBoolean("isDelete");
        } catch (JSONException ignored) {
        }
    }

    public RecallNotificationMessage(Parcel in) {
        operatorId = ParcelUtils.readFromParcel(in);
        recallTime = in.readLong();
        originalObjectName = ParcelUtils.readFromParcel(in);
        recallContent = ParcelUtils.readFromParcel(in);
        isAdmin = in.readInt() == 1;
        isDelete = in.readInt() == 1;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("operatorId", operatorId);
            json.put("recallTime", recallTime);
            json.putOpt("originalObjectName", originalObjectName);
            json.putOpt("recallContent", recallContent);
            json.put("isAdmin", isAdmin);
            json.put("isDelete", isDelete);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public long getRecallTime() {
        return recallTime;
    }

    public String getRecallContent() {
        return recallContent;
    }

    public void setRecallContent(String recallContent) {
        this.recallContent = recallContent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, operatorId);
        dest.writeLong(recallTime);
        ParcelUtils.writeToParcel(dest, originalObjectName);
        ParcelUtils.writeToParcel(dest, recallContent);
        dest.writeInt(isAdmin ? 1 : 0);
        dest.writeInt(isDelete ? 1 : 0);
    }

    public static final Creator<RecallNotificationMessage> CREATOR = new Creator<RecallNotificationMessage>() {
        @Override
        public RecallNotificationMessage createFromParcel(Parcel source) {
            return new RecallNotificationMessage(source);
        }

        @Override
        public RecallNotificationMessage[] newArray(int size) {
            return new RecallNotificationMessage[size];
        }
    };
}
