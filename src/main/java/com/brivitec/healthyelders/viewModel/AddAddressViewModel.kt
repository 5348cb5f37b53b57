/*
 * Sends an address to the server as a JSON body and reports success. saveAddressInfo serializes
 * the AddressBean with Gson and shows the dialog. On an OK response it writes the returned id into
 * that same bean, posts the bean on RxBus and sets saveSuccess to true. Any failure only shows a
 * toast.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.AddressBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody

class AddAddressViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    /**
     * Only ever set to true; it stays unset when the save fails.
     */
    val saveSuccess = MutableLiveData<Boolean>()
    fun saveAddressInfo(addressBean: AddressBean) {
        // The body is the whole bean as JSON, with UTF-8 declared in the content type.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(addressBean)
        )
        val observable = RetrofitClient.getInstance().create(ApiServer::class.java)
            .saveAddressInfo(Constant.getToken(), requestBody)
        showDialog()
        observable.execute(object : Observer<BaseResponse<String>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<String>) {
                dismissDialog()
                if (t.isOk) {
                    // The caller's own bean is changed here, so both the object posted on RxBus
                    // and any reference the caller still holds carry the new server id.
                    addressBean.id = t.result
                    RxBus.getDefault().post(addressBean)
                    saveSuccess.postValue(true)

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

}
