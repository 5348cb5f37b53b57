/*
 * A popup lists a live plan's products and lets the host mark which one is being explained.
 * Loading works as in GoodsListPopBuy, but rows use GoodsShowAdapter, which is kept in a field so
 * later steps can change its items. Tapping a row's show button calls showGoods, which reports the
 * SKU to the server. On success it rewrites explainStatus so that at most one item holds "1",
 * redraws the list and passes the change to OnShowStateListener. A listener set before the tap
 * receives the message. Without one, the server call and the list update still happen.
 */
package com.brivitec.healthyelders.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.adapter.GoodsShowAdapter
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.GoodsBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import razerdp.basepopup.BasePopupWindow

class GoodsListPopShow : BasePopupWindow {

    private val ivClose: ImageView

    val tvGoodsCount: TextView
    val rvGoods: RecyclerView

    private val livePlanId: String

    var dialog: QMUITipDialog? = null
    /**
     * This field is filled when the products load. showGoods reads and edits its data, and the
     * click handler reads it too.
     */
    var goodsAdapter: GoodsShowAdapter? = null


    /**
     * Receives the show or cancel message built in showGoods. When it is null, no message is sent.
     */
    private var onShowStateListener: OnShowStateListener? = null
    fun setOnShowStateListener(onShowStateListener: OnShowStateListener) {
        this.onShowStateListener = onShowStateListener
    }

    constructor(context: Context?, livePlanId: String) : super(context) {
        this.livePlanId = livePlanId

        setBackPressEnable(false)
        setAlignBackground(true)
        // The product request is started during construction, before the popup is shown.
        getProductList()
        ivClose = findViewById(R.id.iv_close)

        tvGoodsCount = findViewById(R.id.tv_goods_count)
        rvGoods = findViewById(R.id.rv_goods)

        context?.let {
            rvGoods.layoutManager = LinearLayoutManager(context)
            rvGoods.addItemDecoration(
                CustomerDividerItemDecoration(
                    context,
                    0.5f,
                    R.color.line_color
                )
            )
        }

        ivClose.setOnClickListener {
            dismiss()
        }

    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_goods_list_pop)
    }

    override fun onCreateShowAnimation(): Animation {
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    private fun getProductList() {
        showDialog()
        RetrofitClient.getInstance().create(ApiServer::class.java)
            .getProductList(Constant.getToken(), livePlanId)
            .execute(object : Observer<BaseResponse<ArrayList<GoodsBean>>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseResponse<ArrayList<GoodsBean>>) {
                    dialog?.dismiss()
                    if (t.isOk) {
                        tvGoodsCount.text = "商品 ${t.result.size}"

                        goodsAdapter = GoodsShowAdapter(t.result)
                        rvGoods.adapter = goodsAdapter

                        // Taps on tv_show pass the row's SKU id and position. If the adapter data
                        // is missing, bean and the SKU id are null.
                        goodsAdapter?.setOnItemChildClickListener { adapter, view, position ->
                            val bean = goodsAdapter?.data?.get(position)

                            when (view.id) {
                                R.id.tv_show -> {
                                    showGoods(bean?.productSkuId, livePlanId, position)
                                }
                            }
                        }

                    } else {
                        ToastUtils.showShort(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort(e.message)
                    dialog?.dismiss()
                }
            }, Unit)
    }

    /**
     * The server call goes first. Local state changes only after an ok response, so a failed call
     * leaves every row's status as it was.
     */
    fun showGoods(productSkuId: Int?, livePlanId: String, position: Int) {
        showDialog()
        RetrofitClient.getInstance().create(ApiServer::class.java)
            .showGoodsState(Constant.getToken(), livePlanId, productSkuId)
            .execute(object : Observer<BaseResponse<String>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: BaseResponse<String>) {
                    dialog?.dismiss()
                    if (t.isOk) {
                        // Every item is visited. Only the item at position toggles its state, and
                        // all others are forced to "0", so after success at most one item reads
                        // "1".
                        goodsAdapter?.data?.withIndex()!!.let {
                            var goodsBean: GoodsBean? = null
                            var type = ""
                            it.forEach { indexedValue ->
                                val index = indexedValue.index
                                val value = indexedValue.value
                                // For example, tapping position 2 with status "0" makes item 2 "1"
                                // and sets type to "show_goods" with goodsBean as that item.
                                // Tapping it again sets "0" and type "cancel_show_goods", and
                                // goodsBean stays null.
                                if (index == position) {
                                    if (value.explainStatus == "1") {
                                        value?.explainStatus = "0"
                                        type = "cancel_show_goods"
                                    } else {
                                        value?.explainStatus = "1"
                                        type = "show_goods"
                                        goodsBean = value
                                    }

                                } else {
                                    value?.explainStatus = "0"
                                }
                            }
                            // On cancel, goodsBean is null and Gson writes it as the text "null".
                            val toJson = Gson().toJson(goodsBean)
                            // If no index matched position, type stays an empty string and is sent
                            // that way.
                            onShowStateListener?.sendShowStateMsg(type, toJson)
                        }
                        // All rows are redrawn because several items' statuses may have changed.
                        goodsAdapter?.notifyDataSetChanged()
                    } else {
                        ToastUtils.showShort(t.message)
                    }
                }

                // Errors here only close the loading tip and show no toast, unlike the product
                // request.
                override fun onError(e: Throwable) {
                    dialog?.dismiss()
                }
            }, Unit)
    }

    fun showDialog() {
        dialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍后")
            .create()
        dialog?.show()
    }

    /**
     * The host implements this to forward the state change. msg is the type chosen in showGoods,
     * and toJson is the shown item as JSON.
     */
    interface OnShowStateListener {
        fun sendShowStateMsg(msg: String, toJson: String)
    }
}
