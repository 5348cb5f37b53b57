/*
 * Loads the list of available health tests one page at a time. healthTestList asks for a page with
 * the stored token and StringUtil.PAGE_SIZE. The observer posts that page's items to healthLabel
 * and a paging flag to loadStatus, or shows a long toast with the returned or thrown message.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.BaseListBean
import com.brivitec.healthyelders.bean.HealthLabelBean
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

class HealthTestViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Holds only the latest page's items; a reply with a null list leaves the previous value in
     * place.
     */
    val healthLabel: MutableLiveData<ArrayList<HealthLabelBean>> = MutableLiveData()
    /**
     * 1 when more pages follow, 0 when the last page was reached or a later page was refused.
     */
    val loadStatus: MutableLiveData<Int> = MutableLiveData()

    fun healthTestList(page: Int) {
        val observable = RetrofitClient.getInstance().create(ApiServer::class.java).healthTestList(
            Constant.getToken(),
            page,
            StringUtil.PAGE_SIZE
        )
        observable.execute(object :
            Observer<BaseResponse<BaseListBean<HealthLabelBean>>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<BaseListBean<HealthLabelBean>>) {
                dismissDialog()
                if (t.isOk) {
                    if (t.result.list != null) {
                        healthLabel.postValue(t.result.list)
                    }
                    // An unknown page count is treated as the last page
                    if ((t.result.totalPage ?: page) <= page) {
                        loadStatus.postValue(0)
                    } else {
                        loadStatus.postValue(1)
                    }
                } else {
                    // Refusal of a later page ends paging quietly; refusal of the first page shows
                    // the message.
                    if (page > 1)
                        loadStatus.postValue(0)
                    else
                        ToastUtils.showLong(t.message)
                }
            }

            // A thrown error only shows its message and leaves loadStatus unchanged.
            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showLong(e.message)
            }

            override fun onComplete() {
            }
        })
    }

}
