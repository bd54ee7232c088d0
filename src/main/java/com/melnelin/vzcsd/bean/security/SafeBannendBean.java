/*
 * Pairs an int code, a message and an int total with a list of ListDTO records. Each record holds
 * content, created_at, a status int and a user_profile_id int. All accessors read or write a field
 * directly, so unset strings and the list return null and ints return 0.
 */
package com.melnelin.vzcsd.bean.security;

import java.util.List;

public class SafeBannendBean {
     private int code;
     /**
      * Independent of list. For example, a total of 10 alongside a list of 3 entries is stored as
      * given, with no check between them.
      */
     private int total;
     private String msg;
     private List<ListDTO> list;
     public int getCode() {
           return code;
     }
     public List<ListDTO> getList() {
           return list;
     }
     public String getMsg() {
           return msg;
     }
     public int getTotal() {
           return total;
     }
     public void setCode(int code) {
           this.code = code;
     }
     public void setList(List<ListDTO> list) {
           this.list = list;
     }
     public void setMsg(String msg) {
           this.msg = msg;
     }
     public void setTotal(int total) {
           this.total = total;
     }
     public static class ListDTO {

           private String content;
           private String created_at;
           /**
            * Both are ints, so an id that is not numeric cannot be held here.
            */
           private int status, user_profile_id;
           public String getContent() {
                 return content;
           }
           public String getCreated_at() {
                 return created_at;
           }
           public int getStatus() {
                 return status;
           }
           public int getUser_profile_id() {
                 return user_profile_id;
           }
           public void setContent(String content) {
                 this.content = content;
           }
           public void setCreated_at(String created_at) {
                 this.created_at = created_at;
           }
           public void setStatus(int status) {
                 this.status = status;
           }
           public void setUser_profile_id(int user_profile_id) {
                 this.user_profile_id = user_profile_id;
           }
     }
}
