package com.brivitec.healthyelders.bean;

/**
 * A banner image; linkType 0 opens the activity list.
 */
public class BannerBean {
    public String url;
    public int linkType;
}
