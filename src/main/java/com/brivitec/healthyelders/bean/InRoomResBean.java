/*
 * Enter-room reply: play url, user id, name, image and a forbidden flag that may be null.
 */
package com.brivitec.healthyelders.bean;

public class InRoomResBean extends BaseBean {
    public String playUrl;
    public String userId;
    public String name;
    public String img;
    public Boolean forbiddenFlag;
}
