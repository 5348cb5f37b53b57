package com.brivitec.healthyelders.bean;

import java.util.List;

/**
 * A province of assets/province.json with its cities and their areas.
 */
public class JsonBean {
    public String name;
    public List<CityBean> cityList;

    public static class CityBean {
        public String name;
        public List<String> area;
    }
}
