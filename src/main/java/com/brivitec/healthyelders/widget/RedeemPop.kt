/*
 * A bottom popup for one item: it lets the user choose a quantity and a delivery address, then
 * creates an order and pays for it. The constructor starts the address fetch, binds the views and
 * wires the click handlers. It also subscribes to address events on RxBus so that the address
 * screen can push back a new or edited address. Submit runs createRedeemOrder, and on success that
 * calls pay, which opens the success screen and dismisses the popup. buyCount, addressIdStr,
 * addressBean and dialog are shared by the listeners and the network callbacks, and onDismiss
 * releases the bus subscription.
 */
package com.brivitec.healthyelders.widget

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.brivitec.healthyelders.R
import com.brivitec.healthyelders.activity.AddAddressActivity
import com.brivitec.healthyelders.activity.CreateOrderSuccessActivity
import com.brivitec.healthyelders.apiserver.ApiServer
import com.brivitec.healthyelders.app.Constant
import com.brivitec.healthyelders.bean.AddressBean
import com.brivitec.healthyelders.bean.JfspBean
import com.brivitec.healthyelders.bean.WxPayBean
import com.brivitec.healthyelders.utils.execute
import com.brivitec.healthyelders.utils.RetrofitClient
import com.brivitec.mvvmlib.mvvmhabit.bus.RxBus
import com.brivitec.mvvmlib.mvvmhabit.http.BaseResponse
import com.brivitec.mvvmlib.mvvmhabit.utils.ToastUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import razerdp.basepopup.BasePopupWindow

class RedeemPop : BasePopupWindow {
    /**
     * Null until the address fetch or a bus event fills it. It is handed to the edit screen as the
     * "address" extra.
     */
    private var addressBean: AddressBean? = null
    /**
     * Reassigned by every showDialog call, so each network callback dismisses only the most recent
     * loading dialog.
     */
    var dialog: QMUITipDialog? = null
    /**
     * The minus button holds this at 1 or more, and the plus button has no upper limit. The value
     * is read when the order is built.
     */
    private var buyCount = 1
    /**
     * Stays empty until an address is known. Submitting before that sends the empty string as the
     * address id.
     */
    private var addressIdStr = ""
    private val jfspBean: JfspBean

    private val ivClose: ImageView
    private val ivImage: ImageView
    private val tvName: TextView
    private val tvCount: TextView
    private val tvMinus: TextView
    private val tvPlus: TextView
    private val tvBuyCount: TextView
    private val tvAddAddress: TextView
    private val tvBuyPerson: TextView
    private val tvBuyPersonPhone: TextView
    private val tvAddress: TextView
    private val rlAddress: RelativeLayout
    private val tvEdit: TextView
    private val tvSubmit: TextView
    /**
     * Holds the RxBus subscription made in the constructor. onDismiss disposes it.
     */
    private var disposable: Disposable? = null

    constructor(context: Context?, jfspBean: JfspBean) : super(context) {
        this.jfspBean = jfspBean
        // The back key does not close the popup. The close icon and a successful payment close it
        // through dismiss().
        setBackPressEnable(false)
        setAlignBackground(true)
        // Shows the loading dialog and requests the saved address. Its result switches between the
        // add-address prompt and the address block.
        getAddressInfo()

        ivClose = findViewById(R.id.iv_close)
        ivImage = findViewById(R.id.iv_image)
        tvName = findViewById(R.id.tv_name)
        tvCount = findViewById(R.id.tv_count)
        tvMinus = findViewById(R.id.tv_minus)
        tvPlus = findViewById(R.id.tv_plus)
        tvBuyCount = findViewById(R.id.tv_buy_count)
        tvAddAddress = findViewById(R.id.tv_add_address)
        tvBuyPerson = findViewById(R.id.tv_buy_person)
        tvBuyPersonPhone = findViewById(R.id.tv_buy_phone)
        tvAddress = findViewById(R.id.tv_address_detail)
        rlAddress = findViewById(R.id.rl_address)
        tvEdit = findViewById(R.id.tv_edit)
        tvSubmit = findViewById(R.id.tv_submit)

        tvBuyCount.text = buyCount.toString()
        // With a null context the product image is not loaded and the view keeps its layout
        // default.
        if (context != null) {
            Glide.with(context).load(jfspBean.cover)
                .placeholder(R.drawable.bg_place).into(ivImage)
        }
        tvName.text = jfspBean.name
        tvCount.text = jfspBean.curPrice?.toString()
        tvMinus.setOnClickListener {
            // The count drops and is then clamped. At 1, a press gives 0, which is reset to 1, so
            // the label stays "1".
            buyCount--
            if (buyCount < 1) {
                buyCount = 1
            }
            tvBuyCount.text = buyCount.toString()
        }
        tvPlus.setOnClickListener {
            buyCount++
            tvBuyCount.text = buyCount.toString()
        }
        ivClose.setOnClickListener { dismiss() }
        // Sends the current address along so the address screen can show it. The add-address link
        // further down opens the same screen without this extra.
        tvEdit.setOnClickListener {
            val intent: Intent = Intent(context, AddAddressActivity::class.java)
            intent.putExtra("address", addressBean)
            context?.startActivity(intent)
        }
        tvSubmit.setOnClickListener {
            // A null SKU id is sent as "" and a null price as 0.0, which yields the "0.0" total
            // described on createRedeemOrder.
            createRedeemOrder(
                jfspBean.productSkuId?.toString() ?: "", addressIdStr,
                jfspBean.curPrice ?: 0.toDouble()
            )
        }
        // Show the address picked or saved on the address screen
        disposable =
            RxBus.getDefault().toObservable(AddressBean::class.java).subscribe(object : Consumer<AddressBean>{
                // Updates both the id and the bean, so later submits and edits use the pushed
                // address. The views are toggled the same way as after a successful fetch.
                override fun accept(addressBeanEvent: AddressBean) {
                    addressIdStr = addressBeanEvent.id.toString()
                    addressBean = addressBeanEvent
                    rlAddress.visibility = View.VISIBLE
                    tvAddAddress.visibility = View.GONE
                    tvBuyPerson.text = addressBeanEvent.consignee
                    tvBuyPersonPhone.text = addressBeanEvent.mobile
                    tvAddress.text =
                        "${addressBeanEvent.province}${addressBeanEvent.city}${addressBeanEvent.district}${addressBeanEvent.detailAddress}"

                }
            })
        tvAddAddress.setOnClickListener {
            val intent: Intent = Intent(context, AddAddressActivity::class.java)
            context?.startActivity(intent)
        }


    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_redeem_pop)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Once the popup is closed, address events no longer write into its views.
        disposable?.dispose()
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides up from one full height below its place to its resting position over 400 ms. The
        // dismiss animation below reverses this.
        return getTranslateVerticalAnimation(1f, 0f, 400)
    }

    override fun onCreateDismissAnimation(): Animation {
        return getTranslateVerticalAnimation(0f, 1f, 400)
    }

    private fun getAddressInfo() {
        showDialog()
        var observable = RetrofitClient.getInstance().create(ApiServer::class.java)
            .getAddressInfo(Constant.getToken())
        observable.execute(object : Observer<BaseResponse<AddressBean>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: BaseResponse<AddressBean>) {
                dialog?.dismiss()
                // A successful response with no result means no saved address, so the add-address
                // prompt is shown instead of the address block.
                if (t.isOk) {
                    addressBean = t.result
                    if (addressBean == null) {
                        tvAddAddress.visibility = View.VISIBLE
                        rlAddress.visibility = View.GONE
                    } else {
                        // A missing id becomes "", the same as the state before any address is
                        // known.
                        addressIdStr = addressBean?.id?:""
                        rlAddress.visibility = View.VISIBLE
                        tvAddAddress.visibility = View.GONE
                        tvBuyPerson.text = addressBean?.consignee
                        tvBuyPersonPhone.text = addressBean?.mobile
                        tvAddress.text =
                            "${addressBean?.province}${addressBean?.city}${addressBean?.district}${addressBean?.detailAddress}"
                    }
                } else {
                    ToastUtils.showShort(t.message)
                }
            }

            // The popup stays open after an error, and its address area keeps whatever visibility
            // the layout gives it.
            override fun onError(e: Throwable) {
                ToastUtils.showShort(e.message)
                dialog?.dismiss()
            }
        })
    }

    /**
     * The total is quantity times unit price in decimal, e.g. 3 × 2.5 sends "7.5" and 3 × 19.9
     * sends "59.7"; with a 0.0 price it sends "0.0".
     */
    private fun createRedeemOrder(productId: String, addressId: String, curPrice: Double) {
        showDialog()
        var observable = RetrofitClient.getInstance().create(ApiServer::class.java)
            .createOrder(
                Constant.getToken(),
                2,
                productId,
                addressId,
                buyCount.toString(),
                (curPrice.toBigDecimal() * buyCount.toBigDecimal()).toPlainString(),
                "0"
            )
        observable.execute(object : Observer<BaseResponse<String>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            // On success the result is the order code, which goes straight to pay. A failure here
            // leaves the popup open with no order code kept.
            override fun onNext(t: BaseResponse<String>) {
                dialog?.dismiss()
                if (t.isOk) {
                    pay(t.result)
                } else {
                    ToastUtils.showShort(t.message)
                }
            }

            override fun onError(e: Throwable) {
                dialog?.dismiss()
                ToastUtils.showShort(e.message)
            }
        })
    }

    /**
     * Pays for an existing order by its code. If payment fails, pressing submit again runs
     * createRedeemOrder and creates a new order rather than retrying this one.
     */
    private fun pay(orderCode: String) {
        showDialog()
        var observable = RetrofitClient.getInstance().create(ApiServer::class.java)
            .pay(Constant.getToken(), orderCode, "vipIntegral")
        observable.execute(object : Observer<BaseResponse<WxPayBean>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: BaseResponse<WxPayBean>) {
                dialog?.dismiss()
                if (t.isOk) {
                    // The order code is passed to the success screen before the popup closes.
                    // Closing the popup also disposes the address subscription through onDismiss.
                    val intent = Intent(context, CreateOrderSuccessActivity::class.java)
                    intent.putExtra("orderCode", orderCode)

                    context?.startActivity(intent)
                    dismiss()
                } else {
                    ToastUtils.showShort(t.message)
                }
            }

            override fun onError(e: Throwable) {
                dialog?.dismiss()
                ToastUtils.showShort(e.message)
            }
        })
    }


    /**
     * Builds a new loading dialog on every call. In the submit chain, createRedeemOrder's callback
     * dismisses its dialog before pay calls this again, so only one is visible at a time.
     */
    fun showDialog() {
        dialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍后").create()
        dialog?.show()
    }

}
