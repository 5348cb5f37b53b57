/*
 * Drives an order list screen: getOrderList loads one page of orders filtered by type and status
 * and reports whether more pages follow. orderTake confirms an order and signals success through
 * the orderTake field, and pay fetches payment data and hands it to wxPay. All three create the
 * ApiServer through RetrofitClient with the token from Constant. Each calls showDialog() as it
 * starts and dismissDialog() on every result or error, and shows failures as long toasts. The
 * three LiveData fields are the class's only state, and all are written with postValue.
 */
package com.brivitec.healthyelders.viewModel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.BaseListBean
import com.brivitec.healthyelders.bean.OrderListBean
import com.brivitec.healthyelders.bean.WxPayBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.wxPay
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.utils.StringUtil
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.ArrayList

class OrderListViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {

    /**
     * Each successful page replaces the value with that page's list alone; earlier pages are not
     * merged here.
     */
    val dataList: MutableLiveData<ArrayList<OrderListBean>> = MutableLiveData()

    /**
     * 1 means more pages follow the one just loaded, and 0 means the end was reached; getOrderList
     * decides which.
     */
    val loadStatus: MutableLiveData<Int> = MutableLiveData()

    /**
     * Only ever set to true, after a successful orderTake call; a failure leaves it unchanged and
     * shows a toast instead.
     */
    val orderTake: MutableLiveData<Boolean> = MutableLiveData()

    fun getOrderList(type: Int, status: String, page: Int) {
        RetrofitClient.getInstance().create(ApiServer::class.java)
            .getOrderList(Constant.getToken(), type, status, page, StringUtil.PAGE_SIZE).execute(object : Observer<BaseResponse<BaseListBean<OrderListBean>>> {
                @SuppressLint("CheckResult")
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onNext(t: BaseResponse<BaseListBean<OrderListBean>>) {
                    dismissDialog()
                    if (t.isOk) {
                        // When the result's list is null, the run block is skipped, so neither
                        // dataList nor loadStatus is posted for that response.
                        t.result.list?.run {
                            dataList.postValue(this)
                            // compareTo is positive only when totalPage exceeds page. With
                            // totalPage 3, page 2 posts 1 and page 3 posts 0, and a null totalPage
                            // falls back to 0 and posts 0.
                            loadStatus.postValue(if ((t.result.totalPage?.compareTo(page) ?: 0) > 0) 1 else 0)
                        }
                    } else {
                        // A failed later page is treated as the end of the list and posts 0
                        // without a toast, while a failed first page shows the server message
                        // instead.
                        if (page > 1) {
                            loadStatus.postValue(0)
                        } else {
                            ToastUtils.showLong(t.message)
                        }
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

    fun orderTake(orderId: String) {
        RetrofitClient.getInstance().create(ApiServer::class.java)
            .orderTake(Constant.getToken(), orderId).execute(object : Observer<BaseResponse<Any>> {
                @SuppressLint("CheckResult")
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onNext(t: BaseResponse<Any>) {
                    dismissDialog()
                    if (t.isOk) {
                        // Posts true again on each success, so observers see every confirmed order
                        // even when the value does not change.
                        orderTake.postValue(true)
                    } else {
                        ToastUtils.showLong(t.message)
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
                        t.result.wxPay(orderCode)

                    } else {
                        ToastUtils.showLong(t.message)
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
