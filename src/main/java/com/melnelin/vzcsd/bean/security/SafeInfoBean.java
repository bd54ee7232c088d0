/*
 * Holds an int code, a message, an int total, an int safety_score and a list of ListDTO records
 * with content, created_at, score and type. Every accessor only reads or writes its field. Unset
 * strings and the list come back null, and ints come back 0.
 */
package com.melnelin.vzcsd.bean.security;

import java.util.List;

public class SafeInfoBean {

      private int code;
      private int total;
      /**
       * Stored on its own; nothing here sums or derives it from each record's score. For example,
       * records scoring 5 and 10 do not make it 15.
       */
      private int safety_score;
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
      public int getSafety_score() {
            return safety_score;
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
      public void setSafety_score(int safety_score) {
            this.safety_score = safety_score;
      }
      public void setTotal(int total) {
            this.total = total;
      }
      public static class ListDTO {
            /**
             * Has the same content, created_at, score and type fields as DeSafeBean.ListDTO,
             * without its user fields.
             */
            private String content,created_at;
            private int score, type;
            public String getContent() {
                  return content;
            }
            public String getCreated_at() {
                  return created_at;
            }
            public int getScore() {
                  return score;
            }
            public int getType() {
                  return type;
            }
            public void setContent(String content) {
                  this.content = content;
            }
            public void setCreated_at(String created_at) {
                  this.created_at = created_at;
            }
            public void setScore(int score) {
                  this.score = score;
            }
            public void setType(int type) {
                  this.type = type;
            }
      }
}
