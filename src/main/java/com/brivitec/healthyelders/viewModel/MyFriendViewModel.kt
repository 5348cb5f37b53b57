/*
 * Pages through the IM SDK's conversation list 100 entries at a time and publishes only the
 * one-to-one (C2C) conversations to friendList. The SDK's cursor for the next call is posted to
 * nextSeq. loadStatus is 1 while that cursor is nonzero, and 0 when it is 0 or the call fails.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import java.util.ArrayList

class MyFriendViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    val friendList = MutableLiveData<ArrayList<V2TIMConversation>>()
    val nextSeq = MutableLiveData<Long>()

    //判断是否有更多数据
    val loadStatus = MutableLiveData<Int>()


    /**
     * seq is the cursor to continue from; later pages pass the value last posted to nextSeq.
     */
    fun myFriendList(seq: Long) {
        V2TIMManager.getConversationManager().getConversationList(
            seq,
            100,
            object : V2TIMValueCallback<V2TIMConversationResult> {

                override fun onSuccess(result: V2TIMConversationResult?) {
                    // A null result, or a null conversationList, posts nothing to any field; only
                    // the dialog is dismissed.
                    if (result != null) {
                        // Filtering after the fetch means a page of 100 conversations may yield
                        // fewer friends, or none. An empty result is still posted along with the
                        // cursor.
                        result.conversationList?.filter { it.type == V2TIMConversation.V2TIM_C2C }
                            ?.let {
                                friendList.postValue(it as ArrayList<V2TIMConversation>)
                                nextSeq.postValue(result.nextSeq)
                                // A nextSeq of 0 is taken as the end of the list.
                                if (result.nextSeq == 0L) {
                                    loadStatus.postValue(0)
                                } else {
                                    loadStatus.postValue(1)
                                }
                            }
                    }
                    dismissDialog()
                }

                override fun onError(code: Int, desc: String?) {
                    ToastUtils.showShort(desc)
                    dismissDialog()
                    loadStatus.postValue(0)
                }

            })
    }

}
