/*
 * Wraps a response with res_info, ret and result status fields around a DataDTO that holds a
 * single is_black int.
 */
package com.melnelin.vzcsd.bean.black;

public class BlackUserInfoBean {
    private DataDTO data;
    private String res_info;
    private int result;
    private int ret;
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

    /**
     * getData returns null until setData runs, so reading is_black needs a null check on the
     * payload first; is_black itself defaults to 0.
     */
    public static class DataDTO {

        private int is_black;


        public int getIs_black() {
            return is_black;
        }

        public void setIs_black(int is_black) {
            this.is_black = is_black;
        }
    }
}
