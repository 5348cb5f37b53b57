/*
 * Holds one room card. time, startTime and endTime are private and have getters but no setters, so
 * callers can read them but not change them. liveStatus and isLive are two separate flags.
 */
package com.brivitec.healthyelders.bean;

/**
 * A live plan / live room card. isLive is local only.
 */
public class RoomBean {
    public int livePlanId;
    public int liveHomeId;
    public String title;
    public String cover;
    public boolean liveStatus;
    public boolean followStatus;
    public boolean isLive;
    private String time;
    private String startTime;
    private String endTime;

    public String getTime() {
        return time;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
