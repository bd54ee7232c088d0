package com.melnelin.vzcsd.bean.home;

import java.util.List;

/**
 * The banners (banner): each a picture that opens a page (url) or runs an in-app action.
 */
public class BannerBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String image;
        private String url;
        private String action;
        private String title;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getAction() {
            return action;
        }

        public String getTitle() {
            return title;
        }
    }
}
