/*
 * Drives the friend-match screen. getUserInfo fetches the user's remaining match count into
 * matchCount, and matchFriend submits a match request and opens the result screen with that count
 * minus one. getUserInfo builds its own Rx chain, subscribing on the IO scheduler, showing a
 * dialog on subscribe and delivering on the main thread, while matchFriend relies on executeCode.
 * Errors from either call appear as short toasts.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.activity.friend.FriendMatchResultActivity
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.BaseCodeResponse
import com.brivitec.healthyelders.bean.MatchUserBean
import com.brivitec.healthyelders.bean.RequestMatchBean
import com.brivitec.healthyelders.bean.UserInfoResBean
import com.brivitec.healthyelders.utils.executeCode
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FriendMatchViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {

    /**
     * Filled by getUserInfo from t.user.matchUserCount when the response code is 0.
     */
    val matchCount = MutableLiveData<Int>()
    /**
     * Posted true just before the result screen is started; unlike the result screen's view model,
     * this one does not finish its own screen.
     */
    val matchSuccess = MutableLiveData<Boolean>()

    fun getUserInfo() {
        RetrofitClient.getInstance().create(ApiServer::class.java).getUserInfo(
            Constant.getToken(),
        ).subscribeOn(Schedulers.io()).doOnSubscribe { showDialog() }
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object :
                Observer<UserInfoResBean> {
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onNext(t: UserInfoResBean) {
                    dismissDialog()
                    if (t.code == 0) {
                        matchCount.postValue(t.user.matchUserCount)
                    } else {
                        ToastUtils.showShort(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissDialog()
                    ToastUtils.showShort(e.message)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Inside this method, matchCount means the Int parameter, which hides the LiveData field of
     * the same name.
     */
    fun matchFriend(requestMatchBean: RequestMatchBean, matchCount: Int) {
        RetrofitClient.getInstance().create(ApiServer::class.java).matchFriend(
            Constant.getToken(),
            requestMatchBean
        ).executeCode(object :
            Observer<BaseCodeResponse<MatchUserBean>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onComplete() {
            }

            override fun onNext(t: BaseCodeResponse<MatchUserBean>) {
                dismissDialog()
                // Only code 0 counts as success; any other code shows the server message and
                // leaves matchSuccess unposted.
                if (t.code == 0) {
                    matchSuccess.postValue(true)
                    val bundle = Bundle()
                    bundle.putSerializable("request", requestMatchBean)
                    // For example, a matchCount of 5 is passed on as the String "4".
                    bundle.putString("count", (matchCount - 1).toString())
                    bundle.putSerializable("result", t.data)
                    startActivity(FriendMatchResultActivity::class.java, bundle)

                } else {
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showShort(e.message)
            }
        })
    }
}
