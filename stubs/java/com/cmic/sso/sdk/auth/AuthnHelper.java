// Stand-in for the carrier one-click login SDK AuthnHelper: answers success at once and issues a "cmcc-" token naming the SIM's number.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    private static AuthnHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private LoginPageInListener pageInListener;
    private AuthThemeConfig themeConfig;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) instance = new AuthnHelper();
        instance.context = context;
        return instance;
    }

    public void setPageInListener(LoginPageInListener listener) {
        pageInListener = listener;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        themeConfig = config;
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener, int requestCode) {
        // The stub always reports the same resultCode on the main thread at once; the real SDK
        // queries the carrier network first.
        JSONObject json = result("103000");
        main.post(() -> listener.onGetTokenComplete(requestCode, json));
    }

    /** The token is "cmcc-" + the SIM's number: the system property healthyelders.phone, default 13800000002. */
    public void loginAuth(String appId, String appKey, TokenListener listener, int requestCode) {
        String phone = System.getProperty("healthyelders.phone", "13800000002");
        JSONObject json = result("103000");
        try {
            json.put("token", "cmcc-" + phone);
        } catch (JSONException ignored) {
        }
        LoginClickListener click = themeConfig == null ? null : themeConfig.getLoginClickListener();
        main.post(() -> {
            if (pageInListener != null) pageInListener.onLoginPageInComplete("200087", result("200087"));
            if (click != null) click.onLoginClickStart(context, new JSONObject());
            listener.onGetTokenComplete(requestCode, json);
            if (click != null) click.onLoginClickComplete(context, new JSONObject());
        });
    }

    /**
     * Empty here; the real SDK closes its authorization page.
     */
    public void quitAuthActivity() {
    }

    private static JSONObject result(String code) {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", code);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
