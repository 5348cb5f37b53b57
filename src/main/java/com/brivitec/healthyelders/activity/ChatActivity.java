/*
 * Opens a one-to-one chat with the user named by the "userId" and "nickName" intent extras, using
 * the chat UI layout. If the intent also carries a serialized topic under "BUNDLE_1", it sends
 * that topic into the chat once, as a JSON custom message. The message combines the topic's fields
 * with the current user's avatar, id and nickname, all read from SPUtils. Everything happens in
 * initData, and no observers are registered.
 */
package com.brivitec.healthyelders.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.ShareTopicBean;
import com.brivitec.databinding.ActivityChatBinding;
import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.TopicDetailBean;
import com.brivitec.healthyelders.viewModel.ChatViewModel;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseActivity;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;

import java.util.Objects;

public class ChatActivity extends BaseActivity<ActivityChatBinding, ChatViewModel> {

    /**
     * Holds the topic to share only when the intent carries one; it stays null otherwise.
     */
    private TopicDetailBean topicDetailBean = null;

    @Override
    public void initData() {
        // Hides the shared header, so the chat layout draws its own bar.
        rlRoot.setVisibility(View.GONE);
        String userId = getIntent().getStringExtra("userId");
        String nickName = getIntent().getStringExtra("nickName");
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(userId);
        chatInfo.setChatName(nickName);
        ChatLayout chatLayout = findViewById(R.id.chat_layout);
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
        // If the intent has no extras bundle at all, requireNonNull throws here rather than
        // opening a plain chat.
        if (Objects.requireNonNull(getIntent().getExtras()).getSerializable("BUNDLE_1") != null) {
            topicDetailBean = (TopicDetailBean) getIntent().getExtras().getSerializable("BUNDLE_1");
            // topicId is converted with toString, so a topic whose id is null throws here. The
            // literal "theme" is passed as one of the share fields.
            ShareTopicBean shareTopicBean = new ShareTopicBean(Objects.requireNonNull(topicDetailBean).cover,
                    topicDetailBean.topicId.toString(),
                    topicDetailBean.subject,
                    SPUtils.getInstance().getString(Constant.USER_HEADPIC),
                    SPUtils.getInstance().getString(Constant.USER_ID),
                    SPUtils.getInstance().getString(Constant.NIKENAME),
                    "theme",topicDetailBean.url);
            // The bean is turned into JSON with Gson and sent through the chat layout as a custom
            // message. This runs on each initData call, so each time the screen is created with
            // the extra, the share is sent again.
            chatLayout.sendMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(shareTopicBean)), false);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initViewObservable() {

    }
}
