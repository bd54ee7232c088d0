/*
 * Wraps a response with status fields res_info, ret and result around a DataDTO payload, a nested
 * holder of is_remark, is_black and is_online. The class only stores what it is given.
 */
package com.melnelin.vzcsd.bean.bean;

public class MoreSettingBean {

    private String res_info;

    private int ret;

    private DataDTO data;

    private int result;

    public DataDTO getData() {
        return data;
    }

    public String getRes_info() {
        return res_info;
    }

    public int getResult() {
        return result;
    }

    public int getRet() {
        return ret;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setRes_info(String res_info) {
        this.res_info = res_info;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class DataDTO {

        /**
         * is_remark is a String while is_black and is_online are ints defaulting to 0, so code
         * testing them must compare in the matching type.
         */
        private String is_remark;

        private int is_black;

        private int is_online;

        public int getIs_black() {
            return is_black;
        }

        public int getIs_online() {
            return is_online;
        }

        public String getIs_remark() {
            return is_remark;
        }

        public void setIs_black(int is_black) {
            this.is_black = is_black;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public void setIs_remark(String is_remark) {
            this.is_remark = is_remark;
        }
    }
}
