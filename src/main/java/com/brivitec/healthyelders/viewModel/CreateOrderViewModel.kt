/*
 * Places an order, loads the user's address, and starts payment when the order needs it.
 * createOrder sends the product, address, count and computed total; on success it either finishes
 * the screen and opens CreateOrderSuccessActivity with the returned order code, or passes that
 * code to pay. pay requests payment data for the "wxApp" channel and hands it to wxPay with the
 * order code. getAddressInfo posts the returned address to addressInfo for the screen to observe.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.activity.CreateOrderSuccessActivity
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.AddressBean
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

class CreateOrderViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Only getAddressInfo writes this, through postValue, so the update is delivered to observers
     * on the main thread.
     */
    val addressInfo:MutableLiveData<AddressBean> = MutableLiveData<AddressBean>()

    /**
     * The total sent is buyCount times curPrice, worked out in decimal on the price as written. For
     * example, 2 × 15.5 gives "31.0" and 3 × 19.9 gives "59.7".
     */
    fun createOrder(productId: String,type: Int,addressId:String,buyCount:Int,curPrice:Double,isCash:String){
        val observable = RetrofitClient.getInstance().create(ApiServer::class.java).createOrder(
            Constant.token,
            type,
            productId,
            addressId,
            buyCount.toString(),
            (curPrice.toBigDecimal() * buyCount.toBigDecimal()).toPlainString(),
            isCash
        )
        val observer = object :Observer<BaseResponse<String>>{
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<String>) {
                dismissDialog()
                if (t.isOk){
                    // Because && binds tighter than ||, this reads as (type 1 and isCash "1") or
                    // type 2. For example, type 1 with isCash "0" goes to pay, while type 2 skips
                    // payment whatever isCash holds.
                    if (type==1&&isCash=="1" ||type==2){
                        finish()
                        var bundle = Bundle()
                        bundle.putString("orderCode",t.result)
                        startActivity(CreateOrderSuccessActivity::class.java,bundle)
                    }else{
                        // The order code returned by createOrder becomes the key for the payment
                        // request.
                        pay(t.result)
                    }
                }else{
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
        // The dialog is shown before execute, so onNext or onError can dismiss it.
        showDialog()
        observable.execute(observer)
    }


    fun getAddressInfo(){
        val observable = RetrofitClient.getInstance().create(ApiServer::class.java).getAddressInfo(
            Constant.token
        )
        val observer = object :Observer<BaseResponse<AddressBean>>{
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<AddressBean>) {
                dismissDialog()
                if (t.isOk){
                    // A failed lookup leaves addressInfo at its previous value and only toasts the
                    // server message.
                    addressInfo.postValue(t.result)
                }else{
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

    /**
     * Called only from createOrder's success path, after the order has been created on the server.
     */
    private fun pay(orderCode:String){
        val observable = RetrofitClient.getInstance().create(ApiServer::class.java).pay(
            Constant.token,
            orderCode,
            "wxApp"
        )
        val observer = object :Observer<BaseResponse<WxPayBean>>{
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<WxPayBean>) {
                dismissDialog()
                if (t.isOk){
                    // The order code goes to wxPay along with the payment data, so the payment
                    // step can refer back to this order.
                    wxPay(t.result,orderCode)
                }else{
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
