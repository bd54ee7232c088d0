/*
 * Static string helpers for trimming decimal zeros, handling timestamps that contain T, masking
 * phone numbers, shortening counts with 万 and mapping status codes to messages; none of them keep
 * state.
 */
package com.melnelin.vzcsd.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {

    /**
     * 去掉小数末尾多余的0
     * example：3.00转成3 ，1.100转成1.1
     */
    public static String formatNumber(String str) {
        if (str != null) {
            // A dot at index 0, as in .50, leaves the string unchanged, and strings without a dot
            // keep their zeros, so 100 stays 100.
            if (str.indexOf(".") > 0) {
                // 正则表达
                //去掉多余的0  去掉后面无用的零 如1.100）
                str = str.replaceAll("0+?$", "");
                //如最后一位是. 则去掉
                str = str.replaceAll("[.]$", "");
            }
        }
        return str;
    }

    public static String getEditTime(String str) {
        // Keeps the text before the first T, the date part of a timestamp; str must not be null.
        if (str.contains("T")) {
            String[] strs = str.split("T");
            return strs[0];
        } else {
            return str;
        }
    }

    public static String getOpenLiveTime(String str) {
        if (str.contains("T")) {
            return str.replace("T", " ");
        } else {
            return str;
        }
    }


    /**
     * 获取文件名称
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int index = url.lastIndexOf("/");
        if (index != -1) {
            return url.substring(index + 1);
        } else {
            return "";
        }
    }

    public static int findIndex(int[] arr, int param) {
        for (int i = 0; i < arr.length; i++) {
            if (param == arr[i]) {
                return i;
            }
        }
        return -1;
    }

    public static String getFormat(int number) {
        // Counts below 10000 print as they are. Larger ones use 万, with one rounded decimal only
        // when the thousands digit is nonzero: 12345 gives 1.2万, 20500 gives 2万, and 19999 rounds
        // to 2.0万.
        if (number >= 0 && number < 10000) {
            return String.valueOf(number);
        } else if (number % 10000 / 1000 > 0) {
            return new BigDecimal((number / 10000.0)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
        } else {
            return (number / 10000) + "万";
        }
    }

    public static String formatTime() {
        Date date = new Date();
        //用于格式化日期
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd");
        String dateString = formatter.format(date);
        return dateString;
    }

    public static String hidePhoneNum(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Masks the four digits after the first three wherever eleven consecutive digits appear,
        // so 12345678901 becomes 123****8901.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static boolean isEmpty(String str) {
        // Also treats blank text and the literal word null as empty, in any letter case and with
        // surrounding whitespace.
        return str == null || "".equalsIgnoreCase(str.trim()) || "null".equalsIgnoreCase(str.trim());
    }


    public static String getStatus(int status, int[] statusTag, String[] statusMsg) {
        SparseArray<String> sparseArray = new SparseArray<>();
        // statusTag must be at least as long as statusMsg; a repeated tag keeps the later message,
        // and an unknown status returns null.
        for (int i = 0; i < statusMsg.length; i++) {
            sparseArray.put(statusTag[i], statusMsg[i]);
        }
        return sparseArray.get(status);
    }

    public static String show(String json, String defVal) {
        if (TextUtils.isEmpty(json)) {
            return defVal;
        }
        return json;
    }

    /**
     * 值为"1"时返回 true
     */

    public static boolean isTrue(String s) {
        return TextUtils.equals(s, "1");
    }

    private StringUtils() {

    }
}
