package com.brivitec.healthyelders.app;

import android.app.Application;

import com.brivitec.mvvmlib.mvvmhabit.utils.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppApplication extends Application {
    public static IWXAPI mWXapi;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Constant.getToken();
        mWXapi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
        mWXapi.registerApp(Constant.WX_APP_ID);
    }
}
