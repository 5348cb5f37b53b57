// Stand-in for the IM SDK v2 V2TIMMessage (a C2C message kept in memory).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    String msgID;
    String sender;
    String receiver;
    long timestamp;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.textElem = textElem;
        this.customElem = customElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /**
     * Always the receiver here, while the SDK gives the conversation's peer, which for a received
     * message is its sender.
     */
    public String getUserID() {
        return receiver;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public String getNickName() {
        return V2TIMManager.getInstance().getNickName(sender);
    }

    public String getFaceUrl() {
        return V2TIMManager.getInstance().getFaceUrl(sender);
    }

    public long getTimestamp() {
        return timestamp;
    }


    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
