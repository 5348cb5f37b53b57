/*
 * Drives a paged list of the user's activities filtered by a status code, and lets the user cancel
 * a sign-up. getActivityList posts each page to dataList and a more-pages flag to loadStatus.
 * cancelSign touches neither field; on success it broadcasts a fixed "cancelSignSuccess" string
 * event over RxBus for any subscriber to react to. Both requests show a loading dialog first, hand
 * their Disposable to addSubscribe, and show long toasts on failure.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.ActivityItemBean
import com.brivitec.healthyelders.bean.BaseListBean
import com.brivitec.healthyelders.bean.StringEventBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.utils.StringUtil
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.ArrayList

class MyActivityListViewModel : BaseViewModel<BaseModel> {

    /**
     * Receives one page per successful request; pages are not merged here.
     */
    val dataList = MutableLiveData<ArrayList<ActivityItemBean>>()

    //判断是否有更多数据
    val loadStatus = MutableLiveData<Int>()


    constructor(application: Application) : super(application)

    /**
     * Also hands the given model to the base class.
     */
    constructor(application: Application, model: BaseModel) : super(application, model)

    /**
     * status (the tab's code) is sent as a string filter with each request, with 10 items per page.
     */
    fun getActivityList(page: Int, status: Int) {
        val observable = RetrofitClient.getInstance().create(ApiServer::class.java)
                .getMyActivityList(Constant.getToken(), page, StringUtil.PAGE_SIZE, status.toString())


        val observer = object : Observer<BaseResponse<BaseListBean<ActivityItemBean>>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<BaseListBean<ActivityItemBean>>) {
                dismissDialog()
                if (t.isOk) {
                    // Unlike the other list loaders, loadStatus is set only inside this branch. A
                    // successful response with a null list therefore posts nothing at all.
                    if (t.result!!.list != null) {
                        dataList.postValue(t.result!!.list)
                        // For example, totalPage 5 with page 4 gives a positive comparison and
                        // posts 1, while page 5 posts 0. A null totalPage counts as no more pages.
                        if ((t.result!!.totalPage?.compareTo(page) ?: 0) <= 0) {
                            loadStatus.postValue(0)
                        } else {
                            loadStatus.postValue(1)
                        }
                    }
                } else {
                    // A failed later page silently turns off load-more; only a failed first page
                    // shows a toast.
                    if (page > 1) {
                        //加载失败
                        loadStatus.postValue(0)
                    } else {
                        //请求失败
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
        }

        showDialog()
        observable.execute(observer)
    }

    /*
    * 取消报名
    * */
    fun cancelSign(activityId: String) {
        val observable = RetrofitClient.getInstance().create(ApiServer::class.java)
                .cancelSign(Constant.getToken(), activityId)

        val observer = object : Observer<BaseResponse<String>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<String>) {
                dismissDialog()
                if (t.isOk) {
                    // The event carries only this fixed string, not activityId, so receivers
                    // cannot tell which activity was cancelled.
                    RxBus.getDefault().post(StringEventBean("cancelSignSuccess"))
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

        }

        showDialog()
        observable.execute(observer)
    }
}
