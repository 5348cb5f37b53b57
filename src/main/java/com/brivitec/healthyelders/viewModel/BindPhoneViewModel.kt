/*
 * Binds a phone number to an account in two server calls, then logs the user into the live room.
 * getCodeByPhone asks the server to send a code to the phone and calls beginRun on the given
 * CountTextView only when the server reports success. bindPhone sends the id, phone and code; on
 * success it sets a push alias, saves the returned token, IM credentials and profile to SPUtils,
 * and passes the same values to toLoginMLVB. Both requests run on the io scheduler, deliver
 * results on the main thread, show a dialog when subscribed and hand their Disposable to
 * addSubscribe. HomeActivity opens only after the live room login succeeds.
 */
package com.brivitec.healthyelders.viewModel

import android.annotation.SuppressLint
import android.app.Application

import cn.jpush.android.api.JPushInterface

import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LoginInfo
import com.brivitec.healthyelders.activity.HomeActivity
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.WebchatBindBean
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.widget.CountTextView
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BindPhoneViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    private val mApplication = application

    @SuppressLint("CheckResult")
    fun getCodeByPhone(phone: String, tvSend:CountTextView){

        // doOnSubscribe sits below subscribeOn, so showDialog runs on the thread that calls
        // subscribe, not on the io thread.
        val api = RetrofitClient.getInstance().create(ApiServer::class.java)
        api.getCode(Constant.token, phone)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showDialog() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse<Any>> {
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onNext(t: BaseResponse<Any>) {
                    dismissDialog()
                    // On failure the server message is toasted and tvSend is left unchanged, so
                    // beginRun runs only for an accepted request.
                    if (t.isOk){
                        tvSend.beginRun()
                    }else{
                        ToastUtils.showShort(t.message)
                    }
                }

                // Transport or parse errors close the dialog and show the exception message for
                // longer than a server refusal would.
                override fun onError(e: Throwable) {
                    dismissDialog()
                    ToastUtils.showLong(e.message)
                }

                override fun onComplete() {
                }
            })
    }

    fun bindPhone(id:String?,phone:String,code:String){
        val api = RetrofitClient.getInstance().create(ApiServer::class.java)
        api.bindPhone(Constant.token, id,phone,code)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showDialog() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse<WebchatBindBean>> {
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onNext(bean: BaseResponse<WebchatBindBean>) {
                    dismissDialog()
                    if (bean.isOk){
                        // The push alias is the returned userId as text, set with sequence 0,
                        // before any of the session values are stored.
                        JPushInterface.setAlias(mApplication, 0,bean.result.userId.toString())
                        // Each stored value falls back to an empty string, so SPUtils never
                        // receives null for these keys.
                        SPUtils.getInstance().put(Constant.TOKEN,bean.result.token?:"")
                        SPUtils.getInstance().put(Constant.IM_APPID,bean.result.appid?:"")
                        SPUtils.getInstance().put(Constant.IM_USERID,bean.result.identifier?:"")
                        SPUtils.getInstance().put(Constant.IM_SIG,bean.result.userSig?:"")
                        SPUtils.getInstance().put(Constant.USER_HEADPIC,bean.result.headImgUrl?:"")
                        SPUtils.getInstance().put(Constant.NIKENAME,bean.result.nickname?:"")
                        SPUtils.getInstance().put(Constant.USER_ID,bean.result.userId?:"")
                        // The live room login reuses the values just saved, with appid parsed to a
                        // Long (0 when missing, which the live room refuses). The home screen opens
                        // only after this login succeeds, not when binding succeeds.
                        toLoginMLVB((bean.result.appid?:"").toLongOrNull()?:0,
                            bean.result.identifier?:"",
                            bean.result.userSig?:"",
                            bean.result.nickname?:"",
                            bean.result.headImgUrl?:"")
                    }else{
                        ToastUtils.showShort(bean.message)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissDialog()
                    ToastUtils.showLong(e.message)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Adapts the live room login result to the screen: an error closes the dialog and toasts
     * errInfo; success closes the dialog, opens HomeActivity and finishes the current screen.
     */
    private fun toLoginMLVB(appId: Long, userId: String,userSig:String,nickName:String,headImg:String){
        loginMLVB(object : IMLVBLiveRoomListener.LoginCallback{
            override fun onError(errCode: Int, errInfo: String) {
                dismissDialog()
                ToastUtils.showLong(errInfo)
            }

            override fun onSuccess() {
                dismissDialog()
                startActivity(HomeActivity::class.java)
                finish()
            }

        },appId,userId,userSig,nickName,headImg)
    }


    /**
     * Copies the five values into a LoginInfo and passes it with the callback to the shared
     * MLVBLiveRoom instance, which is obtained from getApplication().
     */
    private fun loginMLVB(
        mlvbCb: IMLVBLiveRoomListener.LoginCallback,
        appId: Long,
        userId: String,
        userSign: String,
        userName: String,
        userAvatar: String
    ) {
        val loginInfo = LoginInfo()
        loginInfo.sdkAppID = appId
        loginInfo.userID = userId
        loginInfo.userSig = userSign
        loginInfo.userName = userName
        loginInfo.userAvatar = userAvatar
        MLVBLiveRoom.sharedInstance(getApplication()).login(loginInfo, mlvbCb)
    }

}
