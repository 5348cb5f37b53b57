// Stand-in for the MLVB LiveRoom component: login check, rooms, members and room messages kept in memory per process.
package com.tencent.liteav.demo.lvb.liveroom;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AudienceInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Rooms, members and messages live in static maps of this process, so only instances in the same
 * app see each other, where the real component goes through a server and streams video.
 */
public class MLVBLiveRoom {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, List<MLVBLiveRoom>> ROOMS = new HashMap<>();
    private static final Map<String, MLVBLiveRoom> ANCHORS = new HashMap<>();
    private static MLVBLiveRoom instance;

    private IMLVBLiveRoomListener listener;
    private LoginInfo loginInfo;
    private String roomID;
    private TXCloudVideoView previewView;
    private TXCloudVideoView playView;

    public MLVBLiveRoom(Context context) {
    }

    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (instance == null) instance = new MLVBLiveRoom(context);
        return instance;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }


    public String getRoomID() {
        return roomID;
    }

    public void login(LoginInfo info, IMLVBLiveRoomListener.LoginCallback callback) {
        // Only the presence of the fields is checked; the signature is not verified as the real
        // login does.
        if (info == null || info.sdkAppID <= 0 || TextUtils.isEmpty(info.userID) || TextUtils.isEmpty(info.userSig)) {
            MAIN.post(() -> {
                if (callback != null) callback.onError(-1, "login info incomplete");
            });
            return;
        }
        loginInfo = info;
        V2TIMManager.setUserProfile(info.userID, info.userName, info.userAvatar);
        if (this == instance) V2TIMManager.getInstance().login(info.userID, info.userSig, null);
        MAIN.post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public void logout() {
        if (roomID != null) exitRoom(null);
        loginInfo = null;
    }

    /**
     * No camera opens; the view is only tinted dark grey, and frontCamera is ignored.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        previewView = view;
        if (view != null) view.setBackgroundColor(Color.DKGRAY);
    }

    public void stopLocalPreview() {
        if (previewView != null) previewView.setBackgroundColor(Color.TRANSPARENT);
        previewView = null;
    }

    public void createRoom(String roomID, String roomInfo, IMLVBLiveRoomListener.CreateRoomCallback callback) {
        if (loginInfo == null) {
            MAIN.post(() -> callback.onError(-1, "not logged in"));
            return;
        }
        String id = TextUtils.isEmpty(roomID) ? "room_" + loginInfo.userID : roomID;
        synchronized (ROOMS) {
            join(id);
            ANCHORS.put(id, this);
        }
        LoginInfo me = loginInfo;
        AnchorInfo anchor = new AnchorInfo(me.userID, me.userName, me.userAvatar, "");
        for (MLVBLiveRoom m : others()) m.post(l -> l.onAnchorEnter(anchor));
        MAIN.post(() -> callback.onSuccess(id));
    }

    public void enterRoom(String roomID, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        if (loginInfo == null || TextUtils.isEmpty(roomID)) {
            MAIN.post(() -> callback.onError(-1, loginInfo == null ? "not logged in" : "no room"));
            return;
        }
        synchronized (ROOMS) {
            join(roomID);
        }
        playView = view;
        // No stream plays; the view is only tinted dark grey.
        if (view != null) view.setBackgroundColor(Color.DKGRAY);
        AudienceInfo me = audienceInfo();
        for (MLVBLiveRoom m : others()) m.post(l -> l.onAudienceEnter(me));
        MAIN.post(callback::onSuccess);
    }

    public void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback) {
        String id = roomID;
        if (id != null) {
            List<MLVBLiveRoom> rest = others();
            boolean anchor;
            synchronized (ROOMS) {
                anchor = ANCHORS.get(id) == this;
                if (anchor) ANCHORS.remove(id);
                List<MLVBLiveRoom> members = ROOMS.get(id);
                if (members != null) members.remove(this);
                if (anchor || members == null || members.isEmpty()) ROOMS.remove(id);
            }
            AudienceInfo me = audienceInfo();
            for (MLVBLiveRoom m : rest) {
                if (anchor) {
                    m.roomID = null;
                    m.post(l -> l.onRoomDestroy(id));
                } else {
                    m.post(l -> l.onAudienceExit(me));
                }
            }
            roomID = null;
        }
        if (playView != null) playView.setBackgroundColor(Color.TRANSPARENT);
        playView = null;
        MAIN.post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        if (roomID == null) {
            MAIN.post(() -> callback.onError(-1, "not in a room"));
            return;
        }
        String id = roomID;
        LoginInfo me = loginInfo;
        for (MLVBLiveRoom m : others()) m.post(l -> l.onRecvRoomTextMsg(id, me.userID, me.userName, me.userAvatar, message));
        MAIN.post(callback::onSuccess);
    }

    public void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        if (roomID == null) {
            MAIN.post(() -> callback.onError(-1, "not in a room"));
            return;
        }
        String id = roomID;
        LoginInfo me = loginInfo;
        for (MLVBLiveRoom m : others()) m.post(l -> l.onRecvRoomCustomMsg(id, me.userID, me.userName, me.userAvatar, cmd, message));
        MAIN.post(callback::onSuccess);
    }

    public void getAudienceList(IMLVBLiveRoomListener.GetAudienceListCallback callback) {
        if (roomID == null) {
            MAIN.post(() -> callback.onError(-1, "not in a room"));
            return;
        }
        ArrayList<AudienceInfo> list = new ArrayList<>();
        synchronized (ROOMS) {
            MLVBLiveRoom anchor = ANCHORS.get(roomID);
            for (MLVBLiveRoom m : ROOMS.get(roomID)) {
                if (m != anchor) list.add(m.audienceInfo());
            }
        }
        MAIN.post(() -> callback.onSuccess(list));
    }

    private void join(String id) {
        if (roomID != null && !roomID.equals(id)) {
            List<MLVBLiveRoom> old = ROOMS.get(roomID);
            if (old != null) old.remove(this);
        }
        roomID = id;
        List<MLVBLiveRoom> members = ROOMS.get(id);
        if (members == null) ROOMS.put(id, members = new CopyOnWriteArrayList<>());
        if (!members.contains(this)) members.add(this);
    }

    private List<MLVBLiveRoom> others() {
        List<MLVBLiveRoom> list = new ArrayList<>();
        synchronized (ROOMS) {
            List<MLVBLiveRoom> members = roomID == null ? null : ROOMS.get(roomID);
            if (members != null) for (MLVBLiveRoom m : members) if (m != this) list.add(m);
        }
        return list;
    }

    private AudienceInfo audienceInfo() {
        LoginInfo i = loginInfo;
        return i == null ? new AudienceInfo() : new AudienceInfo(i.userID, i.userName, i.userAvatar, "");
    }

    private interface Event {
        void send(IMLVBLiveRoomListener l);
    }

    private void post(Event event) {
        MAIN.post(() -> {
            if (listener != null) event.send(listener);
        });
    }
}
