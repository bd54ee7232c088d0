/*
 * Has the same four fields as VipDrawCoinBean, except that data is a list of DataDTO rows. Nothing
 * here sorts the rows, filters them by platform or flag, or checks that id or idx values are
 * unique.
 */
package com.melnelin.vzcsd.bean.vip;

import java.util.List;

public class VipPriceBean {

    /**
     * Null until set. The getter hands back this same list, so edits made through it change this
     * bean.
     */
    private List<DataDTO> data;
    private String res_info;
    private int result;
    private int ret;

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

    /**
     * Static nested row type. Every int field defaults to 0 and every String to null when not set.
     */
    public static class DataDTO {
        private int admin_id;
        /**
         * Both timestamps stay as strings, so any ordering or date arithmetic needs parsing first.
         */
        private String created_at;
        /**
         * discount, rmb and y_rmb are binary doubles, so a value like 0.1 is inexact. Sums or
         * equality checks can be off in the last digits, so display code should round.
         */
        private double discount;
        private int flag;
        private int id;
        private int idx;
        /**
         * month and send_coin are plain ints with no range check, so zero or negative values pass
         * through unchanged.
         */
        private int month;
        private int platform;
        private int preferential_show;
        private double rmb;
        private int send_coin;
        private String updated_at;
        private double y_rmb;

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

        public double getRmb() {
            return rmb;
        }

        public int getSend_coin() {
            return send_coin;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public double getY_rmb() {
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

        public void setRmb(double rmb) {
            this.rmb = rmb;
        }

        public void setSend_coin(int send_coin) {
            this.send_coin = send_coin;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setY_rmb(double y_rmb) {
            this.y_rmb = y_rmb;
        }
    }
}
