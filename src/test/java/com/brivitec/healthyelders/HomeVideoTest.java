/*
 * Robolectric tests that drive, end to end against the test server, the home shell and its home
 * tab, the banner activity list and activity detail, the video lists and search, and the swipe
 * video player. They check view texts, adapter data, toasts and started activities. Each test logs
 * in with code 100002 through the base class, then walks the UI with the static helpers. row lays
 * a list out so real item views exist, tap clicks and then calls idleFor(0), and waitUntil holds
 * until asynchronous replies land. Expected texts and counts come from the server's data, such as
 * ten grid videos on the first page and twelve after the second. Some tests first change that data
 * with api or take endpoints down with server.down.
 */
package com.brivitec.healthyelders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.brivitec.healthyelders.activity.BannerActivityList;
import com.brivitec.healthyelders.activity.HomeActivity;
import com.brivitec.healthyelders.activity.MyCollectionListActivity;
import com.brivitec.healthyelders.activity.TikTokActivity;
import com.brivitec.healthyelders.activity.VideoCollectionListFragment;
import com.brivitec.healthyelders.activity.VideoListActivity;
import com.brivitec.healthyelders.activity.VideoSearchResultActivity;
import com.brivitec.healthyelders.activity.friend.FriendMatchActivity;
import com.brivitec.healthyelders.activity.healtytest.ActivityDetailActivity;
import com.brivitec.healthyelders.fragment.AllLiveRoomFragment;
import com.brivitec.healthyelders.fragment.HomeFragment;
import com.brivitec.healthyelders.fragment.MallFragment;
import com.brivitec.healthyelders.fragment.MeFragment;
import com.brivitec.healthyelders.fragment.TopicFragment;
import com.brivitec.healthyelders.viewModel.VideoListViewModel;
import com.brivitec.healthyelders.widget.DownLoadProgressDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeVideoTest extends JobTestBase {

    // ---------------------------------------------------------------- helpers

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // The walk is depth first, in child order. EditText and Button extend TextView, so typed
        // input and button labels are collected too.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static List<?> data(RecyclerView rv) {
        // A list with no adapter yet reads as empty, so waitData keeps waiting instead of
        // throwing. The cast assumes every adapter here is a BaseQuickAdapter, whose data excludes
        // header rows.
        return rv.getAdapter() == null ? Collections.emptyList() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    static void waitData(RecyclerView rv, int n) {
        // This is an exact match, so a list that has already grown past n never satisfies the
        // wait.
        waitUntil(() -> data(rv).size() == n);
    }

    /** The row at this adapter position, after laying the list out in the given height. */
    static View row(RecyclerView rv, int pos, int height) {
        // The height decides how many rows get bound: 600 covers the early grid rows used here,
        // and 1920 covers whole short lists. A position left unlaid makes
        // findViewHolderForAdapterPosition return null, and .itemView then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A pull past the refresh distance: the spinner shows, then its listener runs (as when the spinner's animation ends; the host runs no view animations). */
    static void tap(View v) {
        // performClick runs the click listener directly, without touch events; idleFor(0) is
        // called before the caller goes on to check the result.
        v.performClick();
        idleFor(0);
    }

    static HomeFragment homeTab(HomeActivity home) {
        // Fragment tags are tab indices as strings; "0" is the home tab, matching the tags array
        // in job11.
        return (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("0");
    }

    static RecyclerView homeGrid(HomeActivity home) {
        RecyclerView rv = home.findViewById(R.id.rv_content);
        // Ten rows is the grid's first page.
        waitData(rv, 10);
        // The channel header comes in its own request; positions count it once it is there.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount() == 1);
        return rv;
    }

    /** Home, then the first recommended video in the player (the grid holds its first page of 10). */
    static TikTokActivity openPlayer() {
        return openPlayer(loginWithCode("100002"));
    }

    static TikTokActivity openPlayer(HomeActivity home) {
        // Position 1 is used because homeGrid has waited for the channel header at position 0, so
        // row 1 is the first recommended video.
        tap(row(homeGrid(home), 1, 600));
        TikTokActivity t = next(TikTokActivity.class);
        // page returns null until the pager has created the child for its current item.
        waitUntil(() -> page(t) != null);
        return t;
    }

    /** The pager page showing the current item. */
    static View page(TikTokActivity t) {
        ViewPager vvp = t.findViewById(R.id.vvp);
        for (int i = 0; i < vvp.getChildCount(); i++) {
            View c = vvp.getChildAt(i);
            // ViewPager also keeps neighbouring pages as children, in no set order. So the child
            // is picked by the adapter position stored in its ViewHolder tag, not by its index.
            if (((com.brivitec.healthyelders.tikTok.TiktokAdapter.ViewHolder) c.getTag()).mPosition == vvp.getCurrentItem()) return c;
        }
        return null;
    }

    static void tapOnPage(TikTokActivity t, int id) {
        tap(page(t).findViewById(id));
    }

    static String pageText(TikTokActivity t, int id) {
        View p = page(t);
        // A missing page yields null rather than throwing, so waits like
        // "13".equals(pageText(...)) just stay false until the page exists.
        return p == null ? null : text(p, id);
    }

    static View topWindow() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        // The last added window view is the newest window, such as the comment popup that
        // tapOnPage has just opened in job22.
        return views.get(views.size() - 1);
    }

    /** Runs the action and waits for the toast it shows. */
    static void expectToast(String text, Runnable action) {
        // The count is taken first so that a toast shown earlier cannot satisfy the wait. With
        // several new toasts, only the last one's text is compared.
        int n = ShadowToast.shownToastCount();
        action.run();
        waitUntil(() -> ShadowToast.shownToastCount() > n);
        assertEquals(text, lastToast());
    }

    static ActivityDetailActivity openActivity(int pos) {
        HomeActivity home = loginWithCode("100002");
        // The cast assumes that MZBannerView's first child is its ViewPager.
        ViewPager banners = (ViewPager) ((MZBannerView) home.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> banners.getAdapter() != null && banners.getChildCount() == 2);
        // Banner 0 opens the activity list; banner 1 starts nothing, as job12 checks.
        tap(banners.getChildAt(0));
        BannerActivityList list = next(BannerActivityList.class);
        RecyclerView rv = list.findViewById(R.id.recyclerActivityList);
        waitData(rv, 3);
        // A height of 1920 lays out all three rows, so any pos from 0 to 2 is bound.
        tap(row(rv, pos, 1920));
        ActivityDetailActivity detail = next(ActivityDetailActivity.class);
        // The title is empty until the detail reply fills it.
        waitUntil(() -> !text(detail, R.id.tvTitle).isEmpty());
        return detail;
    }

    // ---------------------------------------------------------------- home shell and home tab

    @Test
    public void job11_theFiveTabsSwitchFragmentAndTitle() {
        HomeActivity home = loginWithCode("100002");
        BottomNavigationView nav = home.findViewById(R.id.navigation);
        int[] items = {R.id.navigation_live, R.id.navigation_mall, R.id.navigation_topic, R.id.navigation_me, R.id.navigation_home};
        // The four arrays line up by index: the nav item, the fragment tag it must show, that
        // fragment's class, and the title bar text. Home is last, so the loop ends back on the
        // start tab.
        int[] tags = {1, 2, 3, 4, 0};
        Class<?>[] kinds = {AllLiveRoomFragment.class, MallFragment.class, TopicFragment.class, MeFragment.class, HomeFragment.class};
        // null means the Me tab hides the title bar rlRoot instead of showing a title.
        String[] titles = {"直播", "商城", "话题", null, "健康长老"};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            idleFor(0);
            for (int tag = 0; tag < 5; tag++) {
                Fragment f = home.getSupportFragmentManager().findFragmentByTag("" + tag);
                if (tag == tags[i]) {
                    assertTrue(kinds[i].isInstance(f));
                    assertTrue(f.isAdded() && !f.isHidden());
                } else if (f != null) {
                    assertTrue(f.isHidden());
                }
            }
            if (titles[i] == null) {
                assertEquals(View.GONE, home.findViewById(R.id.rlRoot).getVisibility());
            } else {
                assertEquals(View.VISIBLE, home.findViewById(R.id.rlRoot).getVisibility());
                assertEquals(titles[i], text(home, R.id.tv_title));
            }
        }
    }

    @Test
    public void job12_aBannerOfLinkType0OpensTheActivityList() {
        HomeActivity home = loginWithCode("100002");
        ViewPager banners = (ViewPager) ((MZBannerView) home.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> banners.getAdapter() != null && banners.getChildCount() == 2);
        tap(banners.getChildAt(1));
        // peekNextStartedActivity leaves the queue intact, so a null here means banner 1 started
        // nothing.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        tap(banners.getChildAt(0));
        BannerActivityList list = next(BannerActivityList.class);
        assertEquals("活动列表", text(list, R.id.tv_title));
        RecyclerView rv = list.findViewById(R.id.recyclerActivityList);
        waitData(rv, 3);
        assertTrue(texts(row(rv, 0, 1920)).contains("书法交流会"));
        assertTrue(texts(row(rv, 2, 1920)).contains("重阳登山会"));
    }

    @Test
    public void job13_theRecommendedGridPagesOnScrollAndReloadsOnPull() throws Exception {
        HomeActivity home = loginWithCode("100002");
        RecyclerView rv = homeGrid(home);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitUntil(() -> adapter.getHeaderLayoutCount() == 1);
        // Row 1 is the first video because the header holds position 0.
        assertTrue(texts(row(rv, 1, 600)).contains("秋季养胃粥"));
        assertTrue(texts(row(rv, 2, 600)).contains("八段锦入门"));
        rv.scrollToPosition(adapter.getItemCount() - 1);
        // Laying out the last position lets the adapter's load-more fire. The second page brings
        // the data to 12, so row 12 (the header plus 12 videos) is the newest one.
        row(rv, adapter.getItemCount() - 1, 600);
        waitData(rv, 12);
        assertTrue(texts(row(rv, 12, 600)).contains("豫剧·花木兰"));
        SwipeRefreshLayout srl = home.findViewById(R.id.srl_content);
        for (int i = 0; i < 2; i++) {
            pullToRefresh(srl);
            waitData(rv, 10);
            waitUntil(() -> !srl.isRefreshing());
            // After each pull the list is back to the first 10 rows and the header still holds one
            // child, so a reload does not stack a second channel view.
            assertEquals(1, adapter.getHeaderLayout().getChildCount());
        }
    }

    @Test
    public void job14_theChannelHeaderPlaysAtTheLivePosition() {
        // 28800000 ms is 8 h. The finally block clears the property so later tests do not see it.
        System.setProperty("healthyelders.videoDurationMs", "28800000");
        try {
            HomeActivity home = loginWithCode("100002");
            RecyclerView rv = homeGrid(home);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
            waitUntil(() -> adapter.getHeaderLayoutCount() == 1);
            FrameLayout player = adapter.getHeaderLayout().findViewById(R.id.player_container);
            tap(player);
            VideoView<?> video = (VideoView<?>) player.getChildAt(0);
            assertTrue(video.isPlaying());
            // channel 1 stops in 6 h, so a 8 h programme is 2 h in
            long pos = video.getCurrentPosition();
            // 7_200_000 ms is the 2 h from the comment above, and the position may be off by less
            // than 10 s.
            assertTrue("position " + pos, Math.abs(pos - 7_200_000L) < 10_000);
        } finally {
            System.clearProperty("healthyelders.videoDurationMs");
        }
    }

    @Test
    public void job15_aMenuItemListsItsVideosBySubType() {
        HomeActivity home = loginWithCode("100002");
        LinearLayout menu = home.findViewById(R.id.ll_menu);
        waitUntil(() -> menu.getChildCount() == 3);
        assertEquals(List.of("养生保健", "戏曲文艺", "交友天地"), texts(menu));
        tap(menu.getChildAt(2));
        // getNextStartedActivity removes that intent from the queue, so the next() below sees the
        // VideoListActivity started by item 0.
        assertEquals(FriendMatchActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        tap(menu.getChildAt(0));
        VideoListActivity list = next(VideoListActivity.class);
        assertEquals("养生保健", text(list, R.id.tv_title));
        RecyclerView filter = list.findViewById(R.id.rv_filter);
        RecyclerView videos = list.findViewById(R.id.rv_content);
        waitData(filter, 2);
        waitData(videos, 2);
        assertTrue(texts(row(videos, 1, 1920)).contains("降血压的家常菜"));
        // Laying the rows out asks for page 2; the app lets a late page overwrite a new filter's list, so let it end first.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) videos.getAdapter()).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // Selecting filter row 1 replaces the list with 6 videos.
        tap(row(filter, 1, 200));
        waitData(videos, 6);
        assertTrue(texts(row(videos, 0, 1920)).contains("八段锦入门"));
        click(list, R.id.tv_search);
        assertEquals("搜索内容不能为空", lastToast());
        // An empty search only toasts and starts nothing.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void job16_searchFindsRecommendedVideosByTitle() {
        HomeActivity home = loginWithCode("100002");
        homeGrid(home);
        click(home, R.id.tv_search);
        assertEquals("搜索内容不能为空", lastToast());
        assertNull(shadowOf(app()).peekNextStartedActivity());
        ((EditText) home.findViewById(R.id.et_search)).setText("京剧");
        // With text entered, the same tap opens the results screen.
        click(home, R.id.tv_search);
        VideoSearchResultActivity result = next(VideoSearchResultActivity.class);
        assertEquals("搜索结果", text(result, R.id.tv_title));
        RecyclerView rv = result.findViewById(R.id.recyclerVideoSearch);
        waitData(rv, 2);
        assertTrue(texts(row(rv, 0, 1920)).contains("京剧选段·空城计"));
        assertTrue(texts(row(rv, 1, 1920)).contains("京剧选段·贵妃醉酒"));
    }

    @Test
    public void job17_anActivityRowOpensItsDetail() {
        ActivityDetailActivity detail = openActivity(1);
        assertEquals("社区健康义诊", text(detail, R.id.tvTitle));
        assertEquals("活动地址：社区服务中心", text(detail, R.id.tvLocation));
        assertTrue(text(detail, R.id.tvStartTime).startsWith("开始时间："));
        assertEquals("报名参加", text(detail, R.id.tvSubmitJoin));
        assertTrue(detail.findViewById(R.id.tvSubmitJoin).isEnabled());
    }

    @Test
    public void job18_signingUpTurnsTheButtonToJoined() {
        ActivityDetailActivity detail = openActivity(1);
        expectToast("报名成功", () -> click(detail, R.id.tvSubmitJoin));
        waitUntil(() -> "已报名".equals(text(detail, R.id.tvSubmitJoin)));
        // Once joined, the button is disabled as well as relabelled.
        assertFalse(detail.findViewById(R.id.tvSubmitJoin).isEnabled());
    }

    @Test
    public void anActivityAlreadyJoinedShowsJoinedAndDisabled() {
        // Row 0 is an activity the user has already joined in the server data.
        ActivityDetailActivity detail = openActivity(0);
        assertEquals("书法交流会", text(detail, R.id.tvTitle));
        assertEquals("已报名", text(detail, R.id.tvSubmitJoin));
        assertFalse(detail.findViewById(R.id.tvSubmitJoin).isEnabled());
    }

    // ---------------------------------------------------------------- the player

    @Test
    public void job19_thePlayerPagesOnAtTheLastVideo() {
        TikTokActivity t = openPlayer();
        ViewPager vvp = t.findViewById(R.id.vvp);
        assertEquals(10, vvp.getAdapter().getCount());
        assertEquals("秋季养胃粥", pageText(t, R.id.tv_title));
        VideoView<?> video = (VideoView<?>) ((ViewGroup) page(t).findViewById(R.id.container)).getChildAt(0);
        waitUntil(video::isPlaying);
        // This jumps straight to the last of the 10 items without smooth scrolling, and reaching
        // it loads the next page.
        vvp.setCurrentItem(9, false);
        waitUntil(() -> "黄梅戏·天仙配".equals(pageText(t, R.id.tv_title)));
        waitUntil(() -> vvp.getAdapter().getCount() == 12);
        // The same VideoView instance moves into the new page's container and keeps playing rather
        // than being recreated.
        assertSame(video, ((ViewGroup) page(t).findViewById(R.id.container)).getChildAt(0));
        assertTrue(video.isPlaying());
        vvp.setCurrentItem(11);
        waitUntil(() -> "豫剧·花木兰".equals(pageText(t, R.id.tv_title)));
    }

    @Test
    public void job20_likeThenUnlikeCountsUpAndDown() {
        TikTokActivity t = openPlayer();
        // The like count starts at 12 from the server data, goes up by one, then comes back down
        // by one.
        assertEquals("12", pageText(t, R.id.tv_like));
        tapOnPage(t, R.id.tv_like);
        waitUntil(() -> "13".equals(pageText(t, R.id.tv_like)));
        tapOnPage(t, R.id.tv_like);
        waitUntil(() -> "12".equals(pageText(t, R.id.tv_like)));
    }

    @Test
    public void job21_collectThenUncollect() {
        TikTokActivity t = openPlayer();
        expectToast("收藏成功", () -> tapOnPage(t, R.id.tv_favor));
        expectToast("取消收藏成功", () -> tapOnPage(t, R.id.tv_favor));
    }

    @Test
    public void job22_readAndPostComments() {
        TikTokActivity t = openPlayer();
        assertEquals("2", pageText(t, R.id.tv_msg));
        tapOnPage(t, R.id.tv_msg);
        // The comment popup is its own window, so it is found as the top window view, not inside
        // the activity.
        View pop = topWindow();
        RecyclerView rv = pop.findViewById(R.id.rv_comment);
        waitData(rv, 2);
        assertEquals("评论（2）", text(pop, R.id.tv_comment_count));
        assertTrue(texts(row(rv, 0, 600)).contains("小米南瓜粥也不错"));
        tap(pop.findViewById(R.id.tv_send));
        // Sending with an empty field toasts instead of posting.
        assertEquals("请输入评论内容", lastToast());
        ((EditText) pop.findViewById(R.id.et_comment)).setText("明天试试");
        tap(pop.findViewById(R.id.tv_send));
        waitData(rv, 3);
        assertEquals("评论（3）", text(pop, R.id.tv_comment_count));
        assertEquals("", text(pop, R.id.et_comment));
        // The new comment appears first, at row 0, and the count on the player page follows.
        assertTrue(texts(row(rv, 0, 600)).contains("明天试试"));
        waitUntil(() -> "3".equals(pageText(t, R.id.tv_msg)));
    }

    @Test
    public void job23_downloadSavesTheVideoWithProgress() {
        TikTokActivity t = openPlayer();
        tapOnPage(t, R.id.tv_save);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownLoadProgressDialog);
        // String.valueOf turns a null lastToast into "null", so the wait does not throw before any
        // toast exists. The toast ends with the saved file's path.
        waitUntil(() -> String.valueOf(lastToast()).startsWith("视频已下载至："));
        File file = new File(lastToast().substring("视频已下载至：".length()));
        assertEquals("v1.mp4", file.getName());
        assertTrue(file.length() > 0);
        // The dialog's last text shows 100%, and the dialog is no longer showing.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("正在下载 100%"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void job24_shareToWeChat() {
        TikTokActivity t = openPlayer();
        // Before installWeChat, the share tap only toasts that WeChat is not installed.
        expectToast("您未安装微信", () -> tapOnPage(t, R.id.tv_share));

        List<BaseReq> sent = installWeChat();
        tapOnPage(t, R.id.tv_share);
        waitUntil(() -> sent.size() == 1);
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals("秋季养胃粥", req.message.title);
        // The shared link is built on the test server's base URL.
        assertEquals(server.baseUrl() + "h5/share.html?type=2&id=1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void job25_collectedVideosShowUnderMyCollections() {
        HomeActivity home = loginWithCode("100002");
        TikTokActivity t = openPlayer(home);
        expectToast("收藏成功", () -> tapOnPage(t, R.id.tv_favor));
        ((ViewPager) t.findViewById(R.id.vvp)).setCurrentItem(1);
        waitUntil(() -> "八段锦入门".equals(pageText(t, R.id.tv_title)));
        expectToast("收藏成功", () -> tapOnPage(t, R.id.tv_favor));
        // Closing the player returns to home, whose Me tab holds the collections entry ll_sc.
        t.finish();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_me);
        idleFor(0);
        click(home, R.id.ll_sc);
        MyCollectionListActivity mine = next(MyCollectionListActivity.class);
        click(mine, R.id.radioVideo);
        VideoCollectionListFragment f = null;
        // The loop keeps the last VideoCollectionListFragment it finds; the test expects exactly
        // one.
        for (Fragment x : mine.getSupportFragmentManager().getFragments()) if (x instanceof VideoCollectionListFragment) f = (VideoCollectionListFragment) x;
        RecyclerView rv = f.getView().findViewById(R.id.rv_content);
        waitData(rv, 2);
        // The video collected second, 八段锦入门, is listed first, so collections run newest first.
        assertTrue(texts(row(rv, 0, 1920)).contains("八段锦入门"));
        assertTrue(texts(row(rv, 1, 1920)).contains("秋季养胃粥"));
    }

    // A category with no sub-types opens its video list empty.
    @Test
    public void aCategoryWithoutSubTypesOpensAnEmptyList() {
        // This runs before login, so the menu built at login already reflects the changed
        // videoTypes entry for id 2.
        api("dev/put?table=videoTypes&key=videoTypeId&id=2&field=videoTypeId&json=3");
        HomeActivity home = loginWithCode("100002");
        LinearLayout menu = home.findViewById(R.id.ll_menu);
        waitUntil(() -> menu.getChildCount() == 3);
        tap(menu.getChildAt(1));
        VideoListActivity empty = next(VideoListActivity.class);
        // The activity-scoped provider returns the screen's own VideoListViewModel, and a non-null
        // type list there means loading has finished.
        VideoListViewModel vm = new ViewModelProvider(empty, ViewModelProvider.AndroidViewModelFactory.getInstance(app())).get(VideoListViewModel.class);
        waitUntil(() -> vm.videoTypeList.getValue() != null);
        assertTrue(data(empty.findViewById(R.id.rv_content)).isEmpty());
    }

    // Comments: a failed load-more ends the footer, and the next pull asks for the failed page again
    @Test
    public void commentsLoadMoreEndsOnErrorAndRetriesThePage() {
        // Nine extra comments on video 1 make 11 with the 2 already there, so the first page of 10
        // leaves one for the next page.
        for (int i = 0; i < 9; i++) api(1003, "POST", "app/video/comment", "videoId=1&content=" + i);
        TikTokActivity t = openPlayer();
        tapOnPage(t, R.id.tv_msg);
        View pop = topWindow();
        RecyclerView rv = pop.findViewById(R.id.rv_comment);
        waitData(rv, 10);
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = pop.findViewById(R.id.refreshLayout);
        server.down("app/video/comment/list");
        more.autoLoadMore();
        // The failed load-more must still end the loading state.
        waitUntil(() -> !more.isLoading());
        server.up("app/video/comment/list");
        more.autoLoadMore();
        // 11 rows means the retry asked for the same second page, not a third.
        waitData(rv, 11);
        assertEquals("评论（11）", text(pop, R.id.tv_comment_count));
    }

    // 视频列表: a failed type list and a failed refresh show the error, and the refresh spinner stops
    @Test
    public void videoListShowsServerErrors() throws Exception {
        HomeActivity home = loginWithCode("100002");
        homeGrid(home);
        LinearLayout menu = home.findViewById(R.id.ll_menu);
        waitUntil(() -> menu.getChildCount() == 3);
        // With both endpoints down, opening the list and then a pull each show one toast whose
        // text starts with HTTP 500, two in all.
        server.down("app/videotype", "app/video/list");
        int toasts = ShadowToast.shownToastCount();
        tap(menu.getChildAt(0));
        VideoListActivity list = next(VideoListActivity.class);
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertTrue(lastToast(), lastToast().startsWith("HTTP 500"));
        SwipeRefreshLayout srl = list.findViewById(R.id.srl_content);
        pullToRefresh(srl);
        waitUntil(() -> !srl.isRefreshing());
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertTrue(lastToast(), lastToast().startsWith("HTTP 500"));
    }


    // home: failing banner and menu requests close the dialog and say why; a failing page or pull ends its spinner
    @Test
    public void homeSaysWhyItsRequestsFailAndEndsThePageAndThePull() throws Exception {
        server.down("app/banner/list", "app/videotype");
        // A one-element array lets the lambda store the activity, since a captured local must be
        // effectively final.
        HomeActivity[] home = new HomeActivity[1];
        failureShown(() -> home[0] = loginWithCode("100002"));
        RecyclerView rv = homeGrid(home[0]);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        server.down("app/video/list", "app/channel/list");
        rv.scrollToPosition(adapter.getItemCount() - 1);
        row(rv, adapter.getItemCount() - 1, 600);
        // A failed next page must still end the load-more footer.
        waitUntil(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        SwipeRefreshLayout srl = home[0].findViewById(R.id.srl_content);
        pullToRefresh(srl);
        waitUntil(() -> !srl.isRefreshing());
        // The failed pull keeps the 10 rows already shown and leaves home open.
        assertEquals(10, data(rv).size());
        assertFalse(home[0].isFinishing());
    }
}
