/*
 * Loads the activity list one page at a time. getActivityList requests StringUtil.PAGE_SIZE items
 * for the given page and posts them to dataList. It sets loadStatus to 1 when more pages follow
 * and to 0 when this page is the last. The page number is not stored here, so the caller must pass
 * the next one.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.ActivityItemBean
import com.brivitec.healthyelders.bean.BaseListBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.utils.StringUtil
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class BannerActivityListViewModel
    : BaseViewModel<BaseModel> {
    val dataList = MutableLiveData<ArrayList<ActivityItemBean>>()
    // 1 means another page can be loaded and 0 means there are no more pages.
    val loadStatus = MutableLiveData<Int>()

    constructor(application: Application) : super(application)

    constructor(application: Application, model: BaseModel) : super(application, model)

    fun getActivityList(page: Int) {
        val observable = RetrofitClient.getInstance().create(ApiServer::class.java)
            .getActivityList(Constant.getToken(), page, StringUtil.PAGE_SIZE)
        showDialog()
        observable.execute(object : Observer<BaseResponse<BaseListBean<ActivityItemBean>>> {
            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showLong(e.message)
            }

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<BaseListBean<ActivityItemBean>>) {
                dismissDialog()
                if (t.isOk) {
                    // Each page replaces dataList's value with only that page's items.
                    dataList.postValue(t.result.list)
                    // an unknown page count counts as the last page
                    if ((t.result.totalPage?.compareTo(page) ?: 0) <= 0){
                        // With totalPage 3, page 3 compares to 0 and stops loading, while page 2
                        // compares to 1 and posts 1.
                        loadStatus.postValue(0)
                    } else {
                        loadStatus.postValue(1)
                    }
                }else if (page > 1) {
                    loadStatus.postValue(0)
                } else {
                    ToastUtils.showLong(t.message)
                }
            }

        })
    }
}
