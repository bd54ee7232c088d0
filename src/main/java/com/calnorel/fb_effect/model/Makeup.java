/*
 * Holds one makeup item's display text, category, icon file name, download state, card id and
 * type, and builds its icon and zip URLs by prefixing the base URL that FBEffect returns for the
 * card id. For card id 0, downloaded() marks matching entries in the shared lipstick list from
 * FBConfigTools and hands the whole list, as Gson JSON, back to that class.
 */
package com.calnorel.fb_effect.model;

import com.google.gson.Gson;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.fb_effect.utils.FBConfigTools;

public class Makeup {
    /**
     * One shared static instance with download state 2, card id 0 and type -1, so a setter called
     * on it changes it for every caller.
     */
    public static final Makeup NO_MAKEUP = new Makeup("","无","NONE", "", "", 2 ,0,-1);
    private String name;
    private String title;
    private String title_en;
    private String category;
    private String icon;
    private int download;
    private int idCard;
    private int type;

    public Makeup(String name, String title, String title_en, String category, String icon,int downloaded, int idCard, int type) {
        this.name = name;
        this.title = title;
        this.title_en = title_en;
        this.category = category;
        this.icon = icon;
        this.download = downloaded;
        this.idCard = idCard;
        this.type = type;
    }

    /**
     * Does nothing unless idCard is 0; it compares the raw name and icon fields, not the prefixed
     * getIcon() value. It sets state 2 on each list entry that matches, then passes the whole
     * list, serialized, to makeupDownload. This object's own state changes only if it is itself in
     * that list.
     */
    public void downloaded() {
        if (idCard == 0) {
            LipstickConfig list = FBConfigTools.getInstance().getLipstickList();
            for (Makeup i : list.getLipsticks()) {
                if (this.name.equals(i.name) && i.icon.equals(this.icon)) {
                    i.setDownloaded(2);
                }
            }
            FBConfigTools.getInstance().makeupDownload(idCard, new Gson().toJson(list));
        }
    }

    public String getCategory() {
        return category;
    }

    public String getIcon() {
        // The icon field keeps just the file name; the base URL is added on every read.
        return FBEffect.shareInstance().getMakeupUrl(idCard) + icon;
    }

    public int getIdCard() {
        return idCard;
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

    public int getType() {
        return type;
    }

    public String getUrl() {
        // For example, name "rose" yields the base URL followed by "rose.zip".
        return FBEffect.shareInstance().getMakeupUrl(idCard) + name + ".zip";
    }

    /**
     * Returns the integer state, not a boolean; downloaded() writes 2.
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

    public void setIdCard(int idCard) {
        this.idCard = idCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the icon field, which getIcon() later prefixes.
     */
    public void setThumb(String thumb) {
        this.icon = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleEn(String title_en) {
        this.title_en = title_en;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Makeup{" +
                "name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", title_en='" + title_en + '\'' +
                ", category='" + category + '\'' +
                ", icon='" + icon + '\'' +
                ", download=" + download + '\'' +
                ", idCard=" + idCard + '\'' +
                ", type=" + type + '\'' +
                '}';
    }
}
