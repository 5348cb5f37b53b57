package com.brivitec.healthyelders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.RuntimeEnvironment;

import com.brivitec.healthyelders.activity.CodeLoginActivity;
import com.brivitec.healthyelders.activity.HomeActivity;
import com.brivitec.healthyelders.activity.SelectLoginActivity;
import com.brivitec.healthyelders.activity.SplashActivity;
import com.brivitec.healthyelders.app.AppApplication;
import com.brivitec.healthyelders.app.Constant;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backendstub.BackendServer;

/** Runs the app from its start against the backend stand-in; helpers to wait for the app's own async work. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("healthyelders.baseUrl", server.baseUrl());
        }
    }

    @Before
    public void resetBackend() {
        server.reset();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network calls run on real threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(15); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        throw new AssertionError("condition not reached");
    }

    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen the app starts and brings it up as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> expected) {
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void grantLoginPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    /** A call to the backend stand-in as another client would make it (userId 0: no token); form is a form or JSON body. */
    protected static String api(int userId, String method, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (userId != 0) c.setRequestProperty("token", server.tokenFor(userId));
            if (method.equals("POST")) {
                c.setRequestProperty("Content-Type", form.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
                c.setDoOutput(true);
                try (OutputStream o = c.getOutputStream()) { o.write(form.getBytes(StandardCharsets.UTF_8)); }
            }
            assertEquals(200, c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static String api(int userId, String method, String path) {
        return api(userId, method, path, "");
    }

    /** A test hook or page of the backend stand-in (GET, no token). */
    protected static String api(String path) {
        return api(0, "GET", path, "");
    }

    /** WeChat installed: the requests the app sends to it are recorded; everything else goes to the real SDK. */
    protected static List<BaseReq> installWeChat() {
        IWXAPI real = AppApplication.mWXapi;
        List<BaseReq> sent = new ArrayList<>();
        AppApplication.mWXapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("isWXAppInstalled")) return true;
            if (m.getName().equals("sendReq")) return sent.add((BaseReq) args[0]);
            return m.invoke(real, args);
        });
        return sent;
    }

    /** The intent WeChat starts the app's callback activity with, carrying this answer as the SDK's handleIntent checks it. */
    protected static Intent weChatAnswer(Class<? extends Activity> callback, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + Constant.WX_APP_ID;
        return new Intent(app(), callback).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    /** A pull on the list, as the user's swipe starts it. */
    protected static void pullToRefresh(SwipeRefreshLayout srl) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            srl.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the action and waits for the failure it meets: a new toast holding message, and no loading dialog left open. */
    protected static void failureShown(String message, Runnable action) {
        int toasts = ShadowToast.shownToastCount();
        action.run();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts && String.valueOf(lastToast()).contains(message)
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
    }

    /** The same for a server fault (HTTP 500). */
    protected static void failureShown(Runnable action) {
        failureShown("HTTP 500", action);
    }

    /** A fresh install: the splash runs out and leads to the login screen. */
    protected static SelectLoginActivity startToLogin() {
        grantLoginPermissions();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        idleFor(3000);
        return next(SelectLoginActivity.class);
    }

    /** From the start: the login screen, the short-code login with the user's code, then home. */
    protected static HomeActivity loginWithCode(String shortCode) {
        SelectLoginActivity login = startToLogin();
        click(login, R.id.tv_code);
        CodeLoginActivity codeLogin = next(CodeLoginActivity.class);
        ((com.jyn.vcview.VerificationCodeView) codeLogin.findViewById(R.id.vcv_code)).getEditText().setText(shortCode);
        click(codeLogin, R.id.btn_login);
        return next(HomeActivity.class);
    }
}
