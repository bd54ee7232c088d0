/*
 * Reads device and phone identifiers: a length-only phone number check, the IMEI below Android 10,
 * the OAID through the oaid library, the model and release strings, and a hashed device ID. Every
 * identifier lookup takes its Context from the application singleton and catches failures,
 * returning an empty string instead of throwing. The hashed ID joins the Settings ANDROID_ID with
 * Build.SERIAL, runs it through toMD5 and keeps the result in a static field, so later calls skip
 * the lookup.
 */
package com.melnelin.vzcsd.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.melnelin.vzcsd.MyApplication;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;

import com.orhanobut.logger.Logger;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 获取手机信息
 */
public class PhoneUtil {
    /**
     * Cache for getAndroidID; empty means not yet computed or the last attempt failed, so the next
     * call tries again.
     */
    private static String sAndroidId = "";
    /**
     * Null gives false; otherwise only the length is checked, so any 11-character string returns
     * true.
     */
    public static boolean isMobileNO(String mobileNums) {
        // 只校验长度为 11 位

        if (mobileNums == null) {
            return false;
        }
        return mobileNums.length() == 11;
    }

    public static String getIMEI() {

        // getImei is reached by reflection on the TelephonyManager; from Android 10 (Q) on, the
        // method returns an empty string without trying.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            //Android 10 以下版本
            try {
                TelephonyManager tm = (TelephonyManager) MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
                // Any failure here, such as a missing method or an exception wrapped by invoke,
                // falls through to the catch and yields an empty string.
                Method method = tm.getClass().getMethod("getImei");
                return (String) method.invoke(tm);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

        } else {
            return "";
        }
    }


    /**
     * 获取OAID
     */
    public static String getOAID() {
        String oaid = "";
        try {

            // Support is checked first; an unsupported device or any exception leaves the empty
            // default in place.
            if (DeviceID.supportedOAID(MyApplication.getInstance())) {
                oaid = DeviceIdentifier.getOAID(MyApplication.getInstance());
                Logger.d(" oaid = " + oaid);
            } else {
                Logger.d(" 设备不支持获取 oaid ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oaid;
    }


    /**
     * 获取设备型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }


    @SuppressLint("HardwareIds")
    public static String getAndroidID() {

        // A non-empty cached hash is returned directly; an empty one triggers a fresh lookup.
        if (sAndroidId != null && sAndroidId.length() > 0) {
            return sAndroidId;
        }
        try {
            // ANDROID_ID and Build.SERIAL are concatenated before hashing, so on success the
            // cached value is a 32-character lowercase hex digest.
            sAndroidId = toMD5(Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID) + Build.SERIAL);
        } catch (Exception e) {
            e.printStackTrace();
            sAndroidId = "";
        }
        return sAndroidId;
    }


    /**
     * Hashes the string's bytes in the platform default charset and hex-encodes the 16-byte
     * digest, two characters per byte.
     */
    private static String toMD5(String pwd) throws NoSuchAlgorithmException {
        // 得到一个信息摘要器
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] result = digest.digest(pwd.getBytes());
        StringBuilder buffer = new StringBuilder();
        // 把每一个byte 做一个与运算 0xff;
        for (int i = 0; i < result.length; i++) {
            // The mask maps a negative byte such as -1 to 255, so toHexString gives "ff" rather
            // than the sign-extended "ffffffff".
            int number = result[i] & 0xff;
            String pwdStr = Integer.toHexString(number);
            // Values below 16 give one hex digit, so a leading zero is added: 0x0a becomes "0a"
            // and the output stays 32 characters.
            if (pwdStr.length() < 2) {
                buffer.append(0);
            }
            buffer.append(pwdStr);
        }
        return buffer.toString();
    }

}
