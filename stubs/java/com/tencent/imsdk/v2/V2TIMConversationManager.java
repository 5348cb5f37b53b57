// Stand-in for the IM SDK v2 V2TIMConversationManager: conversations of the logged-in user built from the message store.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    /**
     * Conversations come only from messages stored in this process, newest first, and nextSeq is a
     * plain list offset, where the SDK pages conversations synced from the server by its own
     * sequence.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            V2TIMManager.post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        Map<String, V2TIMMessage> last = new LinkedHashMap<>();
        synchronized (V2TIMManager.MESSAGES) {
            for (int i = V2TIMManager.MESSAGES.size() - 1; i >= 0; i--) {
                V2TIMMessage m = V2TIMManager.MESSAGES.get(i);
                String peer = self.equals(m.sender) ? m.receiver : self.equals(m.receiver) ? m.sender : null;
                if (peer != null && !last.containsKey(peer)) last.put(peer, m);
            }
        }
        List<V2TIMConversation> all = new ArrayList<>();
        for (Map.Entry<String, V2TIMMessage> e : last.entrySet()) all.add(new V2TIMConversation(e.getKey(), e.getValue()));
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(all.size(), from + Math.max(count, 0));
        V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)),
                to < all.size() ? to : 0);
        V2TIMManager.post(() -> callback.onSuccess(result));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        String peer = conversationID != null && conversationID.startsWith("c2c_") ? conversationID.substring(4) : null;
        if (self == null || peer == null) {
            V2TIMManager.post(() -> callback.onError(6017, "invalid conversationID"));
            return;
        }
        synchronized (V2TIMManager.MESSAGES) {
            V2TIMManager.MESSAGES.removeIf(m -> (self.equals(m.sender) && peer.equals(m.receiver))
                    || (peer.equals(m.sender) && self.equals(m.receiver)));
        }
        V2TIMManager.post(callback::onSuccess);
    }
}
