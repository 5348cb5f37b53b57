// Stand-in for the IM UI kit MessageInfo (a chat row wrapping an IM message).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;

    private final V2TIMMessage timMessage;

    MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public int getMsgType() {
        return timMessage.getTextElem() != null ? MSG_TYPE_TEXT : MSG_TYPE_CUSTOM;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }


    /** The text shown for the row: the message text, or a topic card's subject. */
    public String getExtra() {
        if (timMessage.getTextElem() != null) return timMessage.getTextElem().getText();
        String data = new String(timMessage.getCustomElem().getData(), StandardCharsets.UTF_8);
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("titleName")) return "[话题] " + json.optString("titleName");
        } catch (Exception ignored) {
        }
        return data;
    }
}
