/*
 * Returns an identifier for the device. Below API 29 it tries the hardware serial, and it falls
 * back to ANDROID_ID when the serial is missing or unusable.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceIdUtil {
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceId(Context mContext) {
        String deviceId = null;
        //先从SerialNo获取序列号，作为设备号
        if (Build.VERSION.SDK_INT < 29) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // getSerial can throw when the phone-state permission is missing; the
                    // exception is swallowed so the fallback still runs.
                    deviceId = Build.getSerial();
                } catch (Throwable ignored) {
                }
            } else {
                deviceId = Build.SERIAL;
            }

            // Empty or "UNKNOWN" serials count as missing.
            if (deviceId == null || deviceId.isEmpty() || "UNKNOWN".equalsIgnoreCase(deviceId)) {
                deviceId = null;
            }
        }


        //再判断是否获取到了序列号
        if (deviceId == null) {
            //如果没有获取到序列号
            deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return deviceId;
    }
}
