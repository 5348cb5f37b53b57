/*
 * Wraps the reminder endpoints of ApiServer: one call loads the week labels from the dictionary,
 * one pages through reminders, and three write calls add, edit or delete a reminder. Each method
 * builds its request with the current token from Constant, runs it through the shared execute
 * helper and hands the Disposable to addSubscribe in onSubscribe. Results reach the UI only
 * through the LiveData fields, written with postValue so the observer callbacks may run on any
 * thread. Errors and responses that are not ok are shown as long toasts instead.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.BaseListBean
import com.brivitec.healthyelders.bean.CommonDict
import com.brivitec.healthyelders.bean.LifeRemindBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.utils.StringUtil
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.ArrayList

class LifeRemindViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {


    /**
     * Holds only the reminders of the most recently loaded page, because each lifeRemindList call
     * replaces the value rather than appending, so any merging across pages is left to the
     * observer.
     */
    val remindData = MutableLiveData<ArrayList<LifeRemindBean>>()
    val loadStatus = MutableLiveData<Int>() //0 加载完毕 1请求结束等待加载
    /**
     * Only ever set to true, and shared by saveRemind, editRemind and delRemind, so an observer
     * learns that one of the three writes succeeded but not which one.
     */
    val optionSuccess = MutableLiveData<Boolean>()
    val weekValue = MutableLiveData<ArrayList<String>>()

    //获取字典中的一周
    fun commonDict() {
        val observable: Observable<BaseResponse<CommonDict>> =
            RetrofitClient.getInstance().create(ApiServer::class.java)
                .commonDict(Constant.getToken(), 0)
        observable.execute(object : Observer<BaseResponse<CommonDict>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<CommonDict>) {
                // A response that is not ok leaves weekValue untouched, so observers keep any
                // earlier labels.
                if (t.isOk) {
                    weekValue.postValue(t.result.life_remind_cycle)
                } else {
                    ToastUtils.showLong(t.message)
                }
            }

            override fun onError(e: Throwable) {
                ToastUtils.showLong(e.message)

            }

            override fun onComplete() {

            }

        })

    }

    //获取温馨提醒数据
    fun lifeRemindList(page: Int) {
        val observable: Observable<BaseResponse<BaseListBean<LifeRemindBean>>> =
            RetrofitClient.getInstance().create(ApiServer::class.java)
                .lifeRemindList(Constant.getToken(), page, StringUtil.PAGE_SIZE)
        observable.execute(object : Observer<BaseResponse<BaseListBean<LifeRemindBean>>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<BaseListBean<LifeRemindBean>>) {
                // Called before the ok check so the dialog closes on both success and server-side
                // failure.
                dismissDialog()
                if (t.isOk) {
                    //请求成功
                    t.result.list?.let {
                        // Reached only when the list is non-null, yet loadStatus below is posted
                        // either way, so the paging state can change without new data.
                        remindData.postValue(it)
                    }
                    // A null totalPage falls back to 0 and is treated as the last page. Example:
                    // totalPage 3 with page 2 compares to 1, posting 1 (more to load); with page 3
                    // it compares to 0, posting 0.
                    if ((t.result.totalPage?.compareTo(page) ?: 0) <= 0) {
                        //没有数据了
                        loadStatus.postValue(0)
                    } else {
                        //有数据等待加载
                        loadStatus.postValue(1)
                    }
                } else {
                    // Failures on later pages end paging quietly by posting 0, while a failure on
                    // the first page is reported as a toast instead and loadStatus is left as it
                    // was.
                    if (page > 1) {
                        //请求失败
                        loadStatus.postValue(0)
                    } else {
                        ToastUtils.showLong(t.message)
                    }

                }
            }

            // Network or parse errors only toast; loadStatus is not posted here, so a paging view
            // keeps its previous state.
            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showLong(e.message)
            }

            override fun onComplete() {

            }

        })
    }


    //添加温馨提醒
    fun saveRemind(remindBean: LifeRemindBean) {
        // saveRemind and editRemind send the whole bean and differ only in the ApiServer method
        // they call; both pass showDialog = true to execute and call dismissDialog in onNext and
        // onError.
        val observable: Observable<BaseResponse<Any>> =
            RetrofitClient.getInstance().create(ApiServer::class.java)
                .saveRemind(Constant.getToken(), remindBean)
        observable.execute(object : Observer<BaseResponse<Any>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<Any>) {
                dismissDialog()
                if (t.isOk)optionSuccess.postValue(true)
                else ToastUtils.showLong(t.message)
            }

            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showLong(e.message)
            }

            override fun onComplete() {
            }

        }, showDialog = true)


    }

    //编辑温馨提醒
    fun editRemind(remindBean: LifeRemindBean) {
        val observable: Observable<BaseResponse<Any>> =
            RetrofitClient.getInstance().create(ApiServer::class.java)
                .editRemind(Constant.getToken(), remindBean)
        observable.execute(object : Observer<BaseResponse<Any>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<Any>) {
                dismissDialog()
                if (t.isOk)optionSuccess.postValue(true)
                else ToastUtils.showLong(t.message)
            }

            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showLong(e.message)
            }

            override fun onComplete() {
            }

        }, showDialog = true)

    }
    //删除温馨提醒
    fun delRemind(remindId: Int) {
        // Only the id is sent; on success the same optionSuccess signal as the other writes is
        // posted.
        val observable: Observable<BaseResponse<Any>> =
            RetrofitClient.getInstance().create(ApiServer::class.java)
                .delRemind(Constant.getToken(), remindId)
        observable.execute(object : Observer<BaseResponse<Any>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<Any>) {
                dismissDialog()
                if (t.isOk)optionSuccess.postValue(true)
                else ToastUtils.showLong(t.message)
            }

            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showLong(e.message)
            }

            override fun onComplete() {
            }

        }, showDialog = true)

    }


}
