/*
 * Runs another friend match from the match result screen and, on success, opens a new result
 * screen with the remaining count reduced by one. The request goes through the shared
 * RetrofitClient with the current token, and its Disposable is handed to addSubscribe.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application
import android.os.Bundle

import com.brivitec.healthyelders.activity.friend.FriendMatchResultActivity
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.BaseCodeResponse
import com.brivitec.healthyelders.bean.MatchUserBean
import com.brivitec.healthyelders.bean.RequestMatchBean
import com.brivitec.healthyelders.utils.executeCode
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class FriendMatchResultViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {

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
                // Only code 0 counts as success; any other code shows the server message as a long
                // toast, and no navigation happens.
                if (t.code == 0) {
                    // finish() is called before startActivity, so this result screen is closed as
                    // the next one opens.
                    finish()
                    // FriendMatchResultActivity receives the keys request, count and result; count
                    // is sent as a String one less than matchCount, so 3 becomes "2".
                    val bundle = Bundle()
                    bundle.putSerializable("request", requestMatchBean)
                    bundle.putString("count", (matchCount - 1).toString())
                    bundle.putSerializable("result", t.data)
                    startActivity(FriendMatchResultActivity::class.java, bundle)

                } else {
                    ToastUtils.showLong(t.msg)
                }
            }

            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showLong(e.message)
            }
        })
    }
}
