/*
 * Holds one read-only list of strings and nothing else.
 */
package com.melnelin.vzcsd.bean.fast;

import java.util.List;

public class FastPollBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
