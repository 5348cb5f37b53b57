/*
 * Start-room reply whose nested result holds the push url, name and image.
 */
package com.brivitec.healthyelders.bean;

public class StartRoomResBean extends BaseBean {
    public Result result;

    public static class Result {
        public String pushUrl;
        public String name;
        public String img;
    }
}
