/*
 * At startup, initialises the utility library, loads and then tracks the stored token, registers
 * the WeChat API and starts Bugly.
 */
package com.brivitec.healthyelders.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.brivitec.mvvmlib.mvvmhabit.utils.Utils;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppApplication extends Application {
    public static IWXAPI mWXapi;
    /** Keeps Constant.token (read directly by Kotlin code) the stored token; held here since prefs keep listeners weakly. */
    private static SharedPreferences.OnSharedPreferenceChangeListener tokenSync;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Reads the token once before listening, because the listener fires only on later changes.
        Constant.getToken();
        // Re-reads the token on any change in the spUtils preferences, whatever the key.
        tokenSync = (prefs, key) -> Constant.getToken();
        getSharedPreferences("spUtils", MODE_PRIVATE).registerOnSharedPreferenceChangeListener(tokenSync);
        mWXapi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
        mWXapi.registerApp(Constant.WX_APP_ID);
        Bugly.init(this, Constant.BUGLY_APP_ID, false);
    }
}
