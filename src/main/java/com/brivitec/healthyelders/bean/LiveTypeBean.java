/*
 * One live type: its numeric id, name and icon.
 */
package com.brivitec.healthyelders.bean;

public class LiveTypeBean {
    public int liveTypeId;
    public String name;
    public String icon;
}
