/*
 * Carries four filter strings (auth, height, district, age) plus an isSearch flag. The
 * five-argument constructor sets all of them, while the one-argument constructor sets only the
 * flag and leaves every string null, so readers must handle null filters.
 */
package com.melnelin.vzcsd.bean.wall;

public class SearchBean {
    public SearchBean(String auth, String height, String district, String age, boolean isSearch) {
        this.auth = auth;
        this.height = height;
        this.district = district;
        this.age = age;
        this.isSearch = isSearch;
    }

    private String auth;
    private String height;
    private String district;
    /**
     * height and age are strings, so any range check or numeric comparison needs parsing. An empty
     * or non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private String age;
    private boolean isSearch;

    public String getAge() {
        return age;
    }

    public String getAuth() {
        return auth;
    }

    public String getDistrict() {
        return district;
    }

    public String getHeight() {
        return height;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public SearchBean(boolean isSearch) {
        this.isSearch = isSearch;
    }


}
