/*
 * Logs the user in with a code. The server reply's token, IM credentials and profile are saved to
 * preferences and the push alias is set to the user id. The live-room SDK is then logged in with
 * the same credentials. Only after that second login succeeds does the screen open HomeActivity
 * and finish; a failure at either step leaves the user here with a toast. toCode starts
 * CodeLoginActivity.
 */
package com.brivitec.healthyelders.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.brivitec.healthyelders.activity.CodeLoginActivity;
import com.brivitec.healthyelders.activity.HomeActivity;
import com.brivitec.healthyelders.apiserver.ApiServer;
import com.brivitec.healthyelders.app.Constant;
import com.brivitec.healthyelders.bean.LoginResBean;
import com.brivitec.healthyelders.utils.RetrofitClient;
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel;
import com.brivitec.mvvmlib.mvvmhabit.binding.command.BindingCommand;
import com.brivitec.mvvmlib.mvvmhabit.utils.RxUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils;
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public class SelectLoginViewModel extends BaseViewModel {

    public BindingCommand toCode = new BindingCommand(()-> startActivity(CodeLoginActivity.class));

    /**
     * Used only for the JPush alias call; the MLVB login uses getApplication() instead.
     */
    private Application mApplication;
    public SelectLoginViewModel(@NonNull Application application) {
        super(application);
        mApplication = application;
    }
    /**
     * Copies the five values into a LoginInfo and hands it to the shared MLVBLiveRoom instance;
     * the callback decides what happens next.
     */
    private void loginMLVB(IMLVBLiveRoomListener.LoginCallback loginCallback,Long appId,String userId,String userSig,String userName,String userAvator){
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = appId;
        loginInfo.userID = userId;
        loginInfo.userSig = userSig;
        loginInfo.userName = userName;
        loginInfo.userAvatar = userAvator;
        MLVBLiveRoom.sharedInstance(getApplication()).login(loginInfo,loginCallback);
    }
    /**
     * The dialog shown here stays up through the MLVB login and is dismissed in its callbacks,
     * or at once when the login is refused or fails.
     */
    public void toLogin(String code){
        addSubscribe(RetrofitClient.getInstance().create(ApiServer.class).toLogin(code)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> showDialog("正在登录"))
                .subscribe((Consumer<LoginResBean>) result -> {
                    if (result.isSuccess()){
                        if (result.isSuccess()){
                            // Sequence 0 is passed to setAlias, and the alias is the user id as a
                            // string, the same value stored as USER_ID below.
                            JPushInterface.setAlias(mApplication,0,result.user.getUserId().toString());
                            // Everything is written before the MLVB login starts, so a failed MLVB
                            // login still leaves the token and IM values stored.
                            SPUtils.getInstance().put(Constant.TOKEN,result.token );
                            SPUtils.getInstance().put(Constant.IM_APPID,result.appid );
                            SPUtils.getInstance().put(Constant.IM_USERID,result.identifier );
                            SPUtils.getInstance().put(Constant.IM_SIG, result.userSig );
                            // A missing head portrait is stored as "" and missing gold coins as 0.
                            SPUtils.getInstance().put(Constant.USER_HEADPIC, Objects.toString(result.user.getHeadPortrait(), "") );
                            SPUtils.getInstance().put(Constant.GOLD_COIN, result.user.getGoldCoin() == null ? 0 : result.user.getGoldCoin().intValue() );
                            SPUtils.getInstance().put(Constant.USER_ID,Objects.requireNonNull(result.user.getUserId().toString()) );
                            // appid is parsed as a Long here after being stored unparsed; a value
                            // that does not parse throws, and RxJava's lambda subscriber routes
                            // that to the error consumer, which closes the dialog.
                            toLoginMLVB(Long.valueOf(result.appid),result.identifier,result.userSig,result.user.getNickname(),result.user.getHeadPortrait());

                        }
                    } else {
                        dismissDialog();
                        ToastUtils.showShort(result.getMessage());
                    }
                }, (Consumer<Throwable>) throwable -> {
                    dismissDialog();
                    ToastUtils.showShort(throwable.getMessage());
                }));
    }
    private void toLoginMLVB(Long appId,String userId,String userSig,String userName,String userAvator){
        // Both callbacks dismiss the dialog opened in toLogin; on an error only the SDK message is
        // toasted, and this screen stays open.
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
                // finish closes this screen, so it is not left behind HomeActivity.
                finish();
            }
        },appId,userId,userSig,userName,userAvator);
    }
}
