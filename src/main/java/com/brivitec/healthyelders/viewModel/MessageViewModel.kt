/*
 * Loads one page of the current user's messages, StringUtil.PAGE_SIZE at a time, and publishes
 * that page's list to messageData. Alongside it, loadStatus gets a more-pages flag: 1 when more
 * pages remain and 0 otherwise. A failure on a later page only sets loadStatus to 0, while a
 * failed first page or any transport error shows a toast instead.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.BaseListBean
import com.brivitec.healthyelders.bean.MessageBean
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

/*
* 消息
* */
class MessageViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Holds only the most recently loaded page; earlier pages are not accumulated here.
     */
    val messageData = MutableLiveData<ArrayList<MessageBean>>()

    //判断是否有更多数据
    val loadStatus = MutableLiveData<Int>()


    /*
    * 消息列表
    * */
    fun messageList(page: Int) {
        val observable = RetrofitClient.getInstance()
                .create(ApiServer::class.java)
                .messageList(Constant.getToken(), page, StringUtil.PAGE_SIZE)

        observable.execute(object : Observer<BaseResponse<BaseListBean<MessageBean>>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onNext(t: BaseResponse<BaseListBean<MessageBean>>) {
                dismissDialog()
                if (t.isOk) {
                    // A null list posts nothing to messageData, but loadStatus below is still
                    // updated.
                    if(t.result.list!=null){
                        messageData.postValue(t.result.list)
                    }
                    // A positive compareTo means more pages remain. For example, with totalPage 3,
                    // page 2 gives 1 and page 3 gives 0. A null totalPage falls back to 0 and is
                    // treated as no more pages.
                    if ((t.result.totalPage?.compareTo(page) ?: 0) <= 0) {
                        loadStatus.postValue(0)
                    } else {
                        loadStatus.postValue(1)
                    }
                } else {
                    // On later pages a failure just stops load-more without a toast; only a failed
                    // first page is shown to the user.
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

        })
    }

}
