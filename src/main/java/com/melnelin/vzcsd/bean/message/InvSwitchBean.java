/*
 * Response wrapper with result and ret codes and a nested data object holding a code, the
 * inv_switch flag and a message. Every field uses a boxed type, so an absent value stays null
 * instead of 0 or false. Unboxing it, for example in if (bean.getData().getInv_switch()), then
 * throws NullPointerException.
 */
package com.melnelin.vzcsd.bean.message;

public class InvSwitchBean {

    private DataDTO data;
    private Integer result;
    private Integer ret;

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Integer getRet() {
        return ret;
    }

    public void setRet(Integer ret) {
        this.ret = ret;
    }

    public static class DataDTO {

        private Double code;
        private Boolean inv_switch;
        private String msg;

        public Boolean getInv_switch() {
            return inv_switch;
        }

        public void setInv_switch(Boolean inv_switch) {
            this.inv_switch = inv_switch;
        }

        public Double getCode() {
            return code;
        }

        public void setCode(Double code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
