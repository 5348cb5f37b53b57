/*
 * Fetches a common dictionary and turns its user_nature and user_hobby string lists into two
 * KeyValueBean lists for the screen. commonDict shows a dialog and calls the API with the current
 * token. On success it posts both lists one after the other; on failure it shows a long toast.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.CommonDict
import com.brivitec.healthyelders.bean.KeyValueBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.ArrayList

class FriendSetViewModel(application: Application) :
    BaseViewModel<BaseModel>(application){

    /**
     * Built from user_nature, while ahList is built from user_hobby.
     */
    val xgList = MutableLiveData<ArrayList<KeyValueBean>>()
    val ahList = MutableLiveData<ArrayList<KeyValueBean>>()

    fun commonDict(){
        showDialog()
        RetrofitClient.getInstance().create(ApiServer::class.java).commonDict(
            Constant.getToken(),
            0
        ).execute(object :
            Observer<BaseResponse<CommonDict>> {
            override fun onSubscribe(d: Disposable) {
                addSubscribe(d)
            }

            override fun onComplete() {
            }

            override fun onNext(t: BaseResponse<CommonDict>) {
                dismissDialog()
                if (t.isOk){
                    val natureList = arrayListOf<KeyValueBean>()
                    // Each string becomes one KeyValueBean, with the string passed as both the
                    // first and second argument and false as the third. Order and duplicates are
                    // kept, and a null server list yields an empty list that is still posted.
                    t.result.user_nature?.forEach {
                        natureList.add(KeyValueBean(it,it,false))
                    }
                    val hobbyList = arrayListOf<KeyValueBean>()
                    t.result.user_hobby?.forEach {
                        hobbyList.add(KeyValueBean(it,it,false))
                    }
                    xgList.postValue(natureList)
                    ahList.postValue(hobbyList)
                }else{
                    ToastUtils.showLong(t.message)
                }

            }

            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showLong(e.message)
            }
        })
    }
}
