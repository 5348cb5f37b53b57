/*
 * Implements every live-room callback as a no-op, so the live screens can subclass it anonymously
 * and override only the callbacks they need. Being abstract, it is never instantiated directly.
 * Any callback a screen does not override, such as errors, warnings and join or PK requests, is
 * dropped without notice.
 */
package com.brivitec.healthyelders.zhibo.common;

import android.os.Bundle;

import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AudienceInfo;

/**
 * Live-room listener with empty callbacks; the live screens override the ones they use.
 */
public abstract class TCLiveRoomListener implements IMLVBLiveRoomListener {
    /**
     * Room errors and warnings end here unless a subclass overrides them, so nothing reports them
     * by default.
     */
    @Override public void onError(int errCode, String errMsg, Bundle extraInfo) {}
    @Override public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {}
    @Override public void onDebugLog(String log) {}
    @Override public void onRoomDestroy(String roomID) {}
    @Override public void onAnchorEnter(AnchorInfo anchorInfo) {}
    @Override public void onAnchorExit(AnchorInfo anchorInfo) {}
    @Override public void onAudienceEnter(AudienceInfo audienceInfo) {}
    @Override public void onAudienceExit(AudienceInfo audienceInfo) {}
    @Override public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {}
    @Override public void onKickoutJoinAnchor() {}
    @Override public void onRequestRoomPK(AnchorInfo anchorInfo) {}
    @Override public void onQuitRoomPK(AnchorInfo anchorInfo) {}
    @Override public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {}
    /**
     * Both live screens override this one: cmd carries the command name and message its payload,
     * such as a user id.
     */
    @Override public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {}
}
