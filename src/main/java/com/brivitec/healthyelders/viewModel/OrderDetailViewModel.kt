/*
 * Backs an order detail screen: orderDetail fetches one order by its code and publishes it through
 * orderDetailBean. pay asks the server for payment data for the same code and hands it to the
 * wxPay extension. Both methods build an ApiServer through RetrofitClient, pass the token from
 * Constant, and run the request with execute. Each calls showDialog() as it starts and
 * dismissDialog() on every result or error. Failures appear as short toasts.
 */
package com.brivitec.healthyelders.viewModel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.OrderDetailBean
import com.brivitec.healthyelders.bean.WxPayBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.wxPay
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OrderDetailViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {

    /**
     * Holds the last order fetched by orderDetail. postValue delivers it on the main thread, and
     * if several posts land before that thread runs, observers see only the latest.
     */
    var orderDetailBean: MutableLiveData<OrderDetailBean> = MutableLiveData()

    fun orderDetail(orderCode: String) {
        // showDialog() is evaluated as execute's second argument, so it runs after the request is
        // built but before execute itself runs.
        RetrofitClient.getInstance().create(ApiServer::class.java)
            .orderDetail(Constant.getToken(), orderCode).execute(object : Observer<BaseResponse<OrderDetailBean>> {
                @SuppressLint("CheckResult")
                override fun onSubscribe(d: Disposable) {
                    // Hands the subscription to the base class through addSubscribe, as every
                    // observer in this view model does.
                    addSubscribe(d)
                }

                override fun onNext(t: BaseResponse<OrderDetailBean>) {
                    dismissDialog()
                    // isOk is the server's own success flag. A response that arrives with isOk
                    // false still takes the else branch and shows the server's message.
                    if (t.isOk) {
                        orderDetailBean.postValue(t.result)

                    } else {
                        ToastUtils.showShort(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    dismissDialog()
                    ToastUtils.showShort(e.message)
                }

                // Nothing is left to do here, because onNext or onError has already dismissed the
                // dialog.
                override fun onComplete() {
                }
            }, showDialog())
    }

    fun pay(orderCode: String) {
        RetrofitClient.getInstance().create(ApiServer::class.java)
            .pay(Constant.getToken(), orderCode,"wxApp").execute(object : Observer<BaseResponse<WxPayBean>> {
                @SuppressLint("CheckResult")
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onNext(t: BaseResponse<WxPayBean>) {
                    dismissDialog()
                    if (t.isOk) {
                        // Passes the returned bean and the same orderCode that was sent to pay on
                        // to the wxPay extension.
                        t.result.wxPay(orderCode)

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
            }, showDialog())
    }
}
