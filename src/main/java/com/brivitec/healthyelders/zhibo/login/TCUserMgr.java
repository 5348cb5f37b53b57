package com.brivitec.healthyelders.zhibo.login;

/**
 * Live-room user data kept in memory; the cover picture is empty until one is set.
 */
public class TCUserMgr {
    private static final TCUserMgr INSTANCE = new TCUserMgr();
    private String coverPic = "";

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    public String getCoverPic() {
        return coverPic;
    }
}
