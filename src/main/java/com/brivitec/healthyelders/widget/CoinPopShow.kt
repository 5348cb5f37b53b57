/*
 * Slides in a popup where the user picks a fixed coin package from a three-column grid or types an
 * amount; either choice writes `money`, and the buy button sends that value to reCharge and passes
 * the response to wxPay. Typing clears the grid selection, and tapping a package resets the
 * converted label, so the last action decides `money`. `money` stays -1.0 while nothing is chosen,
 * and the buy button rejects any value at or below zero. A loading dialog is opened before the
 * request and closed in onNext or onError.
 */
package com.brivitec.healthyelders.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.adapter.CoinAdapter
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.AppApplication
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.CoinBean
import com.brivitec.healthyelders.bean.WxPayBean
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.wxPay
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.SPUtils
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.math.BigDecimal
import java.text.DecimalFormat

import razerdp.basepopup.BasePopupWindow

/**
 * @描述 金币列表
 */
class CoinPopShow(private val activity: Activity, private val proportion: Int) : BasePopupWindow(activity) {
    /**
     * Set from the popup's context in init; when it is null, init skips both the grid layout
     * manager and getCoinList.
     */
    private var mContext: Context? = null

    //元购买
    private var money: Double = -1.0

    private val ivBack: ImageView

    private val viewPlaceholder: View
    private val rvCoin: RecyclerView
    private val etCoin: EditText
    private val tvBuyCoin: TextView
    private val tvUsefulCoin: TextView
    private val tvCoin: TextView
    var dialog: QMUITipDialog? = null
    /**
     * Holds the listener returned by KeyboardUtil.attach, which toggles panelRoot as the soft
     * keyboard opens or closes.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private val panelRoot: KPSwitchFSPanelLinearLayout
    /**
     * Must be created before getCoinList runs, because list?.apply adds nothing while it is null.
     */
    private var list: ArrayList<CoinBean>? = null
    private var coinAdapter: CoinAdapter? = null
    private var moneyStr: String = ""

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_coin_list_pop)
    }

    /**
     * Truncates instead of rounding, so "6.789" gives "6.78", and "2" gives "2.00"; BigDecimal
     * throws NumberFormatException on non-numeric text, including the "Infinity" or "NaN" produced
     * when proportion is 0.
     */
    fun formatPriceTwoDecimal(string: String): String {
        val bg = BigDecimal(string).setScale(2, BigDecimal.ROUND_DOWN).toDouble()
        val format = DecimalFormat("#0.00")
        return format.format(bg)
    }

    private fun getCoinList() {
        //金币
        //RMB 价位

        list?.apply {
            // Only this package's price passes through formatPriceTwoDecimal, so with proportion
            // 10 it reads "6.80", while the rows below keep Float.toString output such as 300f/10
            // giving "30.0".
            add(
                CoinBean(
                    "68",
                    formatPriceTwoDecimal((68f / proportion.toFloat()).toString()),
                    false
                )
            )
            add(CoinBean("300", (300f / proportion.toFloat()).toString(), false))
            add(CoinBean("580", (580f / proportion.toFloat()).toString(), false))
            add(CoinBean("980", (980f / proportion.toFloat()).toString(), false))
            add(CoinBean("1980", (1980f / proportion.toFloat()).toString(), false))
            add(CoinBean("6880", (6880f / proportion.toFloat()).toString(), false))
            add(CoinBean("26880", (26880f / proportion.toFloat()).toString(), false))
        }
        // Ensures the adapter and its click listener are created only once, even if getCoinList
        // runs again.
        if (null == coinAdapter) {
            coinAdapter = CoinAdapter(list!!)
            rvCoin.adapter = coinAdapter
            coinAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Resets the converted-amount label to its prefix, because a package choice
                    // replaces any typed amount in money, although the EditText keeps its text.
                    tvCoin.text = "元→"
                    val bean: CoinBean = adapter.data[position] as CoinBean
                    bean.isSelected = !bean.isSelected
                    // Leaves only the tapped row selected and copies its price into money; a null
                    // price sets money to -1.0, which the buy button refuses.
                    list!!.forEachIndexed { index, coinBean ->
                        coinBean.isSelected = position == index
                        if (index == position) {
                            money = coinBean.price?.toDouble() ?: -1.0
                        }
                    }
                    // Refreshes the whole list because the previously selected row changed as
                    // well.
                    coinAdapter?.notifyDataSetChanged()
                }
            })
        }
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides the content from one full height offset back to its resting place over 400 ms.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        // Reverses the show animation, sliding the content out over 400 ms.
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    init {
        setBackPressEnable(true)
        setAlignBackground(true)
        ivBack = findViewById(R.id.iv_close)
        rvCoin = findViewById(R.id.rv_coin)
        viewPlaceholder = findViewById(R.id.view_placeholder)
        etCoin = findViewById(R.id.et_coin)
        tvBuyCoin = findViewById(R.id.tv_buy_coin)
        tvUsefulCoin = findViewById(R.id.tv_useful_coin)
        tvCoin = findViewById(R.id.tv_coin)
        panelRoot = findViewById(R.id.panelRoot)
        mContext = context
        // Every keystroke passes through CashierInputFilter before the TextWatcher below reads the
        // text.
        etCoin.filters = arrayOf<InputFilter>(CashierInputFilter())
        list = ArrayList()
        mContext?.apply {
            // Lays the package cards out in three columns.
            rvCoin.layoutManager = GridLayoutManager(this, 3)
            getCoinList()
        }
        ivBack.setOnClickListener {
            dismiss()
        }
        // Shows the stored coin balance, or 0 if none is saved; it is read only once, when the
        // popup is built.
        tvUsefulCoin.text = SPUtils.getInstance().getInt(Constant.GOLD_COIN, 0).toString()
        viewPlaceholder.setOnClickListener {
            dismiss()
        }
        // When the keyboard opens, the panel is made visible; when it closes, hidePanelAndKeyboard
        // collapses both.
        globalLayoutListener = KeyboardUtil.attach(
            activity,
            panelRoot
        ) { isShown ->
            if (isShown) {
                panelRoot.visibility = View.VISIBLE
            } else {
                KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot)
            }
        }
        etCoin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                moneyStr = etCoin.text.toString();
                // Clearing the field sets money back to the -1.0 sentinel, so the buy button
                // rejects it until a package is tapped.
                if ("" == moneyStr) {
                    money = -1.0
                    tvCoin.text = "元→"
                } else {
                    // 手动输入金额时取消列表中的选中项
                    list!!.forEach {
                        it.isSelected = false
                    }
                    coinAdapter?.notifyDataSetChanged();
                    // Typing "5" with proportion 10 sets money to 5.0 and shows the prefix
                    // followed by "50.00".
                    money = moneyStr.toDouble()
                    val tempMoney = moneyStr.toDouble() * proportion
                    tvCoin.text = "元→" + formatPriceTwoDecimal(tempMoney.toString())
                }
            }
        })
        // Requires money to be positive, which means a package was tapped or a non-empty amount
        // was typed.
        tvBuyCoin.setOnClickListener {
            //充值
            if (money <= 0) {
                ToastUtils.showShort("充值金额不能为空")
                return@setOnClickListener
            } else {
                // Sends the session token and the chosen amount; execute subscribes the observer
                // below.
                val observable: Observable<BaseResponse<WxPayBean>> =
                    RetrofitClient.getInstance().create(ApiServer::class.java)
                        .reCharge(Constant.getToken(), money)
                val observer: Observer<BaseResponse<WxPayBean>> =
                    object : Observer<BaseResponse<WxPayBean>> {
                        override fun onSubscribe(d: Disposable) {}

                        override fun onNext(t: BaseResponse<WxPayBean>) {
                            dismissDialog()
                            // On a failed response, the server message is shown instead of
                            // starting payment.
                            if (t.isOk()) {
                                //调用微信支付
                                if (!AppApplication.mWXapi
                                        .isWXAppInstalled()
                                ) {
                                    ToastUtils.showShort("您还未安装微信客户端")
                                    return
                                }
                                // Returning here leaves only onNext; the loading dialog has
                                // already been closed above.
                                wxPay(t.result, "")
                            } else {
                                ToastUtils.showShort(t.message)
                            }
                        }

                        override fun onError(e: Throwable) {
                            dismissDialog()
                            ToastUtils.showShort(e.message)
                        }

                        override fun onComplete() {}
                    }
                // Opened before subscribing; onNext and onError close it, but onComplete does not.
                showDialog()
                execute(observable, observer, Unit)
            }
        }
    }

    fun showDialog() {
        // Each call builds a new dialog and overwrites the reference without closing the previous
        // one.
        dialog = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍后").create()
        dialog?.show()
    }

    fun dismissDialog() {
        if (null != dialog) {
            // Dismisses only a dialog that is showing; with no dialog yet, the call does nothing.
            if (dialog?.isShowing!!) {
                dialog?.dismiss()
            }
        }
    }
}
