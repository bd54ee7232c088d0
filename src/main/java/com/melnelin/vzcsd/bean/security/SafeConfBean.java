/*
 * Holds an int code, a message and one ListDTO, which groups a title with four level objects named
 * one through four. Each level class has the same two strings, content and red_content, but they
 * are four distinct types. A value of one level type cannot be assigned to a field of another.
 * Accessors only read and write fields.
 */
package com.melnelin.vzcsd.bean.security;

public class SafeConfBean {
     private int code;
     private String msg;
     /**
      * Despite its name, list is a single ListDTO object rather than a collection. Callers read
      * getList().getTitle() instead of iterating.
      */
     private ListDTO list;
     public int getCode() {
           return code;
     }
     public ListDTO getList() {
           return list;
     }
     public String getMsg() {
           return msg;
     }
     public void setCode(int code) {
           this.code = code;
     }
     public void setList(ListDTO list) {
           this.list = list;
     }
     public void setMsg(String msg) {
           this.msg = msg;
     }
     public static class ListDTO {
           /**
            * Declared in the order four, one, three, title, two, which is not level order. Field
            * order has no effect here, since each getter returns its own field.
            */
           private FourLevelDTO four_level;
           private OneLevelDTO one_level;
           private ThreeLevelDTO three_level;
           private String title;
           private TwoLevelDTO two_level;
           public FourLevelDTO getFour_level() {
                 return four_level;
           }
           public OneLevelDTO getOne_level() {
                 return one_level;
           }
           public ThreeLevelDTO getThree_level() {
                 return three_level;
           }
           public String getTitle() {
                 return title;
           }
           public TwoLevelDTO getTwo_level() {
                 return two_level;
           }
           public void setFour_level(FourLevelDTO four_level) {
                 this.four_level = four_level;
           }
           public void setOne_level(OneLevelDTO one_level) {
                 this.one_level = one_level;
           }
           public void setThree_level(ThreeLevelDTO three_level) {
                 this.three_level = three_level;
           }
           public void setTitle(String title) {
                 this.title = title;
           }
           public void setTwo_level(TwoLevelDTO two_level) {
                 this.two_level = two_level;
           }
           /**
            * Has the same fields as OneLevelDTO, TwoLevelDTO and ThreeLevelDTO. A field added to
            * one level class is not picked up by the others, so any shape change must be repeated
            * in all four.
            */
           public static class FourLevelDTO {
                 private String content;
                 private String red_content;
                 public String getContent() {
                       return content;
                 }
                 /**
                  * red_content is kept beside content as a separate string. Neither getter
                  * combines them or substitutes anything for null.
                  */
                 public String getRed_content() {
                       return red_content;
                 }
                 public void setContent(String content) {
                       this.content = content;
                 }
                 public void setRed_content(String red_content) {
                       this.red_content = red_content;
                 }
           }
           /**
            * Identical in shape to the other three level classes. Any of the four may be null if
            * its setter was never called, so getOne_level().getContent() needs a null check first.
            */
           public static class OneLevelDTO {

                 private String content;
                 private String red_content;
                 public String getContent() {
                       return content;
                 }
                 public String getRed_content() {
                       return red_content;
                 }
                 public void setContent(String content) {
                       this.content = content;
                 }
                 public void setRed_content(String red_content) {
                       this.red_content = red_content;
                 }
           }
           /**
            * The third of the four parallel level types, with the same two strings and no
            * behavior.
            */
           public static class ThreeLevelDTO {
                 private String content;
                 private String red_content;
                 public String getContent() {
                       return content;
                 }
                 public String getRed_content() {
                       return red_content;
                 }
                 public void setContent(String content) {
                       this.content = content;
                 }
                 public void setRed_content(String red_content) {
                       this.red_content = red_content;
                 }
           }
           public static class TwoLevelDTO {
                 private String content;
                 private String red_content;
                 public String getContent() {
                       return content;
                 }
                 public String getRed_content() {
                       return red_content;
                 }
                 public void setContent(String content) {
                       this.content = content;
                 }
                 public void setRed_content(String red_content) {
                       this.red_content = red_content;
                 }
           }
     }
}
