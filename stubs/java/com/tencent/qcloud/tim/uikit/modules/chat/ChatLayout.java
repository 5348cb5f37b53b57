// Stand-in for the IM UI kit ChatLayout: a C2C message list with an input box and send button, over the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows only a list of text rows, one input box and a send button; the UI kit's title bar and its
 * emoji, voice and more-actions input panels are absent here.
 */
public class ChatLayout extends LinearLayout {
    private final List<MessageInfo> messages = new ArrayList<>();
    private final ListView listView;
    private final EditText input;
    private final Button send;
    private final MessageAdapter adapter = new MessageAdapter();
    private ChatInfo chatInfo;
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && chatInfo.getId() != null && chatInfo.getId().equals(msg.getSender())) {
                addMessage(MessageInfoUtil.createMessageInfo(msg));
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float d = getResources().getDisplayMetrics().density;
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding((int) (8 * d), (int) (4 * d), (int) (8 * d), (int) (4 * d));
        input = new EditText(context);
        input.setHint("请输入消息");
        bar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) return;
            input.setText("");
            sendMessage(MessageInfoUtil.buildTextMessage(text), false);
        });
        bar.addView(send, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Here this only clears the input box, whereas the UI kit version also sets up the default
     * title bar, input panel and message list.
     */
    public void initDefault() {
        input.setText("");
    }

    public EditText getInputText() {
        return input;
    }


    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        if (info == null || info.getId() == null) return;
        V2TIMManager.setUserProfile(info.getId(), info.getChatName(), null);
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(info.getId(), 100, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> list) {
                        messages.clear();
                        for (V2TIMMessage m : list) messages.add(MessageInfoUtil.createMessageInfo(m));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    /**
     * The retry flag is ignored, and the message joins the list only after the IM call succeeds;
     * on error it is dropped without notice, while the UI kit lists it at once as sending and then
     * marks it failed.
     */
    public void sendMessage(MessageInfo info, boolean retry) {
        if (info == null || chatInfo == null) return;
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), chatInfo.getId(),
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        addMessage(info);
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    private void addMessage(MessageInfo info) {
        messages.add(info);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDetachedFromWindow();
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public MessageInfo getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            float d = getResources().getDisplayMetrics().density;
            FrameLayout row = convertView instanceof FrameLayout ? (FrameLayout) convertView : new FrameLayout(getContext());
            TextView text = row.getChildCount() > 0 ? (TextView) row.getChildAt(0) : new TextView(getContext());
            if (text.getParent() == null) row.addView(text);
            MessageInfo info = getItem(position);
            boolean self = info.isSelf();
            text.setText(info.getExtra());
            text.setTextColor(self ? Color.WHITE : Color.BLACK);
            text.setBackgroundColor(info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM ? 0xFFFA8B00 : self ? 0xFF486AF9 : 0xFFEEEEEE);
            text.setPadding((int) (10 * d), (int) (8 * d), (int) (10 * d), (int) (8 * d));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, self ? Gravity.END : Gravity.START);
            lp.setMargins((int) (12 * d), (int) (6 * d), (int) (12 * d), (int) (6 * d));
            text.setLayoutParams(lp);
            return row;
        }
    }
}
