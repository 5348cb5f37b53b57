package com.brivitec.healthyelders.zhibo.common.msg;

/**
 * A live-room audience member; isForbidden marks a muted one.
 */
public class TCSimpleUserInfo {
    public String userid;
    public String nickname;
    public String avatar;
    public Boolean isForbidden = false;

    public TCSimpleUserInfo(String userid, String nickname, String avatar) {
        this.userid = userid;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
