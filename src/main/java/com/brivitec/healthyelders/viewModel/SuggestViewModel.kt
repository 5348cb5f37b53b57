/*
 * Submits free-text feedback: suggest sends content with the token from Constant and, on success,
 * calls the base class finish(). The dialog opened by showDialog() is dismissed on every result or
 * error. A server rejection shows a short toast, while a transport error shows a long one.
 */
package com.brivitec.healthyelders.viewModel

import android.annotation.SuppressLint
import android.app.Application

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SuggestViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {

    fun suggest(content: String) {
        RetrofitClient.getInstance().create(ApiServer::class.java)
            .suggest(Constant.getToken(), content).execute(object : Observer<BaseResponse<Any>> {
                @SuppressLint("CheckResult")
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onNext(t: BaseResponse<Any>) {
                    dismissDialog()
                    if (t.isOk) {
                        // This class exposes no LiveData, so finish() is the only success signal
                        // it gives.
                        finish()
                    } else {
                        ToastUtils.showShort(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissDialog()
                    ToastUtils.showLong(e.message)
                }

                override fun onComplete() {
                }
            }, showDialog())
    }

}
