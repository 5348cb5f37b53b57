/*
 * Runs a viewer's session. It reads the anchor's id, name and avatar and the room's group id from
 * the intent, enters that room with the video view and listens for room messages. Custom messages
 * carrying this viewer's id toggle the mute state or force a leave, while show_goods and gift
 * lines go to everyone's chat log. The follow label is loaded from the server on entry and flipped
 * after each successful follow request. Every exit path (leave button, back, room destruction,
 * black-listing) goes through leave, which sets RESULT_OK.
 */
package com.brivitec.healthyelders.zhibo.audience;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.healthyelders.widget.AnchorInfoPopShow;
import com.brivitec.healthyelders.widget.GiftPopShow;
import com.brivitec.healthyelders.widget.GoodsListPopBuy;
import com.brivitec.healthyelders.zhibo.common.TCLiveRoomListener;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A viewer's live screen: the anchor's stream, room chat, gifts, goods and the anchor card. A
 * muted viewer (FORBIDDEN_FLAG or a forbidden_talk message) cannot send text; put_black sends
 * the viewer out.
 */
public class TCAudienceActivity extends AppCompatActivity implements GiftPopShow.OnSendGiftListener {
    private MLVBLiveRoom liveRoom;
    /**
     * Empty rather than null, so the follow calls and the anchor card always get a string.
     */
    private String pusherId;
    /**
     * This viewer's IM id, matched against the body of moderation commands; empty if none is
     * stored.
     */
    private String myId;
    /**
     * Checked again in sendText because the send button stays clickable while the input is
     * disabled.
     */
    private boolean forbidden;
    /**
     * Local copy of the follow state; toFollow flips it on success instead of reading the server's
     * answer.
     */
    private boolean followed;
    private TextView tvMsgList;
    private TextView tvFollow;
    private EditText etMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audience);
        pusherId = getIntent().getStringExtra("pusher_id");
        if (pusherId == null) pusherId = "";
        String pusherName = getIntent().getStringExtra("pusher_name");
        String pusherAvatar = getIntent().getStringExtra("pusher_avatar");
        // 0 when the extra is missing; the goods pop-up then receives "0".
        int planId = getIntent().getIntExtra("BUNDLE_2", 0);
        myId = SPUtils.getInstance().getString(Constant.IM_USERID, "");
        tvMsgList = findViewById(R.id.tv_msg_list);
        tvFollow = findViewById(R.id.tv_follow);
        etMsg = findViewById(R.id.et_msg);
        ((TextView) findViewById(R.id.tv_anchor_name)).setText(pusherName);
        // Must run after etMsg is found, since setForbidden changes the input.
        setForbidden(getIntent().getBooleanExtra("FORBIDDEN_FLAG", false));

        liveRoom = MLVBLiveRoom.sharedInstance(this);
        liveRoom.setListener(new TCLiveRoomListener() {
            @Override
            public void onRoomDestroy(String roomID) {
                ToastUtils.showShort("直播已结束");
                leave();
            }

            @Override
            public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
                appendMsg(userName + "：" + message);
            }

            @Override
            public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
                // Moderation commands apply only when the message equals this viewer's id exactly;
                // forbidden_talk for another id matches no branch and is dropped.
                if (myId.equals(message) && "forbidden_talk".equals(cmd)) {
                    setForbidden(true);
                } else if (myId.equals(message) && "cancel_forbidden_talk".equals(cmd)) {
                    setForbidden(false);
                } else if (myId.equals(message) && "put_black".equals(cmd)) {
                    ToastUtils.showShort("您已经被拉黑");
                    leave();
                } else if ("show_goods".equals(cmd)) {
                    appendMsg("主播正在讲解商品，点击“商品”查看");
                } else if ("gift".equals(cmd)) {
                    appendMsg(userName + " 送出了礼物");
                }
            }
        });
        // Entry errors only show a toast; the screen stays open without a stream.
        liveRoom.enterRoom(getIntent().getStringExtra("group_id"), findViewById(R.id.video_view),
                new IMLVBLiveRoomListener.EnterRoomCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {
                        ToastUtils.showShort("进入直播间失败：" + errInfo);
                    }
                });
        // Runs alongside room entry; the label keeps its layout default until the answer arrives,
        // and errors are only printed.
        checkFollow();

        findViewById(R.id.tv_send).setOnClickListener(v -> sendText());
        findViewById(R.id.tv_gift).setOnClickListener(v -> {
            GiftPopShow pop = new GiftPopShow(this, pusherId);
            pop.setOnSendGiftListener(this);
            pop.showPopupWindow();
        });
        findViewById(R.id.tv_goods).setOnClickListener(v -> new GoodsListPopBuy(this, String.valueOf(planId)).showPopupWindow());
        findViewById(R.id.tv_anchor).setOnClickListener(v -> new AnchorInfoPopShow(this,
                pusherAvatar == null ? "" : pusherAvatar, pusherName == null ? "" : pusherName, "", pusherId).showPopupWindow());
        tvFollow.setOnClickListener(v -> toFollow());
        findViewById(R.id.tv_leave).setOnClickListener(v -> leave());
    }

    private void setForbidden(boolean forbidden) {
        this.forbidden = forbidden;
        etMsg.setEnabled(!forbidden);
        etMsg.setHint(forbidden ? "您已被禁言" : "说点什么…");
    }

    private void sendText() {
        // Trimmed so whitespace-only input counts as empty.
        String text = etMsg.getText().toString().trim();
        if (forbidden) {
            ToastUtils.showShort("您已被禁言");
        } else if (text.isEmpty()) {
            ToastUtils.showShort("请输入内容");
        } else {
            // The log line and the cleared box wait for success, so a failed send keeps the typed
            // text.
            liveRoom.sendRoomTextMsg(text, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                @Override
                public void onSuccess() {
                    appendMsg("我：" + text);
                    etMsg.setText("");
                }

                @Override
                public void onError(int errCode, String errInfo) {
                    ToastUtils.showShort(errInfo);
                }
            });
        }
    }

    private void checkFollow() {
        RetrofitClient.getInstance().create(ApiServer.class).checkFollowUser(Constant.getToken(), 1, pusherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // Only a Boolean TRUE result counts as followed; null or any other result
                    // shows the unfollowed label.
                    if (r.isOk()) showFollowed(Boolean.TRUE.equals(r.getResult()));
                }, Throwable::printStackTrace);
    }

    private void toFollow() {
        RetrofitClient.getInstance().create(ApiServer.class).toFollowUser(Constant.getToken(), 1, pusherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (r.isOk()) {
                        // Flips the local flag instead of reading a result, so the label tracks
                        // the server only while each toggle succeeds.
                        showFollowed(!followed);
                    } else {
                        ToastUtils.showShort(r.getMessage());
                    }
                }, e -> ToastUtils.showShort(e.getMessage()));
    }

    private void showFollowed(boolean followed) {
        this.followed = followed;
        tvFollow.setText(followed ? "已关注" : "关注");
    }

    @Override
    public void sendGiftSuccess(String giftImage) {
        // The local line is added at once; the gift message then goes out with the image as
        // payload, and its errors are ignored.
        appendMsg("我 送出了礼物");
        liveRoom.sendRoomCustomMsg("gift", giftImage, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errCode, String errInfo) {
            }
        });
    }

    private void appendMsg(String line) {
        tvMsgList.append(line + "\n");
        ScrollView scroll = findViewById(R.id.sv_msg);
        // The post lets the new line be laid out before scrolling to the bottom.
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    private void leave() {
        // The exit is fire-and-forget; finish does not wait for the callback.
        liveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errCode, String errInfo) {
            }
        });
        // Set on every exit path, so the caller cannot tell a normal leave from a kick-out by the
        // result alone.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the room too, instead of only finishing the activity.
        leave();
    }
}
