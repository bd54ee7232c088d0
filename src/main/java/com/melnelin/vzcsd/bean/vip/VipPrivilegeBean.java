/*
 * Holds a list of VIP privileges behind getters only, each with an icon, a name and a description
 * string; data stays null until filled.
 */
package com.melnelin.vzcsd.bean.vip;

import java.util.List;

public class VipPrivilegeBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String icon;
        private String name;
        private String desc;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }
}
