/*
 * Holds the gift wall as a list of gift records plus one rules string. Each record names the
 * sender with an avatar, the receiver and the gift with its icon, and carries two coin values.
 * Everything is read-only through getters.
 */
package com.melnelin.vzcsd.bean.dynamic;

import java.util.List;

/**
 * The gift wall (tv/wall): the latest gift records and the wall's rules.
 */
public class WallBean {
    private List<ListDTO> list;
    private String rules;

    public List<ListDTO> getList() {
        return list;
    }

    public String getRules() {
        return rules;
    }

    public static class ListDTO {
        private String sender_name;
        private String sender_avatar;
        private String receiver_name;
        private String gift_name;
        private String gift_icon;
        /**
         * Two coin values are kept side by side; which one a view shows is up to the caller.
         */
        private int gift_coin;
        private int show_gift_coin;

        public String getSender_name() {
            return sender_name;
        }

        public String getSender_avatar() {
            return sender_avatar;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_icon() {
            return gift_icon;
        }

        public int getGift_coin() {
            return gift_coin;
        }

        public int getShow_gift_coin() {
            return show_gift_coin;
        }
    }
}
