/*
 * Drives the app's live-streaming screens under Robolectric, the way a user would. Each test logs
 * in by short code through the base class and opens the live tab, the anchor screens or their
 * popups, then checks rows, toasts and room messages against the data the test backend serves. The
 * helpers find views, lay out RecyclerViews so their view holders exist, wait on adapter data
 * through waitUntil, and answer the gallery and WeChat pay as those apps would. Viewer rooms
 * joined during a test are tracked in viewers, with their custom messages in received, and
 * leaveRooms exits them after every test. Server faults are switched on and off with server.down
 * and server.up on request paths, and checked with failureShown.
 */
package com.brivitec.healthyelders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivitec.healthyelders.activity.ApplyAliveActivity;
import com.brivitec.healthyelders.activity.ApplyZBActivity;
import com.brivitec.healthyelders.activity.CreateLiveActivity;
import com.brivitec.healthyelders.activity.GoodsDetailActivity;
import com.brivitec.healthyelders.activity.HomeActivity;
import com.brivitec.healthyelders.activity.MyRoomActivity;
import com.brivitec.healthyelders.activity.MySubRoomActivity;
import com.brivitec.healthyelders.bean.LiveTypeBean;
import com.brivitec.healthyelders.bean.RoomBean;
import com.brivitec.healthyelders.zhibo.anchor.TCCameraAnchorActivity;
import com.brivitec.healthyelders.zhibo.audience.TCAudienceActivity;
import com.brivitec.healthyelders.zhibo.common.TCLiveRoomListener;
import com.brivitec.wxapi.WXPayEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveJobsTest extends JobTestBase {
    /**
     * Rooms opened by viewer() in this test instance; leaveRooms exits each one so no viewer stays
     * in the room for the next test.
     */
    private final List<MLVBLiveRoom> viewers = new ArrayList<>();
    /**
     * Set only by startPlan, which is static, so it can't use an instance field; job39 reads it
     * after startPlan to reopen the live tab of the same logged-in home.
     */
    private static HomeActivity home;
    /**
     * Entries read "receivingUserId:cmd:message". The list is synchronized because the room
     * listeners add to it while the waitUntil lambdas read it.
     */
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());

    @After
    public void leaveRooms() {
        // Passing null means no exit callback; the test doesn't wait for or check the outcome of
        // leaving.
        for (MLVBLiveRoom v : viewers) v.exitRoom(null);
        // The anchor started by startPlan or CreateLiveActivity lives in the shared instance, not
        // in viewers, so it is exited separately.
        MLVBLiveRoom.sharedInstance(app()).exitRoom(null);
        // Runs the work posted by the exits before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- helpers

    private static void tap(View v) {
        // Unlike the base class's click, this takes the view itself, which is what rows and popup
        // children need; idling lets the click's posted work run.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws if the id is missing (NullPointerException) or names a view that isn't a TextView
     * (ClassCastException).
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole decor view, so ids inside the action bar or title area are found as well
     * as those in the content view.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly, without key events, so only text watchers react, not key listeners.
     */
    private static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    private static void type(Activity a, int id, String s) {
        type(a.getWindow().getDecorView(), id, s);
    }

    /**
     * Takes the popup the app opened most recently; the assertion fails if it was dismissed again,
     * which catches a popup that closed on its own.
     */
    private static View popup() {
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /**
     * No adapter yet means the screen has not loaded, so the list counts as empty and waitUntil
     * keeps polling instead of failing with a cast error.
     */
    private static List<?> data(View list) {
        RecyclerView rv = (RecyclerView) list;
        RecyclerView.Adapter<?> a = rv.getAdapter();
        // Reads the adapter's backing data, which may hold more items than are laid out on screen.
        return a == null ? Collections.emptyList() : ((BaseQuickAdapter<?, ?>) a).getData();
    }

    /** Waits until the list holds n items. */
    private static RecyclerView list(View root, int id, int n) {
        // Example: list(tab, R.id.rv_filter, 3) polls until exactly three tags are loaded; a count
        // that never matches ends in the base class's timeout error.
        RecyclerView rv = root.findViewById(id);
        waitUntil(() -> data(rv).size() == n);
        return rv;
    }

    private static View item(RecyclerView rv, int pos) {
        // Robolectric doesn't lay out views by itself; without this step
        // findViewHolderForAdapterPosition returns null and the .itemView access throws.
        layout(rv);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void layout(RecyclerView rv) {
        // A 1080 by 4000 pixel exact viewport is tall enough for every row of these short lists to
        // be bound, so each position has a holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    private static void waitToast(String s) {
        // Waits for an exact match with the latest toast; an earlier toast with the same text also
        // satisfies it.
        waitUntil(() -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View tab(HomeActivity home, int menuId, String tag) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(menuId);
        // The idle lets the fragment transaction started by the selection commit, so the tagged
        // fragment exists and has a view.
        shadowOf(Looper.getMainLooper()).idle();
        // The tags are the ones the home screen gives its tab fragments: "1" for the live tab and
        // "4" for the me tab in these tests.
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
        return f.getView();
    }

    private static View liveTab(HomeActivity home) {
        // "1" is the tag of the live tab's fragment.
        return tab(home, R.id.navigation_live, "1");
    }

    /** Lets the room list finish paging (page 2 is empty), then taps a tag. */
    private static void tag(View tab, int pos) {
        RecyclerView rooms = tab.findViewById(R.id.rv_content);
        // Laying out inside the loop binds the last row, which is what lets BaseQuickAdapter's
        // load-more module request the next page and reach End once that page comes back empty.
        waitUntil(() -> {
            layout(rooms);
            return !data(rooms).isEmpty() && ((BaseQuickAdapter<?, ?>) rooms.getAdapter()).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
        });
        // The filter always shows three tags: index 0 is the default list, and index 2 is the
        // hall, as job34 checks.
        tap(item(list(tab, R.id.rv_filter, 3), pos));
    }

    /** Taps the 直播大厅 tag (the anchors' live homes). */
    private static RecyclerView hall(View tab) {
        // Index 2 is the hall tag.
        tag(tab, 2);
        RecyclerView rooms = tab.findViewById(R.id.rv_content);
        // Waiting for two rows with the first one live tells the hall's rows apart from the
        // previous tag's, which are not live.
        waitUntil(() -> data(rooms).size() == 2 && ((RoomBean) data(rooms).get(0)).isLive);
        return rooms;
    }

    private static TCAudienceActivity enterPlan1(String shortCode) {
        View tab = liveTab(loginWithCode(shortCode));
        // The first row of the default list is the room these tests treat as plan 1; tapping its
        // category area enters it as a viewer.
        tap(item(list(tab, R.id.rv_content, 2), 0).findViewById(R.id.ll_live_category));
        return next(TCAudienceActivity.class);
    }

    /** The anchor 1001 starts one of the plans from 我的直播. */
    private static TCCameraAnchorActivity startPlan(int row) {
        // Also stores the logged-in home in the static field, for the later steps of the test.
        home = loginWithCode("100001");
        View me = tab(home, R.id.navigation_me, "4");
        tap(me.findViewById(R.id.ll_my_room));
        MyRoomActivity rooms = next(MyRoomActivity.class);
        // The anchor's list of plans holds three rows; row picks which one is started from its
        // start button.
        tap(item(list(rooms.findViewById(android.R.id.content), R.id.rv_content, 3), row).findViewById(R.id.tv_start));
        TCCameraAnchorActivity anchor = next(TCCameraAnchorActivity.class);
        // Returns only once the anchor's message list shows the start notice, so the room is up
        // before any viewer joins.
        waitUntil(() -> text(anchor, R.id.tv_msg_list).contains("直播已开始"));
        return anchor;
    }

    /** Another user's phone in the room (the live-room stand-in), recording the room's custom messages. */
    private MLVBLiveRoom viewer(String userId, String name) {
        // A separate room instance, not the shared one, so several viewers and the anchor can be
        // in the room at once.
        MLVBLiveRoom v = new MLVBLiveRoom(app());
        LoginInfo li = new LoginInfo();
        li.sdkAppID = 1400000001L;
        li.userID = userId;
        // Each viewer gets its own user id, signature and display name, so the anchor's audience
        // list shows them as different people.
        li.userSig = "usersig-" + userId;
        li.userName = name;
        v.login(li, null);
        v.setListener(new TCLiveRoomListener() {
            @Override
            public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
                received.add(userId + ":" + cmd + ":" + message);
            }
        });
        // room_1001 is the room of anchor 1001, whom startPlan logs in; the empty callbacks ignore
        // the result, and the tests check that the viewer joined through the anchor's audience
        // list.
        v.enterRoom("room_1001", null, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override public void onError(int errCode, String errInfo) { }
            @Override public void onSuccess() { }
        });
        // Registered at once so leaveRooms exits it even if the test fails later.
        viewers.add(v);
        shadowOf(Looper.getMainLooper()).idle();
        return v;
    }

    private static String image(String name) {
        try {
            File f = new File(app().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Writes a fixed short byte header as the file's whole content, replacing any
                // earlier file of the same name in the cache directory.
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            }
            // Returns the absolute cache path, which pick places in both the path and the real
            // path of the chosen media.
            return f.getPath();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Taps the picture trigger, chooses 从手机相册选择 and answers as the gallery does. */
    private static void pick(Activity a, View trigger, String... names) {
        // Waits 850 ms of wall-clock time, not looper time, before the tap.
        try { Thread.sleep(850); } catch (InterruptedException e) { throw new RuntimeException(e); }
        tap(trigger);
        // The bottom sheet has three rows, and row 1 is the gallery choice; its inner layout is
        // the view that takes the click.
        tap(item(list(popup(), R.id.rvBottom, 3), 1).findViewById(R.id.llBottom2Top));
        // Takes the request the form started for a result and checks that it goes to the picture
        // library, so the reply below reaches the right handler.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        assertTrue(gallery.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        List<LocalMedia> picked = new ArrayList<>();
        for (String n : names) {
            LocalMedia m = new LocalMedia();
            m.setPath(image(n));
            m.setRealPath(m.getPath());
            m.setMimeType("image/png");
            picked.add(m);
        }
        // The same launch is also queued on the application, so it is drained here; otherwise a
        // later next() or peekNextStartedActivity would see the gallery instead of the screen
        // being checked.
        shadowOf(app()).getNextStartedActivity();
        // Delivers the picked items to onActivityResult in the encoding PictureSelector reads
        // back, as if the user had chosen them and confirmed.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** WeChat's pay answer, as WeChat delivers it to the app's WXPayEntryActivity. */
    private static WXPayEntryActivity weChatAnswers(int errCode, String prepayId) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        // setup() runs the activity's onCreate, where the pay answer is handled; the activity is
        // returned so callers can check whether it finished.
        return Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer(WXPayEntryActivity.class, resp)).setup().get();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void job34_browseLiveRoomsByCategory() {
        View tab = liveTab(loginWithCode("100002"));
        // The three tags load first; the third has to be the hall tag, which tag() and hall()
        // depend on.
        RecyclerView tags = list(tab, R.id.rv_filter, 3);
        assertEquals("直播大厅", ((LiveTypeBean) data(tags).get(2)).name);
        RecyclerView rooms = list(tab, R.id.rv_content, 2);
        assertEquals("秋冬养生讲座", text(item(rooms, 0), R.id.tv_title));
        // The status badge is shown only on a room that is live, and the first room of the default
        // list is live.
        assertEquals(View.VISIBLE, item(rooms, 0).findViewById(R.id.tv_status).getVisibility());
        assertEquals("慢性病饮食指导", text(item(rooms, 1), R.id.tv_title));
        // Tag 1 narrows the list to a single room, which is awaited before its title is read.
        tag(tab, 1);
        waitUntil(() -> data(rooms).size() == 1);
        assertEquals("书法入门直播课", text(item(rooms, 0), R.id.tv_title));
        hall(tab);
        // In the hall the rows are anchors' live homes, each with a join button instead of the
        // category entry.
        assertEquals(View.VISIBLE, item(rooms, 1).findViewById(R.id.tv_join_live).getVisibility());
    }

    @Test
    public void job35_reserveAComingLive() {
        View tab = liveTab(loginWithCode("100003"));
        RecyclerView rooms = list(tab, R.id.rv_content, 2);
        // The second room hasn't started yet, so it offers a reservation; each tap sends a
        // request, and the label changes only after the reply, so each change is awaited.
        assertEquals("预约", text(item(rooms, 1), R.id.tv_sub));
        tap(item(rooms, 1).findViewById(R.id.tv_sub));
        waitUntil(() -> "已预约".equals(text(item(rooms, 1), R.id.tv_sub)));
        tap(item(rooms, 1).findViewById(R.id.tv_sub));
        waitUntil(() -> "预约".equals(text(item(rooms, 1), R.id.tv_sub)));
    }

    @Test
    public void job36_watchALiveAsAudience() {
        TCAudienceActivity live = enterPlan1("100002");
        assertEquals("王老师", text(live, R.id.tv_anchor_name));
        // This viewer isn't muted, so the message box is enabled; the sent line appears in the
        // message list prefixed with the speaker's own-name marker.
        assertTrue(live.findViewById(R.id.et_msg).isEnabled());
        ((EditText) live.findViewById(R.id.et_msg)).setText("老师好");
        click(live, R.id.tv_send);
        waitUntil(() -> text(live, R.id.tv_msg_list).contains("我：老师好"));
    }

    @Test
    public void job36_blacklistedViewerIsKeptOutAndMutedViewerEntersMuted() {
        HomeActivity home = loginWithCode("100003");
        View tab = liveTab(home);
        RecyclerView rooms = hall(tab);
        // This user is on the first anchor's blacklist: joining shows a toast, and the assertion
        // proves no audience screen was started.
        tap(item(rooms, 0).findViewById(R.id.tv_join_live));
        waitToast("您已经被拉黑");
        assertNull(shadowOf(app()).peekNextStartedActivity());
        tap(item(rooms, 1).findViewById(R.id.tv_join_live));
        assertEquals("赵大姐", text(next(TCAudienceActivity.class), R.id.tv_anchor_name));

        tag(tab, 0);
        // Going back to tag 0 is awaited by checking that the first row is no longer live, which
        // tells the plan list apart from the hall still on screen.
        waitUntil(() -> data(rooms).size() == 2 && !((RoomBean) data(rooms).get(0)).isLive);
        tap(item(rooms, 0).findViewById(R.id.ll_live_category));
        TCAudienceActivity live = next(TCAudienceActivity.class);
        assertFalse(live.findViewById(R.id.et_msg).isEnabled());
        click(live, R.id.tv_send);
        // Read without waiting: the muted check gives its toast during the click's own looper
        // idle, with no server reply involved.
        assertEquals("您已被禁言", lastToast());
    }

    @Test
    public void job37_applyToBeAnAnchor() {
        HomeActivity home = loginWithCode("100002");
        hall(liveTab(home));
        // The header's right button shows the user's anchor state only after the hall has been
        // opened; for this user it offers an application.
        waitUntil(() -> "申请直播".equals(text(home, R.id.tvRight)));
        click(home, R.id.rlRight);
        ApplyAliveActivity intro = next(ApplyAliveActivity.class);
        click(intro, R.id.tvBeginConfirm);
        ApplyZBActivity form = next(ApplyZBActivity.class);
        // Each commit toasts the first check that fails, in this order: name, phone,
        // self-introduction, both ID card sides, life photos, and the agreement checkbox.
        click(form, R.id.tvCommit);
        assertEquals("请输入真实姓名", lastToast());
        type(form, R.id.etUserName, "李秀兰");
        click(form, R.id.tvCommit);
        assertEquals("请输入联系电话", lastToast());
        type(form, R.id.etUserPhone, "13800000002");
        click(form, R.id.tvCommit);
        assertEquals("请介绍下自己", lastToast());
        type(form, R.id.etUserDes, "爱唱歌，想教大家唱老歌");
        click(form, R.id.tvCommit);
        assertEquals("请上传身份证正面", lastToast());
        pick(form, form.findViewById(R.id.ivIDCard), "front.png");
        click(form, R.id.tvCommit);
        assertEquals("请上传身份证反面", lastToast());
        pick(form, form.findViewById(R.id.ivIdCardReverse), "back.png");
        click(form, R.id.tvCommit);
        assertEquals("请上传生活照", lastToast());
        // The photo grid starts with a single add slot; after two pictures are picked it holds
        // three items, the two photos and the slot.
        RecyclerView photos = list(form.getWindow().getDecorView(), R.id.recyclerPhoto, 1);
        pick(form, item(photos, 0).findViewById(R.id.iv_add_img), "life1.png", "life2.png");
        assertEquals(3, data(photos).size());
        click(form, R.id.tvCommit);
        assertEquals("您未勾选直播协议", lastToast());
        ((CheckBox) form.findViewById(R.id.itemCbxSelected)).setChecked(true);
        click(form, R.id.tvCommit);
        waitToast("认证提交成功");
        assertTrue(form.isFinishing());
        // Reopening the hall reloads the header, which now shows the application as pending.
        hall(liveTab(home));
        waitUntil(() -> "申请中".equals(text(home, R.id.tvRight)));
    }

    @Test
    public void job38_createStartAndEndALive() {
        HomeActivity home = loginWithCode("100004");
        View tab = liveTab(home);
        hall(tab);
        // This user is already an anchor, so the header offers to start a live instead of
        // applying.
        waitUntil(() -> "我要直播".equals(text(home, R.id.tvRight)));
        click(home, R.id.rlRight);
        CreateLiveActivity create = next(CreateLiveActivity.class);
        click(create, R.id.tvStartLive);
        // The create form checks the cover image before the title.
        assertEquals("请选择要上传的图片", lastToast());
        pick(create, create.findViewById(R.id.tvUploadImg), "cover.png");
        click(create, R.id.tvStartLive);
        assertEquals("请输入标题", lastToast());
        type(create, R.id.etLiveName, "唱支山歌给党听");
        click(create, R.id.tvStartLive);
        TCCameraAnchorActivity anchor = next(TCCameraAnchorActivity.class);
        assertEquals("唱支山歌给党听", text(anchor, R.id.tv_room_title));
        // The create screen finishes once the anchor screen has opened, so the back stack doesn't
        // return to it.
        waitUntil(create::isFinishing);
        click(anchor, R.id.tv_end);
        waitUntil(anchor::isFinishing);
        RecyclerView rooms = tab.findViewById(R.id.rv_content);
        // Tapping the hall again reloads it; the ended live home drops out, leaving one row where
        // hall() had waited for two.
        tag(tab, 2);
        waitUntil(() -> data(rooms).size() == 1);
    }

    @Test
    public void job39_startAndEndAScheduledLive() {
        TCCameraAnchorActivity anchor = startPlan(1);
        assertEquals("健康之谈", text(anchor, R.id.tv_room_title));
        // While the second plan is live, its row in the default list shows the status badge.
        RecyclerView rooms = list(liveTab(home), R.id.rv_content, 2);
        assertEquals(View.VISIBLE, item(rooms, 1).findViewById(R.id.tv_status).getVisibility());
        click(anchor, R.id.tv_end);
        waitUntil(anchor::isFinishing);
        tag(liveTab(home), 0);
        // After ending, tag 0 is reloaded until the second row's liveStatus is false, and then the
        // badge is gone.
        waitUntil(() -> data(rooms).size() == 2 && !((RoomBean) data(rooms).get(1)).liveStatus);
        assertEquals(View.GONE, item(rooms, 1).findViewById(R.id.tv_status).getVisibility());
    }

    @Test
    public void job40_seeAndCancelReservationsAndEnterAReservedRoom() {
        HomeActivity home = loginWithCode("100002");
        RecyclerView rooms = list(liveTab(home), R.id.rv_content, 2);
        // The first room gets reserved here; the reservations screen then lists two rooms, because
        // the second one was already reserved in the backend data.
        tap(item(rooms, 0).findViewById(R.id.tv_sub));
        waitUntil(() -> "已预约".equals(text(item(rooms, 0), R.id.tv_sub)));
        tap(tab(home, R.id.navigation_me, "4").findViewById(R.id.ll_wdyy));
        MySubRoomActivity mine = next(MySubRoomActivity.class);
        RecyclerView subs = list(mine.getWindow().getDecorView(), R.id.rv_content, 2);
        assertEquals("慢性病饮食指导", text(item(subs, 1), R.id.tv_title));
        assertEquals("取消预约", text(item(subs, 1), R.id.tv_start));
        // On the reservations screen the row's start button cancels the reservation; the list
        // drops to one row after the server replies.
        tap(item(subs, 1).findViewById(R.id.tv_start));
        waitUntil(() -> data(subs).size() == 1);
        server.down("app/anchor/live/");
        failureShown(() -> tap(item(subs, 0))); // the block-list check fails: the error shows, no room opens
        assertNull(shadowOf(app()).peekNextStartedActivity());
        // Once the path is back up, the same tap reaches the anchor's room.
        server.up("app/anchor/live/");
        tap(item(subs, 0));
        assertEquals("王老师", text(next(TCAudienceActivity.class), R.id.tv_anchor_name));
    }

    @Test
    public void job41_sendAGift() {
        TCAudienceActivity live = enterPlan1("100002");
        click(live, R.id.tv_gift);
        View gifts = popup();
        // The balance drops from 200 to 180, so gift 1 costs 20 coins.
        assertEquals("200", text(gifts, R.id.tv_lease_coin));
        RecyclerView grid = list(gifts, R.id.rv_gift, 3);
        tap(gifts.findViewById(R.id.tv_send_gift));
        // Read without waiting: sending with no gift selected is refused locally.
        assertEquals("您还未选择礼物", lastToast());
        tap(item(grid, 1).findViewById(R.id.ll_gift));
        tap(gifts.findViewById(R.id.tv_send_gift));
        waitUntil(() -> "180".equals(text(gifts, R.id.tv_lease_coin)));
        assertTrue(text(live, R.id.tv_msg_list).contains("我 送出了礼物"));
    }

    @Test
    public void job41_giftBeyondTheBalanceIsRefused() {
        TCAudienceActivity live = enterPlan1("100003");
        click(live, R.id.tv_gift);
        View gifts = popup();
        tap(item(list(gifts, R.id.rv_gift, 3), 2).findViewById(R.id.ll_gift));
        tap(gifts.findViewById(R.id.tv_send_gift));
        waitToast("金币不足");
        // This user holds 50 coins; gift 2 costs more, so the server refuses it and the balance
        // stays unchanged.
        assertEquals("50", text(gifts, R.id.tv_lease_coin));
    }

    @Test
    public void job42_rechargeCoinsWithWeChatPay() {
        TCAudienceActivity live = enterPlan1("100002");
        click(live, R.id.tv_gift);
        View gifts = popup();
        RecyclerView grid = list(gifts, R.id.rv_gift, 3);
        tap(gifts.findViewById(R.id.tv_buy_coin));
        View coins = popup();
        // The coin popup lists seven packages; package 1 is selected before WeChat is installed,
        // so only the buy tap goes through the recording proxy.
        tap(item(list(coins, R.id.rv_coin, 7), 1).findViewById(R.id.ll_coin));
        List<BaseReq> sent = installWeChat();
        tap(coins.findViewById(R.id.tv_buy_coin));
        waitUntil(() -> sent.size() == 1);
        String prepayId = ((PayReq) sent.get(0)).prepayId;
        // Marks the order of this prepay id as paid on the backend, as the payment service would,
        // before the app hears WeChat's answer.
        api("dev/paid?code=" + prepayId);
        int toasts = ShadowToast.shownToastCount();
        // A successful answer finishes the pay screen without any toast, which the toast count
        // confirms.
        assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_OK, prepayId).isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        tap(item(grid, 2).findViewById(R.id.ll_gift));
        tap(gifts.findViewById(R.id.tv_send_gift));
        // Gift 2, refused in the balance test, is now affordable, and the balance after it reads
        // 400.
        waitUntil(() -> "400".equals(text(gifts, R.id.tv_lease_coin)));
    }

    @Test
    public void job42_rechargeChecksAndWeChatAnswers() {
        TCAudienceActivity live = enterPlan1("100002");
        click(live, R.id.tv_gift);
        list(popup(), R.id.rv_gift, 3);
        tap(popup().findViewById(R.id.tv_buy_coin));
        View coins = popup();
        tap(coins.findViewById(R.id.tv_buy_coin));
        assertEquals("充值金额不能为空", lastToast());
        type(coins, R.id.et_coin, "12.5");
        // Typing 12.5 yuan shows 125.00 coins, a rate of 10 coins per yuan, in the label beside
        // the input.
        assertEquals("元→125.00", text((View) coins.findViewById(R.id.et_coin).getParent(), R.id.tv_coin));
        tap(coins.findViewById(R.id.tv_buy_coin));
        // WeChat isn't installed through installWeChat in this test, so buying stops with this
        // toast.
        waitToast("您还未安装微信客户端");
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, "RC1");
        // A cancelled answer and a failed one each give their own toast straight away, with no
        // server call waited for.
        assertEquals("支付已取消", lastToast());
        weChatAnswers(BaseResp.ErrCode.ERR_COMM, "RC1");
        assertEquals("支付失败", lastToast());
    }

    @Test
    public void job43_anchorInfoFollowAndReport() {
        TCAudienceActivity live = enterPlan1("100003");
        // The follow label is awaited because the follow state arrives from the server after the
        // room opens.
        waitUntil(() -> "关注".equals(text(live, R.id.tv_follow)));
        click(live, R.id.tv_follow);
        waitUntil(() -> "已关注".equals(text(live, R.id.tv_follow)));
        click(live, R.id.tv_anchor);
        View card = popup();
        assertEquals("王老师", text(card, R.id.tv_nickname));
        tap(card.findViewById(R.id.tv_anchor_report));
        Dialog report = ShadowDialog.getLatestDialog();
        tap(report.findViewById(R.id.tv_submit));
        // An empty report is refused by the dialog; a filled one is sent, and the dialog closes
        // after the reply.
        assertEquals("举报内容不能为空", lastToast());
        ((EditText) report.findViewById(R.id.et_content)).setText("直播里卖假药");
        tap(report.findViewById(R.id.tv_submit));
        waitUntil(() -> !report.isShowing());
    }

    @Test
    public void job44_muteUnmuteAndBlacklistInTheAudience() {
        TCCameraAnchorActivity anchor = startPlan(0);
        viewer("1002", "李阿姨");
        viewer("1004", "赵大姐");
        click(anchor, R.id.tv_audience);
        View pop = popup();
        // The title counts online viewers, here the two viewers joined above.
        assertEquals("在线观众2", text(pop, R.id.tv_title));
        RecyclerView rows = list(pop, R.id.rv_audience, 2);
        assertEquals("李阿姨", text(item(rows, 0), R.id.tv_audience_name));
        tap(item(rows, 0).findViewById(R.id.tv_forbidden_talk));
        waitUntil(() -> "取消禁言".equals(text(item(rows, 0), R.id.tv_forbidden_talk)));
        // The muted viewer's own id comes back as the message, which is how the room tells each
        // viewer who is affected.
        waitUntil(() -> received.contains("1002:forbidden_talk:1002"));
        tap(item(rows, 0).findViewById(R.id.tv_forbidden_talk));
        waitUntil(() -> "禁言".equals(text(item(rows, 0), R.id.tv_forbidden_talk)));
        waitUntil(() -> received.contains("1002:cancel_forbidden_talk:1002"));
        tap(item(rows, 1).findViewById(R.id.tv_put_black));
        waitToast("拉黑成功");
        // Blacklisting the second viewer sends put_black with their id.
        waitUntil(() -> received.contains("1004:put_black:1004"));
        tap(pop.findViewById(R.id.tv_right));
        // The popup's right button opens the blacklist, which now holds that one viewer.
        assertEquals("赵大姐", text(item(list(popup(), R.id.rv_black_order, 1), 0), R.id.tv_black_name));
    }

    @Test
    public void job45_liftAMuteAndABlacklisting() {
        TCCameraAnchorActivity anchor = startPlan(2);
        // The viewer must be in the room for the unmute message to reach them.
        viewer("1002", "李阿姨");
        click(anchor, R.id.tv_forbidden);
        View muted = popup();
        // The mute list of this plan starts with two entries; lifting the first leaves one.
        RecyclerView rows = list(muted, R.id.rv_forbidden_talk, 2);
        assertEquals("李阿姨", text(item(rows, 0), R.id.tv_black_name));
        tap(item(rows, 0).findViewById(R.id.tv_cancel_black));
        waitUntil(() -> data(rows).size() == 1);
        waitUntil(() -> received.contains("1002:cancel_forbidden_talk:1002"));
        click(anchor, R.id.tv_black);
        // This plan's blacklist starts with two entries; lifting the second leaves one.
        RecyclerView black = list(popup(), R.id.rv_black_order, 2);
        assertEquals("赵大姐", text(item(black, 1), R.id.tv_black_name));
        tap(item(black, 1).findViewById(R.id.tv_cancel_black));
        waitUntil(() -> data(black).size() == 1);
    }

    @Test
    public void job46_anchorMarksTheProductBeingExplained() {
        TCCameraAnchorActivity anchor = startPlan(0);
        viewer("1002", "李阿姨");
        click(anchor, R.id.tv_goods);
        View pop = popup();
        RecyclerView goods = list(pop, R.id.rv_goods, 3);
        assertEquals("商品 3", text(pop, R.id.tv_goods_count));
        tap(item(goods, 1).findViewById(R.id.tv_show));
        // Only the tapped product switches to the cancel label; the others keep their explain
        // label, so only one product is explained at a time.
        waitUntil(() -> "取消讲解".equals(text(item(goods, 1), R.id.tv_show)));
        assertEquals("立即讲解", text(item(goods, 0), R.id.tv_show));
        // The message after the command carries the product, so only the prefix is matched.
        waitUntil(() -> received.stream().anyMatch(s -> s.startsWith("1002:show_goods:")));
        tap(item(goods, 1).findViewById(R.id.tv_show));
        waitUntil(() -> "立即讲解".equals(text(item(goods, 1), R.id.tv_show)));
        waitUntil(() -> received.stream().anyMatch(s -> s.startsWith("1002:cancel_show_goods:")));
    }

    @Test
    public void job47_audienceOpensALiveProductToBuy() {
        TCAudienceActivity live = enterPlan1("100002");
        click(live, R.id.tv_goods);
        View pop = popup();
        RecyclerView goods = list(pop, R.id.rv_goods, 3);
        assertEquals("商品 3", text(pop, R.id.tv_goods_count));
        tap(item(goods, 0).findViewById(R.id.tv_buy));
        // The buy button opens the product detail, passing the product's SKU id as a string extra.
        assertEquals("1", next(GoodsDetailActivity.class).getIntent().getStringExtra("productSkuId"));
    }

    @Test
    public void job48_anchorsFansList() {
        TCCameraAnchorActivity anchor = startPlan(0);
        click(anchor, R.id.tv_fans);
        View pop = popup();
        RecyclerView fans = list(pop, R.id.rv_fans, 2);
        // The title count is awaited apart from the rows, since it can update after the list
        // fills.
        waitUntil(() -> "粉丝 2".equals(text(pop, R.id.tv_title)));
        assertEquals("赵大姐", text(item(fans, 0), R.id.tv_fans_name));
        // Rows are ordered as the server returns them, and each shows the fan's level.
        assertEquals("2级", text(item(fans, 0), R.id.tv_fans_level));
        assertEquals("李阿姨", text(item(fans, 1), R.id.tv_fans_name));
    }

    // Entering a live room while its blacklist check fails: no crash, a toast, and no room opens.
    @Test
    public void job36_enterWhileTheBlacklistCheckFails() {
        RecyclerView rooms = list(liveTab(loginWithCode("100002")), R.id.rv_content, 2);
        // Only this room's blacklist path is taken down, so the room list itself still loads.
        server.down("app/anchor/live/" + ((RoomBean) data(rooms).get(0)).livePlanId + "/2/blacklist");
        failureShown(() -> tap(item(rooms, 0).findViewById(R.id.ll_live_category)));
    }

    // 直播 tab: failing enter, reserve, room-list and hall requests show the error, close the dialog and end the pull
    @Test
    public void liveTabShowsServerErrors() {
        View tab = liveTab(loginWithCode("100002"));
        RecyclerView rooms = list(tab, R.id.rv_content, 2);
        SwipeRefreshLayout srl = tab.findViewById(R.id.srl_content);
        // All five paths fail at once; each step below reaches a different one of them.
        server.down("app/live/inRoom", "app/live/subscribe", "app/live/list/", "app/anchor/live/inRoom", "app/anchor/live/list");
        failureShown(() -> tap(item(rooms, 0).findViewById(R.id.ll_live_category)));
        failureShown(() -> tap(item(rooms, 1).findViewById(R.id.tv_sub)));
        failureShown(() -> pullToRefresh(srl));
        // A failed pull must also stop the refresh spinner.
        waitUntil(() -> !srl.isRefreshing());
        // Tapping the hall tag fails on the hall list request.
        failureShown(() -> tap(item(list(tab, R.id.rv_filter, 3), 2)));
        server.up("app/anchor/live/list");
        // With the hall list back up, the pull reloads the hall, which stays the selected tag.
        pullToRefresh(srl);
        waitUntil(() -> data(rooms).size() == 2 && ((RoomBean) data(rooms).get(0)).isLive);
        // Joining still fails, because the anchors' room-entry request is down.
        failureShown(() -> tap(item(rooms, 0).findViewById(R.id.tv_join_live)));
        server.up("app/anchor/live/inRoom");
        server.down("app/anchor/live/102/2/blacklist");
        // With entry back up, the blacklist check of the second anchor's room fails instead.
        failureShown(() -> tap(item(rooms, 1).findViewById(R.id.tv_join_live)));
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    // 直播 tab: failing tags show the error
    @Test
    public void liveTabWithTheTagsDownShowsTheError() {
        HomeActivity home = loginWithCode("100002");
        server.down("app/livetype/list");
        // The tags request is taken down before the tab is first opened, so its first load fails.
        failureShown(() -> liveTab(home));
    }

    // The blacklist popup: a reload shows a viewer just blacklisted, and lifting a blacklisting tells the room
    @Test
    public void blacklistReloadShowsNewEntryAndLiftTellsTheRoom() {
        TCCameraAnchorActivity anchor = startPlan(2);
        viewer("1003", "张大爷");
        click(anchor, R.id.tv_audience);
        View pop = popup();
        // The new viewer is the only one online; blacklisting them makes three blacklist entries.
        tap(item(list(pop, R.id.rv_audience, 1), 0).findViewById(R.id.tv_put_black));
        waitToast("拉黑成功");
        tap(pop.findViewById(R.id.tv_right));
        // The reloaded blacklist shows the new entry last, after the two that were already there.
        assertEquals("张大爷", text(item(list(popup(), R.id.rv_black_order, 3), 2), R.id.tv_black_name));
        click(anchor, R.id.tv_black);
        RecyclerView black = list(popup(), R.id.rv_black_order, 3);
        assertEquals("赵大姐", text(item(black, 1), R.id.tv_black_name));
        tap(item(black, 1).findViewById(R.id.tv_cancel_black));
        // The message reaches viewer 1003 and carries the id of the lifted user, 1004, not the
        // viewer's own id.
        waitUntil(() -> received.contains("1003:cancel_black:1004"));
    }

    // The fans list: a failed load-more ends the footer, and the next pull asks for the failed page again
    @Test
    public void fansLoadMoreEndsOnErrorAndRetriesThePage() {
        for (int i = 10; i < 20; i++) {
            // Each i gives a different login token, so the ten logins make ten different users.
            String login = api(0, "POST", "app/login", "token=cmcc-139000000" + i);
            // The user id is cut from the login's JSON reply; (?s) lets .* cross line breaks, and
            // each user then follows anchor 1001, giving 12 fans with the two already in the data.
            api(Integer.parseInt(login.replaceAll("(?s).*\"userId\":\"(\\d+)\".*", "$1")), "POST", "app/user/follow/1/1001");
        }
        TCCameraAnchorActivity anchor = startPlan(0);
        click(anchor, R.id.tv_fans);
        View pop = popup();
        // The first page holds ten fans; the remaining two need a load-more.
        list(pop, R.id.rv_fans, 10);
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = pop.findViewById(R.id.smartRefresh);
        server.down("app/mine/fans/list");
        more.autoLoadMore();
        // The failed load must end the footer's loading state instead of leaving it spinning.
        waitUntil(() -> !more.isLoading());
        server.up("app/mine/fans/list");
        more.autoLoadMore();
        // The retry asks for the same page again, so the list grows to exactly 12, with no page
        // skipped or doubled.
        list(pop, R.id.rv_fans, 12);
        waitUntil(() -> "粉丝 12".equals(text(pop, R.id.tv_title)));
    }

    // ---------------------------------------------------------------- server errors

    /** Waits until the list has loaded its rows and its paging has ended. */
    private static RecyclerView paged(View root, int n) {
        RecyclerView rv = list(root, R.id.rv_content, n);
        // Layout inside the loop lets the load-more module fetch until the empty page ends it, so
        // no late page changes the rows after this returns.
        waitUntil(() -> {
            layout(rv);
            return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
        });
        return rv;
    }

    // 我的直播: a failed start-live or room-list request shows the error and closes the loading dialog
    @Test
    public void myLivesShowServerErrors() {
        View me = tab(loginWithCode("100001"), R.id.navigation_me, "4");
        tap(me.findViewById(R.id.ll_my_room));
        // The three plans are loaded and paging has ended before any path goes down.
        RecyclerView rooms = paged(next(MyRoomActivity.class).findViewById(android.R.id.content), 3);
        server.down("app/live/start", "app/mine/live/list");
        // A failed start opens no anchor screen.
        failureShown(() -> tap(item(rooms, 0).findViewById(R.id.tv_start)));
        assertNull(shadowOf(app()).peekNextStartedActivity());
        tap(me.findViewById(R.id.ll_my_room));
        // The list request starts when the screen is created, so the failure is awaited around
        // bringing it up.
        failureShown(() -> next(MyRoomActivity.class));
    }

    // 我的预约: failed enter-room, cancel and list requests show the error and close the loading dialog
    @Test
    public void reservationsShowServerErrors() {
        View me = tab(loginWithCode("100002"), R.id.navigation_me, "4");
        tap(me.findViewById(R.id.ll_wdyy));
        // One reservation is loaded and paging has ended before the faults are switched on.
        RecyclerView subs = paged(next(MySubRoomActivity.class).findViewById(android.R.id.content), 1);
        server.down("app/live/inRoom", "app/mine/subscribe/delete", "app/mine/live/subscribe/list");
        // Tapping the row tries to enter the room and fails; tapping its button tries to cancel
        // and fails, so the row stays.
        failureShown(() -> tap(item(subs, 0)));
        failureShown(() -> tap(item(subs, 0).findViewById(R.id.tv_start)));
        assertEquals(1, data(subs).size());
        assertNull(shadowOf(app()).peekNextStartedActivity());
        tap(me.findViewById(R.id.ll_wdyy));
        failureShown(() -> next(MySubRoomActivity.class));
    }

    // 我要直播: a failed create-live request shows the error and closes the loading dialog
    @Test
    public void createLiveShowsServerError() {
        HomeActivity home = loginWithCode("100004");
        hall(liveTab(home));
        waitUntil(() -> "我要直播".equals(text(home, R.id.tvRight)));
        click(home, R.id.rlRight);
        CreateLiveActivity create = next(CreateLiveActivity.class);
        // The form is filled in completely, so the tap passes the local checks and reaches the
        // failing create request.
        pick(create, create.findViewById(R.id.tvUploadImg), "cover.png");
        type(create, R.id.etLiveName, "唱支山歌给党听");
        server.down("app/anchor/live/start");
        failureShown(() -> click(create, R.id.tvStartLive));
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }
}
