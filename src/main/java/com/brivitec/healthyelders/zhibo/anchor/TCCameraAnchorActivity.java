/*
 * Runs an anchor's live session from one screen. It reads the room and host ids from the intent,
 * starts the camera preview and creates a room on the shared live-room instance. Per-session state
 * (the mute set, distinct visitors, current audience count and start time) is updated by the room
 * listener. The moderation pop-ups report back through the interfaces this class implements, and
 * each report becomes a room custom message. Ending, by the end button or back, first posts the
 * session stats to the server, then stops the preview and leaves the room whether that call
 * succeeded or failed.
 */
package com.brivitec.healthyelders.zhibo.anchor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitec.healthyelders.R;
import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.healthyelders.widget.AnchorInfoPopShow;
import com.brivitec.healthyelders.widget.AudienceListPopShow;
import com.brivitec.healthyelders.widget.BlackOrderListPopShow;
import com.brivitec.healthyelders.widget.FansListPopShow;
import com.brivitec.healthyelders.widget.ForbiddenTalkListPopShow;
import com.brivitec.healthyelders.widget.GoodsListPopShow;
import com.brivitec.healthyelders.zhibo.common.TCLiveRoomListener;
import com.brivitec.healthyelders.zhibo.common.msg.TCSimpleUserInfo;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AudienceInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The anchor's live screen: camera preview, room chat log and the room tools. Room actions are
 * told to the audience as custom messages: forbidden_talk, cancel_forbidden_talk, put_black,
 * cancel_black (message = user id), show_goods / cancel_show_goods (message = goods json).
 */
public class TCCameraAnchorActivity extends AppCompatActivity implements AudienceListPopShow.OnPutBlackListener,
        BlackOrderListPopShow.OnCancelBlackListener, ForbiddenTalkListPopShow.OnCancelForbiddenTalkListener,
        GoodsListPopShow.OnShowStateListener {
    /**
     * Obtained through sharedInstance; the listener set in onCreate is what feeds this screen's
     * chat log and counters.
     */
    private MLVBLiveRoom liveRoom;
    // true: a scheduled plan (BUNDLE_2 = livePlanId); false: the user's live home (BUNDLE_2 = liveHomeId)
    private boolean isPlan;
    /**
     * Holds a plan id or a live home id depending on isPlan; the end calls and the pop-ups all
     * receive it.
     */
    private int planId;
    private String userId;
    /**
     * User ids muted during this session, read when the audience list is built so muted viewers
     * show as forbidden. It starts empty on each launch.
     */
    private final Set<String> muted = new HashSet<>();
    /**
     * Distinct ids that entered. If A enters, leaves and enters again, this holds one id and
     * audienceCount ends at 1.
     */
    private final Set<String> visitors = new HashSet<>();
    /**
     * Current viewers: +1 for each enter and -1 for each exit.
     */
    private int audienceCount;
    /**
     * Set in onCreate before the room is created; the reported duration counts from here in whole
     * seconds.
     */
    private long startTime;
    private TextView tvMsgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_anchor);
        isPlan = getIntent().getBooleanExtra("BUNDLE_1", false);
        // BUNDLE_2 wins, live_id is the fallback, and the value is 0 if neither extra is present.
        planId = getIntent().getIntExtra("BUNDLE_2", getIntent().getIntExtra("live_id", 0));
        userId = getIntent().getStringExtra("user_id");
        // The host id is the first non-empty one of user_id, pusher_id and the stored IM user id;
        // it also names the room through Constant.getRoomId.
        if (TextUtils.isEmpty(userId)) userId = getIntent().getStringExtra("pusher_id");
        if (TextUtils.isEmpty(userId)) userId = SPUtils.getInstance().getString(Constant.IM_USERID, "");
        String nick = getIntent().getStringExtra("user_nick");
        String headPic = getIntent().getStringExtra("user_headpic");
        String title = getIntent().getStringExtra("room_title");
        ((TextView) findViewById(R.id.tv_room_title)).setText(title);
        tvMsgList = findViewById(R.id.tv_msg_list);
        startTime = System.currentTimeMillis();

        liveRoom = MLVBLiveRoom.sharedInstance(this);
        liveRoom.setListener(new TCLiveRoomListener() {
            @Override
            public void onAudienceEnter(AudienceInfo audienceInfo) {
                visitors.add(audienceInfo.userID);
                audienceCount++;
                appendMsg(audienceInfo.userName + " 进入直播间");
            }

            @Override
            public void onAudienceExit(AudienceInfo audienceInfo) {
                // Floored at 0, so an exit arriving without a matching enter cannot drive the
                // count negative.
                audienceCount = Math.max(0, audienceCount - 1);
            }

            @Override
            public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
                appendMsg(userName + "：" + message);
            }

            @Override
            public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
                if ("gift".equals(cmd)) appendMsg(userName + " 送出了礼物");
            }
        });
        // The preview starts before the room exists, so the camera shows even if createRoom fails;
        // a failure only shows a toast and the screen stays open.
        liveRoom.startLocalPreview(true, findViewById(R.id.video_view));
        liveRoom.createRoom(Constant.getRoomId(userId), title, new IMLVBLiveRoomListener.CreateRoomCallback() {
            @Override
            public void onSuccess(String roomID) {
                appendMsg("直播已开始");
            }

            @Override
            public void onError(int errCode, String errInfo) {
                ToastUtils.showShort("创建直播间失败：" + errInfo);
            }
        });

        findViewById(R.id.tv_audience).setOnClickListener(v -> showAudience());
        findViewById(R.id.tv_forbidden).setOnClickListener(v -> {
            ForbiddenTalkListPopShow pop = new ForbiddenTalkListPopShow(this, isPlan, planId);
            pop.setCancelForbiddenTalkListener(this);
            pop.showPopupWindow();
        });
        findViewById(R.id.tv_black).setOnClickListener(v -> {
            BlackOrderListPopShow pop = new BlackOrderListPopShow(this, isPlan, planId);
            pop.setCancelBlackListener(this);
            // Unlike the other pop-ups, the black list is loaded explicitly before the pop-up is
            // shown.
            pop.getBlackOrderList();
            pop.showPopupWindow();
        });
        findViewById(R.id.tv_fans).setOnClickListener(v -> new FansListPopShow(this).showPopupWindow());
        findViewById(R.id.tv_goods).setOnClickListener(v -> {
            // The id is passed as a string; show and cancel choices come back through
            // sendShowStateMsg.
            GoodsListPopShow pop = new GoodsListPopShow(this, String.valueOf(planId));
            pop.setOnShowStateListener(this);
            pop.showPopupWindow();
        });
        findViewById(R.id.tv_anchor).setOnClickListener(v ->
                new AnchorInfoPopShow(this, headPic == null ? "" : headPic, nick == null ? "" : nick, "", userId).showPopupWindow());
        findViewById(R.id.tv_end).setOnClickListener(v -> endLive());
    }

    private void showAudience() {
        // The list is fetched fresh on each tap. Each entry is copied into a TCSimpleUserInfo
        // marked forbidden if its id is in muted, then the pop-up opens with put-black reports
        // routed back here.
        liveRoom.getAudienceList(new IMLVBLiveRoomListener.GetAudienceListCallback() {
            @Override
            public void onSuccess(ArrayList<AudienceInfo> audienceInfoList) {
                LinkedList<TCSimpleUserInfo> users = new LinkedList<>();
                for (AudienceInfo info : audienceInfoList) {
                    TCSimpleUserInfo user = new TCSimpleUserInfo(info.userID, info.userName, info.userAvatar);
                    user.isForbidden = muted.contains(info.userID);
                    users.add(user);
                }
                AudienceListPopShow pop = new AudienceListPopShow(TCCameraAnchorActivity.this, users, isPlan, planId);
                pop.setOnPutBlackListener(TCCameraAnchorActivity.this);
                pop.showPopupWindow();
            }

            @Override
            public void onError(int errCode, String errInfo) {
                ToastUtils.showShort(errInfo);
            }
        });
    }

    /** Ends the plan (toEndLive) or the live home (finishLive) with the scene stats, then leaves. */
    private void endLive() {
        ApiServer api = RetrofitClient.getInstance().create(ApiServer.class);
        // Whole seconds since onCreate, e.g. 125400 ms gives 125.
        long duration = (System.currentTimeMillis() - startTime) / 1000;
        // The two endpoints take the counts in opposite order: toEndLive gets distinct visitors
        // then current audience, as longs, and finishLive gets current audience then distinct
        // visitors.
        Observable<?> end = isPlan
                ? api.toEndLive(Constant.getToken(), (long) planId, duration, (long) visitors.size(), (long) audienceCount)
                : api.finishLive(Constant.getToken(), planId, duration, audienceCount, visitors.size());
        end.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> closeRoom(), e -> {
                    ToastUtils.showShort(e.getMessage());
                    closeRoom();
                });
    }

    private void closeRoom() {
        // The preview stops before exitRoom; finish runs at once without waiting for the exit
        // callback, whose result is ignored.
        liveRoom.stopLocalPreview();
        liveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errCode, String errInfo) {
            }
        });
        finish();
    }

    @Override
    public void onBackPressed() {
        // Goes through the same report-then-close path as the end button instead of finishing
        // directly.
        endLive();
    }

    private void appendMsg(String line) {
        tvMsgList.append(line + "\n");
        ScrollView scroll = findViewById(R.id.sv_msg);
        // Posted so the scroll runs after the appended text is laid out; scrolling at once could
        // stop short of the new last line.
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    private void sendCustomMsg(String cmd, String msg) {
        liveRoom.sendRoomCustomMsg(cmd, msg, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errCode, String errInfo) {
                // Failures only show a toast; callers have already changed local state such as
                // muted by then.
                ToastUtils.showShort(errInfo);
            }
        });
    }

    @Override
    public void sendAudienceForbiddenTalkMsg(String userId) {
        // Updating muted first means the next audience list marks this user as forbidden.
        muted.add(userId);
        sendCustomMsg("forbidden_talk", userId);
    }

    @Override
    public void sendCancelForbiddenTalkMsg(String userId) {
        muted.remove(userId);
        sendCustomMsg("cancel_forbidden_talk", userId);
    }

    @Override
    public void sendAudiencePutBlackMsg(String userId) {
        // Only the message is sent; no local set tracks black-listed users.
        sendCustomMsg("put_black", userId);
    }

    @Override
    public void sendCancelPutBlackMsg(String userId) {
        sendCustomMsg("cancel_black", userId);
    }

    @Override
    public void sendShowStateMsg(String cmd, String goodsJson) {
        // The command and the json come from the goods pop-up and pass through unchanged.
        sendCustomMsg(cmd, goodsJson);
    }
}
