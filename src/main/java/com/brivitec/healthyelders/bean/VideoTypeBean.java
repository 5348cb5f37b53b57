/*
 * One video type: its numeric id, name and icon.
 */
package com.brivitec.healthyelders.bean;

public class VideoTypeBean {
    public int videoTypeId;
    public String name;
    public String icon;
}
