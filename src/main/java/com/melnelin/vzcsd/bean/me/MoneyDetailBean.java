package com.melnelin.vzcsd.bean.me;

import java.util.List;

/**
 * One page of the coin transaction detail (coin/detail/list), newest first.
 */
public class MoneyDetailBean {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        /** What the coins went to or came from (充值, 送礼物, 视频通话, ...). */
        private String title;
        /** The change, + for coins in and - for coins out. */
        private int coin;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public int getCoin() {
            return coin;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
