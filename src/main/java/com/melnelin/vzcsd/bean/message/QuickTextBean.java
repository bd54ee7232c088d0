/*
 * Holds three string lists, auto_list, set_list and sys_list, behind getters only; any of them may
 * be null. It is Serializable so an instance can be passed whole.
 */
package com.melnelin.vzcsd.bean.message;

import java.io.Serializable;
import java.util.List;

public class QuickTextBean implements Serializable {
    private List<String> auto_list;
    private List<String> set_list;
    private List<String> sys_list;

    public List<String> getAuto_list() {
        return auto_list;
    }

    public List<String> getSet_list() {
        return set_list;
    }

    public List<String> getSys_list() {
        return sys_list;
    }
}
