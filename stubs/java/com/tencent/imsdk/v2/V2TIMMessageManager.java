// Stand-in for the IM SDK v2 V2TIMMessageManager: creates, stores and delivers C2C messages in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();
    private static final AtomicLong SEQ = new AtomicLong();
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data));
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** Sends a C2C message from the logged-in user to userID. */
    public void sendMessage(V2TIMMessage message, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null || userID == null || userID.isEmpty()) {
            V2TIMManager.post(() -> {
                if (callback != null) callback.onError(6014, "not logged in or no receiver");
            });
            return;
        }
        // The message is only stored in this process; no other device or user receives it, unlike
        // a real send.
        store(message, self, userID);
        V2TIMManager.post(() -> {
            if (callback != null) callback.onSuccess(message);
        });
    }

    /** Delivers a message from userID to the logged-in user (how another user's message arrives). */
    public void receiveMessage(V2TIMMessage message, String userID) {
        store(message, userID, V2TIMManager.getInstance().getLoginUser());
        V2TIMManager.post(() -> {
            for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(message);
        });
    }

    private void store(V2TIMMessage message, String sender, String receiver) {
        message.msgID = "msg-" + SEQ.incrementAndGet();
        message.sender = sender;
        message.receiver = receiver;
        message.timestamp = System.currentTimeMillis() / 1000;
        synchronized (V2TIMManager.MESSAGES) {
            V2TIMManager.MESSAGES.add(message);
        }
    }

    /** The last count messages between the logged-in user and userID, oldest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // lastMsg is ignored, so every call returns the latest count messages, whereas the SDK
        // pages back to messages older than lastMsg.
        String self = V2TIMManager.getInstance().getLoginUser();
        List<V2TIMMessage> list = new ArrayList<>();
        synchronized (V2TIMManager.MESSAGES) {
            for (V2TIMMessage m : V2TIMManager.MESSAGES) {
                if ((self != null && self.equals(m.sender) && userID.equals(m.receiver))
                        || (userID.equals(m.sender) && self != null && self.equals(m.receiver))) list.add(m);
            }
        }
        List<V2TIMMessage> page = new ArrayList<>(list.subList(Math.max(0, list.size() - count), list.size()));
        V2TIMManager.post(() -> callback.onSuccess(page));
    }
}
