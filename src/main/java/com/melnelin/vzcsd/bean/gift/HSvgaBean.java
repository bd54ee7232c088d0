package com.melnelin.vzcsd.bean.gift;

/**
 * Gift fields read back from an SvgaMessage's expansion map.
 */
public class HSvgaBean {
    private String image_host;
    private String icon;
    private String name;
    private String coin;
    private int num;

    public String getImage_host() {
        return image_host;
    }

    public String getIcon() {
        return icon;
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
