/*
 * Describes a greeting setup: an intro title and description plus four groups, one each for text,
 * image, video and voice, each holding a list of MsgArrDTO items and a count. Every class here
 * implements Serializable, so an instance and its nested groups can go through Java serialization,
 * provided the list objects held in the fields are serializable too. msg_num is stored beside each
 * list and is never computed from it, so nothing here keeps the two in step. A group with a null
 * list and msg_num 0 is the default state.
 */
package com.melnelin.vzcsd.bean.base.httpbean;

import java.io.Serializable;
import java.util.List;

public class SayHelloBean implements Serializable {

    private String intro_desc;

    private String intro_title;

    /**
     * Any of the four groups may be null when unset, so test it before reading its list or count.
     */
    private MsgImageDTO msg_image;

    private MsgTextDTO msg_text;

    private MsgVideoDTO msg_video;

    private MsgVoiceDTO msg_voice;

    public String getIntro_desc() {
        return intro_desc;
    }

    public String getIntro_title() {
        return intro_title;
    }

    public MsgImageDTO getMsg_image() {
        return msg_image;
    }

    public MsgTextDTO getMsg_text() {
        return msg_text;
    }

    public MsgVideoDTO getMsg_video() {
        return msg_video;
    }

    public MsgVoiceDTO getMsg_voice() {
        return msg_voice;
    }

    public void setIntro_desc(String intro_desc) {
        this.intro_desc = intro_desc;
    }

    public void setIntro_title(String intro_title) {
        this.intro_title = intro_title;
    }

    public void setMsg_image(MsgImageDTO msg_image) {
        this.msg_image = msg_image;
    }

    public void setMsg_text(MsgTextDTO msg_text) {
        this.msg_text = msg_text;
    }

    public void setMsg_video(MsgVideoDTO msg_video) {
        this.msg_video = msg_video;
    }

    public void setMsg_voice(MsgVoiceDTO msg_voice) {
        this.msg_voice = msg_voice;
    }

    /**
     * MsgImageDTO, MsgVideoDTO and MsgVoiceDTO have identical fields and accessors. They are still
     * separate types, so one cannot be assigned where another is expected.
     */
    public static class MsgImageDTO implements Serializable {
        private List<MsgArrDTO> msg_arr;

        private int msg_num;

        public List<MsgArrDTO> getMsg_arr() {
            return msg_arr;
        }

        public int getMsg_num() {
            return msg_num;
        }

        public void setMsg_arr(List<MsgArrDTO> msg_arr) {
            this.msg_arr = msg_arr;
        }

        public void setMsg_num(int msg_num) {
            this.msg_num = msg_num;
        }
    }

    /**
     * Only the text group carries a status of its own, alongside the status on each MsgArrDTO
     * item.
     */
    public static class MsgTextDTO implements Serializable {
        private List<MsgArrDTO> msg_arr;

        private int msg_num;

        private int status;

        public List<MsgArrDTO> getMsg_arr() {
            return msg_arr;
        }

        public int getMsg_num() {
            return msg_num;
        }

        public int getStatus() {
            return status;
        }

        public void setMsg_arr(List<MsgArrDTO> msg_arr) {
            this.msg_arr = msg_arr;
        }

        public void setMsg_num(int msg_num) {
            this.msg_num = msg_num;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class MsgVideoDTO implements Serializable {
        private List<MsgArrDTO> msg_arr;

        private int msg_num;

        public List<MsgArrDTO> getMsg_arr() {
            return msg_arr;
        }

        public int getMsg_num() {
            return msg_num;
        }

        public void setMsg_arr(List<MsgArrDTO> msg_arr) {
            this.msg_arr = msg_arr;
        }

        public void setMsg_num(int msg_num) {
            this.msg_num = msg_num;
        }
    }

    public static class MsgVoiceDTO implements Serializable {
        private List<MsgArrDTO> msg_arr;

        private int msg_num;

        public List<MsgArrDTO> getMsg_arr() {
            return msg_arr;
        }

        public int getMsg_num() {
            return msg_num;
        }

        public void setMsg_arr(List<MsgArrDTO> msg_arr) {
            this.msg_arr = msg_arr;
        }

        public void setMsg_num(int msg_num) {
            this.msg_num = msg_num;
        }
    }

    /**
     * Shared item type for all four groups and for SaveSHInfoBean. content is a string; duration,
     * id and status are ints that default to 0, so an item without a duration reads as 0.
     */
    public static class MsgArrDTO implements Serializable {

        private String content;

        private int duration;

        private int id;

        private int status;

        public String getContent() {
            return content;
        }

        public int getDuration() {
            return duration;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
