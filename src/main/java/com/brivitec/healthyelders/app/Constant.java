package com.brivitec.healthyelders.app;

import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;

/**
 * SP keys, intent-extra keys and ids shared by the screens.
 */
public class Constant {
    /** SP keys (strings unless noted). */
    public static final String TOKEN = "TOKEN";
    public static final String IM_APPID = "IM_APPID";
    public static final String IM_USERID = "IM_USERID";
    public static final String IM_SIG = "IM_SIG";
    public static final String USER_HEADPIC = "USER_HEADPIC";
    public static final String NIKENAME = "NIKENAME";
    public static final String USER_ID = "USER_ID";
    /** int value. */
    public static final String GOLD_COIN = "GOLD_COIN";
    /** Points balance as a numeric string. */
    public static final String INTEGRAL = "INTEGRAL";

    /** Intent-extra keys from the home menu to the video list. */
    public static final String VIDEO_PARENTID = "VIDEO_PARENTID";
    public static final String VIDEO_PARENT_NAME = "VIDEO_PARENT_NAME";

    /** Placeholder credentials for the carrier one-click login, WeChat and Bugly. */
    public static final String CMCC_APPID = "300000000000";
    public static final String CMCC_APPKEY = "CMCC_APPKEY_PLACEHOLDER";
    public static final String WX_APP_ID = "wx0000000000000000";
    public static final String BUGLY_APP_ID = "0000000000";

    /** The stored token (kept current by AppApplication); Kotlin code reads it directly. */
    public static String token = "";

    public static String getToken() {
        token = SPUtils.getInstance().getString(TOKEN);
        return token;
    }

    public static String getIntegral() {
        return SPUtils.getInstance().getString(INTEGRAL, "0");
    }

    /** IM group id of the live room of the anchor with this user id. */
    public static String getRoomId(String userId) {
        return "room_" + userId;
    }
}
