package com.melnelin.vzcsd.bean.home;

import java.util.ArrayList;

/**
 * A job category of assets/job.json and the jobs in it.
 */
public class JobBean {
    private String name;
    private ArrayList<String> child;

    public String getName() {
        return name;
    }

    public ArrayList<String> getChild() {
        return child;
    }
}
