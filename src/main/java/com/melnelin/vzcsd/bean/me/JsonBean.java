/*
 * Describes a province with a name and a city list; each CityBean has a name and a list of area
 * strings.
 */
package com.melnelin.vzcsd.bean.me;

import java.util.List;

/**
 * A province of assets/province.json with its cities and their areas.
 */
public class JsonBean {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    /**
     * The getter name differs from the field: getCityList returns city.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
