/*
 * Robolectric tests that drive the app's topic, match, friend and chat screens from the UI. Each
 * test logs in with a code, moves through home tabs and opened activities, and checks shown text,
 * toasts, dialogs and requests sent to WeChat. Static helpers walk view trees to gather visible
 * text, lay RecyclerViews out off-screen so their rows get view holders, and idle the main looper
 * after each click so posted work runs. Some tests seed server or local state through api(...) or
 * SpUtils before logging in. Others take endpoints down with server.down and wrap the failing step
 * in failureShown.
 */
package com.brivitec.healthyelders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitec.healthyelders.activity.ChatActivity;
import com.brivitec.healthyelders.activity.FriendInfoActivity;
import com.brivitec.healthyelders.activity.MyFollowListActivity;
import com.brivitec.healthyelders.activity.friend.FriendMatchActivity;
import com.brivitec.healthyelders.activity.friend.FriendMatchResultActivity;
import com.brivitec.healthyelders.activity.friend.FriendSetActivity;
import com.brivitec.healthyelders.bean.KeyValueBean;
import com.brivitec.healthyelders.bean.RequestMatchBean;
import com.brivitec.healthyelders.utils.SpUtils;
import com.jaygoo.widget.RangeSeekBar;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.brivitec.healthyelders.activity.HomeActivity;
import com.brivitec.healthyelders.activity.MyCollectionListActivity;
import com.brivitec.healthyelders.activity.MyFriendActivity;
import com.brivitec.healthyelders.activity.MyTopicActivity;
import com.brivitec.healthyelders.activity.TopicCollectionListFragment;
import com.brivitec.healthyelders.activity.TopicDetailActivity;
import com.brivitec.healthyelders.activity.VideoCollectionListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Relies on JobTestBase for loginWithCode, next, click, waitUntil, api, lastToast, app,
 * installWeChat, failureShown and the server field used throughout.
 */
public class TopicFriendTest extends JobTestBase {

    /**
     * MESSAGES is a static list on V2TIMManager, so without this reset IM messages from one test
     * would carry into the next and break exact counts such as getCount() == 2.
     */
    @Before
    public void clearIm() throws Exception {
        // getDeclaredField with setAccessible reads the field even if it is not public, and
        // get(null) works because the field is static.
        Field f = V2TIMManager.class.getDeclaredField("MESSAGES");
        f.setAccessible(true);
        ((List<?>) f.get(null)).clear();
    }

    // ---- helpers

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // The check comes before the recursion, so a hidden parent drops its whole subtree, even
        // children that are VISIBLE themselves.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Every visible TextView, buttons included, adds its text followed by '|'. A row showing a
        // title and a time thus gives "title|time|", which is why assertions compare against
        // pipe-separated strings.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * Searches depth-first and returns the first exact text match in child order, or null if there
     * is none. Unlike texts, it ignores visibility.
     */
    static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = findText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Lays the list out as the screen would and gives the texts it shows. */
    static String shown(RecyclerView rv) {
        // RecyclerView creates and binds view holders only during layout, and no real screen does
        // that here. The exact 1080x6000 size is tall enough to bind every row of these short
        // lists.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        // Lets posted work such as adapter updates run before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(rv);
    }

    static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        // Assumes the list uses BaseQuickAdapter. Its getData() holds only the data items, without
        // header views.
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /** Waits for n data rows, lays the list out and gives the row view at pos (after any header). */
    static View row(RecyclerView rv, int n, int pos) {
        // Waits for exactly n items, so a list that holds more or fewer keeps the wait going.
        waitUntil(() -> rv.getAdapter() != null && adapter(rv).getData().size() == n);
        shown(rv);
        // Adapter positions count header views, so the header count is added. With one header,
        // data index 0 is adapter position 1.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos + adapter(rv).getHeaderLayoutCount());
        // A null holder means the row was not laid out.
        assertNotNull(h);
        return h.itemView;
    }

    static void tap(View v, int id) {
        View c = v.findViewById(id);
        assertNotNull(c);
        // The id is looked up inside v, such as a row or a fragment's view, not in the whole
        // activity. Idling afterwards lets the click's posted effects run before the caller checks
        // them.
        c.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tag must be the one HomeActivity gives the tab's fragment. These tests use "3" for the
     * topic tab and "4" for the me tab, and openMatch uses "0" for the home tab.
     */
    static Fragment tab(HomeActivity home, int menuId, String tag) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(menuId);
        // The fragment transaction commits only once the looper runs, so the lookup below must
        // come after idling.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(f);
        return f;
    }

    static RecyclerView rv(Activity a) {
        return a.findViewById(R.id.rv_content);
    }

    /** Login, tab 话题, and the topic at pos (newest first: 0 年轻时的老照片, 1 最拿手的一道菜, 2 你每天走多少步？). */
    static TopicDetailActivity openTopic(String code, int pos) {
        HomeActivity home = loginWithCode(code);
        RecyclerView list = tab(home, R.id.navigation_topic, "3").getView().findViewById(R.id.rv_content);
        // Waits for all three topics before tapping, so pos always points at a bound row.
        tap(row(list, 3, pos), R.id.ll_item);
        TopicDetailActivity d = next(TopicDetailActivity.class);
        // The date sits in the detail list's header and shows even when there are no comments
        // (job28 sees zero data rows with it present). Waiting for it means the topic has been
        // bound before any test reads it.
        waitUntil(() -> shown(rv(d)).contains("2024-06"));
        return d;
    }

    static PopupWindow sharePopup(TopicDetailActivity d) {
        click(d, R.id.ll_fx);
        // Robolectric's shadow application records the latest popup window shown.
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        assertNotNull(p);
        assertTrue(p.isShowing());
        return p;
    }

    // ---- topic jobs

    @Test
    public void job26_browseTopicsInTheTopicTab() {
        HomeActivity home = loginWithCode("100002");
        Fragment f = tab(home, R.id.navigation_topic, "3");
        RecyclerView list = f.getView().findViewById(R.id.rv_content);
        View first = row(list, 3, 0);
        assertEquals("话题", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        // Passing texts(first) as the message shows the whole row text if the check fails.
        assertTrue(texts(first), texts(first).startsWith("年轻时的老照片|2024-06-09 09:00:00|") && texts(first).contains("60"));
        // Position 2 holds the oldest topic, following the newest-first order in openTopic's doc.
        assertTrue(texts(row(list, 3, 2)).contains("你每天走多少步？"));
    }

    @Test
    public void job27_readATopicWithItsComments() throws Exception {
        // Topic 1 is the one at position 2, as job30's share link ends in id=1. Posting before
        // login means the detail loads with this comment already on the server.
        api(1004, "POST", "app/topic/comment/1", "comment=早晚各走半小时");
        TopicDetailActivity d = openTopic("100002", 2);
        assertEquals("话题详情", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        // The author's name and the comment are adjacent TextViews, so they come out joined as
        // "name|comment".
        waitUntil(() -> shown(rv(d)).contains("赵大姐|早晚各走半小时"));
        String shown = shown(rv(d));
        assertTrue(shown, shown.contains("你每天走多少步？") && shown.contains("每日步数"));
        assertTrue(shown, shown.contains("赵大姐|早晚各走半小时") && shown.contains("王老师|每天八千步，沿着西湖走。"));
    }

    @Test
    public void job28_commentOnATopic() {
        TopicDetailActivity d = openTopic("100002", 0);
        // The topic at position 0 starts with no comments, so the count can be checked going from
        // 0 to 1.
        assertEquals(0, adapter(rv(d)).getData().size());
        click(d, R.id.ll_pl);
        // The comment dialog is the latest dialog right after the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("我年轻时在部队");
        // No idle here, because waitUntil below covers the asynchronous send.
        dialog.findViewById(R.id.tv_send).performClick();
        waitUntil(() -> adapter(rv(d)).getData().size() == 1);
        assertEquals("评论成功", lastToast());
        // A successful send closes the dialog as well as adding the row.
        assertFalse(dialog.isShowing());
        assertTrue(shown(rv(d)).contains("我年轻时在部队"));
    }

    @Test
    public void commentDialogClosesOnXAndAnEmptyCommentIsRefusedByTheServer() {
        TopicDetailActivity d = openTopic("100002", 0);
        click(d, R.id.ll_pl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sends with the text field left empty.
        dialog.findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the latest dialog is a loading dialog rather than the comment dialog.
        // Waiting for it to close marks that the server has answered.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        // A refused comment leaves the comment dialog open and adds no row.
        assertTrue(dialog.isShowing());
        assertEquals(0, adapter(rv(d)).getData().size());
        dialog.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void job29_collectAndUncollectATopic() {
        TopicDetailActivity d = openTopic("100002", 1);
        TextView label = d.findViewById(R.id.tv_collection);
        // The label first shows 收藏 once the topic's collection state has loaded. Clicking before
        // that could hit the wrong state.
        waitUntil(() -> "收藏".contentEquals(label.getText()));
        click(d, R.id.ll_sc);
        waitUntil(() -> "取消收藏".contentEquals(label.getText()));
        assertEquals("收藏成功", lastToast());
        // While collected, the label turns white and the iv_sc icon is hidden. Uncollecting shows
        // the icon again.
        assertEquals(Color.WHITE, label.getCurrentTextColor());
        assertEquals(View.GONE, d.findViewById(R.id.iv_sc).getVisibility());
        click(d, R.id.ll_sc);
        waitUntil(() -> "收藏".contentEquals(label.getText()));
        assertEquals("取消收藏成功", lastToast());
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_sc).getVisibility());
    }

    @Test
    public void job30_shareATopicToWeChat() {
        TopicDetailActivity d = openTopic("100002", 2);
        PopupWindow p = sharePopup(d);
        assertEquals("你每天走多少步？", ((TextView) p.getContentView().findViewById(R.id.tvShareTitle)).getText().toString());
        // This first tap comes before WeChat is installed, so it only gives the not-installed
        // toast.
        p.getContentView().findViewById(R.id.tvShareWebchat).performClick();
        assertEquals("您未安装微信", lastToast());
        // installWeChat returns the list that collects requests later sent to WeChat.
        List<BaseReq> sent = installWeChat();
        p.getContentView().findViewById(R.id.tvShareWebchat).performClick();
        waitUntil(() -> sent.size() == 1);
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals("你每天走多少步？", req.message.title);
        // The link is built on the test server's base URL plus the topic id, which is 1 for this
        // topic.
        assertEquals(server.baseUrl() + "h5/topic.html?id=1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        p.getContentView().findViewById(R.id.tvCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(p.isShowing());
    }

    @Test
    public void job31_shareATopicCardToAnImFriend() {
        TopicDetailActivity d = openTopic("100002", 0);
        // The profiles are set first so the conversations show names. 1003 sends last, so 张大爷
        // becomes the newest conversation and the first row.
        V2TIMManager.setUserProfile("1001", "王老师", null);
        V2TIMManager.setUserProfile("1003", "张大爷", null);
        V2TIMManager.getMessageManager().receiveMessage(V2TIMManager.getMessageManager().createTextMessage("你好"), "1001");
        V2TIMManager.getMessageManager().receiveMessage(V2TIMManager.getMessageManager().createTextMessage("在吗"), "1003");
        // tvShareFriends opens the friend list to pick who gets the topic card.
        sharePopup(d).getContentView().findViewById(R.id.tvShareFriends).performClick();
        MyFriendActivity friends = next(MyFriendActivity.class);
        RecyclerView list = friends.findViewById(R.id.recycler);
        View first = row(list, 2, 0);
        assertTrue(texts(first), texts(first).contains("张大爷") && texts(first).contains("在吗"));
        tap(first, R.id.rl_friend_info);
        ChatActivity chat = next(ChatActivity.class);
        // Two messages: the received 在吗 and the topic card just sent.
        waitUntil(() -> messages(chat).getAdapter().getCount() == 2);
        // The card renders as "[话题] " followed by the topic title.
        assertEquals("[话题] 年轻时的老照片|", message(chat, 1));
    }

    @Test
    public void job32_theTopicsIJoined() throws Exception {
        // Comments on topics 1 and 3 make exactly two joined topics. Topic 3 is 年轻时的老照片, which is
        // why row 0 opens a detail showing 有张黑白照.
        api(1002, "POST", "app/topic/comment/1", "comment=一万步");
        api(1002, "POST", "app/topic/comment/3", "comment=有张黑白照");
        HomeActivity home = loginWithCode("100002");
        tap(tab(home, R.id.navigation_me, "4").getView(), R.id.ll_cyht);
        MyTopicActivity mine = next(MyTopicActivity.class);
        assertEquals("参与话题", ((TextView) mine.findViewById(R.id.tv_title)).getText().toString());
        View first = row(rv(mine), 2, 0);
        assertTrue(texts(first).contains("年轻时的老照片"));
        assertTrue(texts(row(rv(mine), 2, 1)).contains("你每天走多少步？"));
        tap(first, R.id.ll_item);
        TopicDetailActivity d = next(TopicDetailActivity.class);
        waitUntil(() -> shown(rv(d)).contains("有张黑白照"));
    }

    @Test
    public void job33_seeAndUncollectCollectedTopics() throws Exception {
        // Collects topics 1 and 2 before login. The list then shows 最拿手的一道菜 first and 你每天走多少步？
        // second.
        api(1002, "POST", "app/topic/collection/1", "");
        api(1002, "POST", "app/topic/collection/2", "");
        HomeActivity home = loginWithCode("100002");
        tap(tab(home, R.id.navigation_me, "4").getView(), R.id.ll_sc);
        MyCollectionListActivity sc = next(MyCollectionListActivity.class);
        RecyclerView list = sc.findViewById(R.id.rv_content);
        View first = row(list, 2, 0);
        assertTrue(texts(first), texts(first).contains("最拿手的一道菜"));
        // tv_qxsc uncollects in place, so the list shrinks from two rows to one without leaving
        // the screen.
        tap(first, R.id.tv_qxsc);
        waitUntil(() -> adapter(list).getData().size() == 1);
        assertEquals("取消收藏成功", lastToast());
        assertTrue(texts(row(list, 1, 0)).contains("你每天走多少步？"));
    }

    // ---- friends and chat

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A message from another IM user arriving for the logged-in user. */
    static void imFrom(String userId, String name, String text) {
        // The profile must exist before the message arrives for the conversation to show the name.
        V2TIMManager.setUserProfile(userId, name, null);
        V2TIMManager.getMessageManager().receiveMessage(V2TIMManager.getMessageManager().createTextMessage(text), userId);
    }

    /** Login, the home tab's menu item 交友天地. */
    static FriendMatchActivity openMatch(String code, int left) {
        HomeActivity home = loginWithCode(code);
        // Tag "0" is the fragment of the home tab.
        View homeView = home.getSupportFragmentManager().findFragmentByTag("0").getView();
        // The menu is filled in asynchronously, so its label may not exist yet when the tab first
        // shows.
        waitUntil(() -> findText(homeView, "交友天地") != null);
        View v = findText(homeView, "交友天地");
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        FriendMatchActivity m = next(FriendMatchActivity.class);
        // Waiting for the exact text "共计可匹配" + left + "次" confirms that the remaining-count
        // request has finished with the expected value.
        waitUntil(() -> text(m, R.id.tv_match_count).equals("共计可匹配" + left + "次"));
        return m;
    }

    /** 我的好友 with two IM conversations: 张大爷 (newest) and 王老师. */
    static MyFriendActivity openFriends() {
        // A user with no matches made starts with three.
        FriendMatchActivity m = openMatch("100002", 3);
        imFrom("1001", "王老师", "明天一起打太极");
        // Arriving last makes 张大爷 the newest conversation, so 张大爷 is row 0 and 王老师 is row 1.
        imFrom("1003", "张大爷", "下午下棋吗");
        click(m, R.id.tv_my_friends);
        MyFriendActivity f = next(MyFriendActivity.class);
        row(f.findViewById(R.id.recycler), 2, 0);
        return f;
    }

    static ListView messages(ChatActivity c) {
        // Assumes the message ListView is ChatLayout's first child.
        return (ListView) ((ViewGroup) c.findViewById(R.id.chat_layout)).getChildAt(0);
    }

    static String message(ChatActivity c, int i) {
        ListView lv = messages(c);
        // Builds a fresh row view from the adapter, so this also works for rows not on screen. A
        // plain text message gives "text|".
        return texts(lv.getAdapter().getView(i, null, lv));
    }

    static void say(ChatActivity c, String words) {
        ((ChatLayout) c.findViewById(R.id.chat_layout)).getInputText().setText(words);
        // The send button is found by its label 发送 rather than an id.
        findText(c.findViewById(R.id.chat_layout), "发送").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog confirm(String message) {
        // Cast to androidx's AlertDialog, unlike the framework AlertDialog that the city picker in
        // job81 shows.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // Clicks the positive button, then idles so the confirmed action starts before the caller
        // waits on its result.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    @Test
    public void job81_setMatchPreferences() {
        FriendMatchActivity m = openMatch("100002", 3);
        click(m, R.id.tv_fd_set);
        FriendSetActivity s = next(FriendSetActivity.class);
        assertEquals("交友设置", text(s, R.id.tv_title));
        // Of the four character tags, picks the third. Of the seven hobbies, picks the last, index
        // 6, which is checked again at the end of the test.
        row(s.findViewById(R.id.rv_xg), 4, 2).performClick();
        row(s.findViewById(R.id.rv_ah), 7, 6).performClick();
        click(s, R.id.radio_woman);
        ((RangeSeekBar) s.findViewById(R.id.seekBar)).setProgress(55, 70);
        // Setting the seek bar's range updates tv_age to "min-max".
        assertEquals("55-70", text(s, R.id.tv_age));
        // Clicks ll_loc again on each try until a framework AlertDialog is the latest dialog and
        // showing, so the test does not depend on when the picker becomes available.
        waitUntil(() -> {
            s.findViewById(R.id.ll_loc).performClick();
            return ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // collect also checks the decor view itself, then every descendant, so all picker wheels
        // are found.
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        // As the assertion below shows, index 4 on the first wheel, with the other wheels left as
        // they are, yields 上海市上海市黄浦区.
        wheels.get(0).setValue(4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上海市上海市黄浦区", text(s, R.id.tv_loc));
        click(s, R.id.tv_save);
        assertTrue(s.isFinishing());
        // Robolectric does not pass results between activities on its own, so the settings
        // screen's result is handed to the match screen here.
        shadowOf(m).receiveResult(s.getIntent(), shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        click(m, R.id.tv_start_match);
        FriendMatchResultActivity r = next(FriendMatchResultActivity.class);
        // The match follows the saved choices: a woman of 60 in 上海 falls inside 55-70.
        assertEquals("赵大姐", text(r, R.id.tv_match_result));
        assertEquals("女|年龄：60|上海|", text(r, R.id.tv_result_sex) + "|" + text(r, R.id.tv_result_age) + "|" + text(r, R.id.tv_result_address) + "|");
        // the next visit restores the saved choices
        click(m, R.id.tv_fd_set);
        FriendSetActivity again = next(FriendSetActivity.class);
        // The hobby list gets its adapter only once the screen has set itself up, so waiting for
        // it means the saved choices have been applied.
        waitUntil(() -> again.findViewById(R.id.rv_ah) instanceof RecyclerView && ((RecyclerView) again.findViewById(R.id.rv_ah)).getAdapter() != null);
        assertEquals("55-70|上海市上海市黄浦区", text(again, R.id.tv_age) + "|" + text(again, R.id.tv_loc));
        assertTrue(((RadioButton) again.findViewById(R.id.radio_woman)).isChecked());
        assertTrue(((KeyValueBean) adapter(again.findViewById(R.id.rv_ah)).getData().get(6)).isCheck());
    }

    static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        // Depth-first: v itself is added before its descendants.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    @Test
    public void job82_matchAFriendWithinTheAllowedCount() {
        FriendMatchActivity m = openMatch("100002", 3);
        click(m, R.id.tv_start_match);
        FriendMatchResultActivity r = next(FriendMatchResultActivity.class);
        // One match is used, so three becomes two.
        assertEquals("今日还能匹配2次", text(r, R.id.tv_match_count));
        assertTrue(text(r, R.id.tv_match_result), Arrays.asList("王老师", "张大爷", "赵大姐").contains(text(r, R.id.tv_match_result)));
        assertEquals(View.VISIBLE, r.findViewById(R.id.rl_send_msg).getVisibility());
        // The match screen's own count updates to the remaining two as well.
        assertEquals("共计可匹配2次", text(m, R.id.tv_match_count));
    }

    @Test
    public void noMatchHidesTheUserAndAnUsedUpCountIsRefused() throws Exception {
        // Two matches made through the API leave one for today, as openMatch checks.
        api(1002, "POST", "app/user/match", "{}");
        api(1002, "POST", "app/user/match", "{}");
        // Seeds saved match preferences under "matchData". The "1-10" range is what makes this
        // match come back empty, as asserted below.
        SpUtils.INSTANCE.putObject("matchData", app(), new RequestMatchBean("1-10", null, null, null, 0));
        FriendMatchActivity m = openMatch("100002", 1);
        click(m, R.id.tv_start_match);
        FriendMatchResultActivity r = next(FriendMatchResultActivity.class);
        assertEquals("今日还能匹配0次", text(r, R.id.tv_match_count));
        assertEquals("暂未匹配到合适的好友", text(r, R.id.tv_match_result));
        assertEquals(View.GONE, r.findViewById(R.id.ll_match_user_info).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.rl_send_msg).getVisibility());
        // Both refusals below give the same toast text, so only a growing toast count shows that a
        // new toast has appeared.
        int shown = ShadowToast.shownToastCount();
        click(r, R.id.rl_re_match);
        waitUntil(() -> ShadowToast.shownToastCount() == shown + 1);
        assertEquals("今日匹配次数已用完", lastToast());
        // A refused rematch keeps the result screen open.
        assertFalse(r.isFinishing());
        click(m, R.id.tv_start_match);
        waitUntil(() -> ShadowToast.shownToastCount() == shown + 2);
        assertEquals("今日匹配次数已用完|共计可匹配0次", lastToast() + "|" + text(m, R.id.tv_match_count));
        // No activity was started by the refused tap.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void job83_matchAgain() {
        FriendMatchActivity m = openMatch("100002", 3);
        click(m, R.id.tv_start_match);
        FriendMatchResultActivity r = next(FriendMatchResultActivity.class);
        click(r, R.id.rl_re_match);
        // A rematch opens a new result screen and finishes the old one. The count goes from three
        // to two to one.
        FriendMatchResultActivity again = next(FriendMatchResultActivity.class);
        assertTrue(r.isFinishing());
        assertEquals("今日还能匹配1次", text(again, R.id.tv_match_count));
        assertTrue(Arrays.asList("王老师", "张大爷", "赵大姐").contains(text(again, R.id.tv_match_result)));
    }

    @Test
    public void job84_messageTheMatch() {
        FriendMatchActivity m = openMatch("100002", 3);
        click(m, R.id.tv_start_match);
        FriendMatchResultActivity r = next(FriendMatchResultActivity.class);
        String name = text(r, R.id.tv_match_result);
        click(r, R.id.rl_send_msg);
        ChatActivity c = next(ChatActivity.class);
        // The matched name is passed to the chat as the nickName extra.
        assertEquals(name, c.getIntent().getStringExtra("nickName"));
        say(c, "您好，交个朋友吧");
        // The conversation starts empty, so the sent message is the only one.
        waitUntil(() -> messages(c).getAdapter().getCount() == 1);
        assertEquals("您好，交个朋友吧|", message(c, 0));
        click(m, R.id.tv_my_friends);
        MyFriendActivity f = next(MyFriendActivity.class);
        // The friend list is built from IM conversations, so sending one message makes the match
        // its only row.
        assertTrue(texts(row(f.findViewById(R.id.recycler), 1, 0)).contains(name));
    }

    @Test
    public void job85_theFriendListFromImConversations() {
        MyFriendActivity f = openFriends();
        assertEquals("我的好友", text(f, R.id.tv_title));
        RecyclerView list = f.findViewById(R.id.recycler);
        // Rows are newest conversation first, each with the name and the last message.
        assertTrue(texts(row(list, 2, 0)).contains("张大爷|"));
        assertTrue(texts(row(list, 2, 0)).contains("下午下棋吗"));
        assertTrue(texts(row(list, 2, 1)).contains("王老师|"));
        assertTrue(texts(row(list, 2, 1)).contains("明天一起打太极"));
    }

    @Test
    public void job86_aFriendsProfileWithTalents() {
        MyFriendActivity f = openFriends();
        // Row 1 is 王老师, the older conversation.
        tap(row(f.findViewById(R.id.recycler), 2, 1), R.id.iv_avatar);
        FriendInfoActivity info = next(FriendInfoActivity.class);
        assertEquals("好友信息", text(info, R.id.tv_title));
        RecyclerView grid = info.findViewById(R.id.recycler);
        // Waits until two talent items are in the grid.
        row(grid, 2, 0);
        waitUntil(() -> text(info, R.id.tv_name).equals("王老师"));
        // Joins four fields into one string, so a single failure shows them all. The age field
        // shows sex and age separated by two spaces.
        assertEquals("男  58岁|3级|稳重 热情|书法 太极", text(info, R.id.tv_age) + "|" + text(info, R.id.tv_level) + "|"
                + text(info, R.id.tv_xg_info) + "|" + text(info, R.id.tv_ah_info));
        assertTrue(texts(grid).contains("太极表演") && texts(grid).contains("书法·福字"));
        assertEquals("发私信", text(info, R.id.tv_send_msg));
        click(info, R.id.tv_send_msg);
        ChatActivity c = next(ChatActivity.class);
        // The profile passes the IM user id and the name on to the chat.
        assertEquals("1001|王老师", c.getIntent().getStringExtra("userId") + "|" + c.getIntent().getStringExtra("nickName"));
    }

    @Test
    public void job87_followAndUnfollow() {
        HomeActivity home = loginWithCode("100002");
        tap(tab(home, R.id.navigation_me, "4").getView(), R.id.ll_gz);
        MyFollowListActivity follows = next(MyFollowListActivity.class);
        assertEquals("我的关注", text(follows, R.id.tv_title));
        tap(row(rv(follows), 2, 1), R.id.iv_avatar);
        FriendInfoActivity info = next(FriendInfoActivity.class);
        // A followed user's profile shows 取消关注 next to 发私信.
        waitUntil(() -> text(info, R.id.tv_del_friend).equals("取消关注") && info.findViewById(R.id.tv_del_friend).getVisibility() == View.VISIBLE);
        assertEquals("发私信", text(info, R.id.tv_send_msg));
        click(info, R.id.tv_del_friend);
        confirm("确定取消关注吗？");
        // After unfollowing, the send button turns into 关注 and the remove button hides. Clicking
        // 关注 follows again and restores both.
        waitUntil(() -> text(info, R.id.tv_send_msg).equals("关注"));
        assertEquals(View.GONE, info.findViewById(R.id.tv_del_friend).getVisibility());
        click(info, R.id.tv_send_msg);
        waitUntil(() -> text(info, R.id.tv_send_msg).equals("发私信"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_del_friend).getVisibility());
        // unfollow from the list
        tap(row(rv(follows), 2, 0), R.id.tv_cancel);
        waitUntil(() -> adapter(rv(follows)).getData().size() == 1);
    }

    @Test
    public void job88_deleteAFriendsConversation() {
        MyFriendActivity f = openFriends();
        tap(row(f.findViewById(R.id.recycler), 2, 0), R.id.iv_avatar);
        FriendInfoActivity info = next(FriendInfoActivity.class);
        waitUntil(() -> text(info, R.id.tv_name).equals("张大爷"));
        assertEquals("删除好友", text(info, R.id.tv_del_friend));
        click(info, R.id.tv_del_friend);
        // Confirming the delete finishes the profile with RESULT_OK.
        confirm("确定删除好友吗？");
        waitUntil(info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        // The result is handed back by hand, and the friend list reacts by dropping the deleted
        // conversation.
        shadowOf(f).receiveResult(info.getIntent(), Activity.RESULT_OK, shadowOf(info).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter(f.findViewById(R.id.recycler)).getData().size());
        assertTrue(texts(row(f.findViewById(R.id.recycler), 1, 0)).contains("王老师"));
    }

    @Test
    public void job89_oneToOneChat() {
        MyFriendActivity f = openFriends();
        tap(row(f.findViewById(R.id.recycler), 2, 1), R.id.rl_friend_info);
        ChatActivity c = next(ChatActivity.class);
        // The conversation holds only 王老师's message from openFriends.
        waitUntil(() -> messages(c).getAdapter().getCount() == 1);
        assertEquals("明天一起打太极|", message(c, 0));
        say(c, "好的，几点？");
        waitUntil(() -> messages(c).getAdapter().getCount() == 2);
        // A message that arrives while the chat is open is appended live as the third row.
        V2TIMManager.getMessageManager().receiveMessage(V2TIMManager.getMessageManager().createTextMessage("早上七点"), "1001");
        waitUntil(() -> messages(c).getAdapter().getCount() == 3);
        assertEquals("好的，几点？|早上七点|", message(c, 1) + message(c, 2));
    }

    private static Fragment fragment(MyCollectionListActivity a, Class<? extends Fragment> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f;
        // Fails the test when no fragment of that class is attached.
        throw new AssertionError("no " + c.getSimpleName());
    }

    // 我的收藏: the video tab shows the video list alone; the topic list is hidden.
    @Test
    public void myCollectionsVideoTabHidesTheTopicList() throws Exception {
        api(1002, "POST", "app/topic/collection/1", "");
        HomeActivity home = loginWithCode("100002");
        tap(tab(home, R.id.navigation_me, "4").getView(), R.id.ll_sc);
        MyCollectionListActivity sc = next(MyCollectionListActivity.class);
        Fragment topics = fragment(sc, TopicCollectionListFragment.class);
        // Waits for the topic list's one row, so the topic fragment has loaded before the tab
        // switch.
        row(topics.getView().findViewById(R.id.rv_content), 1, 0);
        click(sc, R.id.radioVideo);
        assertTrue(topics.isHidden());
        assertTrue(fragment(sc, VideoCollectionListFragment.class).isVisible());
    }

    // 话题: a failed topic list shows the error and closes the loading dialog
    @Test
    public void topicListShowsServerError() {
        HomeActivity home = loginWithCode("100002");
        // The endpoint goes down only after login, so only the topic list request fails.
        server.down("app/topic/list");
        failureShown(() -> tab(home, R.id.navigation_topic, "3"));
    }


    // topic detail: failing load, comment and collect close the loading dialog and say why
    @Test
    public void topicDetailSaysWhyItsRequestsFail() {
        HomeActivity home = loginWithCode("100002");
        // The first row is fetched before the endpoints go down, so the topic list still loads.
        View first = row(tab(home, R.id.navigation_topic, "3").getView().findViewById(R.id.rv_content), 3, 0);
        server.down("app/topic/info", "app/topic/comment", "app/topic/collection");
        tap(first, R.id.ll_item);
        // A one-element array lets the lambda hand back the activity, since a lambda cannot assign
        // a local variable.
        TopicDetailActivity[] detail = new TopicDetailActivity[1];
        failureShown(() -> detail[0] = next(TopicDetailActivity.class));
        TopicDetailActivity d = detail[0];
        click(d, R.id.ll_pl);
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.et_content)).setText("我年轻时在部队");
        failureShown(() -> comment.findViewById(R.id.tv_send).performClick());
        // A failed send keeps the comment dialog open with its text.
        assertTrue(comment.isShowing());
        failureShown(() -> click(d, R.id.ll_sc));
    }

    // joined topics and collections: a failing list or uncollect closes the loading dialog and says why
    @Test
    public void myTopicsAndCollectionsSayWhyTheirRequestsFail() {
        api(1002, "POST", "app/topic/collection/1", "");
        HomeActivity home = loginWithCode("100002");
        View me = tab(home, R.id.navigation_me, "4").getView();
        // Only the joined-topics list fails at first, so the collections screen below can still
        // load its row.
        server.down("app/mine/topic/list");
        tap(me, R.id.ll_cyht);
        failureShown(() -> next(MyTopicActivity.class));
        tap(me, R.id.ll_sc);
        MyCollectionListActivity sc = next(MyCollectionListActivity.class);
        View first = row(sc.findViewById(R.id.rv_content), 1, 0);
        server.down("app/topic/collection", "app/mine/topic/collection/list", "app/video/collection/list");
        failureShown(() -> tap(first, R.id.tv_qxsc));
        // Each tab switch reloads that tab's list, and both lists are down now.
        failureShown(() -> click(sc, R.id.radioVideo));
        failureShown(() -> click(sc, R.id.radioTopic));
        // Neither the failed uncollect nor the failed reloads remove the one row already shown.
        assertEquals(1, adapter(sc.findViewById(R.id.rv_content)).getData().size());
    }
}
