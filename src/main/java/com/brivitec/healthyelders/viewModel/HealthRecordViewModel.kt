/*
 * Loads the user's health test records one page at a time. healthTestRecord asks for a page with
 * the stored token and StringUtil.PAGE_SIZE. The observer posts that page's items to healthRecord
 * and a paging flag to loadStatus, or shows a long toast with the returned or thrown message.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.BaseListBean
import com.brivitec.healthyelders.bean.HealthRecordBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.utils.StringUtil
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.ArrayList

class HealthRecordViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Holds only the items of the latest page received, not the pages gathered so far.
     */
    val healthRecord: MutableLiveData<ArrayList<HealthRecordBean>> = MutableLiveData()
    /**
     * 1 means more pages follow; 0 means the last page was reached or a later page was refused.
     */
    val loadStatus: MutableLiveData<Int> = MutableLiveData()

    fun healthTestRecord(page: Int) {
        val observable = RetrofitClient.getInstance().create(ApiServer::class.java).healthTestRecord(
            Constant.getToken(),
            page,
            StringUtil.PAGE_SIZE
        )
        observable.execute(object :
            Observer<BaseResponse<BaseListBean<HealthRecordBean>>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<BaseListBean<HealthRecordBean>>) {
                dismissDialog()
                if (t.isOk) {
                    // A null list leaves healthRecord unchanged, but the load status below is still
                    // posted.
                    if (t.result.list != null) {
                        healthRecord.postValue(t.result.list)
                    }
                    // An unknown page count is treated as the last page
                    if ((t.result.totalPage ?: page) <= page) {
                        loadStatus.postValue(0)
                    } else {
                        loadStatus.postValue(1)
                    }
                } else {
                    // A refused later page just ends paging with no toast; only a refused first
                    // page shows the message.
                    if (page > 1)
                        loadStatus.postValue(0)
                    else
                        ToastUtils.showLong(t.message)
                }
            }

            // A thrown error leaves loadStatus untouched.
            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showLong(e.message)
            }

            override fun onComplete() {
            }
        })
    }

}
