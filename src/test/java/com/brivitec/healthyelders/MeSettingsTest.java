/*
 * Robolectric tests drive the Me tab of the home screen and every screen it opens, checking
 * visible text, row counts, started intents, dialogs and server state. Each test logs in with a
 * short code, switches the bottom navigation to the Me item, then taps views and asserts on what
 * appears. Server state is often seeded through api calls before the first screen opens, so the
 * lists start with known rows. The helpers lay out RecyclerViews at a fixed size so their rows can
 * be read, walk view trees to find NumberPickers or a label, and press dialog buttons. The main
 * looper is idled after each tap so posted work has run before anything is asserted.
 */
package com.brivitec.healthyelders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitec.healthyelders.activity.AboutUsActivity;
import com.brivitec.healthyelders.activity.AddRemindActivity;
import com.brivitec.healthyelders.activity.ChatActivity;
import com.brivitec.healthyelders.activity.FriendInfoActivity;
import com.brivitec.healthyelders.activity.HomeActivity;
import com.brivitec.healthyelders.activity.LifeRemindActivity;
import com.brivitec.healthyelders.activity.MessageActivity;
import com.brivitec.healthyelders.activity.MyActivityListActivity;
import com.brivitec.healthyelders.activity.MyFollowListActivity;
import com.brivitec.healthyelders.activity.MyInfoActivity;
import com.brivitec.healthyelders.activity.MyTalentActivity;
import com.brivitec.healthyelders.activity.SelectLoginActivity;
import com.brivitec.healthyelders.activity.SettingActivity;
import com.brivitec.healthyelders.activity.SuggestActivity;
import com.brivitec.healthyelders.activity.SupplyFriendActivity;
import com.brivitec.healthyelders.activity.healtytest.HealthRecordActivity;
import com.brivitec.healthyelders.activity.healtytest.HealthResultActivity;
import com.brivitec.healthyelders.activity.healtytest.HealthTestActivity;
import com.brivitec.healthyelders.activity.healtytest.HealthTestStartActivity;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Jobs 65-80 and 90-95: the Me tab, profile, follow lists, activities, messages, invite, talents, health tests, reminders, settings. */
public class MeSettingsTest extends JobTestBase {

    // ------------------------------------------------------------------ helpers

    private static HomeActivity meTab(String shortCode) {
        // Selecting the Me item only queues the fragment switch, so the looper is idled; until
        // then the Me fragment may not be attached and me() would throw.
        HomeActivity home = loginWithCode(shortCode);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_me);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Clicks the id on the given activity and returns the next started screen of the expected
     * type. A HomeActivity argument picks the overload below instead, which looks only inside the
     * Me fragment's view.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return next(screen);
    }

    /** The Me tab's own view (other tabs hold views with the same ids). */
    private static View me(HomeActivity home) {
        // Returns the view of the first attached MeFragment. The AssertionError is hit when the Me
        // item was never selected or the looper was not idled after selecting it.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof com.brivitec.healthyelders.fragment.MeFragment) return f.getView();
        throw new AssertionError("no Me tab");
    }

    /**
     * Overload resolution picks this one whenever the static type is HomeActivity, so the id is
     * looked up under the Me fragment and not at the first match among the other tabs.
     */
    private static <T extends Activity> T open(HomeActivity home, int id, Class<T> screen) {
        tap(me(home).findViewById(id));
        return next(screen);
    }

    /**
     * Reads a TextView inside the Me fragment only; the Activity overload below searches the whole
     * window.
     */
    private static String text(HomeActivity home, int id) {
        return ((TextView) me(home).findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView binds view holders only during layout, so without this
     * findViewHolderForAdapterPosition returns null. Rows that fall past the 1920 pixel height
     * still have no holder.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static List<?> data(RecyclerView rv) {
        // A null adapter counts as an empty list, so waits that start before the screen sets its
        // adapter read size 0 instead of failing; any adapter is assumed to be a BaseQuickAdapter.
        return rv.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The list once it holds n rows (after the app's own requests). */
    private static RecyclerView rows(Activity a, int id, int n) {
        RecyclerView rv = a.findViewById(id);
        waitUntil(() -> data(rv).size() == n);
        layout(rv);
        return rv;
    }

    /**
     * Lays the list out again so rows changed since the last layout are bound; a childId of 0
     * returns the whole item view instead of a child.
     */
    private static View row(RecyclerView rv, int pos, int childId) {
        layout(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        return childId == 0 ? h.itemView : h.itemView.findViewById(childId);
    }

    private static String rowText(RecyclerView rv, int pos, int childId) {
        return ((TextView) row(rv, pos, childId)).getText().toString();
    }

    /**
     * Idling after performClick lets handlers posted by the click, such as dialogs or list
     * reloads, run before the caller asserts.
     */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts to the androidx AlertDialog, so it fits only confirmation dialogs built with that
     * class; the message must match exactly before the positive button is pressed.
     */
    private static void confirm(String message) {
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks the given rows in the latest picker dialog (NumberPickers in order) and presses 确定. */
    private static void pick(int... values) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(d.getWindow().getDecorView(), pickers);
        for (int i = 0; i < values.length; i++) pickers.get(i).setValue(values[i]);
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Depth-first walk; once a NumberPicker is found its own children are not searched, so inner
     * widgets of a picker are never collected.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Returns the first TextView, depth-first, whose whole text equals s, or null when none
     * matches; a partial match does not count.
     */
    private static View byText(View root, String s) {
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View f = byText(((ViewGroup) root).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the settings row labelled s (the bound row around the label). */
    private static void tapRow(Activity a, String s) {
        // Only one level up is tried: if the label has no listener its direct parent is tapped. A
        // label that is not on screen gives null here and the call fails with a
        // NullPointerException.
        View label = byText(a.getWindow().getDecorView(), s);
        tap(label.hasOnClickListeners() ? label : (View) label.getParent());
    }

    // ------------------------------------------------------------------ 65 Me tab

    @Test
    public void meTabShowsProfileAndCounts() throws Exception {
        // A collection is posted for user 1002 before the tab opens, which is where the collection
        // count of 1 comes from.
        api(1002, "POST", "app/topic/collection/1");
        HomeActivity home = meTab("100002");
        // All four values are waited on together because the name and the counts arrive from
        // separate requests in no fixed order.
        waitUntil(() -> "李阿姨".equals(text(home, R.id.tv_name)) && "1".equals(text(home, R.id.tv_sc_count))
                && "2".equals(text(home, R.id.tv_gz_count)) && "1".equals(text(home, R.id.tv_fs_count)));
        assertEquals("100002", text(home, R.id.tv_code));
    }

    // ------------------------------------------------------------------ 66, 67 profile

    @Test
    public void editProfileSavesAndShowsIt() {
        HomeActivity home = meTab("100002");
        MyInfoActivity info = open(home, R.id.tv_name, MyInfoActivity.class);
        waitUntil(() -> "李阿姨".equals(text(info, R.id.et_name)));
        assertTrue(((CheckBox) info.findViewById(R.id.cb_1)).isChecked());
        // Clears earlier dialogs so the null check below proves that tapping the city field
        // outside edit mode opens no picker.
        ShadowAlertDialog.reset();
        click(info, R.id.tv_city);
        assertNull("no picker before edit", ShadowAlertDialog.getLatestAlertDialog());
        // The first press of tv_edit enters edit mode: its label changes and the name becomes
        // focusable, while a mobile number that is already stored stays locked.
        click(info, R.id.tv_edit);
        assertEquals("保存", text(info, R.id.tv_edit));
        assertTrue(info.findViewById(R.id.et_name).isFocusable());
        assertFalse("a stored mobile stays read-only", info.findViewById(R.id.et_phone).isFocusable());
        ((EditText) info.findViewById(R.id.et_name)).setText("李阿姨二 ");
        click(info, R.id.rb_nan);
        click(info, R.id.tv_city);
        // Picks the first entry on each of the three city pickers; the field then shows three
        // parts separated by spaces.
        pick(0, 0, 0);
        String city = text(info, R.id.tv_city);
        assertEquals(3, city.split(" ").length);
        click(info, R.id.tv_date);
        // Confirming the date picker untouched gives today, formatted with yyyy-MM-dd exactly as
        // the app shows it.
        pick();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, text(info, R.id.tv_date));
        click(info, R.id.cb_3);
        click(info, R.id.cb_ah_4);
        // The second press of tv_edit saves; the screen finishes on success and shows the success
        // toast.
        click(info, R.id.tv_edit);
        waitUntil(info::isFinishing);
        assertEquals("修改成功", lastToast());

        // Reopening reads everything back from the server, so the checks below prove the save and
        // not screen state. The name was typed with a trailing space and comes back without it,
        // and cb_1, checked before editing, stays checked alongside the two new boxes.
        MyInfoActivity again = open(home, R.id.tv_name, MyInfoActivity.class);
        waitUntil(() -> "李阿姨二".equals(text(again, R.id.et_name)));
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rb_nan)).isChecked());
        assertEquals(city, text(again, R.id.tv_city));
        assertEquals(today, text(again, R.id.tv_date));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_1)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_3)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_ah_4)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_2)).isChecked());
    }

    @Test
    public void pickedAvatarIsUploadedAndShown() throws Exception {
        HomeActivity home = meTab("100002");
        MyInfoActivity info = open(home, R.id.riv_photo, MyInfoActivity.class);
        waitUntil(() -> "李阿姨".equals(text(info, R.id.et_name)));
        // Outside edit mode the photo tap must start nothing.
        click(info, R.id.qiv_photo);
        assertNull("no gallery before edit", shadowOf(app()).peekNextStartedActivity());
        click(info, R.id.tv_edit);
        // Camera is denied, and the permission result is then handed straight to the RxPermissions
        // fragment with storage granted and camera denied, which produces the refusal toast.
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        click(info, R.id.qiv_photo);
        info.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("访问权限已拒绝", lastToast());
        // The permission request itself shows up as a started activity with
        // ACTION_REQUEST_PERMISSIONS; taking it here leaves the queue empty for the no-gallery
        // check.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app()).getNextStartedActivity().getAction());
        assertNull("no gallery", shadowOf(app()).peekNextStartedActivity());
        // With camera granted the same tap opens the gallery for a result, and its request code
        // must be 188 for the reply below to be matched.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(info, R.id.qiv_photo);
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);

        // A real 4x4 PNG is written so the upload has a file to send; the LocalMedia is marked as
        // compressed with that same file as its compressed path.
        File png = new File(info.getFilesDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getAbsolutePath());
        media.setMimeType("image/png");
        media.setCompressed(true);
        media.setCompressPath(png.getAbsolutePath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picker reply is built with PictureSelector.putIntentResult and delivered under the
        // gallery's own intent, just as a real gallery result would arrive.
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        waitUntil(() -> "上传成功".equals(lastToast()));

        click(info, R.id.tv_edit);
        waitUntil(info::isFinishing);
        // After saving, the profile fetched as user 1002 must hold a URL under the test server's
        // files/ path, which shows the uploaded image was stored on the account.
        String profile = api(1002, "GET", "app/mine/userInfo");
        assertTrue(profile, profile.contains(server.baseUrl() + "files/"));
        MyInfoActivity again = open(home, R.id.riv_photo, MyInfoActivity.class);
        ImageView photo = again.findViewById(R.id.qiv_photo);
        // The reopened screen loads that avatar; a BitmapDrawable appearing means the image was
        // fetched and decoded.
        waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable);
    }

    // ------------------------------------------------------------------ 68 follow / fans

    @Test
    public void followAndFansListsUnfollowProfileAndChat() throws Exception {
        // This request as user 1004 is sent first so that 1002's fans list holds two rows.
        api(1004, "POST", "app/user/follow/1/1002");
        HomeActivity home = meTab("100002");
        MyFollowListActivity follow = open(home, R.id.ll_gz, MyFollowListActivity.class);
        assertEquals("我的关注", text(follow, R.id.tv_title));
        RecyclerView rv = rows(follow, R.id.rv_content, 2);
        assertNotNull(byText(row(rv, 0, 0), "张大爷"));
        // The unfollow button shows in the follow list; the fans list at the end of the test hides
        // it.
        assertEquals(View.VISIBLE, row(rv, 0, R.id.tv_cancel).getVisibility());

        // Tapping an avatar opens the friend's profile with the user id as a String extra, while
        // tapping the row body opens a chat with the nickname extra.
        tap(row(rv, 0, R.id.iv_avatar));
        Intent profile = shadowOf(app()).getNextStartedActivity();
        assertEquals(FriendInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1003", profile.getStringExtra("userId"));
        tap(row(rv, 1, R.id.ll_item));
        ChatActivity chat = next(ChatActivity.class);
        assertEquals("王老师", chat.getIntent().getStringExtra("nickName"));

        // Unfollowing the first row shrinks the list to one row, and the former second row moves
        // up to position 0.
        tap(row(rv, 0, R.id.tv_cancel));
        rows(follow, R.id.rv_content, 1);
        assertNotNull(byText(row(rv, 0, 0), "王老师"));

        // The fans tab reuses the same activity and RecyclerView; only the title and the data
        // change.
        click(follow, R.id.tv_fs);
        assertEquals("我的粉丝", text(follow, R.id.tv_title));
        rows(follow, R.id.rv_content, 2);
        assertNotNull(byText(row(rv, 0, 0), "赵大姐"));
        assertNotNull(byText(row(rv, 1, 0), "张大爷"));
        assertEquals(View.GONE, row(rv, 0, R.id.tv_cancel).getVisibility());
    }

    // ------------------------------------------------------------------ 69 my activities

    @Test
    public void myActivitiesByStatusAndCancelSignUp() throws Exception {
        // The dev endpoint creates an activity and returns JSON whose result.activityId is read,
        // so that user 1002 can sign up for it; with the existing sign-up the ongoing list then
        // holds two rows.
        String added = api(1002, "POST", "dev/activity?name=%E5%A4%AA%E6%9E%81%E6%99%A8%E7%BB%83&days=3");
        String id = new com.google.gson.JsonParser().parse(added).getAsJsonObject().getAsJsonObject("result").get("activityId").getAsString();
        api(1002, "POST", "app/activity/participate/" + id);
        HomeActivity home = meTab("100002");
        MyActivityListActivity acts = open(home, R.id.ll_join_activity, MyActivityListActivity.class);
        RecyclerView rv = rows(acts, R.id.recyclerActivityList, 2);
        assertEquals(View.VISIBLE, row(rv, 0, R.id.tvCancelSign).getVisibility());
        String first = rowText(rv, 0, R.id.tvActivityTitle);
        tap(row(rv, 0, R.id.tvCancelSign));
        // The check idles for 100 on each pass before counting, giving the cancel request and the
        // reload time to finish.
        waitUntil(() -> { idleFor(100); return data(rv).size() == 1; });
        // The remaining row must be a different activity, so the cancelled sign-up is the one that
        // left the list.
        assertFalse(first.equals(rowText(rv, 0, R.id.tvActivityTitle)));

        // The ended tab lists only the finished activity, and finished activities show no cancel
        // button.
        click(acts, R.id.radioAlreadyEnd);
        waitUntil(() -> data(rv).size() == 1 && "重阳登山会".equals(rowText(rv, 0, R.id.tvActivityTitle)));
        assertEquals(View.GONE, row(rv, 0, R.id.tvCancelSign).getVisibility());
    }

    // ------------------------------------------------------------------ 70 messages, 71 invite

    @Test
    public void platformMessagesAreListed() {
        HomeActivity home = meTab("100002");
        MessageActivity msgs = open(home, R.id.ll_my_msg, MessageActivity.class);
        // Two platform messages are expected, in the order the server returns them.
        RecyclerView rv = rows(msgs, R.id.recycler, 2);
        assertEquals("社区健康义诊开始报名啦。", rowText(rv, 0, R.id.tv_message_content));
        assertEquals("欢迎使用，祝您身体健康！", rowText(rv, 1, R.id.tv_message_content));
    }

    @Test
    public void inviteScreenShowsTheQrCode() throws Exception {
        SupplyFriendActivity invite = open(meTab("100002"), R.id.ll_yqhy, SupplyFriendActivity.class);
        // The decoded QR text equals the short code used to log in.
        assertEquals("100002", qrText(invite));
        click(invite, R.id.iv_back);
        assertTrue(invite.isFinishing());
        // Stored preferences are cleared before logging in with a second code, whose QR must then
        // carry that second code.
        SPUtils.getInstance().clear();
        assertEquals("100003", qrText(open(meTab("100003"), R.id.ll_yqhy, SupplyFriendActivity.class)));
    }

    /** The text of the QR code the invite screen shows, read with ZXing. */
    private static String qrText(SupplyFriendActivity invite) throws Exception {
        // Waits for the QR bitmap, copies its ARGB pixels into a luminance source, binarizes it
        // and decodes it with QRCodeReader; decode throws when no code is found, which fails the
        // test.
        ImageView qr = invite.findViewById(R.id.iv_qr_code);
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    // ------------------------------------------------------------------ 72, 73 talents

    @Test
    public void talentsAreListedAndDeletedInManageMode() {
        HomeActivity home = meTab("100002");
        MyTalentActivity talents = open(home, R.id.ll_cyzs, MyTalentActivity.class);
        RecyclerView rv = rows(talents, R.id.recycler, 2);
        // Outside manage mode the right button reads 管理 and each row's delete button is hidden.
        assertEquals("管理", text(talents, R.id.tvRight));
        assertEquals("老歌新唱", rowText(rv, 0, R.id.tv_name));
        assertEquals("点赞：3", rowText(rv, 0, R.id.tv_count));
        assertEquals(View.GONE, row(rv, 0, R.id.tv_del).getVisibility());
        // Entering manage mode hides the record button and shows the delete buttons on the rows.
        tap(talents.findViewById(R.id.rlRight));
        assertEquals(View.GONE, talents.findViewById(R.id.rl_record_video).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 0, R.id.tv_del).getVisibility());
        tap(row(rv, 0, R.id.tv_del));
        // Deleting asks for confirmation first; after confirming, the list reloads to one row, and
        // the former second talent now sits at position 0.
        confirm("确定删除当前才艺吗？");
        rows(talents, R.id.recycler, 1);
        assertEquals("民族舞", rowText(rv, 0, R.id.tv_name));
    }

    @Test
    public void recordedTalentIsListed() {
        HomeActivity home = meTab("100002");
        MyTalentActivity talents = open(home, R.id.ll_cyzs, MyTalentActivity.class);
        RecyclerView rv = rows(talents, R.id.recycler, 2);
        // The recorder finishes by itself; the talents list does not reload on return, so a
        // refresh is started by hand and the new talent then appears as the first of three rows.
        TCVideoRecordActivity recorder = open(talents, R.id.rl_record_video, TCVideoRecordActivity.class);
        waitUntil(recorder::isFinishing);
        ((SmartRefreshLayout) talents.findViewById(R.id.refreshLayout)).autoRefresh();
        rows(talents, R.id.recycler, 3);
        assertEquals("我的才艺", rowText(rv, 0, R.id.tv_name));
    }

    // ------------------------------------------------------------------ 74-77 health tests

    private static void answer(HealthTestStartActivity t, int question, int option) {
        // Each question row holds its own RecyclerView of options, which needs its own layout
        // before its option holders exist; a missing holder fails with a NullPointerException.
        RecyclerView q = t.findViewById(R.id.recycler);
        RecyclerView options = (RecyclerView) row(q, question, R.id.rv_answer);
        layout(options);
        tap(options.findViewHolderForAdapterPosition(option).itemView);
    }

    @Test
    public void listTakeATestAndSeeTheScore() {
        HomeActivity home = meTab("100002");
        HealthTestActivity tests = open(home, R.id.ll_test, HealthTestActivity.class);
        RecyclerView rv = rows(tests, R.id.recycler, 2);
        assertEquals("睡眠质量自测", rowText(rv, 0, R.id.tv_health));
        assertEquals("日常活动能力评估", rowText(rv, 1, R.id.tv_health));
        // Opens the second test, which has two questions.
        tap(row(rv, 1, 0));
        HealthTestStartActivity test = next(HealthTestStartActivity.class);
        RecyclerView q = rows(test, R.id.recycler, 2);
        assertEquals("1. 能否独立上下楼梯？", rowText(q, 0, R.id.tv_question_title));
        // Moving on without an answer is refused with a toast and the question stays the same.
        click(test, R.id.tv_next);
        assertEquals("请选择一个答案", lastToast());
        answer(test, 0, 0);
        click(test, R.id.tv_next);
        // On the last question the submit button appears; going back hides it, and going forward
        // shows it again.
        assertEquals(View.VISIBLE, test.findViewById(R.id.tv_submit).getVisibility());
        assertEquals("2. 能否独立购物？", rowText(q, 1, R.id.tv_question_title));
        click(test, R.id.tv_pre);
        assertEquals(View.GONE, test.findViewById(R.id.tv_submit).getVisibility());
        click(test, R.id.tv_next);
        assertEquals(View.VISIBLE, test.findViewById(R.id.tv_submit).getVisibility());
        // Submitting while the second question is unanswered is refused with the same toast.
        click(test, R.id.tv_submit);
        assertEquals("请选择一个答案", lastToast());
        answer(test, 1, 1);
        // Submitting closes the question screen and opens the result screen, which shows the score
        // and its band text.
        click(test, R.id.tv_submit);
        HealthResultActivity result = next(HealthResultActivity.class);
        assertTrue(test.isFinishing());
        assertEquals("3", text(result, R.id.tv_score));
        assertEquals("部分自理", text(result, R.id.tv_content));
    }

    @Test
    public void pastResultsAreListed() throws Exception {
        // Results for tests 1 and 2 are posted straight to the server before the list opens; the
        // one posted second is the one at row 0.
        api(1002, "POST", "app/evaluate/end/1?answers=101%3D1011%26102%3D1021%26103%3D1031");
        api(1002, "POST", "app/evaluate/end/2?answers=201%3D2013%26202%3D2023");
        HomeActivity home = meTab("100002");
        HealthTestActivity tests = open(home, R.id.ll_test, HealthTestActivity.class);
        // The right button on the test list opens the record of past results.
        click(tests, R.id.rlRight);
        HealthRecordActivity records = next(HealthRecordActivity.class);
        RecyclerView rv = rows(records, R.id.recycler, 2);
        assertEquals("日常活动能力评估", rowText(rv, 0, R.id.tv_health_name));
        assertEquals("0", rowText(rv, 0, R.id.tv_health_score));
        assertEquals("睡眠质量自测", rowText(rv, 1, R.id.tv_health_name));
        assertEquals("9", rowText(rv, 1, R.id.tv_health_score));
    }

    // ------------------------------------------------------------------ 78-80 reminders

    @Test
    public void remindersAreListedAndDeleted() {
        HomeActivity home = meTab("100002");
        LifeRemindActivity remind = open(home, R.id.ll_life, LifeRemindActivity.class);
        // The custom reminder shows its cycle name and time, while the daily one shows the daily
        // label and its time.
        RecyclerView rv = rows(remind, R.id.recycler, 2);
        assertEquals("复诊", rowText(rv, 0, R.id.tv_remind_title));
        assertEquals("自定义 09:30", rowText(rv, 0, R.id.tv_remind_date));
        assertEquals("每天 08:00", rowText(rv, 1, R.id.tv_remind_date));
        // Deleting asks for confirmation; once confirmed, the list reloads to one row.
        tap(row(rv, 0, R.id.tv_remind_del));
        confirm("确定删除当前提醒吗？");
        rows(remind, R.id.recycler, 1);
        assertEquals("吃降压药", rowText(rv, 0, R.id.tv_remind_title));
    }

    @Test
    public void addReminderChecksInputsThenSaves() throws Exception {
        HomeActivity home = meTab("100002");
        LifeRemindActivity remind = open(home, R.id.ll_life, LifeRemindActivity.class);
        RecyclerView rv = rows(remind, R.id.recycler, 2);
        click(remind, R.id.tv_add_remind);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(remind).getNextStartedActivityForResult();
        // Robolectric records the start for result without launching anything, so the add screen
        // is built from the recorded intent. The queue is then cleared so that later next() calls
        // cannot pick up this intent.
        AddRemindActivity add = Robolectric.buildActivity(AddRemindActivity.class, started.intent).setup().get();
        shadowOf(app()).clearNextStartedActivities();

        // The save checks run in order: name, cycle, then date (only for the custom cycle), then
        // time; each press below fixes one field and shows the next message.
        click(add, R.id.tv_save);
        assertEquals("请输入事项名称", lastToast());
        ((EditText) add.findViewById(R.id.et_remind_name)).setText("量血压");
        click(add, R.id.tv_save);
        assertEquals("请选择周期", lastToast());
        click(add, R.id.tv_select_week);
        // Entry 0 is the daily cycle, which hides the date row; entry 6 is the custom cycle, which
        // shows it and makes a date required.
        pick(0);
        assertEquals("每天", text(add, R.id.tv_select_week));
        assertEquals(View.GONE, add.findViewById(R.id.ll_select_date).getVisibility());
        click(add, R.id.tv_select_week);
        pick(6);
        assertEquals("自定义", text(add, R.id.tv_select_week));
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_select_date).getVisibility());
        click(add, R.id.tv_save);
        assertEquals("请选择日期", lastToast());
        click(add, R.id.tv_select_date);
        pick();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, text(add, R.id.tv_select_date));
        click(add, R.id.tv_save);
        assertEquals("请选择时间", lastToast());
        click(add, R.id.tv_select_time);
        // Hour 7 and minute 45 are shown zero-padded as 07:45.
        pick(7, 45);
        assertEquals("07:45", text(add, R.id.tv_select_time));
        click(add, R.id.tv_save);
        waitUntil(add::isFinishing);

        // The add screen's result is handed back to the list under the original intent; the list
        // then reloads to three rows with the new reminder first.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(remind).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        rows(remind, R.id.recycler, 3);
        assertEquals("量血压", rowText(rv, 0, R.id.tv_remind_title));
        assertEquals("自定义 07:45", rowText(rv, 0, R.id.tv_remind_date));
        // The server copy must carry today's date as the custom reminder's date.
        String list = api(1002, "GET", "app/life/remind/list/1/10");
        assertTrue(list, list.contains("\"remindDate\":\"" + today + "\""));
    }

    // ------------------------------------------------------------------ 90-95 settings

    @Test
    public void settingsCallServiceAboutUsAndFeedback() throws Exception {
        HomeActivity home = meTab("100002");
        SettingActivity setting = open(home, R.id.ll_setting, SettingActivity.class);
        // The customer service row starts a dial intent with a tel: URI and does not place the
        // call.
        click(setting, R.id.ll_lxkf);
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-55501234", dial.getData().toString());

        // These rows are found by their label text, since tapRow walks the whole window.
        tapRow(setting, "关于我们");
        AboutUsActivity about = next(AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title));

        tapRow(setting, "意见反馈");
        SuggestActivity suggest = next(SuggestActivity.class);
        // An empty submit is refused with a toast; with text filled in, the submit finishes the
        // screen.
        click(suggest, R.id.tv_submit);
        assertEquals("请填写反馈信息", lastToast());
        ((EditText) suggest.findViewById(R.id.et_content)).setText("字再大一点就好了");
        click(suggest, R.id.tv_submit);
        waitUntil(suggest::isFinishing);
    }

    @Test
    public void logoutReturnsToLoginAndClearsPushAlias() {
        HomeActivity home = meTab("100002");
        // After login the push alias is the user's id. Logging out finishes both the settings and
        // home screens and sets the alias and the stored token to empty strings.
        assertEquals("1002", JPushInterface.getAlias());
        SettingActivity setting = open(home, R.id.ll_setting, SettingActivity.class);
        tapRow(setting, "退出登录");
        next(SelectLoginActivity.class);
        assertTrue(setting.isFinishing());
        assertTrue(home.isFinishing());
        assertEquals("", JPushInterface.getAlias());
        assertEquals("", com.brivitec.healthyelders.app.Constant.getToken());
    }

    // An activity that began yesterday and ends late today shows as ongoing in the ongoing tab.
    @Test
    public void activityEndingLaterTodayShowsAsOngoing() {
        // Locale.US is used here; the end time is set to the last second of today, so the activity
        // is still running when the test runs.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String added = api(1002, "POST", "dev/activity?name=%E5%A4%AA%E6%9E%81%E6%99%A8%E7%BB%83&days=-1&endTime=" + today + "%2023:59:59");
        String id = new com.google.gson.JsonParser().parse(added).getAsJsonObject().getAsJsonObject("result").get("activityId").getAsString();
        api(1002, "POST", "app/activity/participate/" + id);
        MyActivityListActivity acts = open(meTab("100002"), R.id.ll_join_activity, MyActivityListActivity.class);
        RecyclerView rv = acts.findViewById(R.id.recyclerActivityList);
        waitUntil(() -> rv.getAdapter() != null); // the first tab's answer is in, so it can't replace the ongoing tab's
        // Switching to the ongoing tab must list the new activity with the ongoing status icon.
        click(acts, R.id.radioOngoing);
        waitUntil(() -> data(rv).size() == 1 && "太极晨练".equals(rowText(rv, 0, R.id.tvActivityTitle)));
        ImageView status = (ImageView) row(rv, 0, R.id.ivActivityStatus);
        assertEquals(View.VISIBLE, status.getVisibility());
        // The icon is identified by the resource id its drawable was created from.
        assertEquals(R.drawable.ic_activity_ongoing, shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    // A test of one question shows submit at once, so it can be finished.
    @Test
    public void aOneQuestionTestShowsSubmitAtOnce() throws Exception {
        // A questionnaire with one question is written as JSON into questionnaire 2; choosing
        // option A, which scores 2, must give a result score of 2.
        String one = "[{\"id\":201,\"stem\":\"Q\",\"scoreValue\":2,\"options\":[{\"id\":2011,\"qsValue\":\"A\",\"score\":2},{\"id\":2012,\"qsValue\":\"B\",\"score\":1}]}]";
        api("dev/put?table=questionnaires&key=id&id=2&field=questions&json=" + URLEncoder.encode(one, StandardCharsets.UTF_8));
        HomeActivity home = meTab("100002");
        HealthTestActivity tests = open(home, R.id.ll_test, HealthTestActivity.class);
        tap(row(rows(tests, R.id.recycler, 2), 1, 0));
        HealthTestStartActivity test = next(HealthTestStartActivity.class);
        // With a single question, that question is already the last one, so submit must be visible
        // before any answer is given.
        rows(test, R.id.recycler, 1);
        assertEquals(View.VISIBLE, test.findViewById(R.id.tv_submit).getVisibility());
        answer(test, 0, 0);
        click(test, R.id.tv_submit);
        assertEquals("2", text(next(HealthResultActivity.class), R.id.tv_score));
    }

    // Turning the phone recreates home; a logout after that opens the login screen once.
    @Test
    public void logoutAfterHomeIsRecreatedOpensLoginOnce() throws Exception {
        HomeActivity first = loginWithCode("100002");
        // Recreating replaces the activity instance, and the old reference no longer points at the
        // live screen.
        first.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowActivity keeps its controller in a private field; reading it by reflection yields
        // the controller, whose get() returns the recreated HomeActivity.
        Field controller = ShadowActivity.class.getDeclaredField("controller");
        controller.setAccessible(true);
        HomeActivity home = (HomeActivity) ((ActivityController<?>) controller.get(shadowOf(first))).get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_me);
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(open(home, R.id.ll_setting, SettingActivity.class), "退出登录");
        next(SelectLoginActivity.class);
        // Exactly one login screen is started: after taking it, nothing else is waiting in the
        // queue.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }


    // profile and follow lists: a failing request closes the dialog and says why; the list keeps its rows
    @Test
    public void profileAndFollowListsSayWhyTheirRequestsFail() throws Exception {
        api(1004, "POST", "app/user/follow/1/1002");
        HomeActivity home = meTab("100002");
        MyFollowListActivity follow = open(home, R.id.ll_gz, MyFollowListActivity.class);
        RecyclerView rv = rows(follow, R.id.rv_content, 2);
        // The four paths passed to server.down cover the profile, follow, follow list and fans
        // list requests; after this each action must show its failure.
        server.down("app/mine/userInfo", "app/user/follow", "app/mine/follow/list", "app/mine/fans/list");
        failureShown(() -> tap(row(rv, 0, R.id.tv_cancel)));
        // A failed unfollow leaves both rows in place.
        assertEquals(2, data(rv).size());
        failureShown(() -> click(follow, R.id.tv_fs));
        failureShown(() -> click(follow, R.id.tv_gz));
        tap(me(home).findViewById(R.id.tv_name));
        // The profile screen stays open even though its load fails.
        failureShown(() -> assertFalse(next(MyInfoActivity.class).isFinishing()));
    }
}
