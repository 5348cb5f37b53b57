/*
 * Holds top-level helpers for Rx subscription, WeChat payment and sharing, and date formatting.
 * The Rx helpers subscribe upstream on the io scheduler and deliver results to the observer on the
 * Android main thread. The payment and sharing helpers build WeChat SDK requests and send them
 * through AppApplication.mWXapi. The date helpers create a new SimpleDateFormat in the default
 * locale on each call. The JvmName annotations give overloads distinct JVM names where their
 * signatures would otherwise clash.
 */
@file:JvmName("CommonExtKt")

package com.brivitec.healthyelders.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.qcloud.ugckit.utils.ToastUtil
import com.brivitec.healthyelders.app.AppApplication
import com.brivitec.healthyelders.bean.BaseCodeResponse
import com.brivitec.healthyelders.bean.WxPayBean
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * method is an ordinary argument, so the caller evaluates it before this function runs.
 */
fun <T> Observable<BaseResponse<T>>.execute(observer: Observer<BaseResponse<T>>, method: Unit) {
    subscribeOn(Schedulers.io())
        .doOnSubscribe {
            method
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)
}

fun <T> Observable<BaseCodeResponse<T>>.executeCode(
    observer: Observer<BaseCodeResponse<T>>,
    method: Unit,
) {
    subscribeOn(Schedulers.io())
        .doOnSubscribe {
            method
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)
}


/**
 * Copies each field of the server's pay parameters into a PayReq. The order code travels in
 * extData.
 */
fun wxPay(wxPayBean: WxPayBean, orderCode: String) {
    val req = PayReq()
    req.appId = wxPayBean.appid
    req.partnerId = wxPayBean.partnerid
    req.prepayId = wxPayBean.prepayid
    req.packageValue = wxPayBean.`package`
    req.nonceStr = wxPayBean.noncestr
    req.timeStamp = wxPayBean.timestamp
    req.sign = wxPayBean.sign
    req.extData = orderCode
    AppApplication.mWXapi.sendReq(req)
}

fun timestampFormat(timeStamp: Long, formatStr: String): String {
    // SimpleDateFormat.format accepts a Number and treats it as epoch milliseconds.
    return SimpleDateFormat(formatStr, Locale.getDefault()).format(timeStamp)
}

fun getSystemTime(format: String): String {
    return SimpleDateFormat(format, Locale.getDefault()).format(Date(System.currentTimeMillis()))
}

fun time2Timestamp(format: String, timeStr: String): Long {
    val date = SimpleDateFormat(format, Locale.getDefault()).parse(timeStr)
    // Text that doesn't match the format makes parse throw ParseException. The fallback 0 covers
    // only a null result.
    return date?.time ?: 0
}

fun date2Time(format: String, date: Date): String {
    return SimpleDateFormat(format,Locale.getDefault()).format(date)
}

fun shareWebPage(context: Context, type: Int, id: Int, title: String, imageUrl: String, shareUrl: String) {
    val wxapi = AppApplication.mWXapi
    if (wxapi.isWXAppInstalled) {
        // The image is decoded into a 200 by 200 bitmap. The share request is sent only from
        // onResourceReady, so nothing is shared if the image load fails.
        Glide.with(context).asBitmap().load(imageUrl).into(object : SimpleTarget<Bitmap>(200, 200) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val webpage = WXWebpageObject()
                // An empty shareUrl builds a default link. For example, type 2 and id 15 give
                // baseUrl + "h5/share.html?type=2&id=15".
                if (shareUrl.isEmpty()) {
                    webpage.webpageUrl = RetrofitClient.baseUrl + "h5/share.html?type=$type&id=$id"
                } else {
                    webpage.webpageUrl = shareUrl
                }
                val msg = WXMediaMessage()
                msg.mediaObject = webpage
                msg.title = title
                msg.setThumbImage(resource)
                val req = SendMessageToWX.Req()
                req.message = msg
                AppApplication.mWXapi.sendReq(req)
            }
        })
    } else {
        ToastUtil.toastShortMessage("您未安装微信")
    }
}

/**
 * Delegates to the two-argument execute above, passing Unit as method.
 */
fun <T> Observable<BaseResponse<T>>.execute(observer: Observer<BaseResponse<T>>, showDialog: Boolean = false) =
    execute(observer, Unit)

fun <T> Observable<BaseCodeResponse<T>>.executeCode(observer: Observer<BaseCodeResponse<T>>) = executeCode(observer, Unit)

// The observer's type argument may differ from the observable's in nullability only.
@Suppress("UNCHECKED_CAST")
@JvmName("executeObservable")
fun <T> execute(observable: Observable<T>, observer: Observer<*>, method: Unit = Unit) {
    // Subscribes on io and delivers to the observer on the main thread, without wrapping the
    // response type.
    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer as Observer<T>)
}

/**
 * A distinct JVM name is needed because this extension and the top-level timestampFormat both
 * compile to a static method taking (long, String).
 */
@JvmName("timestampFormatExt")
fun Long.timestampFormat(format: String): String = timestampFormat(this, format)

/**
 * Named separately for the same reason: on the JVM it has the same parameters as the top-level
 * wxPay.
 */
@JvmName("wxPayExt")
fun WxPayBean.wxPay(orderCode: String) = wxPay(this, orderCode)
