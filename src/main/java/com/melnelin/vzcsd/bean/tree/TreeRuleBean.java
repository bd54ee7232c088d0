/*
 * Carries a rules string and a list of TreeGiftBean. The nested GiftListDTO has coin, icon and
 * name but no count, and holds coin as an int where TreeGiftBean uses a String.
 */
package com.melnelin.vzcsd.bean.tree;

import java.util.List;

public class TreeRuleBean {
    private List<TreeGiftBean> gift_list;
    private String rules;

    public List<TreeGiftBean> getGift_list() {
        return gift_list;
    }

    public String getRules() {
        return rules;
    }

    public void setGift_list(List<TreeGiftBean> gift_list) {
        this.gift_list = gift_list;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    /**
     * Static nested, so it can be built without a TreeRuleBean. An unset coin reads as 0.
     */
    public static class GiftListDTO {
        private int coin;
        private String gift_icon;
        private String gift_name;

        public int getCoin() {
            return coin;
        }

        public String getGift_icon() {
            return gift_icon;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setGift_icon(String gift_icon) {
            this.gift_icon = gift_icon;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }
    }
}
