/*
 * Fetches an image from the server as a Base64 string and publishes it as a Bitmap through qrCode.
 * getSupplyFriend makes the request, and base64ToBitmap converts the returned string inside
 * onNext. As in the other view models, showDialog() runs when the call starts and dismissDialog()
 * on every result or error. Failures are shown as short toasts.
 */
package com.brivitec.healthyelders.viewModel

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.lifecycle.MutableLiveData

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

// 描述　: 补充好友信息

class SupplyFriendViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {

   /**
    * Can receive null, because base64ToBitmap returns null when decoding fails and that value is
    * posted as is.
    */
   val qrCode:MutableLiveData<Bitmap> = MutableLiveData()


    fun getSupplyFriend(){
        RetrofitClient.getInstance().create(ApiServer::class.java)
            .getSupplyFriend(Constant.getToken()).execute(object : Observer<BaseResponse<String>> {
                @SuppressLint("CheckResult")
                override fun onSubscribe(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onNext(t: BaseResponse<String>) {
                    dismissDialog()
                    if (t.isOk) {
                        // Decoding runs inside onNext, before postValue hands the Bitmap to
                        // observers.
                        qrCode.postValue(base64ToBitmap(t.result))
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
            }, showDialog())
    }



    // Decoding failures are swallowed and yield null
    private fun base64ToBitmap(base64Str: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // Malformed input throws IllegalArgumentException, which the catch below absorbs.
            val decode = Base64.decode(base64Str, Base64.DEFAULT)
            // decodeByteArray returns null rather than throwing when the bytes are valid Base64
            // but not an image, so that case also ends with a null result.
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
        } catch (e: Exception) {
        }
        return bitmap
    }
}
