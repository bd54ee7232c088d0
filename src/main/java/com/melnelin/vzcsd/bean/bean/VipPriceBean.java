/*
 * Wraps a list of price entries with the same res_info, ret and result status fields seen in
 * MoreSettingBean. Each DataDTO entry carries a month count, money amounts, a discount, idx,
 * platform and flag ints, and timestamps kept as strings. Getters hand back stored values
 * unchanged and the list is kept by reference. No sorting, filtering or price arithmetic happens
 * in this class.
 */
package com.melnelin.vzcsd.bean.bean;

import java.util.List;

public class VipPriceBean {

    private String res_info;

    private int ret;

    /**
     * Null until set. An empty list and a null list are distinct states that callers must tell
     * apart.
     */
    private List<DataDTO> data;

    private int result;

    public List<DataDTO> getData() {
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

    public void setData(List<DataDTO> data) {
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
         * month is an int count, so an entry that was never filled reads as zero months.
         */
        private int month;

        /**
         * created_at and updated_at are plain strings, so no date parsing or format check happens
         * here.
         */
        private String created_at;

        private int admin_id;

        private String updated_at;

        private int id;

        /**
         * discount is the only double. rmb, y_rmb and send_coin are ints, so any fraction in those
         * amounts cannot be held here.
         */
        private double discount;

        private int idx;

        private int platform;

        /**
         * preferential_show and flag are int switches with no meaning assigned in this class; both
         * default to 0.
         */
        private int preferential_show;

        private int flag;

        private int  rmb;

        private int  y_rmb;

        private int send_coin;

        public int getAdmin_id() {
            return admin_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public double getDiscount() {
            return discount;
        }

        public int getFlag() {
            return flag;
        }

        public int getId() {
            return id;
        }

        public int getIdx() {
            return idx;
        }

        public int getMonth() {
            return month;
        }

        public int getPlatform() {
            return platform;
        }

        public int getPreferential_show() {
            return preferential_show;
        }

        public int getRmb() {
            return rmb;
        }

        public int getSend_coin() {
            return send_coin;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public int getY_rmb() {
            return y_rmb;
        }

        public void setAdmin_id(int admin_id) {
            this.admin_id = admin_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setPreferential_show(int preferential_show) {
            this.preferential_show = preferential_show;
        }

        public void setRmb(int rmb) {
            this.rmb = rmb;
        }

        public void setSend_coin(int send_coin) {
            this.send_coin = send_coin;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setY_rmb(int y_rmb) {
            this.y_rmb = y_rmb;
        }
    }
}
