/*
 * A popup slides up from the bottom and loads the products of one live plan, so the viewer can
 * open a product's detail page. The constructor stores the plan id and starts the product request
 * with a loading tip. It then looks up the close button, count label and list. When a response
 * arrives, onNext fills the label and installs a GoodsAdapter whose buy button starts
 * GoodsDetailActivity for that item's SKU. A failed status or an error closes the tip and shows a
 * toast.
 */
package com.brivitec.healthyelders.widget

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.activity.GoodsDetailActivity
import com.brivitec.healthyelders.adapter.GoodsAdapter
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

class GoodsListPopBuy : BasePopupWindow {

    /**
     * Set by showDialog. Each call replaces the reference, so only the latest tip can be dismissed
     * by the callbacks.
     */
    var dialog: QMUITipDialog? = null

    val tvGoodsCount: TextView
    val rvGoods: RecyclerView

    private val ivClose: ImageView
    private val livePlanId: String

    constructor(context: Context?, livePlanId: String) : super(context) {
        this.livePlanId = livePlanId
        // Back press does not close the popup, so the close icon is the way out.
        setBackPressEnable(false)
        setAlignBackground(true)
        // Loading starts as soon as the popup is built, before show is called.
        getProductList()
        ivClose = findViewById(R.id.iv_close)

        tvGoodsCount = findViewById(R.id.tv_goods_count)
        rvGoods = findViewById(R.id.rv_goods)

        // The layout manager and the 0.5f divider in line_color are only set when a context was
        // passed.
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
        // The layout is shared with GoodsListPopShow and must contain iv_close, tv_goods_count and
        // rv_goods.
        return createPopupById(R.layout.layout_goods_list_pop)
    }

    override fun onCreateShowAnimation(): Animation {
        // The popup slides from one full height below into place in 400 ms, and dismissal reverses
        // this.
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
                    // The tip is dismissed before the status check, so it closes on success and on
                    // a failed status alike.
                    dialog?.dismiss()
                    if (t.isOk) {
                        // The label is "商品 " plus the item count: three goods give "商品 3".
                        tvGoodsCount.text = "商品 ${t.result.size}"

                        val goodsAdapter = GoodsAdapter(t.result)
                        rvGoods.adapter = goodsAdapter

                        // Only clicks on tv_buy react. Other child views in the row fall through
                        // the when and do nothing.
                        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
                            val bean = goodsAdapter.data[position]

                            when (view.id) {
                                R.id.tv_buy -> {
                                    val intent =
                                        Intent(context, GoodsDetailActivity::class.java)
                                    // The SKU id travels as a string, or as null when the bean has
                                    // none.
                                    intent.putExtra("productSkuId", bean.productSkuId?.toString())
                                    context.startActivity(intent)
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
     * Builds a loading tip with the text "请稍后" and shows it at once.
     */
    fun showDialog() {
        dialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍后")
            .create()
        dialog?.show()
    }
}
