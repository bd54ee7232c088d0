/*
 * Groups two lists: text entries of a nickname plus a tip, and TreeChoiceBean options. Both stay
 * null until set, and the getters return the stored list itself, so edits through one holder are
 * seen by every other.
 */
package com.melnelin.vzcsd.bean.tree;

import java.util.List;

public class TreeInfoBean {

    private List<TreeTextBean> tips;
    private List<TreeChoiceBean> wish_coin;

    public List<TreeTextBean> getTips() {
        return tips;
    }

    public List<TreeChoiceBean> getWish_coin() {
        return wish_coin;
    }

    public void setTips(List<TreeTextBean> tips) {
        this.tips = tips;
    }

    public void setWish_coin(List<TreeChoiceBean> wish_coin) {
        this.wish_coin = wish_coin;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing TreeInfoBean, and outside
     * code needs an outer instance (outer.new TreeTextBean()) to create one.
     */
    public class TreeTextBean {
        private String nick_name;
        private String tip;

        public String getNick_name() {
            return nick_name;
        }

        public String getTip() {
            return tip;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}
