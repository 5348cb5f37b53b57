/*
 * Logs in with a code in two stages. First a server login saves the token, IM credentials and user
 * profile through SPUtils. Then a login to the shared MLVBLiveRoom uses the returned IM app id,
 * identifier and signature. Only a successful MLVB login opens HomeActivity and finishes this
 * screen. An MLVB failure shows its error and leaves the user here, with the saved values still in
 * place.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.brivitec.healthyelders.activity.HomeActivity;
import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.apiserver.BaseObserver;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.LoginResBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public class CodeLoginViewModel extends BaseViewModel {
    /**
     * Kept only for JPushInterface.setAlias. The MLVB login uses getApplication() instead.
     */
    private Application mApplication;
    public CodeLoginViewModel(Application application) {
        super(application);
        mApplication = application;
    }

    /**
     * Sends the code as-is behind a logging-in dialog. A non-OK response is not handled here
     * beyond what BaseObserver does.
     */
    public void toLogin(String code) {
        RetrofitClient.getInstance().create(ApiServer.class)
                .toCodeLogin(code)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在登录");
                    }
                })
                .subscribe(new BaseObserver<BaseResponse<LoginResBean>>() {

                    @Override
                    protected void dismissUiDialog() {
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<LoginResBean> loginResBeanBaseResponse) {
                        if (loginResBeanBaseResponse.isOk()) {
                            // Sets the push alias from the user id with sequence 0 before anything
                            // is saved. The result and user objects are dereferenced without a
                            // check, so a missing user throws before any value is stored.
                            JPushInterface.setAlias(mApplication,0, Objects.requireNonNull(loginResBeanBaseResponse.getResult().user.getUserId().toString()));
                            SPUtils.getInstance().put(Constant.TOKEN, loginResBeanBaseResponse.getResult().token);
                            // The IM app id, identifier and signature saved here are the same
                            // values passed to the MLVB login below.
                            SPUtils.getInstance().put(Constant.IM_APPID, loginResBeanBaseResponse.getResult().appid);
                            SPUtils.getInstance().put(Constant.IM_USERID, loginResBeanBaseResponse.getResult().identifier);
                            SPUtils.getInstance().put(Constant.IM_SIG, loginResBeanBaseResponse.getResult().userSig);
                            // requireNonNull throws on a missing nickname. Puts already made stay
                            // saved, and the rest of this block, including the live room login, is
                            // skipped. A missing head portrait is stored as "".
                            SPUtils.getInstance().put(Constant.USER_HEADPIC, Objects.toString(loginResBeanBaseResponse.getResult().user.getHeadPortrait(), ""));
                            SPUtils.getInstance().put(Constant.NIKENAME, Objects.requireNonNull(loginResBeanBaseResponse.getResult().user.getNickname()));
                            // Gold coins are stored as an int; missing ones as 0.
                            SPUtils.getInstance().put(Constant.GOLD_COIN, loginResBeanBaseResponse.getResult().user.getGoldCoin() == null ? 0 : loginResBeanBaseResponse.getResult().user.getGoldCoin().intValue());

                            // Saved as the string form of the user id, the same value used for the
                            // push alias.
                            SPUtils.getInstance().put(Constant.USER_ID, Objects.requireNonNull(loginResBeanBaseResponse.getResult().user.getUserId().toString()));
                            // Every value is saved before the MLVB login, so the saved values
                            // remain even if that login fails. The raw head portrait is passed
                            // here, so MLVB may receive null where SPUtils holds "".
                            toLoginMLVB(Long.valueOf(loginResBeanBaseResponse.getResult().appid), loginResBeanBaseResponse.getResult().identifier, loginResBeanBaseResponse.getResult().userSig, loginResBeanBaseResponse.getResult().user.getNickname(), loginResBeanBaseResponse.getResult().user.getHeadPortrait());

                        }
                    }
                });
    }

    //登录云直播
    private void loginMLVB(IMLVBLiveRoomListener.LoginCallback callback, Long sdkAppId, String userId, String userSig, String userName, String userAvatar) {
        // Copies the credentials into a LoginInfo and hands it, with the callback, to the shared
        // MLVBLiveRoom instance. The outcome arrives only through the callback.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = sdkAppId;
        loginInfo.userID = userId;
        loginInfo.userSig = userSig;
        loginInfo.userName = userName;
        loginInfo.userAvatar = userAvatar;

        MLVBLiveRoom.sharedInstance(getApplication()).login(loginInfo, callback);

    }

    //登录云直播
    private void toLoginMLVB(Long sdkAppId, String userId, String userSig, String userName, String userAvatar) {
        // Both outcomes close the dialog. Success opens HomeActivity and finishes this screen.
        // Failure only shows errInfo and leaves the user on the login screen.
        loginMLVB(new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                dismissDialog();

                ToastUtils.showShort(errInfo);
            }

            @Override
            public void onSuccess() {
                dismissDialog();
                startActivity(HomeActivity.class);
                finish();
            }
        }, sdkAppId, userId, userSig, userName, userAvatar);
    }
}
