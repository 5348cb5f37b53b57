/*
 * Fetches one product's detail for a SKU id and publishes it through goodsDetail. productInfo
 * builds the ApiServer request, shows the loading dialog, then runs the request through execute
 * with an observer. That observer passes its Disposable to addSubscribe and dismisses the dialog
 * on any reply or error. It then either posts the result or shows the returned or thrown message
 * as a long toast.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.bean.GoodsDetailBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class GoodsDetailViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    val goodsDetail: MutableLiveData<GoodsDetailBean> = MutableLiveData()

    fun productInfo(productSkuId: String) {
        val productInfo = RetrofitClient.getInstance().create(ApiServer::class.java)
            .productInfo(productSkuId)
        val observer = object : Observer<BaseResponse<GoodsDetailBean>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<GoodsDetailBean>) {
                dismissDialog()
                if (t.isOk) {
                    // postValue may be called off the main thread, and LiveData observers then
                    // receive the detail later on the main thread.
                    goodsDetail.postValue(t.result)
                } else {
                    ToastUtils.showLong(t.message)
                }
            }

            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showLong(e.message)
            }

            override fun onComplete() {}
        }
        showDialog()
        productInfo.execute(observer)
    }

}
