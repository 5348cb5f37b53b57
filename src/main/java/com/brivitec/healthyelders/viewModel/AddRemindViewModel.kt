/*
 * Saves a life reminder and signals the result. saveRemind hands the LifeRemindBean straight to
 * ApiServer, which leaves its encoding to the API layer, and shows the dialog while the request
 * runs. An OK response sets optionSuccess to true. A non-OK response or an error closes the dialog
 * and shows the message in a toast.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.LifeRemindBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AddRemindViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Never set to false, so observers only ever see true, after a successful save.
     */
    val optionSuccess = MutableLiveData<Boolean>()
    fun saveRemind(remindBean: LifeRemindBean) {
      val observable =  RetrofitClient.getInstance().create(ApiServer::class.java)
            .saveRemind(Constant.getToken(), remindBean)
        showDialog()
        // The result payload is typed Any and never read; only isOk and message are used.
        observable.execute(object :Observer<BaseResponse<Any>>{
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<Any>) {
                dismissDialog()
                if (t.isOk) {
                    optionSuccess.postValue(true)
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

        })
    }

}
