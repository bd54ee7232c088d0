/*
 * Holds the parsed reply of a send-limit check: result and ret at the top level, plus a nested
 * data object with a code, a message text and an is_send flag. Every field is boxed, so any value
 * missing from the reply stays null and its getter returns null.
 */
package com.melnelin.vzcsd.bean.message;

public class MessageLimitsBean {

    /**
     * data : {"code":405,"msg":"信用值不足","is_send":false}
     * result : 0
     * ret : 0
     */

    private DataDTO data;
    private Integer result;
    private Integer ret;

    public DataDTO getData() {
        return data;
    }

    public Integer getResult() {
        return result;
    }

    public Integer getRet() {
        return ret;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public void setRet(Integer ret) {
        this.ret = ret;
    }

    /**
     * code is a Double, so a reply code of 405 reads back as 405.0.
     */
    public static class DataDTO {
        /**
         * code : 405
         * msg : 信用值不足
         * is_send : false
         */

        private Double code;
        private String msg;
        private Boolean is_send;

        public Double getCode() {
            return code;
        }

        public Boolean getIs_send() {
            return is_send;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(Double code) {
            this.code = code;
        }

        public void setIs_send(Boolean is_send) {
            this.is_send = is_send;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
