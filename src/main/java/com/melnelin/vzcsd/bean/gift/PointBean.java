package com.melnelin.vzcsd.bean.gift;

/**
 * One dot of the gift panel's page indicator.
 */
public class PointBean {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
