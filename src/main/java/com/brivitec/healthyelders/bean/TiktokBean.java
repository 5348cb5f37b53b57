package com.brivitec.healthyelders.bean;

import java.io.Serializable;

/**
 * A video of the feed. isZan / isCollection are 1 when liked / collected.
 */
public class TiktokBean implements Serializable {
    public int videoId;
    public String title;
    public String cover;
    public String url;
    public int zanCount;
    public int commentCount;
    public int isZan;
    public int isCollection;
    private String time;

    public String getTime() {
        return time;
    }
}
