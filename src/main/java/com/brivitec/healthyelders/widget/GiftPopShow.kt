/*
 * Shows a bottom-sliding popup where the user picks one gift from a grid loaded from the server
 * and sends it to the user identified by mPusherId. Construction binds the views, shows the
 * locally stored coin count and at once requests the gift list. The reply fills the grid adapter
 * and sets proportion, which the recharge button needs. Tapping a grid item records giftId and
 * giftImage for the send button, and sending updates the shown coin count and tells the registered
 * OnSendGiftListener. Both requests show and hide a loading dialog kept in the shared dialog
 * field.
 */
package com.brivitec.healthyelders.widget

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.adapter.GiftAdapter
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.GiftBean
import com.brivitec.healthyelders.bean.GiftResponse
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.utils.execute
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import razerdp.basepopup.BasePopupWindow

import java.util.ArrayList

class GiftPopShow(activity: Activity, val mPusherId: String) : BasePopupWindow(activity) {
    private var mContext: Activity? = null
    private val ivBack: ImageView
    private val rvGift: RecyclerView
    private val tvBuyCoin: TextView
    private val viewPlaceholder:View
    private val tvLeaseCoin: TextView
    private val tvSend: TextView
    internal var giftAdapter: GiftAdapter? = null
    private var onSendGiftListener: OnSendGiftListener? = null
    private var coinPopShow: CoinPopShow? = null
    var dialog: QMUITipDialog? = null
    /**
     * Stays -1 until a successful gift-list reply sets it; while it is -1 the buy-coin button does
     * nothing.
     */
    internal var proportion: Int = -1
    /**
     * Empty until a grid item is tapped; the send button refuses to send while it is empty.
     */
    internal var giftId: String = ""
    /**
     * Icon of the selected gift, handed to the listener after a successful send.
     */
    internal var giftImage: String = ""

    init {
        mContext = activity
        isBackPressEnable = true
        isAlignBackground = true
        ivBack = findViewById(R.id.iv_close)
        rvGift = findViewById(R.id.rv_gift)
        tvBuyCoin = findViewById(R.id.tv_buy_coin)
        viewPlaceholder =findViewById(R.id.view_placeholder)
        tvLeaseCoin = findViewById(R.id.tv_lease_coin)
        tvSend = findViewById(R.id.tv_send_gift)
        // Shows the count saved under Constant.GOLD_COIN, or 0 when nothing is saved; a successful
        // send replaces this text with the server's result.
        tvLeaseCoin.text = SPUtils.getInstance()!!.getInt(Constant.GOLD_COIN, 0).toString()
        // mContext was just set from a non-null activity, so this block always runs and the gift
        // list is requested during construction.
        mContext?.let {
            rvGift.setLayoutManager(GridLayoutManager(mContext, 4))
            getGiftList()
        }


        ivBack.setOnClickListener {
            dismiss()
        }
        viewPlaceholder.setOnClickListener{
            dismiss()
        }
        tvBuyCoin.setOnClickListener {
            //充值金币
            if (proportion != -1) {
                // Builds a new CoinPopShow on every tap, passing the ratio that came with the gift
                // list.
                coinPopShow = CoinPopShow(mContext!!,proportion)
                if (!coinPopShow!!.isShowing)
                    coinPopShow!!.showPopupWindow()
            }
        }

        tvSend.setOnClickListener {
            if (giftId.length==0){
                ToastUtils.showShort("您还未选择礼物")
                return@setOnClickListener
            }
            // The popup closes before the request starts, so the loading dialog and any toast
            // appear after it is gone.
            dismiss()
            sendGift(giftId,mPusherId)
        }

    }


    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_gift_list_pop)
    }


    /**
     * Shows the loading dialog and hides it on both reply and error. An ok reply puts t.result
     * into the coin-count text and passes giftImage to the listener. A failed reply or error shows
     * its message as a toast.
     */
    private fun sendGift(giftId: String, pusherChildUserId: String) {
        showDialog()
        execute(
            RetrofitClient.getInstance().create(ApiServer::class.java)
                .sendGift(Constant.getToken(), giftId, pusherChildUserId),
            object : Observer<BaseResponse<String>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    dismissDialog()
                    ToastUtils.showShort(e.message)
                }

                override fun onNext(t: BaseResponse<String>) {
                    dismissDialog()
                    if (t.isOk) {
                        tvLeaseCoin.text = t.result
                        onSendGiftListener?.sendGiftSuccess(giftImage)
                    } else {
                        ToastUtils.showShort(t.message)
                    }
                }

                override fun onComplete() {}
            },
            Unit
        )

    }


    /**
     * The request runs on the io scheduler and is observed on the main thread; the loading dialog
     * appears at subscription. An ok reply stores proportion, and the adapter is built only the
     * first time a non-empty list arrives. An error only hides the dialog.
     */
    private fun getGiftList() {

        RetrofitClient.getInstance()
            .create(ApiServer::class.java)
            .getGiftList(Constant.getToken())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                showDialog()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<GiftResponse> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    dismissDialog()
                }

                override fun onNext(t: GiftResponse) {
                    dismissDialog()
                    if (t.isOk) {
                        proportion = t.proportion
                        if (!t.result.isNullOrEmpty()) {
                            if (giftAdapter == null) {
                                giftAdapter = GiftAdapter(t.result!!)
                                rvGift.adapter= giftAdapter
                                giftAdapter?.setOnItemChildClickListener { adapter, view, position ->
                                    var index = 0
                                    // Keeps a single selection: only the item at position is
                                    // marked selected, and its id and icon (empty when null) are
                                    // copied into the fields the send button reads. For example,
                                    // tapping position 2 of 5 clears the other four.
                                    for (bean in adapter.data as ArrayList<GiftBean>) {
                                        if (index == position) {
                                            bean.isSelected = true
                                            giftId = bean.giftId ?: ""
                                            giftImage = bean.icon ?: ""
                                        } else {
                                            bean.isSelected = false
                                        }
                                        index++
                                    }
                                    // Refreshes the whole grid so the previously selected item
                                    // redraws unselected.
                                    giftAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort(t.message)
                    }
                }

                override fun onComplete() {
                }
            })


    }


    override fun onCreateShowAnimation(): Animation {
        // Slides in from offset 1f to 0f over 400 ms, and the dismiss animation runs the same path
        // in reverse.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }


    /**
     * Builds a fresh loading dialog on each call and keeps only the latest one in dialog, which
     * dismissDialog closes.
     */
    fun showDialog() {
        dialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍后")
            .create()
        dialog?.show()
    }


    /**
     * Does nothing when no dialog has been built or it is already hidden.
     */
    fun dismissDialog() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Lets the popup's owner react to a successful send; it receives the chosen gift's icon.
     */
    interface OnSendGiftListener {
        fun sendGiftSuccess(giftImage: String)
    }

    fun setOnSendGiftListener(onSendGiftListener: OnSendGiftListener) {
        this.onSendGiftListener = onSendGiftListener
    }
}
