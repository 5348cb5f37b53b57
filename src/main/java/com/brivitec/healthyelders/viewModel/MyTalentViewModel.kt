/*
 * Loads the user's talent entries a page at a time and deletes single entries. talentList posts
 * each page to talentData and sets loadStatus to 1 while totalPage exceeds the requested page; it
 * sets 0 otherwise, or when a later page fails. delTalent shows a loading dialog first. On success
 * it posts the caller's list position to delPosition; any failure shows a short toast.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.BaseListBean
import com.brivitec.healthyelders.bean.TalentBean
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

class MyTalentViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Holds only the latest loaded page; earlier pages are not merged here.
     */
    val talentData = MutableLiveData<ArrayList<TalentBean>>()

    //判断是否有更多数据
    val loadStatus = MutableLiveData<Int>()

    /**
     * Carries back the position given to delTalent unchanged; it is not checked against any list
     * here.
     */
    val delPosition = MutableLiveData<Int>()


    /*
    * 列表
    * */
    fun talentList(page: Int) {
        val observable = RetrofitClient.getInstance()
                .create(ApiServer::class.java)
                .myTalentList(Constant.getToken(), page, StringUtil.PAGE_SIZE)

        val observer = object : Observer<BaseResponse<BaseListBean<TalentBean>>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<BaseListBean<TalentBean>>) {
                dismissDialog()
                if (t.isOk) {
                    // A null list skips posting, but loadStatus below is still computed.
                    if (t.result.list != null) {
                        talentData.postValue(t.result!!.list)
                    }
                    // For example, totalPage 2 with page 1 posts 1, and page 2 posts 0. A null
                    // totalPage falls back to 0, meaning no more pages.
                    if ((t.result!!.totalPage?.compareTo(page) ?: 0) <= 0) {
                        loadStatus.postValue(0)
                    } else {
                        loadStatus.postValue(1)
                    }
                } else {
                    // A failed later page only disables load-more; a failed first page shows the
                    // server message.
                    if (page > 1) {
                        //加载失败
                        loadStatus.postValue(0)
                    } else {
                        //请求失败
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


        observable.execute(observer)
    }

    /*
    * 删除
    * */
    fun delTalent(id: String, position: Int) {
        val observable = RetrofitClient.getInstance()
                .create(ApiServer::class.java)
                .delTalent(Constant.getToken(), id)

        val observer = object : Observer<BaseResponse<Any>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<Any>) {
                dismissDialog()
                if (t.isOk) {
                    // Only a successful delete reports the position; a failed delete leaves
                    // delPosition unchanged.
                    delPosition.postValue(position)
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
        }

        showDialog()
        observable.execute(observer)
    }
}
