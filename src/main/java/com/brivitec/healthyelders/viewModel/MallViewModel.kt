/*
 * Sends a sign request with the stored token and reports the outcome. A successful response posts
 * true to signSuccess, while a failed response or a transport error shows a short toast with its
 * message. A loading dialog is shown before execute starts the request and is dismissed in both
 * onNext and onError. The subscription's Disposable is handed to addSubscribe.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.BaseListBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MallViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Only ever receives true; a failed sign leaves it untouched, so observers react to success
     * alone.
     */
    val signSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun doSign() {
        val observable = RetrofitClient.getInstance()
            .create(ApiServer::class.java)
            .doSign(Constant.getToken())

        val observer = object : Observer<BaseResponse<BaseListBean<Any>>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<BaseListBean<Any>>) {
                dismissDialog()
                if (t.isOk) {
                    // postValue can be called from any thread, so this works whichever thread
                    // execute delivers the response on.
                    signSuccess.postValue(true)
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
        }

        showDialog()
        observable.execute(observer)
    }
}
