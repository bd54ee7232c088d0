/*
 * Defines the Rong message content for system tips, registered under the object name
 * VC:SYS_TIP_MSG, with an ExtInfo payload of a tip string and a type string. It travels two ways:
 * as JSON bytes through encode and the byte-array constructor, and as Android parcels through
 * CREATOR, the Parcel constructor and writeToParcel. Parcel reads and writes must keep the same
 * field order.
 */
package com.melnelin.vzcsd.bean.message;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * 自定义系统提示消息
 * 字段：sys_tip - 系统消息，sys_msg_type - 系统消息类型
 */
@SuppressLint("ParcelCreator")
@MessageTag(value = "VC:SYS_TIP_MSG", flag = 3)
public class CustomSystemBean extends MessageContent {

    private ExtInfo ext_info;
    /**
     * Lets Android rebuild the content from a parcel by delegating to the Parcel constructor.
     */
    public static final Creator<CustomSystemBean> CREATOR = new Creator<CustomSystemBean>() {

        @Override
        public CustomSystemBean createFromParcel(Parcel source) {
            return new CustomSystemBean(source);
        }

        @Override
        public CustomSystemBean[] newArray(int size) {
            return new CustomSystemBean[size];
        }
    };

    public ExtInfo getExtInfo() {
        return ext_info;
    }

    public void setExtInfo(ExtInfo ext_info) {
        this.ext_info = ext_info;
    }


    /**
     * 给消息赋值。
     */
    public CustomSystemBean(byte[] data) {
        // Decodes the bytes with the platform default charset, matching encode. If parsing throws,
        // the error is only logged and ext_info stays null, which CustomSystemMessage treats as
        // nothing to show.
        try {
            JSONObject jsonObj = new JSONObject(new String(data));
            Logger.d( "CustomSystemBean = ",jsonObj.toString());
            setExtInfo(parseJsonToExtInfoBean(jsonObj));
        } catch (Exception e) {
            Logger.d("Exception = " + e.getMessage());
            Log.getStackTraceString(e);

        }

    }

    /**
     * optString yields an empty string for a missing key, so {"sys_tip":"hi"} gives tip hi and an
     * empty type, which CustomSystemMessage renders with the normal layout.
     */
    private ExtInfo parseJsonToExtInfoBean(JSONObject json) {
        ExtInfo extInfo1 = new ExtInfo();
        extInfo1.setSys_tip(json.optString("sys_tip"));
        extInfo1.setSys_msg_type(json.optString("sys_msg_type"));
        Logger.d( "parseJsonToExtInfoBean -->> ");

        return extInfo1;
    }

    public CustomSystemBean() {
    }

    //给消息赋值。
    public CustomSystemBean(Parcel in) {
        // Reads back the ExtInfo written by writeToParcel.
        setExtInfo(ParcelUtils.readFromParcel(in, ExtInfo.class));
    }

    /**
     * 将消息序列化成为二进制的数据。
     * @return 消息序列化数据。 {@link com.melnelin.vzcsd.bean.message.CustomSystemBean}
     */
    @Override
    public byte[] encode() {
        // Writes the same two keys the byte constructor reads, so an encoded message decodes back
        // to equal strings.
        JSONObject jsonObj = this.getExtInfo().toJson();
        if (null == jsonObj)
            jsonObj = new JSONObject();

        Logger.d( "CustomSystemBean = ","encode: "+ jsonObj.toString());
        return jsonObj.toString().getBytes();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getExtInfo());

    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Payload with the tip text, later rendered as HTML, and the type code; the getters map null
     * to an empty string, so JSON and parcels never carry null.
     */
    public static class ExtInfo implements Parcelable {
        private String sys_tip;
        private String sys_msg_type;

        public static final Creator<ExtInfo> CREATOR = new Creator<ExtInfo>() {

            @Override
            public ExtInfo createFromParcel(Parcel source) {
                return new ExtInfo(source);
            }

            @Override
            public ExtInfo[] newArray(int size) {
                return new ExtInfo[size];
            }
        };

        /**
         * Reads tip then type, the order writeToParcel writes them.
         */
        public ExtInfo(Parcel in) {
            setSys_tip(ParcelUtils.readFromParcel(in));
            setSys_msg_type(ParcelUtils.readFromParcel(in));
        }

        public ExtInfo() {
        }

        public String getSys_tip() {
            return sys_tip == null ? "" : sys_tip;
        }

        public void setSys_tip(String sys_tip) {
            this.sys_tip = sys_tip;
        }

        public String getSys_msg_type() {
            return sys_msg_type == null ? "" : sys_msg_type;
        }

        public void setSys_msg_type(String sys_msg_type) {
            this.sys_msg_type = sys_msg_type;
        }

        public ExtInfo(String sys_tip, String sys_msg_type) {
            this.sys_tip = sys_tip;
            this.sys_msg_type = sys_msg_type;
        }

        /**
         * Builds the JSON from the getters, so unset fields become empty strings; a put failure is
         * logged and the partial object is returned.
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("sys_tip", getSys_tip());
                jsonObject.put("sys_msg_type", getSys_msg_type());
            } catch (Exception e) {
                Logger.d("Exception = " + e.getMessage());

            }
            return jsonObject;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, getSys_tip());
            ParcelUtils.writeToParcel(dest, getSys_msg_type());
        }
    }
}
