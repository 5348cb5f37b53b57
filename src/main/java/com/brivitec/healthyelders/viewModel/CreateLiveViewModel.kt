/*
 * Uploads a cover image with a live title and, when the server accepts, opens the anchor camera
 * screen. startLive sends the image file as a multipart form part together with the token and
 * title. On an ok response it fills an Intent from the returned user and room fields, starts
 * TCCameraAnchorActivity from the given context and posts "createLiveSuccess" on RxBus.
 */
package com.brivitec.healthyelders.viewModel

import android.app.Application
import android.content.Context
import android.content.Intent

import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.CreateLiveBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.zhibo.anchor.TCCameraAnchorActivity
import com.brivitec.mvvmlib.mvvmhabit.base.BaseModel
import com.brivitec.mvvmlib.mvvmhabit.base.BaseViewModel
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CreateLiveViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    fun startLive(imgPath: String, liveTitle:String,context: Context){
        val file = File(imgPath)
        // The form holds one part named file, declared as image/jpeg, with the file name taken
        // from the last segment of imgPath.
        val part = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, RequestBody.create(MediaType.parse("image/jpeg"),file))
            .build()

        val observable = RetrofitClient.getInstance().create(ApiServer::class.java).startLive(
            Constant.token,
            part,
            liveTitle
        )
        val observer =  object : Observer<BaseResponse<CreateLiveBean>> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: BaseResponse<CreateLiveBean>) {
                dismissDialog()
                // A response that is not ok only closes the dialog here; no message is shown and
                // no screen opens.
                if (t.isOk){
                    // cover_pic and user_location are always sent empty, and liveHomeId goes under
                    // both live_id and BUNDLE_2.
                    var intent = Intent(context, TCCameraAnchorActivity::class.java)
                    intent.putExtra("pusher_id", t.result.userId)
                    intent.putExtra("room_title", liveTitle)
                    intent.putExtra("cover_pic", "")
                    intent.putExtra("user_headpic", t.result.headPortrait)
                    intent.putExtra("user_nick", t.result.nickname)
                    intent.putExtra("user_location", "")
                    intent.putExtra("push_url", t.result.pushUrl)
                    intent.putExtra("live_id", t.result.liveHomeId)
                    intent.putExtra("BUNDLE_2", t.result.liveHomeId)
                    context.startActivity(intent)
                    // The event is posted after startActivity, so listeners react once the anchor
                    // screen has been requested.
                    RxBus.getDefault().post("createLiveSuccess")
                }

            }

            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtils.showShort(e.message)
            }

            override fun onComplete() {

            }
        }
        // The dialog is shown before execute, so onNext or onError can dismiss it.
        showDialog()
        observable.execute(observer)
    }
}
