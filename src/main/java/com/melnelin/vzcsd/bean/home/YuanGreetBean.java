package com.melnelin.vzcsd.bean.home;

import java.util.List;

/**
 * The greeting words a batch greeting can send (greet/words).
 */
public class YuanGreetBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
