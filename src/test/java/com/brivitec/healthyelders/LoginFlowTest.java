/*
 * Robolectric tests that drive the app's login screens as a user would: each test builds an
 * activity, clicks or types into its views, then checks which activity starts next, the last
 * toast, and the values kept in SPUtils. Replies come from BackendServer, from which a test also
 * reads back the SMS code it needs to finish a phone binding. Any JVM-wide state a test changes
 * (the healthyelders.phone system property, the default ProxySelector, the security manager) is
 * put back in a finally block, so a failing assertion cannot leak it into later tests. The WeChat
 * helpers need a login screen already open, and they run consent, the SDK request and the callback
 * intent in that order.
 */
package com.brivitec.healthyelders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brivitec.healthyelders.activity.BindPhoneActivity;
import com.brivitec.healthyelders.activity.CodeLoginActivity;
import com.brivitec.healthyelders.activity.HomeActivity;
import com.brivitec.healthyelders.activity.SelectLoginActivity;
import com.brivitec.healthyelders.activity.SplashActivity;
import com.brivitec.healthyelders.activity.WebActivity;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;
import com.brivitec.wxapi.WXEntryActivity;
import com.tencent.bugly.Bugly;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.Permission;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backendstub.BackendServer;

/** The login jobs: splash, carrier one-click, WeChat with consent, phone binding, short code, privacy page, kick-out, upgrade check, leaving. */
public class LoginFlowTest extends JobTestBase {

    // ---- job 1: stored credentials log in to the live room from the splash; none lead to the login screen
    @Test
    public void splashWithStoredCredentialsLogsInToLiveRoomAndOpensHome() {
        // Logging in with a short code and then closing Home leaves credentials stored, and the
        // splash then reads them.
        loginWithCode("100002").finish();
        Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        // Three simulated seconds let the splash countdown run out; the IM_USERID check then shows
        // the live-room login used user 1002.
        idleFor(3000);
        HomeActivity home = next(HomeActivity.class);
        assertEquals("健康长老", title(home));
        assertEquals("1002", SPUtils.getInstance().getString(Constant.IM_USERID));
    }

    // ---- job 2
    @Test
    public void skipLeavesTheSplashAtOnceAndOnlyOnce() {
        grantLoginPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        // The label starts at 3, matching the 3000 ms the other splash tests idle for the
        // countdown.
        assertEquals("跳过 3", ((TextView) splash.findViewById(R.id.tv_jump)).getText().toString());
        click(splash, R.id.tv_jump);
        next(SelectLoginActivity.class);
        assertTrue(splash.isFinishing());
        // Idling past the whole countdown after the skip must start nothing else, so the timer
        // cannot open a second login screen.
        idleFor(3000);
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    // ---- job 3: the SIM's number picks the user: a seed user's mobile logs that user in, a new number a new user
    @Test
    public void carrierOneClickLoginOpensHome() {
        try {
            // The app takes the SIM's number from this property; 13800000003 belongs to seed user
            // 1003, as the USER_ID check confirms.
            System.setProperty("healthyelders.phone", "13800000003");
            SelectLoginActivity login = startToLogin();
            click(login, R.id.btn_login1);
            HomeActivity home = next(HomeActivity.class);
            assertEquals("健康长老", title(home));
            assertTrue(login.isFinishing());
            assertEquals("1003", SPUtils.getInstance().getString(Constant.USER_ID));
            assertFalse(SPUtils.getInstance().getString(Constant.TOKEN).isEmpty());

            // Clearing SPUtils drops the first login, so the second number, which is not in the
            // seed data, must produce a new user whose id differs from 1003.
            SPUtils.getInstance().clear();
            System.setProperty("healthyelders.phone", "13912340000");
            click(startToLogin(), R.id.btn_login1);
            next(HomeActivity.class);
            String userId = SPUtils.getInstance().getString(Constant.USER_ID);
            assertFalse(userId.isEmpty());
            assertNotEquals("1003", userId);
        } finally {
            // Cleared in finally so later tests do not inherit a fake SIM number.
            System.clearProperty("healthyelders.phone");
        }
    }

    // ---- job 4: consent, the SDK request, WeChat's answer to WXEntryActivity, a new user goes to phone binding
    @Test
    public void weChatLoginWithConsentOpensBindPhoneForANewUser() {
        SelectLoginActivity login = startToLogin();
        // The returned list collects every request the app hands to the WeChat SDK; it stays empty
        // until consent is given.
        List<BaseReq> sent = installWeChat();
        click(login, R.id.btn_login2);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tvAgree).performClick();
        assertFalse(consent.isShowing());
        // Agreeing sends a SendAuth request whose state, wx_login, is the value weChatAnswer
        // echoes back.
        SendAuth.Req req = (SendAuth.Req) sent.get(0);
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("wx_login", req.state);
        // Building WXEntryActivity with an OK answer delivers WeChat's reply; wxcode-a is not
        // linked to a phone, so the bind screen opens carrying BUNDLE_1.
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("wxcode-a", BaseResp.ErrCode.ERR_OK)).setup();
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        assertNotNull(bind.getIntent().getStringExtra("BUNDLE_1"));
    }

    /**
     * Declining shows a toast, and the next tap asks again with a new dialog; once the user
     * agrees, further taps reuse that dialog, so a missing client only repeats its toast.
     */
    @Test
    public void weChatStopsOnDeclinedConsentMissingClientOrCancelAndAsksConsentOnce() {
        SelectLoginActivity login = startToLogin();
        click(login, R.id.btn_login2);
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tvDisagree).performClick();
        assertEquals("您没有同意隐私协议，请更换登录方式", lastToast());
        assertFalse(consent.isShowing());
        click(login, R.id.btn_login2);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotEquals(consent, again);
        again.findViewById(R.id.tvAgree).performClick();
        assertEquals("您还未安装微信客户端", lastToast());
        // Resetting the toasts makes the next assertion prove that the third tap raised its own
        // toast.
        ShadowToast.reset();
        click(login, R.id.btn_login2);
        assertEquals(again, ShadowDialog.getLatestDialog());
        assertEquals("您还未安装微信客户端", lastToast());
        List<BaseReq> sent = installWeChat();
        click(login, R.id.btn_login2);
        // With the client now present and consent already given, one tap yields exactly one
        // request.
        assertEquals(1, sent.size());
        // A cancel answer carries no code; the callback activity closes itself and nothing starts.
        WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class,
                weChatAnswer(null, BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    // ---- job 5: bind the phone by SMS code; the bound WeChat account then logs straight in
    @Test
    public void bindPhoneBySmsCodeOpensHome() {
        SelectLoginActivity login = startToLogin();
        BindPhoneActivity bind = weChatToBindPhone(login, "wxcode-b");
        type(bind, R.id.etPhone, "13912345678");
        click(bind, R.id.tvSend);
        // Sending the SMS is asynchronous, so the test waits until the backend has recorded a code
        // for this number and then types that code back.
        waitUntil(() -> BackendServer.lastSmsCode("13912345678") != null);
        type(bind, R.id.etCode, BackendServer.lastSmsCode("13912345678"));
        click(bind, R.id.tvConfirm);
        HomeActivity home = next(HomeActivity.class);
        assertEquals("健康长老", title(home));
        String userId = SPUtils.getInstance().getString(Constant.USER_ID);
        assertFalse(userId.isEmpty());

        // After storage is cleared, the same WeChat code logs straight in as the same user, which
        // shows the binding was kept by the backend.
        SPUtils.getInstance().clear();
        weChatLogin(startToLogin(), "wxcode-b");
        next(HomeActivity.class);
        assertEquals(userId, SPUtils.getInstance().getString(Constant.USER_ID));
    }

    @Test
    public void bindPhoneChecksThePhoneAndShowsWhatTheBackendRefuses() {
        BindPhoneActivity bind = weChatToBindPhone(startToLogin(), "wxcode-c");
        click(bind, R.id.tvSend);
        // With the phone field empty, this toast appears at once, without any wait.
        assertEquals("请输入验证码", lastToast());
        type(bind, R.id.etPhone, "12345");
        click(bind, R.id.tvSend);
        // The refusal of the malformed number arrives asynchronously, hence waitUntil rather than
        // a direct assertion.
        waitUntil(() -> "手机号格式不正确".equals(lastToast()));
        type(bind, R.id.etPhone, "13700001111");
        click(bind, R.id.tvSend);
        waitUntil(() -> BackendServer.lastSmsCode("13700001111") != null);
        String code = BackendServer.lastSmsCode("13700001111");
        // This always types a code that differs from the real one: 000000 unless the real code is
        // 000000, in which case 111111.
        type(bind, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.tvConfirm);
        waitUntil(() -> "验证码错误".equals(lastToast()));
        // A refused confirmation keeps the bind screen open and starts no other screen.
        assertFalse(bind.isFinishing());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    // ---- job 6: error path (the way in is LoginJobsTest's)
    @Test
    public void shortCodeTheBackendRefusesShowsItsMessage() {
        SelectLoginActivity login = startToLogin();
        click(login, R.id.tv_code);
        CodeLoginActivity codeLogin = next(CodeLoginActivity.class);
        ((com.jyn.vcview.VerificationCodeView) codeLogin.findViewById(R.id.vcv_code)).getEditText().setText("999999");
        click(codeLogin, R.id.btn_login);
        waitUntil(() -> "短码不存在".equals(lastToast()));
        assertFalse(codeLogin.isFinishing());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    // ---- job 7
    @Test
    public void privacyPolicyOpensInTheWebScreen() {
        SelectLoginActivity login = startToLogin();
        click(login, R.id.tv_tips);
        WebActivity web = next(WebActivity.class);
        assertEquals("隐私协议", title(web));
        String url = web.getIntent().getStringExtra("URL");
        // The URL in the intent must end with the content page and its title query, and the
        // WebView must have loaded exactly that URL.
        assertTrue(url.endsWith("content.html?title=%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE"));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // ---- job 8
    @Test
    public void loginElsewhereKicksOutToTheLoginScreen() throws Exception {
        HomeActivity home = loginWithCode("100003");
        // Reflection reads the listener the app registered on the MLVBLiveRoom singleton, so
        // errors can be raised from the live room's side.
        IMLVBLiveRoomListener listener = liveRoomListener();
        // Error -1 leaves Home open, while -7 ends Home with this toast and opens the login
        // screen.
        listener.onError(-1, "网络异常", new Bundle());
        assertFalse(home.isFinishing());
        listener.onError(-7, "账号在其他设备登录", new Bundle());
        assertEquals("您的账号已在其他设备登录，请重新登录", lastToast());
        assertTrue(home.isFinishing());
        next(SelectLoginActivity.class);
    }

    // ---- job 9: Bugly, initialised at launch, checks at home; no address outside this machine but Bugly's own is asked for
    @Test
    public void upgradeCheckAtHomeLeavesTheAppRunning() throws Exception {
        // A copy-on-write list is used because select can run on network threads while the test
        // reads the list.
        List<URI> outside = new CopyOnWriteArrayList<>();
        ProxySelector old = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) {
                if (!uri.getHost().matches("localhost|127\\.0\\.0\\.1|.*\\.bugly\\.qq\\.com")) outside.add(uri);
                return Collections.singletonList(Proxy.NO_PROXY);
            }
            @Override public void connectFailed(URI uri, SocketAddress sa, IOException e) { }
        });
        try {
            HomeActivity home = loginWithCode("100002");
            // A non-null Bugly.applicationContext shows Bugly was initialised during launch.
            assertNotNull(Bugly.applicationContext);
            // The real sleep gives background threads time to run, and idleFor then drains what
            // they posted to the main looper.
            Thread.sleep(1000);
            idleFor(5000);
            assertFalse(home.isFinishing());
            assertEquals("健康长老", title(home));
            // On failure, the message lists every outside address that was asked for.
            assertTrue(outside.toString(), outside.isEmpty());
        } finally {
            ProxySelector.setDefault(old);
        }
    }

    // ---- job 10: the second press ends the process (System.exit(0)); here a security manager stops the exit
    @Test
    public void backTwiceOnHomeLeaves() throws InterruptedException {
        HomeActivity home = loginWithCode("100002");
        // The first press is consumed and only shows the toast; Home stays open.
        assertTrue(pressBack(home));
        assertEquals("再按一次退出程序~", lastToast());
        assertFalse(home.isFinishing());
        // After 2.1 s of real time the earlier press no longer counts, so this press again only
        // shows the toast.
        Thread.sleep(2100);
        ShadowToast.reset();
        assertTrue(pressBack(home));
        assertEquals("再按一次退出程序~", lastToast());
        SecurityManager old = System.getSecurityManager();
        // This manager allows everything except exit, which throws ExitCalled with the status, so
        // System.exit(0) unwinds into the catch instead of ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int status) { throw new ExitCalled(status); }
        });
        try {
            pressBack(home);
            // Reaching this line means the third press, made at once after the second, never
            // called exit.
            fail("no exit");
        } catch (ExitCalled e) {
            assertEquals(0, e.status);
        } finally {
            System.setSecurityManager(old);
        }
    }

    // ---- the login screen's permission request
    @Test
    public void refusedPhonePermissionIsReported() {
        // Storage is granted but phone state is not, so the login screen has to ask for
        // READ_PHONE_STATE.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        idleFor(3000);
        SelectLoginActivity login = next(SelectLoginActivity.class);
        ShadowActivity.PermissionsRequest req = shadowOf(login).getLastRequestedPermission();
        assertTrue(Arrays.asList(req.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // Only READ_PHONE_STATE is denied and the rest are granted; for a request of
        // {WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE} this gives {GRANTED, DENIED}.
        int[] results = new int[req.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = Manifest.permission.READ_PHONE_STATE.equals(req.requestedPermissions[i])
                    ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        // The results are handed to the activity as the system would deliver them, and the refusal
        // must be reported in a toast.
        login.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        assertEquals("访问权限已拒绝", lastToast());
    }

    // ---------------------------------------------------------------- helpers

    private static Intent launcher() {
        // The same action and category a launcher uses to start the app's entry screen.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static String title(Activity a) {
        // Each screen checked here has a tv_title view holding its heading.
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static boolean pressBack(Activity a) {
        // Calls onKeyUp directly and returns whether the activity consumed the key; idling the
        // main looper afterwards lets any posted toast or finish take effect before the test
        // asserts.
        boolean handled = a.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return handled;
    }

    /** WeChat (client present) agreed to, its answer delivered, to the bind-phone screen. */
    private static BindPhoneActivity weChatToBindPhone(SelectLoginActivity login, String code) {
        // The bind screen opens only for a WeChat code not yet linked to a phone.
        weChatLogin(login, code);
        return next(BindPhoneActivity.class);
    }

    private static void weChatLogin(SelectLoginActivity login, String code) {
        installWeChat();
        click(login, R.id.btn_login2);
        // Consent has to be agreed to before the callback, or no request is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree).performClick();
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(code, BaseResp.ErrCode.ERR_OK)).setup();
    }

    private static IMLVBLiveRoomListener liveRoomListener() throws Exception {
        // The field is private, so setAccessible is needed before reading it.
        Field f = MLVBLiveRoom.class.getDeclaredField("listener");
        f.setAccessible(true);
        return (IMLVBLiveRoomListener) f.get(MLVBLiveRoom.sharedInstance(app()));
    }

    /** The intent WeChat sends to the app's callback activity with a SendAuth answer, as the SDK's handleIntent checks it. */
    private static Intent weChatAnswer(String code, int errCode) {
        // The state must be wx_login, the value the app put in its request.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wx_login";
        return weChatAnswer(WXEntryActivity.class, resp);
    }

    /**
     * Extending SecurityException lets checkExit throw it out of System.exit, and a dedicated type
     * lets the test catch only that case.
     */
    static class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) { this.status = status; }
    }

    // Back during the splash countdown: the splash closes and no screen opens after it.
    @Test
    public void backOnTheSplashOpensNothingLater() {
        grantLoginPermissions();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        // Back followed by the full teardown; idling past the countdown afterwards must start
        // nothing.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        idleFor(3000);
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    // Stored credentials but no network when the countdown ends: the login screen opens.
    @Test
    public void splashWithoutNetworkOpensTheLoginScreen() {
        loginWithCode("100002").finish();
        // With no active network info, the app sees no connection when the countdown ends, despite
        // the stored login.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        idleFor(3000);
        next(SelectLoginActivity.class);
    }


    // carrier login: a refused or failing login closes the dialog and says why; a user with no picture logs in
    @Test
    public void carrierLoginRefusedOrFailingSaysWhyAndAUserWithNoPictureLogsIn() {
        try {
            // A ten-digit number is refused, and failureShown is given the message expected on
            // screen.
            System.setProperty("healthyelders.phone", "1380000000");
            SelectLoginActivity login = startToLogin();
            failureShown("登录凭证无效", () -> click(login, R.id.btn_login1));
            System.setProperty("healthyelders.phone", "13800000003");
            // Marking app/login as down makes the login call fail; the login screen must stay
            // open.
            server.down("app/login");
            failureShown(() -> click(login, R.id.btn_login1));
            assertFalse(login.isFinishing());
            server.reset();
            // Nulling user 1003's picture in the backend checks that login copes with a missing
            // headPortrait.
            api("dev/put?table=users&key=userId&id=1003&field=headPortrait&json=null");
            click(login, R.id.btn_login1);
            next(HomeActivity.class);
            // Joining both values with a bar checks them in one assertion: an empty stored picture
            // gives "1003|".
            assertEquals("1003|", SPUtils.getInstance().getString(Constant.USER_ID) + "|" + SPUtils.getInstance().getString(Constant.USER_HEADPIC));
        } finally {
            System.clearProperty("healthyelders.phone");
        }
    }

    // short-code login: a user with no picture and no gold coins logs in
    @Test
    public void codeLoginOfAUserWithNoPictureOrCoins() {
        // Both the picture and the gold coins are nulled for user 1003 before the short-code
        // login.
        api("dev/put?table=users&key=userId&id=1003&field=headPortrait&json=null");
        api("dev/put?table=users&key=userId&id=1003&field=goldCoin&json=null");
        loginWithCode("100003");
        assertEquals("1003|", SPUtils.getInstance().getString(Constant.USER_ID) + "|" + SPUtils.getInstance().getString(Constant.USER_HEADPIC));
    }
}
