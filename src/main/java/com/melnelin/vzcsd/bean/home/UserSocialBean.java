/*
 * Holds six profile values (height, weight, job, income, marriage and want), each kept as text
 * rather than a number, with no setters, so they stay as filled.
 */
package com.melnelin.vzcsd.bean.home;

/**
 * My social profile (my/social/profile).
 */
public class UserSocialBean {
    private String height;
    private String weight;
    private String job;
    private String income;
    private String marriage;
    private String want;

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getJob() {
        return job;
    }

    public String getIncome() {
        return income;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getWant() {
        return want;
    }
}
