/*
 * Logs a returning user into the live-room SDK with the credentials passed in and routes on the
 * result: HomeActivity on success, SelectLoginActivity on failure, finishing the splash either
 * way.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.brivitec.healthyelders.activity.HomeActivity;
import com.brivitec.healthyelders.activity.SelectLoginActivity;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;

public class SplashViewModel extends BaseViewModel {
    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only the app id, user id and signature are set; the name and avatar stay unset in LoginInfo.
     */
    private void loginMLVB(IMLVBLiveRoomListener.LoginCallback loginCallback,Long appId,String userId,String userSig){
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = appId;
        loginInfo.userID = userId;
        loginInfo.userSig = userSig;
        MLVBLiveRoom.sharedInstance(getApplication()).login(loginInfo,loginCallback);
    }
    public void toLoginMLVB(Long appId,String userId,String userSig){
        // The dialog stays up until one of the callbacks dismisses it; both paths leave this
        // screen, and the error path shows no message.
        showDialog("正在登录");
        loginMLVB(new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                dismissDialog();
                startActivity(SelectLoginActivity.class);
                finish();
            }
            @Override
            public void onSuccess() {
                dismissDialog();
                startActivity(HomeActivity.class);
                finish();
            }
        },appId,userId,userSig);
    }
}
