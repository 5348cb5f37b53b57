/*
 * Receives WeChat SDK callbacks: each delivered intent, from the first launch or a reused
 * instance, goes to the shared AppApplication.mWXapi, which calls onReq or onResp back on this
 * activity. A successful SendAuth response has its code sent to the server through
 * ApiServer.webChatLogin on an io thread, and the reply is handled on the main thread. A reply
 * flagging a bound mobile leads to login, which stores the session in SPUtils, sets the JPush
 * alias and signs in to MLVBLiveRoom before HomeActivity opens. Any other usable reply starts
 * BindPhoneActivity. Each outcome shown closes this screen, and failures toast their message
 * first.
 */
package com.brivitec.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brivitec.healthyelders.activity.BindPhoneActivity;
import com.brivitec.healthyelders.activity.HomeActivity;
import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.AppApplication;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.WebchatBindBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * WeChat login answer: the auth code is sent to the server; a bound account is logged in and
 * opens Home, an unbound one goes to phone binding with its wx user id.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mWXapi is read from AppApplication, so it has to be set before WeChat can start this
        // screen; if it is null, this call throws.
        AppApplication.mWXapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest response when a running instance is
        // reused rather than recreated.
        setIntent(intent);
        AppApplication.mWXapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an auth response with ERR_OK goes on; a cancelled or denied login, or any other
        // response type, just closes the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            webChatLogin(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    private void webChatLogin(String code) {
        RetrofitClient.getInstance().create(ApiServer.class).webChatLogin(Constant.getToken(), "app", code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    WebchatBindBean bean = res.getResult();
                    if (!res.isOk() || bean == null) {
                        toastAndFinish(res.getMessage());
                    } else if (Boolean.TRUE.equals(bean.isBindMobile())) {
                        login(bean);
                    } else {
                        startActivity(new Intent(this, BindPhoneActivity.class).putExtra("BUNDLE_1", bean.getId()));
                        finish();
                    }
                }, e -> toastAndFinish(e.getMessage()));
    }

    /** Stores the session as phone binding does, then logs in to the live room and opens Home. */
    private void login(WebchatBindBean bean) {
        // A null user id becomes an empty string for both the JPush alias and the stored USER_ID.
        String userId = bean.getUserId() == null ? "" : bean.getUserId();
        JPushInterface.setAlias(getApplicationContext(), 0, userId);
        SPUtils sp = SPUtils.getInstance();
        sp.put(Constant.TOKEN, orEmpty(bean.getToken()));
        sp.put(Constant.IM_APPID, orEmpty(bean.getAppid()));
        sp.put(Constant.IM_USERID, orEmpty(bean.getIdentifier()));
        sp.put(Constant.IM_SIG, orEmpty(bean.getUserSig()));
        sp.put(Constant.USER_HEADPIC, orEmpty(bean.getHeadImgUrl()));
        sp.put(Constant.NIKENAME, orEmpty(bean.getNickname()));
        sp.put(Constant.USER_ID, userId);
        LoginInfo info = new LoginInfo();
        try {
            // A missing or non-numeric appid fails to parse and falls back to 0. For example, a
            // null appid becomes "", parseLong throws, and sdkAppID ends up 0.
            info.sdkAppID = Long.parseLong(orEmpty(bean.getAppid()));
        } catch (NumberFormatException e) {
            info.sdkAppID = 0;
        }
        info.userID = orEmpty(bean.getIdentifier());
        info.userSig = orEmpty(bean.getUserSig());
        info.userName = orEmpty(bean.getNickname());
        info.userAvatar = orEmpty(bean.getHeadImgUrl());
        // The SPUtils values above are written before this login, so they stay stored when onError
        // toasts and closes without opening Home.
        MLVBLiveRoom.sharedInstance(getApplicationContext()).login(info, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                toastAndFinish(errInfo);
            }

            @Override
            public void onSuccess() {
                startActivity(new Intent(WXEntryActivity.this, HomeActivity.class));
                finish();
            }
        });
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private void toastAndFinish(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }
}
