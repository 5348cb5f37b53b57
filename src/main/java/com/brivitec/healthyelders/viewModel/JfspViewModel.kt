/*
 * Keeps two independent paged lists, each fetched with the stored token and StringUtil.PAGE_SIZE.
 * getJfspData feeds dataList and loadStatus, and getJfmxData feeds mxDataList and mxLoadStatus.
 * Each method shows the loading dialog, executes its request, and on a good reply posts the page's
 * items together with a paging flag. A refused later page posts 0 to end paging, while a refused
 * first page or a thrown error shows a toast. The two pairs share no state, so either list can be
 * loaded first.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.BaseListBean
import com.brivitec.healthyelders.bean.JfmxBean
import com.brivitec.healthyelders.bean.JfspBean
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

class JfspViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * dataList and mxDataList each hold only the latest page received.
     */
    val dataList: MutableLiveData<ArrayList<JfspBean>> = MutableLiveData()
    /**
     * 1 when more pages of this list follow, 0 when paging is over.
     */
    val loadStatus: MutableLiveData<Int> = MutableLiveData()

    val mxDataList: MutableLiveData<ArrayList<JfmxBean>> = MutableLiveData()
    val mxLoadStatus: MutableLiveData<Int> = MutableLiveData()

    fun getJfspData(page: Int) {
        val jfspList = RetrofitClient.getInstance().create(ApiServer::class.java)
            .getJfspList(Constant.getToken(), page, StringUtil.PAGE_SIZE)
        val observer = object : Observer<BaseResponse<BaseListBean<JfspBean>>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<BaseListBean<JfspBean>>) {
                dismissDialog()
                if (t.isOk) {
                    // Unlike the health list view models, a null list here posts neither items nor
                    // a status, so loadStatus keeps its old value.
                    if (t.result.list != null) {
                        dataList.postValue(t.result.list)
                        // Example: totalPage 4 at page 4 gives 4 <= 4 and posts 0, while page 1
                        // posts 1.
                        if ((t.result.totalPage ?: page) <= page) {
                            loadStatus.postValue(0)
                        } else {
                            loadStatus.postValue(1)
                        }
                    }
                } else {
                    if (page > 1) {
                        loadStatus.postValue(0)
                    } else {
                        ToastUtils.showShort(t.message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showShort(e.message)
            }

            override fun onComplete() {
            }

        }
        // The dialog is shown before execute so that the dismissDialog in onNext or onError closes
        // it.
        showDialog()
        jfspList.execute(observer)
    }

    fun getJfmxData(page: Int) {
        val jfmxList = RetrofitClient.getInstance().create(ApiServer::class.java)
            .getJfmxList(Constant.getToken(), page, StringUtil.PAGE_SIZE)
        val observer = object : Observer<BaseResponse<BaseListBean<JfmxBean>>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<BaseListBean<JfmxBean>>) {
                dismissDialog()
                if (t.isOk) {
                    // Same rule as getJfspData: a null list posts neither mxDataList nor
                    // mxLoadStatus.
                    if (t.result.list != null) {
                        mxDataList.postValue(t.result.list)
                        if ((t.result.totalPage ?: page) <= page) {
                            mxLoadStatus.postValue(0)
                        } else {
                            mxLoadStatus.postValue(1)
                        }
                    }
                } else {
                    if (page > 1) {
                        mxLoadStatus.postValue(0)
                    } else {
                        // Messages for this list show as long toasts, while getJfspData uses short
                        // ones.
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
        jfmxList.execute(observer)
    }

}
