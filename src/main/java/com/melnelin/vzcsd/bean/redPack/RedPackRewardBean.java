/*
 * Holds a count of days, an int for today and a list of per-day entries, each entry carrying three
 * ints, two strings and a boolean. The outer bean only stores references. The nested SigninListDTO
 * adds the one rule here: icon and name read as empty strings when unset.
 */
package com.melnelin.vzcsd.bean.redPack;

import java.util.List;

public class RedPackRewardBean {

      private int signin_days;
      /**
       * Holds the same list reference passed to the setter and is null until set, so callers must
       * check it before iterating.
       */
      private List<SigninListDTO> signin_list;
      private int signin_today;
      public int getSignin_days() {
            return signin_days;
      }
      public List<SigninListDTO> getSignin_list() {
            return signin_list;
      }
      public int getSignin_today() {
            return signin_today;
      }
      public void setSignin_days(int signin_days) {
            this.signin_days = signin_days;
      }
      public void setSignin_list(List<SigninListDTO> signin_list) {
            this.signin_list = signin_list;
      }
      public void setSignin_today(int signin_today) {
            this.signin_today = signin_today;
      }
      public static class SigninListDTO {

            private int day,num,signined;
            private String icon,name;
            private boolean isTips;

            public int getDay() {
                  return day;
            }
            /**
             * Maps a null icon to "", and getName does the same for name, so callers can use the
             * result without a null check. The field itself still holds null.
             */
            public String getIcon() {
                  if (icon == null) return "";
                  return icon;
            }
            public String getName() {
                  if (name == null)return "";
                  return name;
            }
            public int getNum() {
                  return num;
            }
            public int getSignined() {
                  return signined;
            }
            /**
             * The getter is isTips and the setter is setTips, both over the field isTips. The
             * setter's parameter is named tips, so the assignment needs no this prefix.
             */
            public boolean isTips() {
                  return isTips;
            }
            public void setDay(int day) {
                  this.day = day;
            }
            public void setIcon(String icon) {
                  this.icon = icon;
            }
            public void setName(String name) {
                  this.name = name;
            }
            public void setNum(int num) {
                  this.num = num;
            }
            public void setSignined(int signined) {
                  this.signined = signined;
            }
            public void setTips(boolean tips) {
                  isTips = tips;
            }
      }
}
