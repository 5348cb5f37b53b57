/*
 * Loads one activity's details and cancels a sign-up, both through ApiServer calls that carry the
 * stored token. Each request first shows the loading dialog and hands its Disposable to
 * addSubscribe so the base view model tracks it. The dialog closes in onNext or onError, and
 * onComplete does nothing. Results go out through LiveData, a toast, or an RxBus StringEventBean.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.ActivityItemBean
import com.brivitec.healthyelders.bean.StringEventBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ActivityDetailViewModel
    : BaseViewModel<BaseModel> {
    // Set only when the detail response is OK; a failure shows a toast and leaves the earlier
    // value in place.
    val activityItemBean = MutableLiveData<ActivityItemBean>()

    constructor(application: Application) : super(application)

    constructor(application: Application, model: BaseModel) : super(application, model)

    // Passes the id before the token, the reverse of the argument order cancelSign uses.
    fun getActivityDetail(activityId: String) {
        val observable = RetrofitClient.getInstance().create(ApiServer::class.java)
            .getActivityDetail(activityId, Constant.getToken())
        showDialog()
        observable.execute(object : Observer<BaseResponse<ActivityItemBean>> {
            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showLong(e.message)
            }

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<ActivityItemBean>) {
                dismissDialog()
                if (t.isOk) {
                    // postValue can be called from any thread, and observers receive the value on
                    // the main thread.
                    activityItemBean.postValue(t.result)
                } else {
                    ToastUtils.showLong(t.message)
                }
            }

        })
    }


    fun cancelSign(activityId: String) {
        val observable = RetrofitClient.getInstance().create(ApiServer::class.java)
            .cancelSign(Constant.getToken(), activityId)
        showDialog()
        observable.execute(object : Observer<BaseResponse<String>> {
            // Unlike getActivityDetail, a failed request here closes the dialog without showing a
            // toast.
            override fun onError(e: Throwable) {
                dismissDialog()
            }

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<String>) {
                dismissDialog()
                if (t.isOk) {
                    ToastUtils.showShort("报名成功")
                    // Broadcasts a StringEventBean tagged signSuccess on the default RxBus so
                    // other screens can react.
                    RxBus.getDefault().post(StringEventBean("signSuccess"))
                } else {
                    ToastUtils.showShort(t.message)
                }
            }
        })
    }
}
