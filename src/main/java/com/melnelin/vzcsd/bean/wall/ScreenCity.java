/*
 * Holds a list of district strings and an int limit. Nothing ties the two together, so the list
 * can be longer than limit unless callers check.
 */
package com.melnelin.vzcsd.bean.wall;

import java.util.List;

public class ScreenCity{
    private List<String> district;
    private int limit;

    public List<String> getDistrict() {
        return district;
    }

    public void setDistrict(List<String> district) {
        this.district = district;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
