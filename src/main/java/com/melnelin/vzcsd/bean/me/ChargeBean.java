/*
 * Pairs a setting_link string with a list of ChargeSettingBean options, both read-only.
 */
package com.melnelin.vzcsd.bean.me;

import java.util.List;

public class ChargeBean {
    private String setting_link;
    private List<ChargeSettingBean> list;

    public String getSetting_link() {
        return setting_link;
    }

    public List<ChargeSettingBean> getList() {
        return list;
    }
}
