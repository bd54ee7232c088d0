/*
 * Validates 15- or 18-character ID numbers by pattern only, and computes an age in whole years
 * from the birth date embedded in the number. getAgeFromIdCard returns -1 when the format check
 * fails.
 */
package com.melnelin.vzcsd.utils;

import java.util.Calendar;

public class IdCardUtils {
    /**
     * 获取18位身份证的年龄
     *
     * @return 年龄
     */
    public static int getAgeFromIdCard(String idNumber) {
        // 判断是否为合法身份证号码
        if (!isIdCardNum(idNumber)) {
            return -1;
        }
        //获取用户的出生日期
        String birth = idNumber.length() == 15 ? "19" + idNumber.substring(6, 12) : idNumber.substring(6, 14);
        //获取用户的出生年、月、日
        int year = Integer.parseInt(birth.substring(0, 4));
        // Reads the birth date as yyyyMMdd, e.g. "19900307" gives 1990, 3 and 7.
        int month = Integer.parseInt(birth.substring(4, 6));
        int day = Integer.parseInt(birth.substring(6, 8));
        //使用日历类获取系统当前的时间
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        //用当前年份跟用户年份相减获得大概岁数
        int age = yearNow - year;
        //获取系统当前的月份跟用户月份进行比较
        boolean monthBeforeList = (cal.get(Calendar.MONTH) + 1) < month;

        //获取系统当前日期跟身份证上的日期进行比较
        boolean dayBeforeList = (cal.get(Calendar.MONTH) + 1) == month &&
                cal.get(Calendar.DAY_OF_MONTH) < day;
        // Subtracts one when this year's birthday has not yet come; for example, someone born on
        // the 7th of March and checked on the 6th of March is one year younger than the year
        // difference.
        if (monthBeforeList || dayBeforeList) {
            //如果今年还没到出生的月份和日期，说明用户今年还没过生日，
            //就把大概岁数减一才是用户的实际年龄
            age--;
        }
        return age;
    }

    /**
     * 15位或18位身份证号码的格式验证
     *
     * @return true if input is valid
     */
    public static boolean isIdCardNum(String idNumber) {
        String match = "^\\d{15}$|^\\d{17}[0-9Xx]$";
        // Only the pattern is checked, not the date or the last character, and a null idNumber
        // throws NullPointerException.
        if (!idNumber.matches(match)) {
            System.out.println("Format Error!");
            return false;
        } else {
            return true;
        }
    }
}
