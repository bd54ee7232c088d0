package com.melnelin.vzcsd.bean.home;

import java.util.List;

/**
 * The kinds of account withdrawals can go to (withdraw/bind/info), with the agreement to accept.
 */
public class WithdrawListBean {
    private List<ListDTO> list;
    private ProtocolDTO protocol;

    public List<ListDTO> getList() {
        return list;
    }

    public ProtocolDTO getProtocol() {
        return protocol;
    }

    public static class ListDTO {
        /** wechat, bank or alipay */
        private String type;
        private String title;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ProtocolDTO {
        private String title;
        /** URL-encoded */
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
