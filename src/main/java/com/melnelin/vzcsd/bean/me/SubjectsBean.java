/*
 * Holds a recharge offer: a tip, a list of purchasable subjects, and the pay channels as
 * PayTypeBean entries.
 */
package com.melnelin.vzcsd.bean.me;

import com.melnelin.vzcsd.bean.pay.PayTypeBean;

import java.util.List;

public class SubjectsBean {
    private String tip;
    private List<ListBean> list;
    private List<PayTypeBean> pay_channel;

    public String getTip() {
        return tip;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<PayTypeBean> getPay_channel() {
        return pay_channel;
    }

    public static class ListBean {
        private int subject_id;
        private int coin;
        /**
         * rmb is a double while coin is an int, so format rmb for display instead of printing it
         * raw, since values such as 0.1 are not exact in a double.
         */
        private double rmb;
        private String extra;

        public int getSubject_id() {
            return subject_id;
        }

        public int getCoin() {
            return coin;
        }

        public double getRmb() {
            return rmb;
        }

        public String getExtra() {
            return extra;
        }
    }
}
