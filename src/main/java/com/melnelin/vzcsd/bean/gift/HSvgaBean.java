package com.melnelin.vzcsd.bean.gift;

/**
 * A gift: an entry of the gift list (type 0 gift, 1 VIP gift, 2 backpack, where num is the count
 * held), and the fields read back from an SvgaMessage's expansion map (num is the count sent).
 */
public class HSvgaBean {
    private int id;
    private int type;
    private String image_host;
    private String icon;
    private String show_image;
    private String name;
    private String coin;
    private int num;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getImage_host() {
        return image_host;
    }

    public String getIcon() {
        return icon;
    }

    public String getShow_image() {
        return show_image;
    }

    public String getName() {
        return name;
    }

    public String getCoin() {
        return coin;
    }

    public int getNum() {
        return num;
    }
}
