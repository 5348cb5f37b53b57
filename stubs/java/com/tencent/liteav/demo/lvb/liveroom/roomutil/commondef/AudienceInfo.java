// Stand-in for the MLVB LiveRoom AudienceInfo.
package com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef;

public class AudienceInfo {
    public String userID;
    public String userName;
    public String userAvatar;
    public String userInfo;

    public AudienceInfo() {
    }

    public AudienceInfo(String userID, String userName, String userAvatar, String userInfo) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.userInfo = userInfo;
    }
}
