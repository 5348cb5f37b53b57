// Stand-in for the IM SDK v2 V2TIMManager: login state, user names and the per-process message store.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final List<V2TIMMessage> MESSAGES = new ArrayList<>();
    private static final Map<String, String[]> PROFILES = new HashMap<>();
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    /**
     * Any non-empty user ID and signature log in here, with no SDK init or server check, unlike
     * the real SDK.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            post(() -> {
                if (callback != null) callback.onError(6017, "invalid userID or userSig");
            });
            return;
        }
        loginUser = userID;
        post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Records a user's display name and avatar (the stand-in's profile store). */
    public static synchronized void setUserProfile(String userID, String nickName, String faceUrl) {
        if (userID == null) return;
        String[] old = PROFILES.get(userID);
        PROFILES.put(userID, new String[]{TextUtils.isEmpty(nickName) && old != null ? old[0] : nickName,
                TextUtils.isEmpty(faceUrl) && old != null ? old[1] : faceUrl});
    }

    synchronized String getNickName(String userID) {
        String[] p = PROFILES.get(userID);
        return p != null && !TextUtils.isEmpty(p[0]) ? p[0] : userID;
    }

    synchronized String getFaceUrl(String userID) {
        String[] p = PROFILES.get(userID);
        return p == null ? null : p[1];
    }
}
