/*
 * Wraps a list of beauty filter entries, each holding titles, a name, a category, an icon and an
 * int download state. Each entry builds its local icon path and remote archive URL from its name
 * and from a folder and URL prefix read from the shared FBEffect instance on every call. Both
 * results therefore follow the current FBEffect settings, not values stored in the entry.
 */
package com.calnorel.fb_effect.model;

import com.calnorel.facebeauty.FBEffect;

import java.io.File;
import java.util.List;

public class FBBeautyFilterConfig {

    // 美容滤镜
    private List<FBBeautyFilter> style_filter;

    public FBBeautyFilterConfig(List<FBBeautyFilter> style_filter) {
        this.style_filter = style_filter;
    }

    public List<FBBeautyFilter> getFilters() {
        return style_filter;
    }

    public void setFilters(List<FBBeautyFilter> style_filter) {
        this.style_filter = style_filter;
    }

    @Override
    public String toString() {
        // Like the eyebrow config, this reads the list size and fails on a null list.
        return "FBStyleFilterConfig{" +
                "fbFilters=" + style_filter.size() + "个" + '}';
    }

    public static class FBBeautyFilter {

        private String title;// 滤镜标题
        private String title_en;// 滤镜英文标题
        private String name;// 滤镜名称
        private String category;// 滤镜类型
        private String icon;// 缩略图
        private int download;// 下载状态
        /**
         * Shared placeholder entry for the no-filter choice: every string is empty and the
         * download state is 2.
         */
        public static final FBBeautyFilter NO_FILTER = new FBBeautyFilter("","","","","", 2);

        public FBBeautyFilter(String title, String title_en, String name, String category, String icon, int download) {
            this.title = title;
            this.title_en = title_en;
            this.name = name;
            this.category = category;
            this.icon = icon;
            this.download = download;
        }

        public String getCategory() {
            return category;
        }

        /**
         * The stored icon field is not used here. The result is folder, separator, name and
         * ".png", so folder /f and name a give /f/a.png on Unix.
         */
        public String getIcon() {
            return FBEffect.shareInstance().getFilterPath() + File.separator + name + ".png";
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleEn() {
            return title_en;
        }

        /**
         * No separator is added, so the prefix must end with one: prefix P/ and name a give
         * P/a.zip.
         */
        public String getUrl() {
            return FBEffect.shareInstance().getFilterUrl() + name + ".zip";
        }

        /**
         * Despite the "is" prefix, this returns the raw int state; the placeholder holds 2.
         */
        public int isDownloaded() {
            return download;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setDownloaded(int downloaded) {
            this.download = downloaded;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Writes the icon field, which getIcon ignores; only toString shows it.
         */
        public void setThumb(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleEn(String title_en) {
            this.title_en = title_en;
        }

        @Override
        public String toString() {
            return "FBStyleFilter{" +
                    "name='" + name + '\'' +
                    ", category='" + category + '\'' +
                    ", icon='" + icon + '\'' +
                    ", download=" + download +
                    '}';
        }
    }
}
