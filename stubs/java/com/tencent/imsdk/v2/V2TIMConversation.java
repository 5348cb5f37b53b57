// Stand-in for the IM SDK v2 V2TIMConversation (a C2C conversation derived from the in-memory messages).
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;

    private final String userID;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String userID, V2TIMMessage lastMessage) {
        this.userID = userID;
        this.lastMessage = lastMessage;
    }

    /**
     * Always C2C here; the real SDK also returns group conversations.
     */
    public int getType() {
        return V2TIM_C2C;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }


    public String getShowName() {
        return V2TIMManager.getInstance().getNickName(userID);
    }

    public String getFaceUrl() {
        return V2TIMManager.getInstance().getFaceUrl(userID);
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

}
