/*
 * Loads another user's profile, their paged talent list and their follow state from the REST API,
 * deletes a conversation through the Tencent IM SDK, and toggles following, publishing each
 * outcome through LiveData. Each REST call builds its service from the shared RetrofitClient,
 * passes the current token from Constant and hands its Disposable to addSubscribe. Failures are
 * shown as short toasts rather than posted to LiveData. Results are set with postValue, so they
 * reach observers on the main thread whatever thread the callback runs on. The methods do not
 * depend on each other and may be called in any order.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.BaseCodeResponse
import com.brivitec.healthyelders.bean.BaseListBean
import com.brivitec.healthyelders.bean.FriendDetailBean
import com.brivitec.healthyelders.bean.TalentBean
import com.brivitec.healthyelders.bean.User
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.executeCode
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.utils.StringUtil
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.ArrayList

class FriendInfoViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {

    /**
     * Set only by friendInfo, and only when the response carries a non-null user.
     */
    val friendDetail = MutableLiveData<User>()
    val talentData = MutableLiveData<ArrayList<TalentBean>>()
    /**
     * Paging flag set by talentList: 0 means there is no further page to request, and 1 means
     * another page exists.
     */
    val loadStatus = MutableLiveData<Int>()
    /**
     * Posted true once the conversation deletion in delFriend succeeds; it is never posted false.
     */
    val dealFriend = MutableLiveData<Boolean>()
    val isFollow = MutableLiveData<Boolean>()
    /**
     * Holds the follow state expected after toFollowUser succeeds, which is the inverse of the
     * flag the caller passed in.
     */
    val isFollowResult = MutableLiveData<Boolean>()

    fun friendInfo(uid: String) {
        RetrofitClient.getInstance().create(ApiServer::class.java).friendInfo(
            Constant.getToken(),
            2,
            uid
        ).executeCode(object : Observer<BaseCodeResponse<FriendDetailBean>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onComplete() {
            }

            override fun onNext(t: BaseCodeResponse<FriendDetailBean>) {
                dismissDialog()
                if (t.isSuccess) {
                    // A success with null data or null user posts nothing, so observers keep their
                    // previous value.
                    t.data?.user?.let {
                        friendDetail.postValue(it)
                    }
                } else {
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showShort(e.message)
            }
        })
    }

    fun talentList(page: Int, uid: String) {
        RetrofitClient.getInstance().create(ApiServer::class.java).friendTalentList(
            Constant.getToken(),
            page,
            StringUtil.PAGE_SIZE,
            uid
        ).execute(object : Observer<BaseResponse<BaseListBean<TalentBean>>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onComplete() {
            }

            override fun onNext(t: BaseResponse<BaseListBean<TalentBean>>) {
                dismissDialog()
                if (t.isOk) {
                    // A null list leaves talentData unchanged, but loadStatus is still posted
                    // below.
                    t.result.list?.let {
                        talentData.postValue(it)
                    }
                    // 0: last page reached, 1: more pages available
                    if ((t.result.totalPage?.compareTo(page) ?: 0) <= 0) {
                        loadStatus.postValue(0)
                    } else {
                        loadStatus.postValue(1)
                    }
                } else {
                    // A failed later page ends paging without a message, while a failed first page
                    // shows the server's message.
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
        })
    }

    fun delFriend(conversationID: String) {
        showDialog()
        // This goes through the IM SDK instead of Retrofit, so no Disposable is registered, and
        // the dialog opened above is closed in both callbacks.
        V2TIMManager.getConversationManager().deleteConversation(conversationID, object : V2TIMCallback {
            override fun onSuccess() {
                dismissDialog()
                dealFriend.postValue(true)
            }

            override fun onError(code: Int, desc: String) {
                dismissDialog()
                ToastUtils.showShort(desc)
            }

        })
    }

    fun checkFollowUser(uid: String) {
        RetrofitClient.getInstance().create(ApiServer::class.java).checkFollowUser(
            Constant.getToken(),
            1,
            uid
        ).execute(object : Observer<BaseResponse<Boolean>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onComplete() {
            }

            override fun onNext(t: BaseResponse<Boolean>) {
                dismissDialog()
                if (t.isOk) {
                    // The server's Boolean result is posted unchanged.
                    isFollow.postValue(t.result)
                } else {
                    ToastUtils.showShort(t.message)
                }
            }

            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showShort(e.message)
            }
        })
    }

    /**
     * isFollowed is not sent to the server, and the same endpoint is called either way. The flag
     * only decides the posted value, so true posts false and false posts true.
     */
    fun toFollowUser(uid: String, isFollowed: Boolean) {
        showDialog()
        RetrofitClient.getInstance().create(ApiServer::class.java).toFollowUser(
            Constant.getToken(),
            1,
            uid
        ).execute(object : Observer<BaseResponse<Any>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onComplete() {
            }

            override fun onNext(t: BaseResponse<Any>) {
                dismissDialog()
                if (t.isOk) {
                    isFollowResult.postValue(!isFollowed)
                } else {
                    ToastUtils.showShort(t.message)
                }
            }

            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showShort(e.message)
            }
        })
    }
}
